/*
 * Records one parsed class and answers metric queries about it. It holds the class's methods,
 * static blocks, instance variables, interfaces, superclass, imports and call counts. Type names
 * are kept as strings and resolved through the owning system's reference dictionary when first
 * asked for. Hierarchy views such as inherited methods, inherited variables and all interfaces
 * come from looking up each superclass reference in the owning system. Parsing fills the record
 * through the add and set methods. analysisComplete then completes every method and static block,
 * sums their figures and resolves ambiguous references. Almost every query reaches the system
 * through owningPackage, so the package and its system must be set first.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.records.ClassCountSummary;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Class record for Java source (the parser.interfaces form of JavaClassRecord), has methods to
 * return information about classes. Derived sets are built on first use and dropped by
 * initializeBaseData.
 */
public class ClassRecord extends AbstractClassRecord implements ParserClassRecordInterface {

	/**
	 * The first two constructors leave this null. getOwningSystem, uniqueName, getClassReference
	 * and getReferenceDictionary all dereference it.
	 */
	protected ParserPackageRecordInterface owningPackage = null;

	/**
	 * Holds the name exactly as setSuperclass accepted it, with null standing for Object.
	 * getSuperclass resolves it lazily.
	 */
	protected String superclassName = null;

	/**
	 * Cached resolution of superclassName. It is cleared whenever the name is set and by
	 * initializeBaseData.
	 */
	protected ClassReferenceInterface superclass = null;

	protected boolean innerClass = false;

	protected Vector<ParserMethodRecordInterface> methods = new Vector<ParserMethodRecordInterface>();

	protected Vector<ParserStaticBlockRecordInterface> staticBlocks = null;

	protected Hashtable<String, VariableInfo> instanceVariables = new Hashtable<String, VariableInfo>();

	/**
	 * Holds a count per called name for calls that addMethodCall classed as hierarchy calls. It
	 * stays null until the first such call, so getHierarchyMethodCalls may return null.
	 */
	protected Hashtable<String, Integer> hierarchyMethodCalls = null;

	/**
	 * Raw interface names in the order given. The resolved list in interfaces is derived from
	 * them.
	 */
	protected Vector<String> interfaceNames = null;

	/**
	 * Lazily resolved copy of interfaceNames. Setting null forces getInterfaces to rebuild it.
	 */
	protected Vector<ClassReferenceInterface> interfaces = null;

	/**
	 * A TreeSet, so an import that the set's ordering treats as equal to one already present is
	 * not stored twice.
	 */
	protected TreeSet<PackageReferenceInterface> importedPackages = new TreeSet<PackageReferenceInterface>();

	/**
	 * Cache built on first call to getInheritedMethods. Methods added to a superclass afterwards
	 * are not seen until initializeBaseData clears it.
	 */
	protected Vector<ParserMethodRecordInterface> inheritedMethods = null;

	/**
	 * Cache for getInheritedInstanceVariables, cleared only by initializeBaseData.
	 */
	protected Hashtable<String, VariableInfo> inheritedInstanceVariables = null;

	/**
	 * Cache for allClassesReferenced. Both initializeBaseData and analysisComplete clear it.
	 */
	protected TreeSet<ClassReferenceInterface> referencedClasses = null;

	protected ClassCountSummary countSummary = null;

	/**
	 * Kept as a long because it sums the complexity of every method, while the maximum fits an
	 * int.
	 */
	protected long totalCyclomaticComplexity = 0;

	protected int maximumCyclomaticComplexity = 0;

	public ClassRecord() {
	}

	public ClassRecord(String name) {
		setName(name);
	}

	public ClassRecord(String name, ParserPackageRecordInterface owningPackage) {
		setName(name);
		this.owningPackage = owningPackage;
	}

	/**
	 * owningPackage must already belong to a system, which makes the import references.
	 */
	public ClassRecord(String name, ParserPackageRecordInterface owningPackage, Vector<String> modifiers, Vector<String> imports) {
		// This must run first: the import loop below reaches the reference dictionary through
		// owningPackage.
		this(name, owningPackage);
		setModifiers(modifiers);
		if (imports != null) {
			for (String importName : imports) {
				// Each import string becomes a package reference made by the system's dictionary.
				importedPackages.add(getReferenceDictionary().createPackageReference(importName));
			}
		}
	}

