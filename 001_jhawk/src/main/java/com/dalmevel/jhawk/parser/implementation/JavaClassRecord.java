/*
 * Records one parsed Java class: its methods, static blocks, fields, super class reference and
 * collected type names, and derives relations to other classes by querying the system record
 * reached through the package record. The add and set methods fill the record during parsing.
 * close() then closes each method and static block, adds their statement and line counts and
 * Halstead data into the class totals, and resets most cached sets through sortMembers(). Relation
 * getters such as dependencies, used types and inherited fields build a set on first call and keep
 * it until sortMembers() clears it. Once addFields supplies a CachedClassMetrics, several count
 * getters return its stored values instead of recomputing.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.CallTracker.CallRegistry.InstanceVariable;
import com.dalmevel.jhawk.CallTracker.CallRegistry.MethodCall;
import com.dalmevel.jhawk.CallTracker.CallRegistry.QualifiedName;
import com.dalmevel.jhawk.CallTracker.CallRegistry.ReferenceDictionary;
import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.cache.CachedClassMetrics;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Class record for Java source, has methods to return information about
 * classes.
 */
public class JavaClassRecord extends AbstractTypeResolver implements ClassRecord {

	/**
	 * Owning package. getSystem() returns null while this is null, so the getters that need the
	 * system either check for that or require a package.
	 */
	protected PackageRecord packageRecord = null;

	/**
	 * Super class reference; null stands for java.lang.Object (see setSuperName). getOuterClass()
	 * resolves it lazily and stores the result back here.
	 */
	protected TypeReference superClassRef = null;

	/**
	 * Flag read by isFinal() and written by setAbstract(); nothing else here reads it.
	 */
	protected boolean visited = false;

	/**
	 * Methods in the order they were added; findMethod and getMethod scan it linearly, so the
	 * first match wins.
	 */
	protected Vector<MethodRecord> methods = new Vector<MethodRecord>();

	/**
	 * Instance variables keyed by name, filled by addSupertype; a repeated name replaces the
	 * earlier entry.
	 */
	protected Hashtable<String, InstanceVariable> fields = new Hashtable<String, InstanceVariable>();

	/**
	 * Counts of names that matched a method of this class in addField; stays null until the first
	 * such name.
	 */
	protected Hashtable<String, Integer> localMethodCalls = null;

	/**
	 * Counts of names that addField treated as hierarchy calls; stays null until the first one.
	 */
	protected Hashtable<String, Integer> hierarchyMethodCalls = null;

	/**
	 * Type references appended by addImport and addExtends or replaced by setTypeParameters;
	 * sortMembers and getReferencedTypes swap in the resolved copy.
	 */
	protected Vector<TypeReference> interfaces = null;

	/**
	 * Interned names from addExceptions; a TreeSet, so duplicates collapse. getSourceFiles returns
	 * it and getFileDependencies filters it.
	 */
	protected TreeSet<QualifiedName> exceptions = null;

	/**
	 * Static blocks, null until addStaticBlock is first called.
	 */
	protected Vector<StaticBlockMethodRecord> initializers = null;

	/**
	 * Cache for getInstanceMethods; sortMembers does not reset it.
	 */
	protected Vector<MethodRecord> inheritedMethods = null;

	/**
	 * Cache for getMethodMetrics, cleared by sortMembers.
	 */
	protected Hashtable<String, InstanceVariable> inheritedFields = null;

	/**
	 * Cache for getDependencies, cleared by sortMembers.
	 */
	protected TreeSet<TypeReference> referencedClasses = null;

	protected TreeSet<TypeReference> usedTypes = null;

	protected TreeSet<QualifiedName> internalReferences = null;

	/**
	 * Cache for getImplementedTypes, holding the classes that reference this one.
	 */
	protected TreeSet<TypeReference> usedBy = null;

	/**
	 * Cache for getConstructors; nothing here resets it, so methods added after the first call are
	 * not included.
	 */
	protected Vector<MethodRecord> constructors = null;

	/**
	 * Cache for getImportedTypes.
	 */
	protected TreeSet<TypeReference> superClasses = null;

	/**
	 * Cache for getReferencedTypes.
	 */
	protected TreeSet<TypeReference> superTypes = null;

	/**
	 * Cache of the system's ancestors for this class, filled by getThrownTypes and not reset by
	 * sortMembers.
	 */
	protected TreeSet<TypeReference> dependencies = null;

	/**
	 * Precomputed metrics set by addFields; while non-null, several count getters return its
	 * values.
	 */
	private CachedClassMetrics metricSource = null;

	public JavaClassRecord() {

	}

	public JavaClassRecord(String name) {
		this.name = name;
	}

	public JavaClassRecord(String name, PackageRecord pckg) {
		this.name = name;
		this.packageRecord = pckg;
	}

