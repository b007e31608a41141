package com.dalmevel.jhawk.parser.records;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

/**
 * This object represents information about methods found
 * in the code.
 */
public interface MethodRecord extends ScopedRecord {
	
	/**
	 * Adds a set of modifiers to the current information
	 * present for this object.
	 * @param mods A list of strings to be set as modifiers
	 * for this record.
	 * @param direct A flag passed along with the modifiers
	 */
	void addModifiers(List<String> mods, boolean direct);
	
	/**
	 * Adds the passed item as a parameter for this method record
	 * @param first The first part of the parameter, usually the
	 * type name
	 * @param parName The name of the parameter being added
	 * @param flag A flag passed along with the parameter
	 */
	void addParameter(String first, String parName, boolean flag);
	
	@Override
	void setFlag(String name, boolean flag);
	void addTypes(Vector<String> types, boolean flag);
	void setOwnerClass(ClassRecord ref);
	@Override
	void pushScope(String visibleName);
	void setParameters(Vector<String> items);
	void addVariable(String name, boolean flag);
	void setModifier(String modifier, boolean state);
	void setEndLine(int lineCount);
	void setBranchDepth(int depth);
	void setColumn(int columnNumber);
	void setStartLine(int lineCount);
	void setCharCount(int count);
	void setNestingDepth(int depth);
	void setTryDepth(int count);
	void setComplexity(int complexity);
	@Override
	void popScope(String visibleName);
	/**
	 * Takes no scope name, unlike popScope.
	 */
	void closeScope();
	int countCalls(String name);
	@Override
	Hashtable<ExternalMethodReferenceInterface, Integer> getCounts();
	/**
	 * isSynchronized, isNative, isStatic and isFinal only query state. markStatic, markAbstract
	 * and markComplete take no arguments.
	 */
	boolean isSynchronized();
	Hashtable<String, Integer> getLocalCounts();
	boolean isNative();
	Vector<String> getCallees();
	/**
	 * The operand, operator, call and field count tables are Hashtables keyed by ClassReferenceInterface.
	 * Hashtable rejects null keys and values, so a null reference cannot be counted.
	 */
	Hashtable<ClassReferenceInterface, Integer> getOperandCounts();
	int getDecisionCount();
	boolean isStatic();
	ClassReferenceInterface getOwner();
	String getReturnType();
	String getSignature();
	int getTryCount();
	Hashtable<ClassReferenceInterface, Integer> getOperatorCounts();
	int getLoopCount();
	int getNestingDepth();
	boolean isFinal();
	void markStatic();
	Hashtable<VariableInfo, Integer> getVariableCounts();
	int getSize();
	int getReturnCount();
	void markAbstract();
	int getParameterCount();
	void markComplete();
	ArrayList<VariableReferenceInterface> getParameters();
	void clearParameters();
	int getCyclomaticComplexity();
	Hashtable<ClassReferenceInterface, Integer> getCallCounts();
	Hashtable<VariableInfo,Integer> getTypeCounts();
	int getThrowCount();
	Hashtable<String, Integer> getNameCounts();
	boolean isDeprecated();
	int getStatementCount2();
	Hashtable<ClassReferenceInterface, Integer> getFieldCounts();
	Hashtable<String, ClassReferenceInterface> getNamedReferences();
	int getOperandTotal();
	int getOperatorTotal();
	
}