	@Override
	public void addImplements(String interfaceName) {
		if (interfaceNames == null) {
			interfaceNames = new Vector<String>();
		}
		interfaceNames.add(interfaceName);
		// Dropping the resolved list makes the next getInterfaces include the new name.
		interfaces = null;
	}

	/**
	 * Replaces any interfaces added earlier; addImplements appends instead.
	 */
	@Override
	public void setInterfaces(Vector<String> interfaceList) {
		// The caller's Vector itself is kept, so a later addImplements appends to that same
		// Vector.
		interfaceNames = interfaceList;
		interfaces = null;
	}

	@Override
	public Vector<ClassReferenceInterface> getInterfaces() {
		// Names are resolved once against this class, in the order they were added. The result is
		// null when no interface was ever added.
		if (interfaces == null && interfaceNames != null) {
			interfaces = new Vector<ClassReferenceInterface>();
			for (String interfaceName : interfaceNames) {
				interfaces.add(resolveType(this, interfaceName));
			}
		}
		return interfaces;
	}

	@Override
	public int getNumberOfInterfaces() {
		return getSize(getInterfaces());
	}

	/**
	 * The interfaces of this class and its superclasses, with the types each of them extends.
	 */
	@Override
	public TreeSet<ClassReferenceInterface> allInterfaces() {
		TreeSet<ClassReferenceInterface> result = new TreeSet<ClassReferenceInterface>();
		addInterfacesOf(this, result);
		// Superclasses not found in the system contribute nothing. The cls != this test keeps this
		// class's own interfaces from being added twice.
		for (ClassReferenceInterface superRef : allSuperclasses()) {
			ParserClassRecordInterface cls = getOwningSystem().getClassNamed(superRef.getUniqueName());
			if (cls != null && cls != this) {
				addInterfacesOf(cls, result);
			}
		}
		return result;
	}

	private void addInterfacesOf(ParserClassRecordInterface cls, TreeSet<ClassReferenceInterface> result) {
		if (cls.getInterfaces() != null) {
			for (ClassReferenceInterface interfaceRef : cls.getInterfaces()) {
				result.add(interfaceRef);
				result.addAll(getOwningSystem().getAllSuperclassesOf(interfaceRef));
			}
		}
	}

	@Override
	public void addInstanceVariable(String name, String type, Vector<String> modifiers) {
		// The declared type is recorded as a class reference, so field types count toward
		// allClassesReferenced. A second field with the same name replaces the first.
		addClassReferenced(type, this);
		instanceVariables.put(name, new InstanceVariableRecord(name, resolveType(this, type), modifiers));
	}

	@Override
	public Hashtable<String, VariableInfo> getInstanceVariables() {
		return instanceVariables;
	}

	/**
	 * Collects the instance variables of the superclasses found in the system and of the
	 * enclosing classes ("p.A$B$C" tries "p.A$B", then "p.A").
	 */
	@Override
	public Hashtable<String, VariableInfo> getInheritedInstanceVariables() {
		if (inheritedInstanceVariables == null) {
			inheritedInstanceVariables = new Hashtable<String, VariableInfo>();
			// Variables from superclasses go in first, so a same-named variable of an enclosing
			// class, added later, overwrites them.
			for (ClassReferenceInterface superRef : allSuperclasses()) {
				ParserClassRecordInterface cls = getOwningSystem().getClassNamed(superRef.getUniqueName());
				if (cls != null && cls != this) {
					inheritedInstanceVariables.putAll(cls.getInstanceVariables());
				}
			}
			// uniqueName is package plus class name, so each cut at the last "$" names the next
			// enclosing class. For "p.A$B$C" the loop looks up "p.A$B" and then "p.A". The
			// outermost class goes in last, so its variable wins on a name clash.
			String testName = uniqueName();
			int loc = testName.lastIndexOf("$");
			while (loc > -1) {
				testName = testName.substring(0, loc);
				ParserClassRecordInterface cls = getOwningSystem().getClassNamed(testName);
				if (cls != null) {
					inheritedInstanceVariables.putAll(cls.getInstanceVariables());
				}
				loc = testName.lastIndexOf("$");
			}
		}
		return inheritedInstanceVariables;
	}

