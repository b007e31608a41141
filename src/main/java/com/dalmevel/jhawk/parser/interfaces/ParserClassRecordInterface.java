/*
 * Declares a class record, built on the class-and-method level. It holds methods, static blocks,
 * instance variables, modifiers, a superclass and interfaces. It answers queries over the class
 * hierarchy, classes referenced and packages imported, mostly as sorted TreeSets of
 * ClassReferenceInterface or PackageReferenceInterface, or as Hashtables of counts. Its count
 * summary is set from the concrete ClassCountSummary type, not from an interface.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.parser.records.ClassCountSummary;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

public interface ParserClassRecordInterface extends ParserClassAndMethodRecordLevelInterface {

	/**
	 * Names come in as Strings, while getInterfaces returns ClassReferenceInterface objects, so
	 * the implementation resolves each name to a reference.
	 */
	void addImplements(String symbolName);

	/**
	 * Instance variables are stored by name; getInstanceVariables maps each String name to its
	 * VariableInfo.
	 */
	void addInstanceVariable(String name, String type, Vector<String> modifiers);

	void addMethod(ParserMethodRecordInterface methodRec);

	/**
	 * ParserStaticBlockRecordInterface extends ParserMethodRecordInterface, yet static blocks come
	 * back through getStaticBlocks, kept apart from the getMethods list.
	 */
	void addStaticBlock(ParserStaticBlockRecordInterface staticBlock);

	void addMethodCall(String methodName);

	/**
	 * The all* queries return TreeSets, so results are ordered by the reference type's ordering,
	 * and entries that compare equal collapse into one.
	 */
	TreeSet<ClassReferenceInterface> allInterfaces();

	String[] allMethodNames();

	TreeSet<ClassReferenceInterface> allClassesReferenced();

	TreeSet<ClassReferenceInterface> allInwardClassReferences();

	TreeSet<ClassReferenceInterface> allSystemClassesReferenced();

	TreeSet<ClassReferenceInterface> allSubclasses();

	TreeSet<ClassReferenceInterface> allSuperclasses();

	ClassReferenceInterface getClassReference();

	/**
	 * Maps each referenced class to an Integer, and getNumberOfClassReferences returns a separate
	 * count.
	 */
	Hashtable<ClassReferenceInterface, Integer> getClassesReferenced();

	Hashtable<ExternalMethodReferenceInterface, Integer> getAllExternalMethodsCalled();

	/**
	 * Hierarchy calls and local calls are keyed by plain method-name Strings, not by method
	 * records.
	 */
	Hashtable<String, Integer> getHierarchyMethodCalls();

	TreeSet<PackageReferenceInterface> getImportedPackages();

	TreeSet<PackageReferenceInterface> allSystemPackageNamesReferenced();

	Hashtable<String, VariableInfo> getInstanceVariables();

	Hashtable<String, VariableInfo> getInheritedInstanceVariables();

	/**
	 * includeInherited widens lookup to getInheritedInstanceVariables as well as the class's own
	 * variables.
	 */
	ClassReferenceInterface getInstanceVariableType(String symbolName, boolean includeInherited);

	Vector<ClassReferenceInterface> getInterfaces();

	Hashtable<String, Integer> getLocalMethodCalls();

	ParserMethodRecordInterface getMethodNamed(String methodName);

	Vector<ParserMethodRecordInterface> getMethods();

	Vector<ParserMethodRecordInterface> getInheritedMethods();

	Vector<ParserMethodRecordInterface> getNonStaticOverridingMethods();

	/**
	 * Many getNumberOf methods sit beside a matching collection getter, so a change to how one is
	 * filled must keep the two consistent.
	 */
	public int getNumberOfNonStaticOverridingMethods();

	int getNumberOfExternalMethodsCalled();

	int getNumberOfInstanceVariables();

	public int getNumberOfSubclasses();

	public int getNumberOfSuperclasses();

	Vector<ParserMethodRecordInterface> getOverridingMethods();

	Vector<String> getModifiers();

	int getNumberOfHierarchyMethodCalls();

	int getNumberOfImportedPackages();

	int getNumberOfInheritedMethods();

	int getNumberOfInterfaces();

	int getNumberOfInwardClassReferences();

	int getNumberOfLocalMethodCalls();

	int getNumberOfModifiers();

	int getNumberOfClassReferences();

	public ParserPackageRecordInterface getOwningPackage();

	ClassReferenceInterface getSuperclass();

	public String getSuperclassName();

	public TreeSet<PackageReferenceInterface> getVisibleSystemPackages();

	/**
	 * initializeBaseData takes no arguments, so anything it sets up must already be reachable from
	 * the record.
	 */
	void initializeBaseData();

	boolean isAbstract();

	public boolean isInHierarchy(String symbolName);

	/**
	 * The one-argument isInstanceVariable leaves the inherited choice to the implementation; the
	 * two-argument form makes it explicit.
	 */
	boolean isInstanceVariable(String symbolName);

	boolean isInstanceVariable(String symbolName, boolean includeInherited);

	boolean isInterface();

	boolean isInnerClass();

	public int numberOfCommands();

	public int numberOfQueries();

	public int referencesToClassNamed(String className);

	public void setInnerClass(boolean b);

	/**
	 * Interfaces, modifiers and the superclass are set from Strings, while getSuperclass returns a
	 * ClassReferenceInterface and getSuperclassName returns a String.
	 */
	void setInterfaces(Vector<String> toExtend);

	void setModifiers(Vector<String> toMod);

	void setSuperclass(String toSet);

	public int sumOfAttributeReferences();

	Vector<ParserMethodRecordInterface> getPublicMethods();

	Vector<ParserMethodRecordInterface> getStaticMethods();

	Vector<ParserStaticBlockRecordInterface> getStaticBlocks();

	public String uniqueName();

	/**
	 * Unlike the other add methods, this one returns the ClassReferenceInterface it records.
	 */
	ClassReferenceInterface addBodyClassReference(String name);

	/**
	 * The flag here is named internal, while the package and system versions of setCountSummary
	 * name theirs replace.
	 */
	void setCountSummary(ClassCountSummary classRecord, boolean internal);

	VariableInfo getInstanceVariableRef(String varName, boolean includeInherited);
}
