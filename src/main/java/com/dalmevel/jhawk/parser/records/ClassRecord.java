/*
 * Declares a parsed class that is filled through add and set calls for imports, supertypes,
 * methods, static blocks and fields, then read through lookups and metric getters. Through
 * ScopedRecord it also carries scope handling, the modifier constants and the BaseRecord members.
 * EnumRecord and InterfaceRecord extend it, and RecordFactory creates instances, with or without
 * name, package, interfaces and imports.
 */
package com.dalmevel.jhawk.parser.records;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

/**
 * Defines the types and methods used to represent a
 * class constructed from a parsing run of some sort
 */
public interface ClassRecord extends ScopedRecord {
	
	void addImport(String asString);
	void addSupertype(String parentName, String string, Vector<String> parameters);
	/**
	 * StaticBlockMethodRecord extends MethodRecord, so the type system lets a static block reach
	 * addMethod as well as addStaticBlock.
	 */
	void addMethod(MethodRecord methodRecord);
	void addStaticBlock(StaticBlockMethodRecord stat);
	void setAbstract(boolean flag);
	void setInterfaces(Vector<String> interfaceList);
	void setTypeParameters(Vector<String> parms);
	/**
	 * Returns one method's VariableInfo metrics by name. getMethodMetrics returns the same
	 * kind of value keyed by String.
	 */
	VariableInfo getMethodMetricsFor(String methodName, boolean topLevelFlag);
	ClassReferenceInterface getInnerClass(String cname, boolean wildcardFlag);
	boolean  hasNested(String name, boolean local);
	boolean hasMethod(String methodName);
	int countMethods(String name);
	boolean hasField(String name);
	void addField(String fieldName);
	MethodRecord getMethod(String signature);
	void setSuperName(String superName);
	ClassReferenceInterface getNestedClass(String fullName);
	void addFields(ClassCountSummary type, boolean fileScope);
	boolean isAbstract();
	Vector<String> getFieldNamesList();
	/**
	 * The count tables here are Hashtables, which reject null keys and values, so a null reference
	 * or count cannot be stored.
	 */
	Hashtable<ClassReferenceInterface, Integer> getTypeCounts();
	Vector<MethodRecord> getAllMethods();
	/**
	 * TreeSets of ClassReferenceInterface need elements that are Comparable or a comparator in the
	 * set; otherwise adding elements throws ClassCastException.
	 */
	TreeSet<ClassReferenceInterface> getImplementedTypes();
	Hashtable<ExternalMethodReferenceInterface, Integer> getMemberCounts();
	int getEndLine();
	Vector<MethodRecord> getAbstractMethods();
	PackageRecord getPackage();
	Hashtable<String, VariableInfo> getMethodMetrics();
	String getQualifiedName();
	/**
	 * Source files, file dependencies and all files are TreeSets of PackageReferenceInterface, so each name is
	 * held once and in order.
	 */
	TreeSet<PackageReferenceInterface> getSourceFiles();
	String getSourcePath();
	int getCommentCount();
	ClassReferenceInterface getSuperClass();
	int getMaxDepth();
	TreeSet<PackageReferenceInterface> getFileDependencies();
	Vector<MethodRecord> getInnerMethods();
	boolean isPublic();
	int getBlankCount();
	int getConstructorCount();
	TreeSet<ClassReferenceInterface> getDependencies();
	Vector<StaticBlockMethodRecord> getStaticBlocks();
	/**
	 * getParentTypes returns a Vector, so unlike the TreeSet getters it keeps insertion order and
	 * can hold the same reference twice.
	 */
	Vector<ClassReferenceInterface> getParentTypes();
	int getModifierBits();
	TreeSet<PackageReferenceInterface> getAllFiles();
	int getFieldCount();
	boolean isFinal();
	int getNestingDepth();
	int getComplexity();
	int getLinesOfCode2();
	TreeSet<ClassReferenceInterface> getImportedTypes();
	Vector<MethodRecord> getInstanceMethods();
	Vector<MethodRecord> getMethods();
	TreeSet<ClassReferenceInterface> getUsedTypes();
	Hashtable<String, Integer> getFieldCounts();
	int getDepth2();
	ClassReferenceInterface getOuterClass();
	TreeSet<ClassReferenceInterface> getThrownTypes();
	Hashtable<String, Integer> getCounts2();
	Hashtable<String, VariableInfo> getFieldMetrics();
	void sortMembers();
	Vector<MethodRecord> getConstructors();
	TreeSet<ClassReferenceInterface> getReferencedTypes();
	int getMethodCount();
	/**
	 * Field names are offered both as an array here and as a Vector through getFieldNamesList.
	 */
	String[] getFieldNames();
	int getInnerCount();
	int getStaticCount();
	int getOperandCount();
	int getOperatorCount();
	
}