	/**
	 * A leading "this." or "super." is stripped. Own variables are searched first, then (if asked)
	 * the inherited ones. Returns null when nothing matches.
	 */
	@Override
	public VariableInfo getInstanceVariableRef(String varName, boolean includeInherited) {
		if (varName.startsWith("this.")) {
			varName = varName.substring(5);
		} else if (varName.startsWith("super.")) {
			varName = varName.substring(6);
		}
		// Own variables are looked up first, so an own field shadows an inherited one of the same
		// name.
		VariableInfo ref = instanceVariables.get(varName);
		if (ref == null && includeInherited) {
			ref = getInheritedInstanceVariables().get(varName);
		}
		return ref;
	}

	@Override
	public ClassReferenceInterface getInstanceVariableType(String symbolName, boolean includeInherited) {
		VariableInfo ref = getInstanceVariableRef(symbolName, includeInherited);
		if (ref == null) {
			return null;
		}
		return ref.getType();
	}

	@Override
	public boolean isInstanceVariable(String symbolName) {
		return isInstanceVariable(symbolName, true);
	}

	@Override
	public boolean isInstanceVariable(String symbolName, boolean includeInherited) {
		return getInstanceVariableRef(symbolName, includeInherited) != null;
	}

	@Override
	public boolean isVariableName(String name, boolean includeInherited) {
		// Variables declared on this record are accepted before the instance-variable search runs.
		if (variablesDeclared != null && variablesDeclared.get(name) != null) {
			return true;
		}
		return isInstanceVariable(name, includeInherited);
	}

	@Override
	public ClassReferenceInterface getVariableType(String symbolName) {
		// A declared variable's type takes precedence over an instance variable of the same name.
		if (variablesDeclared != null && variablesDeclared.get(symbolName) != null) {
			return variablesDeclared.get(symbolName);
		}
		return getInstanceVariableType(symbolName, true);
	}

	@Override
	public void addMethod(ParserMethodRecordInterface methodRec) {
		// Duplicates are allowed and insertion order is kept. getMethodNamed and allMethodNames
		// rely on that order.
		methods.addElement(methodRec);
	}

	@Override
	public Vector<ParserMethodRecordInterface> getMethods() {
		return methods;
	}

	/**
	 * The first method added with that name wins, so among overloads only the earliest is found.
	 */
	@Override
	public ParserMethodRecordInterface getMethodNamed(String methodName) {
		for (ParserMethodRecordInterface method : methods) {
			if (methodName.equals(method.getName())) {
				return method;
			}
		}
		return null;
	}

	@Override
	public String[] allMethodNames() {
		// There is one entry per method in the order added, so overloads repeat their name.
		String[] names = new String[methods.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = methods.get(i).getName();
		}
		return names;
	}

	@Override
	public int numberOfMethods() {
		return methods.size();
	}

	@Override
	public void addStaticBlock(ParserStaticBlockRecordInterface staticBlock) {
		if (staticBlocks == null) {
			staticBlocks = new Vector<ParserStaticBlockRecordInterface>();
		}
		staticBlocks.addElement(staticBlock);
	}

	@Override
	public Vector<ParserStaticBlockRecordInterface> getStaticBlocks() {
		// Returns null when no static block has been added.
		return staticBlocks;
	}

	/**
	 * A call of a method of this class is local. A "super." call, one matching an inherited
	 * method, or a bare name without a dot is a hierarchy call. Anything else is external.
	 */
	@Override
	public void addMethodCall(String methodName) {
		// The order of checks matters: a name that matches an own method is always local, even
		// when it is also inherited.
		if (getMethodNamed(methodName) != null) {
			if (localMethodCalls == null) {
				localMethodCalls = new Hashtable<String, Integer>();
			}
			incrementCount(methodName, localMethodCalls);
		} else if (isInHierarchy(methodName) || methodName.indexOf(".") <= -1) {
			if (hierarchyMethodCalls == null) {
				hierarchyMethodCalls = new Hashtable<String, Integer>();
			}
			incrementCount(methodName, hierarchyMethodCalls);
		} else {
			addExternalMethodCall(methodName);
		}
	}

