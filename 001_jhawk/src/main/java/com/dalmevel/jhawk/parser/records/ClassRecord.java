package com.dalmevel.jhawk.parser.records;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.core.model.InstanceVariable;
import com.dalmevel.jhawk.core.model.MethodCall;
import com.dalmevel.jhawk.core.model.QualifiedName;
import com.dalmevel.jhawk.core.model.TypeReference;
import com.dalmevel.jhawk.parser.summary.ClassSummary;

/**
 * Defines the types and methods used to represent a
 * class constructed from a parsing run of some sort
 */
public interface ClassRecord extends ScopedRecord {
	
	void addImport(String asString);
	/**
	 * The supertype is given as two strings plus a Vector of type parameter names.
	 */
	void addSupertype(String parentName, String string, Vector<String> parameters);
	void addMethod(MethodRecord methodRecord);
	void addStaticBlock(StaticBlockMethodRecord stat);
	void setAbstract(boolean flag);
	void setInterfaces(Vector<String> interfaceList);
	void setTypeParameters(Vector<String> parms);
	/**
	 * Returns one method's InstanceVariable metrics by name. getMethodMetrics returns the same
	 * kind of value keyed by String.
	 */
	InstanceVariable getMethodMetricsFor(String methodName, boolean topLevelFlag);
	TypeReference getInnerClass(String cname, boolean wildcardFlag);
	boolean  hasNested(String name, boolean local);
	boolean hasMethod(String methodName);
	int countMethods(String name);
	boolean hasField(String name);
	void addField(String fieldName);
	MethodRecord getMethod(String signature);
	void setSuperName(String superName);
	TypeReference getNestedClass(String fullName);
	void addFields(ClassSummary type, boolean fileScope);
	boolean isAbstract();
	Vector<String> getFieldNamesList();
	/**
	 * The type, member and field count tables are Hashtables, which reject null keys and values.
	 */
	Hashtable<TypeReference, Integer> getTypeCounts();
	Vector<MethodRecord> getAllMethods();
	TreeSet<TypeReference> getImplementedTypes();
	Hashtable<MethodCall, Integer> getMemberCounts();
	int getEndLine();
	Vector<MethodRecord> getAbstractMethods();
	PackageRecord getPackage();
	Hashtable<String, InstanceVariable> getMethodMetrics();
	String getQualifiedName();
	/**
	 * Source files, file dependencies and all files are TreeSets of QualifiedName, so each name is
	 * held once and in order.
	 */
	TreeSet<QualifiedName> getSourceFiles();
	String getSourcePath();
	int getCommentCount();
	TypeReference getSuperClass();
	int getMaxDepth();
	TreeSet<QualifiedName> getFileDependencies();
	Vector<MethodRecord> getInnerMethods();
	boolean isPublic();
	int getBlankCount();
	int getConstructorCount();
	TreeSet<TypeReference> getDependencies();
	Vector<StaticBlockMethodRecord> getStaticBlocks();
	Vector<TypeReference> getParentTypes();
	int getModifierBits();
	TreeSet<QualifiedName> getAllFiles();
	int getFieldCount();
	boolean isFinal();
	int getNestingDepth();
	int getComplexity();
	int getLinesOfCode2();
	TreeSet<TypeReference> getImportedTypes();
	Vector<MethodRecord> getInstanceMethods();
	Vector<MethodRecord> getMethods();
	TreeSet<TypeReference> getUsedTypes();
	Hashtable<String, Integer> getFieldCounts();
	int getDepth2();
	TypeReference getOuterClass();
	TreeSet<TypeReference> getThrownTypes();
	Hashtable<String, Integer> getCounts2();
	Hashtable<String, InstanceVariable> getFieldMetrics();
	void sortMembers();
	Vector<MethodRecord> getConstructors();
	TreeSet<TypeReference> getReferencedTypes();
	int getMethodCount();
	String[] getFieldNames();
	int getInnerCount();
	int getStaticCount();
	int getOperandCount();
	int getOperatorCount();
	
}