	/**
	 * name is assigned before addExceptions because that method checks it for '$'. addExceptions
	 * also dereferences getSystem(), so pckg must be non-null and have a system.
	 */
	public JavaClassRecord(String name, PackageRecord pckg, Vector<String> params, Vector<String> catches) {
		this.name = name;
		this.packageRecord = pckg;
		this.parameterNames = params;
		addExceptions(catches);
	}

	@Override
	public void addSupertype(final String name, final String superFullName, final Vector<String> refNames) {
		// The type name is resolved, and registered, through getNestedClass, so generic arguments
		// are stripped before the lookup.
		TypeReference superType = getNestedClass(superFullName);
		fields.put(name, new JavaInstanceVariable(name, superType, refNames));
	}

	@Override
	public void addMethod(MethodRecord method) {
		methods.addElement(method);
	}

	@Override
	public void addStaticBlock(StaticBlockMethodRecord method) {
		if (initializers == null) {
			initializers = new Vector<StaticBlockMethodRecord>();
		}
		initializers.addElement(method);
	}

	@Override
	public void addField(final String aField) {
		// Local methods, then hierarchy calls and unqualified names, else a qualified call
		if (findMethod(aField) != null) {
			if (localMethodCalls == null) {
				localMethodCalls = new Hashtable<String, Integer>();
			}
			increment(aField, localMethodCalls);
		} else {
			if (isMethodCall(aField, true)) {
				if (hierarchyMethodCalls == null) {
					hierarchyMethodCalls = new Hashtable<String, Integer>();
				}
				increment(aField, hierarchyMethodCalls);
			} else {
				// A dotless name that matched no method is still counted as a hierarchy call.
				if (aField.indexOf(".") <= -1) {
					if (hierarchyMethodCalls == null) {
						hierarchyMethodCalls = new Hashtable<String, Integer>();
					}
					increment(aField, hierarchyMethodCalls);
				} else {
					recordQualifiedCall(aField);
				}
			}
		}
	}

	/**
	 * Get all descendants of this class
	 * 
	 * @return TreeSet of TypeReference objects
	 */
	public TreeSet<TypeReference> getSubtypes() {
		// getClassRecord dereferences the package and system, so both must be set.
		return getSystem().findDescendants(getClassRecord());
	}

	/**
	 * Get list of referenced classes, excluding this class
	 * 
	 * @return TreeSet of TypeReference objects
	 */
	@Override
	public TreeSet<TypeReference> getDependencies() {
		// Built once from the keys of the class-level reference counts and of each method's and
		// static block's operand counts, excluding this class's own qualified name. Within methods
		// and static blocks, keys whose name contains "<", such as List<String>, are skipped;
		// class-level keys are not filtered that way.
		if (referencedClasses == null) {
			referencedClasses = new TreeSet<TypeReference>();
			String currentClassName = getQualifiedName();

			if (referenceCounts != null) {
				for (TypeReference cls : referenceCounts.keySet()) {
					if (!currentClassName.equals(cls.getFullName())) {
						referencedClasses.add(cls);
					}
				}
			}
			for (MethodRecord current : methods) {
				if (current.getOperandCounts() == null) {
					continue;
				}

				current.getOwner();

				for (TypeReference cls : current.getOperandCounts().keySet()) {

					if (cls.getName().indexOf("<") >= 0) {
						continue;
					}
					if (!currentClassName.equals(cls.getFullName())) {
						referencedClasses.add(cls);
					}
				}
			}
			if (initializers != null) {
				for (StaticBlockMethodRecord method : initializers) {
					if (method.getOperandCounts() == null) {
						continue;
					}
					for (TypeReference cls : method.getOperandCounts().keySet()) {
						if (cls.getName().indexOf("<") >= 0) {
							continue;
						}
						if (!currentClassName.equals(cls.getFullName())) {
							referencedClasses.add(cls);
						}
					}
				}
			}
		}
		return referencedClasses;
	}

	@Override
	public TreeSet<TypeReference> getImplementedTypes() {
		// Scans every class in the system and keeps those whose countMethods for this class's
		// qualified name is positive. Without a package the empty set is cached and returned.
		if (usedBy == null) {
			usedBy = new TreeSet<TypeReference>();
			if (getPackage() == null) {
				return usedBy;
			}
			for (ClassRecord cls : getSystem().getAllClasses()) {
				if (cls.countMethods(getQualifiedName()) > 0) {
					TypeReference use = getSystem().getReferenceDictionary().getReference(
							cls.getPackage().getName(), cls.getName(), 0, false);
					if (use != null) {
						usedBy.add(use);
					}
				}
			}
			return usedBy;
		}
		return usedBy;
	}