	@Override
	public Hashtable<String, Integer> getLocalMethodCalls() {
		return localMethodCalls;
	}

	@Override
	public int getNumberOfLocalMethodCalls() {
		return getSize(localMethodCalls);
	}

	@Override
	public Hashtable<String, Integer> getHierarchyMethodCalls() {
		return hierarchyMethodCalls;
	}

	@Override
	public int getNumberOfHierarchyMethodCalls() {
		return getSize(hierarchyMethodCalls);
	}

	/**
	 * Builds a new table on each call from the calls of the class and of its methods; counts for
	 * the same call are summed.
	 */
	@Override
	public Hashtable<ExternalMethodReferenceInterface, Integer> getAllExternalMethodsCalled() {
		Hashtable<ExternalMethodReferenceInterface, Integer> total = new Hashtable<ExternalMethodReferenceInterface, Integer>();
		// Class-level external calls are copied first. Each method's counts are then added through
		// addMethodCount. Static blocks are not included.
		if (externalMethodsCalled != null) {
			total.putAll(externalMethodsCalled);
		}
		for (ParserMethodRecordInterface method : methods) {
			Hashtable<ExternalMethodReferenceInterface, Integer> calls = method.getExternalMethodsCalled();
			if (calls != null) {
				for (ExternalMethodReferenceInterface next : calls.keySet()) {
					addMethodCount(next, total, calls.get(next).intValue());
				}
			}
		}
		return total;
	}

	@Override
	public int getNumberOfExternalMethodsCalled() {
		// Builds the whole merged table just to count its keys.
		return getSize(getAllExternalMethodsCalled());
	}

