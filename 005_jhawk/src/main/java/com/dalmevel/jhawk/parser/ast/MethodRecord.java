/*
 * Declares the contract for a parsed method or constructor. Mutators set its name, annotation,
 * modifiers, parameters, line range, owner and counters. Read accessors return the metrics
 * gathered from it, such as complexity, branch and loop counts, nesting depth, line counts, and
 * operator, operand, call and name tallies. resetCounters, reset, clearStatements and
 * finalizeMetrics sit beside the increment and set methods that change those counters.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.dalmevel.jhawk.tree.model.NodeContainer;
import com.dalmevel.jhawk.tree.model.SelectionModel;
import com.dalmevel.jhawk.tree.model.TreeNode;
import com.dalmevel.jhawk.tree.model.TreeView;

public interface MethodRecord  extends ScopedRecord {

	/**
	 * This setter, setAnnotation, addModifiers, addParameters and setVisibility all end with the
	 * same replaceMode boolean.
	 */
	public abstract void setQualifiedName(String pn, String cn,
			boolean replaceMode);

	
	public abstract void setAnnotation(String mark, boolean replaceMode);

	public abstract void addModifiers(List<String> modifiers, boolean replaceMode);

	@Override
	public abstract void setBooleanValue(String name, boolean value);

	public abstract void addParameters(Vector<String> vt, boolean replaceMode);

	public abstract void incrementComplexity();

	public abstract void setStartLine(int line);

	@Override
	public abstract void removeAttribute(String key);

	public abstract void resetCounters() ;

	public abstract void setEndLine(int line) ;

	@Override
	public abstract void removeMember(String key);

	public abstract int getComplexity();

	public abstract void clearStatements();

	/**
	 * Statements are exposed as the concrete ArrayList type rather than List, which ties
	 * implementations to that class.
	 */
	public abstract ArrayList<NodeContainer> getStatements();

	public abstract int getNestingDepth();

	public abstract Hashtable<TreeNode, Integer> getOperatorCounts();

	public abstract Hashtable<TreeNode, Integer> getOperandCounts();

	public abstract Hashtable<TreeNode, Integer> getUniqueOperators();

	public abstract Hashtable<TreeNode, Integer> getUniqueOperands();

	public abstract int getParameterCount();

	@Override
	public abstract Hashtable<SelectionModel, Integer> getCounts();

	public abstract Hashtable<TreeView, Integer> getCallCounts();

	public abstract Hashtable<TreeView, Integer> getReferenceCounts();

	public abstract Hashtable<String, Integer> getNameCounts();

	public abstract int getLineCount();

	public abstract int getCommentLines();

	public abstract Vector<String> getParameterNames();

	public abstract int getCodeLines();

	public abstract int getBranchCount();

	public abstract int getLoopCount();

	public abstract int getDepth();

	public abstract int countOccurrences(String name);

	public abstract int getTokenCount();

	public abstract int getExpressionCount();

	/**
	 * Returns TreeNode while setOwner takes a ClassRecord, so reading the owner back gives only
	 * the TreeNode view.
	 */
	public abstract TreeNode getOwner();

	public abstract int getWeight();

	public abstract Hashtable<String, TreeNode> getMemberTable();

	public abstract Hashtable<String, Integer> getVariableCounts();

	public abstract void setComplexity(int value);

	public abstract void setBranchCount(int branchCount);

	public abstract void reset();

	public abstract void setLoopCount(int i);

	public abstract void finalizeMetrics();

	public abstract void setDepth(int i);

	public abstract boolean isStatic();

	public abstract boolean isAbstract();

	public abstract boolean isSynchronized();

	public abstract boolean isConstructor();

	public abstract boolean isPrivate();

	public abstract void setParameterNames(Vector<String> parameters);

	public abstract void setVisibility(String value, boolean replaceMode);

	public abstract String getReturnType();

	public abstract String getSignature();

	public abstract void setOwner(ClassRecord parentClass);

	public abstract void setWeight(int weight);

	public abstract void setModifiers(int modifiers);

}