	/**
	 * Fetchs list of referenced classes that belong to the system
	 * 
	 * @return TreeSet of TypeReference objects
	 */
	@Override
	public TreeSet<TypeReference> getUsedTypes() {
		// Narrows getDependencies to the types the system can find through getInterfaceByName.
		if (usedTypes == null) {
			usedTypes = new TreeSet<TypeReference>();
			for (TypeReference candidate : getDependencies()) {
				if (getSystem().getInterfaceByName(candidate.getFullName()) != null) {
					usedTypes.add(candidate);
				}
			}
			return usedTypes;
		}
		return usedTypes;
	}

	@Override
	public TreeSet<QualifiedName> getInternalReferences() {
		// Narrows getUsedTypes further by skipping unresolved references and converting the rest
		// to QualifiedName.
		if (internalReferences == null) {
			internalReferences = new TreeSet<QualifiedName>();
			for (TypeReference used : getUsedTypes()) {
				if (used.isUnresolved()) {
					continue;
				}
				if (getSystem().getInterfaceByName(used.getFullName()) != null) {
					internalReferences.add(used.toQualifiedName());
				}
			}
			return internalReferences;
		}
		return internalReferences;
	}

	@Override
	public String[] getFieldNames() {
		// One entry per method, in method order, each holding the method's getReturnType(), the
		// same value that getMethod matches against.
		String[] elems = new String[methods.size()];
		int i = 0;
		for (MethodRecord method : methods) {
			elems[i++] = method.getReturnType();
		}
		return elems;
	}

	@Override
	public TreeSet<TypeReference> getThrownTypes() {
		// Without a system a fresh empty set is returned and nothing is cached. Otherwise the
		// system's ancestors for this class are cached.
		if (getSystem() == null) {
			return new TreeSet<TypeReference>();
		}
		if (dependencies == null) {
			dependencies = getSystem().getAncestors(getClassRecord());
		}
		return dependencies;
	}

	@Override
	public TreeSet<TypeReference> getImportedTypes() {
		if (getSystem() == null) {
			return new TreeSet<TypeReference>();
		}
		// The result holds the resolved outer class plus whatever findReferences reports for it.
		// That returned set becomes the cache itself, with the outer class added to it. With no
		// super class the result is empty.
		if (superClasses == null) {
			superClasses = new TreeSet<TypeReference>();
			if (getOuterClass() != null) {
				superClasses = getSystem().findReferences(getOuterClass());
				if (superClasses == null) {
					superClasses = new TreeSet<TypeReference>();
				}
				superClasses.add(getOuterClass());
			}
		}
		return superClasses;
	}

	@Override
	public TreeSet<TypeReference> getReferencedTypes() {
		if (getSystem() == null) {
			return new TreeSet<TypeReference>();
		}
		// Merges the referenced types of every class found by findReferences for this class,
		// skipping this record to avoid recursing into itself. It then adds each resolved
		// interface and that interface's references. As a side effect the interfaces field is
		// replaced by its resolved copy.
		if (superTypes == null) {
			superTypes = new TreeSet<TypeReference>();
			TreeSet<TypeReference> parents = getSystem().findReferences(getClassRecord());
			for (TypeReference parent : parents != null ? parents : new TreeSet<TypeReference>()) {
				ClassRecord parentClass = getSystem().getClassByName(parent.getFullName());
				if (parentClass == this || parentClass == null) {
					continue;
				}
				superTypes.addAll(parentClass.getReferencedTypes());
			}
			interfaces = getResolvedInterfaces();
			if (getInterfaces() != null) {
				for (TypeReference interfaceName : getInterfaces()) {
					superTypes.add(interfaceName);
					TreeSet<TypeReference> refs = getSystem().findReferences(interfaceName);
					if (refs != null) {
						superTypes.addAll(refs);
					}
				}
			}
		}
		return superTypes;
	}

	@Override
	public void sortMembers() {

		// Dropping the caches makes the next getter call recompute them from the current state.
		referencedClasses = null;
		usedTypes = null;
		internalReferences = null;
		usedBy = null;
		superClasses = null;
		inheritedFields = null;
		interfaces = getResolvedInterfaces();
		superTypes = null;
		// A fresh Halstead record is created here so that close() accumulates into an empty one.
		halsteadRecord = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

	}