	/**
	 * True for a "super." call and for a name or signature of an inherited method.
	 */
	@Override
	public boolean isInHierarchy(String symbolName) {
		if (symbolName.startsWith("super.")) {
			return true;
		}
		// An inherited method matches by its full signature from uniqueName or by its bare name,
		// so any overload with that name matches. The first call builds the inherited-method
		// cache.
		for (ParserMethodRecordInterface method : getInheritedMethods()) {
			if (symbolName.equals(method.uniqueName()) || symbolName.equals(method.getName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Vector<ParserMethodRecordInterface> getInheritedMethods() {
		if (inheritedMethods == null) {
			inheritedMethods = new Vector<ParserMethodRecordInterface>();
			// Methods come in the order of the allSuperclasses TreeSet. Superclasses missing from
			// the system add none.
			for (ClassReferenceInterface superRef : allSuperclasses()) {
				ParserClassRecordInterface cls = getOwningSystem().getClassNamed(superRef.getUniqueName());
				if (cls != null && cls != this) {
					inheritedMethods.addAll(cls.getMethods());
				}
			}
		}
		return inheritedMethods;
	}

	@Override
	public int getNumberOfInheritedMethods() {
		return getSize(getInheritedMethods());
	}

	@Override
	public Vector<ParserMethodRecordInterface> getOverridingMethods() {
		// Builds a new Vector on each call. Each method decides for itself whether it overrides,
		// through this class's isInHierarchy.
		Vector<ParserMethodRecordInterface> result = new Vector<ParserMethodRecordInterface>();
		for (ParserMethodRecordInterface method : methods) {
			if (method.isOverridingMethod()) {
				result.add(method);
			}
		}
		return result;
	}

	@Override
	public Vector<ParserMethodRecordInterface> getNonStaticOverridingMethods() {
		Vector<ParserMethodRecordInterface> result = new Vector<ParserMethodRecordInterface>();
		for (ParserMethodRecordInterface method : getOverridingMethods()) {
			if (!method.isStatic()) {
				result.add(method);
			}
		}
		return result;
	}

	@Override
	public int getNumberOfNonStaticOverridingMethods() {
		return getSize(getNonStaticOverridingMethods());
	}

	@Override
	public Vector<ParserMethodRecordInterface> getPublicMethods() {
		Vector<ParserMethodRecordInterface> result = new Vector<ParserMethodRecordInterface>();
		for (ParserMethodRecordInterface method : methods) {
			if (method.isPublic()) {
				result.add(method);
			}
		}
		return result;
	}

	@Override
	public Vector<ParserMethodRecordInterface> getStaticMethods() {
		Vector<ParserMethodRecordInterface> result = new Vector<ParserMethodRecordInterface>();
		for (ParserMethodRecordInterface method : methods) {
			if (method.isStatic()) {
				result.add(method);
			}
		}
		return result;
	}

	@Override
	public int numberOfCommands() {
		// Every method that is not a query counts as a command. For example, 5 methods with 3
		// non-void returns give 2 commands. Static blocks are not counted.
		return methods.size() - numberOfQueries();
	}

	@Override
	public int numberOfQueries() {
		int count = 0;
		for (ParserMethodRecordInterface method : methods) {
			if (method.isQuery()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Sum over the methods of the number of this class's instance variables each one uses.
	 */
	@Override
	public int sumOfAttributeReferences() {
		int sum = 0;
		for (ParserMethodRecordInterface method : methods) {
			// The table for each method has one key per distinct variable, so this adds distinct
			// variables, not uses. For example, a method reading a twice and b once adds 2.
			sum += getSize(method.getLocalInstanceVariablesReferenced());
		}
		return sum;
	}

	@Override
	public int getNumberOfInstanceVariables() {
		return getSize(instanceVariables);
	}

	@Override
	public int getNumberOfModifiers() {
		return getSize(modifiers);
	}

	@Override
	public ParserPackageRecordInterface getOwningPackage() {
		return owningPackage;
	}

	@Override
	public ParserSystemRecordInterface getOwningSystem() {
		// Requires owningPackage, and that package's owning system, to be set.
		return owningPackage.getOwningSystem();
	}

	@Override
	public ParserClassRecordInterface getOwningClass() {
		// Returns the record itself, so a caller that asks any record for its owning class gets
		// the class.
		return this;
	}

	@Override
	ReferenceFactory getReferenceDictionary() {
		return getOwningSystem().getClassReferenceDictionary();
	}

	/**
	 * null, "Object" and any name ending in ".Object" all mean no superclass.
	 */
	@Override
	public void setSuperclass(String superName) {
		// For example, "java.lang.Object" is treated as no superclass, while "MyObject" is kept
		// because it has no dot before "Object".
		if ((superName == null) || ("Object".equals(superName)) || (superName.endsWith(".Object"))) {
			superclassName = null;
		} else {
			superclassName = superName;
		}
		// Clearing the cache makes getSuperclass resolve the new name.
		superclass = null;
	}

	@Override
	public ClassReferenceInterface getSuperclass() {
		if (superclass == null && superclassName != null) {
			superclass = resolveType(this, superclassName);
		}
		return superclass;
	}

	@Override
	public String getSuperclassName() {
		if (getSuperclass() == null) {
			// With no superclass recorded, the name reported is the constant OBJECT_CLASS_NAME.
			return OBJECT_CLASS_NAME;
		}
		return getSuperclass().getUniqueName();
	}

	@Override
	public TreeSet<ClassReferenceInterface> allSuperclasses() {
		// The class's own reference is built by getClassReference, and the system walks the
		// hierarchy from it.
		return getOwningSystem().getAllSuperclassesOf(getClassReference());
	}

	@Override
	public int getNumberOfSuperclasses() {
		return getSize(allSuperclasses());
	}

	@Override
	public TreeSet<ClassReferenceInterface> allSubclasses() {
		return getOwningSystem().getAllSubclassesOf(getClassReference());
	}

	@Override
	public int getNumberOfSubclasses() {
		return getSize(allSubclasses());
	}

	/**
	 * Needs both a package and a system.
	 */
	@Override
	public ClassReferenceInterface getClassReference() {
		// The reference is built from the class name and the package name through the dictionary.
		return getReferenceDictionary().createExternalClassReference(getName(), getOwningPackage().getName(), 0, false);
	}

	@Override
	public String uniqueName() {
		// For example, package "p" and class name "A$B" give "p.A$B". This is the form that
		// getClassNamed lookups and the "$" walk in getInheritedInstanceVariables use.
		return getOwningPackage().getName() + "." + getName();
	}

	/**
	 * Classes referenced by the class and its methods, excluding this class.
	 */
	@Override
	public TreeSet<ClassReferenceInterface> allClassesReferenced() {
		if (referencedClasses == null) {
			referencedClasses = new TreeSet<ClassReferenceInterface>();
			// Class-level references come first, then each method's. References made only in
			// static blocks are not gathered here.
			addReferences(classesReferenced);
			for (ParserMethodRecordInterface method : methods) {
				addReferences(method.getClassesReferenced());
			}
		}
		return referencedClasses;
	}

	private void addReferences(Hashtable<ClassReferenceInterface, Integer> table) {
		if (table != null) {
			for (ClassReferenceInterface cls : table.keySet()) {
				// Self-references are dropped by comparing unique names.
				if (!uniqueName().equals(cls.getUniqueName())) {
					referencedClasses.add(cls);
				}
			}
		}
	}

	@Override
	public int getNumberOfClassReferences() {
		return getSize(allClassesReferenced());
	}

	@Override
	public TreeSet<ClassReferenceInterface> allSystemClassesReferenced() {
		TreeSet<ClassReferenceInterface> result = new TreeSet<ClassReferenceInterface>();
		for (ClassReferenceInterface cls : allClassesReferenced()) {
			// Keeps only references to classes of the analysed system, so library classes are
			// dropped.
			if (getOwningSystem().getClassNamed(cls.getUniqueName()) != null) {
				result.add(cls);
			}
		}
		return result;
	}

	@Override
	public TreeSet<PackageReferenceInterface> allSystemPackageNamesReferenced() {
		TreeSet<PackageReferenceInterface> result = new TreeSet<PackageReferenceInterface>();
		for (ClassReferenceInterface cls : allSystemClassesReferenced()) {
			// References without a package reference are skipped.
			if (cls.getPackageReference() != null) {
				result.add(cls.getPackageReference());
			}
		}
		return result;
	}

	/**
	 * The other classes of the system that refer to this class.
	 */
	@Override
	public TreeSet<ClassReferenceInterface> allInwardClassReferences() {
		TreeSet<ClassReferenceInterface> result = new TreeSet<ClassReferenceInterface>();
		// Each call scans every class of the system and totals that class's references to this
		// one.
		for (ParserClassRecordInterface cls : getOwningSystem().allClasses()) {
			if (cls != this && cls.referencesToClassNamed(uniqueName()) > 0) {
				result.add(cls.getClassReference());
			}
		}
		return result;
	}

	@Override
	public int getNumberOfInwardClassReferences() {
		return getSize(allInwardClassReferences());
	}

	/**
	 * Counts the references from this class and its methods to the named class.
	 */
	@Override
	public int referencesToClassNamed(String className) {
		// Starts from the class-level count for that name, then adds each method's count. Static
		// blocks are not counted.
		int count = getNumberOfReferencesToClass(className);
		for (ParserMethodRecordInterface method : methods) {
			count += method.getNumberOfReferencesToClass(className);
		}
		return count;
	}

	@Override
	public TreeSet<PackageReferenceInterface> getImportedPackages() {
		return importedPackages;
	}

	@Override
	public int getNumberOfImportedPackages() {
		return getSize(importedPackages);
	}

	/**
	 * The packages of the system named by the imports ("a.b.*" and "a.b.C" both name "a.b").
	 */
	@Override
	public TreeSet<PackageReferenceInterface> getVisibleSystemPackages() {
		TreeSet<PackageReferenceInterface> result = new TreeSet<PackageReferenceInterface>();
		for (PackageReferenceInterface imported : importedPackages) {
			String packageName = imported.getPackageName();
			// An import name without a dot is used whole. A name whose prefix is not a package of
			// the system is dropped.
			if (packageName.lastIndexOf(".") > -1) {
				packageName = packageName.substring(0, packageName.lastIndexOf("."));
			}
			if (getOwningSystem().getPackageNamed(packageName) != null) {
				// A package reference is made from the dictionary for each match.
				result.add(getReferenceDictionary().createPackageReference(packageName));
			}
		}
		return result;
	}

	@Override
	public ClassReferenceInterface addBodyClassReference(String name) {
		// The name is recorded as referenced first, then resolved against this class and returned.
		addClassReferenced(name, this);
		return resolveType(this, name);
	}

	@Override
	public void addExceptionReferenced(String exceptionName, boolean flag) {
		System.out.println("JH6 - Calling JavaParserClassRecord>>addExceptionReferenced in class ::  "
				+ uniqueName() + " adding " + exceptionName + "  - shouldn't be");
	}

	/**
	 * Drops the derived sets so the next getter recomputes them.
	 */
	@Override
	public void initializeBaseData() {
		interfaces = null;
		superclass = null;
		inheritedMethods = null;
		inheritedInstanceVariables = null;
		referencedClasses = null;
	}

	/**
	 * Each method is completed before its statements and complexity are added; the class's own
	 * Halstead figures are added last. A count summary, when set, replaces the totals.
	 */
	@Override
	public void analysisComplete() {
		// Clears cached metrics first, so nothing computed before completion survives.
		clearMetricCache();
		// A fresh cumulative Halstead record is made on each call.
		halsteadCumulative = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();
		// Totals start from the class's own statements and comments, then add each member's.
		cumulativeStatements = statements;
		commentCount = numberOfComments();
		totalCyclomaticComplexity = 0;
		maximumCyclomaticComplexity = 0;
		// This is a copy, so static blocks join the loop without being added to methods.
		Vector<ParserMethodRecordInterface> members = new Vector<ParserMethodRecordInterface>(methods);
		if (staticBlocks != null) {
			members.addAll(staticBlocks);
		}
		for (ParserMethodRecordInterface method : members) {
			// For a MethodRecord this also pushes its local calls into this class's addMethodCall,
			// so calling analysisComplete twice counts those calls twice.
			method.analysisComplete();
			cumulativeStatements += method.getStatements();
			commentCount += method.numberOfComments();
			totalCyclomaticComplexity += method.cyclomaticComplexity();
			// For example, methods of complexity 3 and 5 give a total of 8 and a maximum of 5.
			if (method.cyclomaticComplexity() > maximumCyclomaticComplexity) {
				maximumCyclomaticComplexity = method.cyclomaticComplexity();
			}
			halsteadCumulative.addHalsteadRecord(method);
		}
		classesReferenced = resolveAmbiguousClassReferences(classesReferenced);
		resolveExternalMethodReferences();
		// The cache is dropped because classesReferenced was just replaced and the methods'
		// references were resolved in the loop.
		referencedClasses = null;
		// The class's own Halstead figures are added after all members.
		halsteadCumulative.addHalsteadRecord(this);
	}

	@Override
	public void setCountSummary(ClassCountSummary summary, boolean internal) {
		countSummary = summary;
		// When internal is true the summary's figures overwrite the computed totals. Otherwise the
		// summary is only stored. A later analysisComplete recomputes and overwrites all four
		// totals.
		if (internal) {
			cumulativeStatements = summary.getNumberOfStatements();
			totalCyclomaticComplexity = summary.getTotalCyclomaticComplexity();
			maximumCyclomaticComplexity = summary.getMaximumCyclomaticComplexity();
			commentCount = summary.getNumberOfComments();
		}
	}

	@Override
	public long getTotalCyclomaticComplexity() {
		return totalCyclomaticComplexity;
	}

	@Override
	public int getMaximumCyclomaticComplexity() {
		return maximumCyclomaticComplexity;
	}

	@Override
	public boolean isInterface() {
		return false;
	}

	@Override
	public boolean isInnerClass() {
		return innerClass;
	}

	@Override
	public void setInnerClass(boolean innerClass) {
		this.innerClass = innerClass;
	}

	@Override
	public String[] getMetricLabels() {
		return MetricConfiguration.getClassColumnHeaders();
	}

	@Override
	public String[] getMetricValues() {
		try {
			// Returns null if the configuration throws ConfigException, after printing the stack
			// trace.
			return MetricConfiguration.getClassData(this);
		} catch (ConfigException e) {
			e.printStackTrace();
			return null;
		}
	}
}
