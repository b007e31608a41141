/*
 * Declares a method record built on the class-and-method level. It records arguments, casts,
 * thrown and referenced exceptions, expressions, loops, nesting depth, branch points and case and
 * switch weights. It exposes these as counts and as Hashtables keyed by class, variable or method
 * name, plus the return type, the modifiers and the derived complexity values.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public interface ParserMethodRecordInterface extends ParserClassAndMethodRecordLevelInterface {
	/**
	 * isPrimitive is supplied by the caller, as with addVariableDeclaration, rather than worked
	 * out from the type String.
	 */
	void addArgument(String name, String type, boolean isPrimitive);

	/**
	 * addCast takes one name and addCasts a list; both carry isArrayCast, and getCasts maps each
	 * resulting class reference to an Integer.
	 */
	void addCast(String cast, boolean isArrayCast);

	void addCasts(List<String> array, boolean isArrayCast);

	/**
	 * These three declarations repeat inherited signatures exactly, so they add nothing to the
	 * type.
	 */
	public void addExceptionReferenced(String exception, boolean local);

	/**
	 * One method takes a whole Vector of exception names with an isThrown flag.
	 * getExceptionsThrown and getExceptionsReferenced are then read separately.
	 */
	void addExceptionsThrown(Vector<String> array, boolean isThrown);

	/**
	 * Expressions and loops can be added singly or by an int amount, and getNumberOfExpressions
	 * and getNumberOfLoops read them back.
	 */
	void addExpression();

	void addExpressions(int is);

	public void addLocalMethodCall(String methodName);

	void addLoop();

	void addLoops(int is);

	public void addVariableReference(String name);

	int cyclomaticComplexity();

	/**
	 * incrementDepthOfNesting and decrementDepthOfNesting are declared apart. getMaxDepthOfNesting
	 * and getTotalNesting read the results, and both have setters at the end of the interface.
	 */
	public void decrementDepthOfNesting();

	ArrayList<VariableReferenceInterface> getArguments();

	int getCaseStatementWeight();

	Hashtable<ClassReferenceInterface, Integer> getCasts();

	/**
	 * getClassesReferenced and getExternalMethodsCalled restate inherited or class-level
	 * signatures with the same Hashtable types.
	 */
	Hashtable<ClassReferenceInterface, Integer> getClassesReferenced();

	Hashtable<ClassReferenceInterface, Integer> getExceptionsReferenced();

	Hashtable<ClassReferenceInterface, Integer> getExceptionsThrown();

	int getExtendedComplexityWeight();

	Hashtable<ExternalMethodReferenceInterface, Integer> getExternalMethodsCalled();

	/**
	 * Both maps use VariableInfo keys; the Local variant is a distinct query whose filter lives in
	 * the implementation.
	 */
	Hashtable<VariableInfo, Integer> getInstanceVariablesReferenced();

	Hashtable<VariableInfo, Integer> getLocalInstanceVariablesReferenced();

	Hashtable<String, Integer> getLocalMethodsCalled();

	int getLogicBranchPoints();

	int getMaxDepthOfNesting();

	Vector<String> getModifiers();

	int getNumberOfArguments();

	int getNumberOfCasts();

	int getNumberOfExpressions();

	int getNumberOfLoops();

	public int getNumberOfReferencesToClass(String name);

	public int getNumberOfVariableDeclarations();

	int getNumberOfVariableReferences();

	ClassReferenceInterface getReturnValue();

	int getTotalNesting();

	Hashtable<String, ClassReferenceInterface> getVariablesDeclared();

	Hashtable<String, Integer> getVariablesReferenced();

	/**
	 * The case, switch, extended-complexity and branch-point methods each take an int.
	 * incrementLogicBranchPoints also has a no-argument form.
	 */
	void incrementCaseStatementWeight(int weight);

	void incrementSwitchStatements(int lines);

	public void incrementDepthOfNesting();

	void incrementExtendedComplexityWeight(int weight);

	void incrementLogicBranchPoints();

	void incrementLogicBranchPoints(int lines);

	boolean isQuery();

	boolean isPublic();

	boolean isStatic();

	public boolean isOverridingMethod();

	boolean isPossibleAccessor();

	public void setModifiers(Vector<String> modifiers);

	/**
	 * The return type is set as a String plus a primitive flag, and getReturnValue returns it as a
	 * ClassReferenceInterface.
	 */
	void setReturnValue(String returnVal, boolean returnsPrimitive);

	String shortUniqueName();

	public String uniqueName();

	/**
	 * The owner can be set after construction, which the factory's no-argument createMethodRecord
	 * needs.
	 */
	public void setOwningClass(ParserClassRecordInterface record);

	void setMaxDepthOfNesting(int i);

	public void setTotalDepthOfNesting(int i);
}