	@Override
	public void close() {

		// Order matters: totals are seeded, sortMembers creates the new Halstead record, and each
		// method is closed before its counts are read. Example: decisionCount 2 and methods with
		// statement counts 5 and 3 give tokenCount 10.
		clearProperties();

		resetScanner();
		tokenCount = decisionCount;
		lineCount = getDepth();

		sortMembers();
		// isPublic() always returns false here, so getOuterClass() always runs, and its return
		// value is discarded; the call resolves superClassRef and stores it.
		if (!isPublic()) {
			getOuterClass();
		}
		for (MethodRecord method : methods) {
			method.close();
			tokenCount = tokenCount + method.getStatementCount();
			lineCount = lineCount + method.getLinesOfCode();
			halsteadRecord.add(method);
		}
		if (initializers != null) {
			for (StaticBlockMethodRecord method : initializers) {
				method.close();
				tokenCount = tokenCount + method.getStatementCount();
				lineCount = lineCount + method.getLinesOfCode();
				halsteadRecord.add(method);
			}
		}
		// Class-level reference counts are rebound only after every method is closed, and the
		// class's own Halstead data is added last.
		referenceCounts = rebindTypeRefs(referenceCounts);
		resolveMethodCalls();
		halsteadRecord.add(this);
	}

	@Override
	public Hashtable<String, Integer> getFieldCounts() {
		// May be null when addField never recorded a hierarchy call.
		return hierarchyMethodCalls;
	}

	@Override
	public TreeSet<QualifiedName> getSourceFiles() {
		// May be null when addExceptions was never called.
		return exceptions;

	}

	@Override
	public Hashtable<String, InstanceVariable> getFieldMetrics() {
		return fields;
	}

	/**
	 * Collects the instance variables of superclasses, referenced types and
	 * enclosing classes
	 * 
	 * @return Hashtable of InstanceVariable objects keyed by name
	 */
	@Override
	public Hashtable<String, InstanceVariable> getMethodMetrics() {
		// Types from getImportedTypes whose name contains a dot are looked up with
		// getInterfaceByName, others with getClassByName. Those types contribute both their fields
		// and their own getMethodMetrics, which recurses up the chain. Types from
		// getReferencedTypes contribute only their direct fields. Later putAll calls replace
		// earlier entries with the same name.
		if (inheritedFields == null) {
			inheritedFields = new Hashtable<String, InstanceVariable>();
			for (TypeReference interfaceName : getImportedTypes()) {
				ClassRecord cls = null;
				String interfaceString = interfaceName.getFullName();
				if (interfaceString.indexOf(".") > -1) {
					cls = getSystem().getInterfaceByName(interfaceString);
				} else {
					cls = getSystem().getClassByName(interfaceString);
				}
				if (cls != null) {
					inheritedFields.putAll(cls.getFieldMetrics());
					inheritedFields.putAll(cls.getMethodMetrics());
				}
			}
			for (TypeReference used : getReferencedTypes()) {
				ClassRecord cls = getSystem().getInterfaceByName(used.getFullName());
				if (cls != null) {
					inheritedFields.putAll(cls.getFieldMetrics());
				}
			}
			// For a nested name each enclosing prefix is tried in turn, outermost last. Example:
			// a.b.Outer$Mid$Inner tries a.b.Outer$Mid, then a.b.Outer.
			if (getQualifiedName().indexOf("$") > -1) {
				int loc = getQualifiedName().lastIndexOf("$");
				String testName = getQualifiedName();
				while (loc > -1) {
					testName = testName.substring(0, loc);
					ClassRecord cls = getSystem().getInterfaceByName(testName);
					if (cls != null) {
						inheritedFields.putAll(cls.getFieldMetrics());
					}
					loc = testName.lastIndexOf("$");
				}
			}
		}
		return inheritedFields;
	}

	@Override
	public TypeReference getInnerClass(String name, boolean isField) {
		// A field of this class wins. Otherwise the hierarchy is searched only when isField is
		// true, and the method returns null when it is false.
		if (fields.get(name) != null) {
			return fields.get(name).getReference();
		}
		if (isField) {
			return findTypeInHierarchy(name, isField);
		}
		return null;
	}

	public TypeReference findTypeInHierarchy(String name, boolean isField) {

		TypeReference owner = null;
		String parent;
		// Only a class with a super class searches it. parent is the super class's full name from
		// getSourcePath.
		if (getOuterClass() == null) {
		} else {
			parent = getSourcePath();
			if (parent == getQualifiedName()) {
				return null;
			}
			ClassRecord cls = getSystem().getClassByName(parent);
			// The delegation is skipped when the parent's own super class is this class, which
			// stops two records from calling each other endlessly.
			if ((cls != null) && !cls.isPublic() && !cls.getSourcePath().equals(getQualifiedName())) {
				owner = getSystem().getClassByName(parent).getInnerClass(name, isField);
			}
		}

		if (owner != null) {
			return owner;
		} else {
			// Falls back to the direct fields of referenced types. isField is passed as false
			// there, so the search goes no deeper.
			for (TypeReference interfaceName : getReferencedTypes()) {
				ClassRecord myInterface = getSystem().getInterfaceByName(interfaceName.getFullName());
				if ((myInterface != null) && (myInterface.getInnerClass(name, false) != null)) {
					return myInterface.getInnerClass(name, false);
				}
			}
		}

		return null;
	}

