/*
 * Declares the contract for a parsed class. Setters fill in its header, package, superclass,
 * abstract flag, implemented interfaces and outer name, and adders take its methods and static
 * blocks. Queries then expose what was collected: member lists split by kind and visibility, line
 * and comment counts, coupling and inheritance sets, per-name and per-operator tallies, and
 * lookups by member, method or type name. It extends ScopedRecord, so a class record also carries
 * that interface's class table, attribute and counter operations.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.parser.support.ParseConfig;
import com.dalmevel.jhawk.tree.model.NodeTag;
import com.dalmevel.jhawk.tree.model.SelectionModel;
import com.dalmevel.jhawk.tree.model.TreeNode;
import com.dalmevel.jhawk.tree.model.TreeView;

public interface ClassRecord extends ScopedRecord {

	/**
	 * Every member repeats public abstract, which an interface implies anyway, so implementations
	 * are bound exactly as if the modifiers were absent.
	 */
	public abstract void setSuperclassName(String string);

	public abstract void setHeader(String name, String qualifiedName,
			Vector<String> impList);

	public abstract void addMethod(MethodRecord parseInfo);

	public abstract void addStaticBlock(LinkNode block);

	public abstract void setPackageName(String string);

	/**
	 * Set-valued results are TreeSet instances, so each node occurs at most once, and iteration
	 * follows the set's ordering, which needs comparable elements or a comparator.
	 */
	public abstract TreeSet<TreeNode> getAllReferences();

	public abstract String[] getNameParts();

	public abstract TreeSet<TreeNode> getAncestors();

	public abstract TreeSet<TreeNode> getDescendants();

	public abstract TreeSet<TreeNode> getUsedClasses();

	public abstract TreeSet<TreeNode> getUsingClasses();

	public abstract TreeSet<TreeNode> getCouplings();

	public abstract TreeNode getOuterClass();

	/**
	 * Tallies are returned as Hashtable, which rejects null keys and values, so every counted key
	 * and every count must be non-null.
	 */
	public abstract Hashtable<TreeNode, Integer> getOperatorOccurrences();

	public abstract Hashtable<SelectionModel, Integer> getTypeCounts();

	public abstract Hashtable<String, Integer> getNameOccurrences();

	public abstract TreeSet<NodeTag> getImports();

	public abstract TreeSet<NodeTag> getExports();

	public abstract Hashtable<String, TreeView> getFieldTypes();

	public abstract Hashtable<String, TreeView> getMethodTypes();

	/**
	 * Returns a general TreeNode, whereas findMethod returns a MethodRecord, so callers that need
	 * method-specific data use findMethod.
	 */
	public abstract TreeNode findMember(String memberName, boolean b);

	public abstract Vector<TreeNode> getMemberList();

	public abstract Hashtable<String, Integer> getIdentifierCounts();

	public abstract MethodRecord findMethod(String string);

	/**
	 * Methods and constructors come back as separate vectors, with getAllMethods as a third list
	 * and getMethodCount, getConstructorCount and getTotalMethods as counts beside them.
	 */
	public abstract Vector<MethodRecord> getMethods();

	public abstract Vector<MethodRecord> getConstructors();

	public abstract Vector<MethodRecord> getAllMethods();

	public abstract int getMethodCount();

	public abstract int getConstructorCount();

	public abstract int getFieldCount();

	public abstract int getInnerCount();

	public abstract int getTotalMethods();

	public abstract Vector<MethodRecord> getPublicMethods();

	public abstract Vector<String> getImportList();

	public abstract int getLineCount();

	public abstract int getCodeLineCount();

	public abstract int getCommentCount();

	public abstract int getStaticCount();

	public abstract int getBlankCount();

	public abstract int getFanIn();

	public abstract int getFanOut();

	public abstract int getDepth();

	public abstract PackageRecord getPackage();

	public abstract TreeNode getSuperclass();

	public abstract String getFullName();

	public abstract TreeSet<NodeTag> getDependencies();

	public abstract boolean isInterface();

	public abstract boolean hasMethod(String string);

	public abstract boolean hasField(String key);

	public abstract boolean hasFlag(String flagName, boolean parseVal);

	public abstract boolean isAbstract();

	public abstract boolean isFinal();

	public abstract int getWeightedMethods();

	public abstract int getResponseForClass();

	public abstract int countMethodsNamed(String name);

	public abstract void setAbstract(boolean parseBoolean);

	/**
	 * setImplements and setInterfaces take the same argument type, a vector of strings, so passing
	 * the wrong list still compiles.
	 */
	public abstract void setImplements(Vector<String> v);

	public abstract void setInterfaces(Vector<String> inList);

	public abstract void setOuterName(String anonymousName);

	public abstract int getComplexity();

	public abstract Vector<MethodRecord> getPrivateMethods();

	public abstract Vector<MethodRecord> getProtectedMethods();

	public abstract Vector<LinkNode> getStaticBlocks();

	public abstract void clearDependencies();

	public abstract String getSourceFile();

	public abstract TreeNode resolveType(String token);

	/**
	 * Unlike the other mutators, it takes a ParseConfig and a flag named isField rather than a
	 * plain value.
	 */
	public abstract void addCoupling(ParseConfig config, boolean isField);

	public abstract TreeView getTypeInfo(String signature, boolean typeOnly);
}