	/**
	 * Fetches list of referenced interfaces
	 * 
	 * @return Vector of TypeReference objects
	 */
	@Override
	public Vector<TypeReference> getInterfaces() {
		return interfaces;
	}

	@Override
	public Hashtable<String, Integer> getCounts2() {
		return localMethodCalls;

	}

	@Override
	public MethodRecord getMethod(final String signature) {
		for (MethodRecord current : methods) {
			if (signature.equals(current.getReturnType())) {
				return current;
			}
		}
		return null;

	}

	/**
	 * With overloads, the first method added under that name is returned.
	 */
	public MethodRecord findMethod(final String name) {
		for (MethodRecord method : methods) {
			if (name.equals(method.getName())) {
				return method;
			}
		}
		return null;
	}

	@Override
	public Vector<MethodRecord> getMethods() {
		return methods;

	}

	@Override
	public Vector<MethodRecord> getInstanceMethods() {
		if (inheritedMethods == null) {
			inheritedMethods = new Vector<MethodRecord>();
			for (TypeReference interfaceName : getImportedTypes()) {
				ClassRecord cls = getSystem().getInterfaceByName(interfaceName.getFullName());
				if (cls != null) {
					inheritedMethods.addAll(cls.getMethods());
				}
			}
		}
		return inheritedMethods;
	}

	@Override
	public PackageRecord getPackage() {
		return packageRecord;

	}

	@Override
	public SystemRecord getSystem() {
		if (packageRecord == null) {
			return null;
		}
		return packageRecord.getSystem();
	}

	@Override
	public TypeReference getOuterClass() {
		// The resolved reference is stored back, so later calls and getSourcePath see it.
		if (superClassRef == null) {
			return null;
		}
		superClassRef = resolveReference(superClassRef, this);
		return superClassRef;
	}

	@Override
	public String getSourcePath() {
		getOuterClass();
		if (superClassRef == null) {
			return "java.lang.Object";
		}
		return superClassRef.getFullName();
	}

	@Override
	public TreeSet<QualifiedName> getFileDependencies() {
		// packageRecord is dereferenced directly, so it must be set. Only names for which the
		// system has a unit are kept.
		TreeSet<QualifiedName> dependencies = new TreeSet<QualifiedName>();
		SystemRecord system = packageRecord.getSystem();
		if (exceptions != null) {
			for (QualifiedName className : exceptions) {
				if (system.getUnit(className.getName()) != null) {
					dependencies.add(className);
				}
			}
		}
		return dependencies;
	}

	@Override
	public boolean hasField(String fieldName) {
		return isMethodCall(fieldName, false);
	}

	/**
	 * Return true if the name is a super call or matches an inherited method
	 */
	public boolean isMethodCall(String fieldName, boolean isFlag) {
		// An exact signature match always counts. A bare method name counts only when isFlag is
		// true; hasField passes false.
		if (fieldName.startsWith("super.")) {
			return true;
		}
		for (MethodRecord method : getInstanceMethods()) {
			if (method.getSignature().equals(fieldName)) {
				return true;
			} else if (method.getName().equals(fieldName) && isFlag) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasMethod(String fieldName) {
		return hasNested(fieldName, true);
	}

	@Override
	public boolean hasNested(String varName, boolean useAliases) {
		InstanceVariable var = getMethodMetricsFor(varName, useAliases);
		return (var != null);
	}

	@Override
	public InstanceVariable getMethodMetricsFor(String varName, boolean useAliases) {
		InstanceVariable refVar = null;
		if ((!useAliases) && (varName.startsWith("this.")) && (fields != null)) {
			refVar = fields.get(varName.substring(5));
			if (refVar != null) {
				return refVar;
			}
		}
		if (fields != null) {
			refVar = fields.get(varName);
			if (refVar != null) {
				return refVar;
			}
		}
		if (!useAliases) {
			return refVar;
		}
		refVar = getMethodMetrics().get(varName);
		if (refVar != null) {
			return refVar;
		}

		if ((getInterfaces() == null) || getInterfaces().isEmpty()) {
			return refVar;
		} else {
			for (TypeReference interfaceName : getInterfaces()) {
				ClassRecord cls = getSystem().getClassByName(interfaceName.getFullName());
				if (cls != null) {
					refVar = cls.getMethodMetricsFor(varName, true);
					if (refVar != null) {
						return refVar;
					}
				}
			}
		}
		return refVar;
	}

	@Override
	public boolean isPublic() {
		return false;
	}

	@Override
	public boolean isFinal() {
		return visited;
	}

	@Override
	public void setAbstract(boolean visited) {
		this.visited = visited;
	}

	@Override
	public int getFieldCount() {
		// Sums the entries of each method's variable counts.
		int count = 0;
		for (MethodRecord method : methods) {
			count += countEntries(method.getVariableCounts());
		}
		return count;
	}

	@Override
	public int getModifierBits() {
		// Without cached metrics this is the methods that are not static; for example, 7 methods
		// with 2 static give 5.
		if (metricSource != null) {
			return metricSource.getNonStaticMethodCount();
		}
		return methods.size() - getDepth2();
	}

	@Override
	public int getDepth2() {

		if (metricSource != null) {
			return metricSource.getStaticMethodCount();
		}

		int calls = 0;
		for (MethodRecord current : methods) {
			if (current.isStatic()) {
				calls++;
			}
		}
		return calls;
	}

	/**
	 * Counts the references from this class and its methods to the named
	 * class.
	 * 
	 * @param methodName
	 *            String
	 * @return int
	 */
	@Override
	public int countMethods(String methodName) {
		int calls = 0;
		// Adds the class-level reference count for the name's dictionary entry to each method's
		// countCalls. For example, 2 at class level plus 1 and 0 from methods gives 3. A system is
		// required.
		TypeReference des = getSystem().getReferenceDictionary().getEntry(methodName);
		if ((referenceCounts != null) && (des != null) && (referenceCounts.get(des) != null)) {
			calls = calls + referenceCounts.get(des).intValue();
		}
		for (MethodRecord current : methods) {
			calls = calls + current.countCalls(methodName);
		}
		return calls;
	}

	public void addExceptions(Vector<String> exceptions) {
		if (this.exceptions == null) {
			this.exceptions = new TreeSet<QualifiedName>();
		}
		// getSystem() is dereferenced here, so the package and system must be set.
		for (String name : exceptions) {
			this.exceptions.add(getSystem().getReferenceDictionary().intern(name));
		}
		// Only classes whose name is null or has no '$' register the names as types. Wildcard
		// names such as java.util.* are skipped.
		if ((name == null) || ((name != null) && (name.indexOf('$') < 0))) {
			for (String name : exceptions) {
				if (!name.endsWith("*")) {
					getNestedClass(name);
				}
			}
		}
	}

	@Override
	public void setTypeParameters(Vector<String> params) {
		// Replaces the interface list entirely, while addImport and addExtends append to it.
		interfaces = new Vector<TypeReference>(params.size());
		for (String interfaceName : params) {
			TypeReference used = getNestedClass(interfaceName);
			interfaces.add(used);
		}
	}

	@Override
	public void setSuperName(String superName) {

		// null, "Object" and any name ending in ".Object" all mean no super class.
		if ((superName == null) || ("Object".equals(superName)) || (superName.endsWith(".Object"))) {
			superClassRef = null;
		} else {
			superClassRef = getNestedClass(superName);
		}

	}

	@Override
	public String toString() {
		String result = "\nClass - " + name;
		result += " extends " + superClassRef;

		result += "\nLocal method calls " + formatCounts(localMethodCalls);
		result += "\nHierarchy method calls " + formatCounts(hierarchyMethodCalls);
		result += "\nExternal method calls " + formatCallCounts(getMemberCounts());
		return result + "\n\n";
	}

	@Override
	public Hashtable<MethodCall, Integer> getMemberCounts() {
		// Builds a fresh table on each call. Class-level calls are copied first, then each
		// method's counts are merged in through addCount.
		Hashtable<MethodCall, Integer> total = new Hashtable<MethodCall, Integer>();
		if (getCounts() != null) {
			total.putAll(getCounts());
		}
		if (methods != null) {
			for (MethodRecord method : methods) {
				Hashtable<MethodCall, Integer> calls = method.getCounts();
				if (calls != null) {
					for (MethodCall next : calls.keySet()) {
						addCount(next, total, calls.get(next).intValue());
					}
				}
			}
		}
		return total;
	}

	/**
	 * Fetch the name usage counts of this class and its methods
	 * 
	 * @return Hashtable of counts keyed by name
	 */
	public Hashtable<String, Integer> getFieldAccesses() {
		// Builds a new table on each call. It starts from the class-level name usages and merges
		// in each method's name counts through addCount.
		Hashtable<String, Integer> total = new Hashtable<String, Integer>();
		if (stringUsages != null) {
			total.putAll(stringUsages);
		}
		if (methods != null) {
			for (MethodRecord method : methods) {
				Hashtable<String, Integer> calls = method.getNameCounts();
				if (calls != null) {
					for (String next : calls.keySet()) {
						addCount(next, total, calls.get(next).intValue());
					}
				}
			}
		}
		return total;
	}

	/**
	 * Fetch the name usages of this class that are calls to methods in the
	 * class hierarchy
	 * 
	 * @return Hashtable of counts keyed by name
	 */
	public Hashtable<String, Integer> getHierarchyFieldAccesses() {
		// Keeps the names that isMethodCall accepts with isFlag true, that is, super calls,
		// inherited signatures and inherited bare names.
		Hashtable<String, Integer> possibleMethodCalls = new Hashtable<String, Integer>();
		Hashtable<String, Integer> callTable = getFieldAccesses();
		for (String name : callTable.keySet()) {
			if (isMethodCall(name, true)) {
				addCount(name, possibleMethodCalls, callTable.get(name).intValue());
			}
		}
		return possibleMethodCalls;

	}

	public String describeMethods() {
		String result = toString();
		int n = methods.size();
		for (int i = 0; i < n; i++) {
			result = result + methods.get(i) + "\n";
		}
		return result;
	}

	@Override
	public int getLineCount() {
		return this.lineCount;
	}

	@Override
	public String getQualifiedName() {
		// Example: "Foo" in package "a.b" gives "a.b.Foo". A name that already contains a dot, or
		// a class without a package, is returned unchanged.
		if ((getPackage() != null) && (name.indexOf(".") <= -1)) {
			return getPackage().getName() + "." + name;
		}
		return name;
	}

	/**
	 * Keeps the original order. An unresolved entry is replaced by resolveOwner's result when one
	 * is found and kept as is otherwise. Returns null when there is no interface list.
	 */
	public Vector<TypeReference> getResolvedInterfaces() {
		if (getInterfaces() == null) {
			return null;
		}
		Vector<TypeReference> elems = new Vector<TypeReference>();
		for (TypeReference intf : getInterfaces()) {
			if (intf.isUnresolved()) {
				TypeReference local = getSystem().getReferenceDictionary().resolveOwner(this, intf.getName(), null);
				if (local != null) {
					intf = local;
				}
			}
			elems.add(intf);
		}
		return elems;
	}

	@Override
	public Vector<MethodRecord> getConstructors() {
		// Keeps the methods whose isFinal() is true, computed once and cached.
		if (constructors == null) {
			constructors = new Vector<MethodRecord>();
			for (MethodRecord current : methods) {

				if (current.isFinal()) {
					constructors.add(current);
				}
			}
		}
		return constructors;
	}

	@Override
	public Vector<MethodRecord> getAbstractMethods() {
		// Recomputed on each call as the getConstructors entries whose isNative() is false.
		Vector<MethodRecord> bridgeMethods = new Vector<MethodRecord>();
		for (MethodRecord current : getConstructors()) {

			if (!current.isNative()) {
				bridgeMethods.add(current);
			}
		}
		return bridgeMethods;
	}

	@Override
	public Vector<MethodRecord> getInnerMethods() {
		Vector<MethodRecord> innerMethods = new Vector<>();
		for (MethodRecord current : methods) {

			if (current.isSynchronized()) {
				innerMethods.add(current);
			}
		}
		return innerMethods;
	}

	@Override
	public Vector<MethodRecord> getAllFields() {
		Vector<MethodRecord> allFields = new Vector<>();
		for (MethodRecord current : methods) {

			if (current.isNative()) {
				allFields.add(current);
			}
		}
		return allFields;
	}

	@Override
	public int getExternalCallCount() {
		return countEntries(getCounts());
	}

	@Override
	public int getInstanceVariableCount() {
		return countEntries(fields);
	}

	/**
	 * The count getters from here on prefer the cached metrics and otherwise count the lazily
	 * built sets or lists.
	 */
	@Override
	public int getImplementedTypeCount() {
		if (metricSource != null) {
			return metricSource.getImplementedTypeCount();
		}
		return countItems(getImplementedTypes());
	}

	@Override
	public int getUsedTypeCount() {
		if (metricSource != null) {
			return metricSource.getUsedTypeCount();
		}
		return countItems(getUsedTypes());
	}

	@Override
	public int getImportedTypeCount() {
		if (metricSource != null) {
			return metricSource.getImportedTypeCount();
		}
		return countItems(getImportedTypes());
	}

	@Override
	public int getTotalMethodCount() {
		if (metricSource != null) {
			return metricSource.getMethodCount();
		}
		return countList(methods);
	}

	/**
	 * Resolves a type name used in this class; generic arguments are stripped
	 * before the lookup.
	 */
	@Override
	public TypeReference getNestedClass(String typeName) {
		// The full name, generic arguments included, is registered before the lookup. Example:
		// "Map<K,V>" is looked up as "Map". A built-in name gets a new BuiltInTypeReference on
		// each call.
		registerReference(typeName, this);
		if (typeName.indexOf("<") < 0) {
			if (!isBuiltInType(typeName)) {
				return lookupType(this, typeName);
			}
			return new BuiltInTypeReference(typeName);
		}
		return lookupType(this, typeName.substring(0, typeName.indexOf("<")));
	}

	@Override
	public Hashtable<TypeReference, Integer> getOperandCounts() {
		return referenceCounts;
	}

	@Override
	public TypeReference getClassRecord() {
		// Requires both a package and a system.
		return getSystem().getReferenceDictionary().findReference(getName(), getPackage().getName(), 0, false);
	}

	@Override
	public TypeReference resolveType(String typeName) {
		// Types in localTypes take priority. Otherwise getInnerClass is called with isField true,
		// so the class hierarchy is searched too.
		if (localTypes != null && localTypes.get(typeName) != null) {
			return localTypes.get(typeName);
		}
		return getInnerClass(typeName, true);
	}

	@Override
	public void addExceptionReferenced(String exceptionName, boolean flag) {
		// Only prints a message to standard output; nothing is recorded.
		System.out.println("JH6 - Calling JavaParserClassRecord>>addExceptionReferenced in class ::  "
				+ getQualifiedName() + " adding " + exceptionName + "  - shouldn't be");
	}

	@Override
	public boolean hasMember(String memberName, boolean flag) {
		// The flag is ignored.
		return hasMethod(memberName);
	}

	@Override
	public Vector<StaticBlockMethodRecord> getStaticBlocks() {
		return initializers;
	}

	@Override
	ReferenceDictionary getReferenceDictionary() {
		return getPackage().getSystem().getReferenceDictionary();
	}

	@Override
	public ClassRecord getOwningClass() {
		return this;
	}

	@Override
	public long getTotalParameterCount() {
		// -1 means not yet computed. addFields can preset the value from cached metrics, in which
		// case the sum is skipped.
		if (totalParameterCount == -1L) {
			totalParameterCount = 0L;
			for (MethodRecord method : getMethods()) {
				totalParameterCount += (long) method.getParameterCount();
			}
		}
		return totalParameterCount;
	}

	@Override
	public int getMaxParameterCount() {
		// Same -1 convention; the result is 0 when the class has no methods.
		if (maxParameterCount == -1) {
			maxParameterCount = 0;
			int i = 0;
			for (MethodRecord method : getMethods()) {
				int count = method.getParameterCount();
				if (count > maxParameterCount) {
					maxParameterCount = count;
				}
			}
		}
		return maxParameterCount;
	}

	@Override
	public int getConstructorCount() {
		if (metricSource != null) {
			// Without cached metrics this counts the ancestor set from getThrownTypes.
			return metricSource.getThrownTypeCount();
		}
		return countItems(getThrownTypes());
	}

	@Override
	public int getLinesOfCode2() {
		if (metricSource != null) {
			return metricSource.getHierarchyCallCount();
		}
		return countEntries(getFieldCounts());
	}

	@Override
	public int getCommentCount() {
		return countItems(getSourceFiles());
	}

	@Override
	public int getComplexity() {
		return countList(getInterfaces());
	}

	@Override
	public int getOperatorCount() {
		return countEntries(getCounts2());
	}

	@Override
	public int getOperandCount() {
		return countList(getAllMethodsLike());
	}

	@Override
	public int getMethodCount() {
		if (metricSource != null) {
			return metricSource.getAbstractMethodCount();
		}
		return countList(getAbstractMethods());
	}

	@Override
	public int getBlankCount() {
		if (metricSource != null) {
			return metricSource.getInheritedMethodCount();
		}
		return countList(getInstanceMethods());
	}

	@Override
	public void addFields(CachedClassMetrics file, boolean doTokenCount) {
		// tokenCount and decisionCount both take the cached token count. Setting the parameter
		// totals replaces the -1 sentinels, so the parameter getters return the cached values from
		// then on.
		metricSource = file;
		if (doTokenCount) {
			tokenCount = file.getTokenCount();
			nodeCount = file.getMethodCount();
			decisionCount = file.getTokenCount();
			maxParameterCount = file.getMaxParameterCount();
			totalParameterCount = file.getTotalParameterCount();
			lineCount = getDepth();
		}
	}

	@Override
	public void addImport(String typeName) {
		// Creates the list on first use and appends the resolved reference. addExtends below does
		// the same.
		if (interfaces == null) {
			interfaces = new Vector<TypeReference>();
		}
		TypeReference used = getNestedClass(typeName);
		interfaces.add(used);
	}

	public void addExtends(String extended) {
		if (interfaces == null) {
			interfaces = new Vector<TypeReference>();
		}
		TypeReference used = getNestedClass(extended);
		interfaces.add(used);
	}
}
