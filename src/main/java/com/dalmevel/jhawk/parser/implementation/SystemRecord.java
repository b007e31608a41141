/*
 * Holds a parsed system: packages keyed by name, compilation units keyed by canonical name, and
 * lazily built views such as the flat class list and the name sets, which addPackage and
 * analysisComplete discard. analysisComplete rolls each package's figures up into system totals.
 * setCountSummary can supply precomputed totals, and these then win for cyclomatic complexity.
 * Lookup methods resolve classes by simple or qualified name across packages. Hierarchy queries
 * walk superclass links and interface extends lists to gather ancestors or descendants, always
 * through the flat class list.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.records.SystemCountSummary;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public class SystemRecord extends ParserBasicRecord implements ParserSystemRecordInterface {
	
	/**
	 * Multiplier applied to the file count to size the flat class vector up front, so 100 files
	 * give an initial capacity of 120; being static, a change affects every instance.
	 */
	public static double capacityFactor = 1.2;
	
	/**
	 * A second record put under the same canonical name replaces the first; analysisComplete sums
	 * the lines-of-code records of whatever is held here.
	 */
	protected Hashtable<String, ParserCompilationUnitRecordInterface> compilationUnits = new Hashtable<String, ParserCompilationUnitRecordInterface>();
	
	/**
	 * Keyed by package name, so adding a package whose name is already present replaces the
	 * earlier record.
	 */
	protected Hashtable<String, ParserPackageRecordInterface> packages = new Hashtable<String, ParserPackageRecordInterface>();
	
	/**
	 * Sorted cache for getAllPackageNames; null means it is rebuilt on the next call.
	 */
	protected TreeSet<String> packageNames = null;
	
	/**
	 * Starts at -1 meaning not counted; getNumberOfPackages fills it from the table size and
	 * analysisComplete sets it by counting packages.
	 */
	protected int packageCount = -1;
	
	/**
	 * Cache behind includesUniqueClassName; null forces a rebuild from allClasses.
	 */
	protected TreeSet<String> uniqueClassNames = null;
	
	protected Vector<String> classNames = null;
	
	/**
	 * Flat list built by allClasses; several methods read this field directly after calling
	 * allClasses() to make sure it is filled.
	 */
	protected Vector<ParserClassRecordInterface> classes = null;
	
	protected int numFiles = 0;
	
	/**
	 * Shared factory used by getAllSuperclassesOf to build references for extended interfaces, and
	 * reset at the end of analysisComplete.
	 */
	protected ReferenceFactory classReferenceDictionary = MetricConfiguration.getParserFactory().createClassReferenceDictionary();
	
	/**
	 * Milliseconds value; -1 means unset, which makes getDate fall back to the current time.
	 */
	protected long timestamp = -1;
	
	protected String locale = null;
	
	protected SystemCountSummary countSummary;

	// -1 means not yet computed
	protected long methodCount = -1;
	protected long totalCyclomaticComplexity = -1;
	protected int maximumCyclomaticComplexity = -1;
	
	/**
	 * Memoizes getAllSubclassesOf results by queried reference; collectSubclasses returns a cached
	 * set directly, and addPackage and reInitialise leave this table as it is.
	 */
	private Hashtable<ClassReferenceInterface, TreeSet<ClassReferenceInterface>> subclassCache = new Hashtable<ClassReferenceInterface, TreeSet<ClassReferenceInterface>>();
	
	public SystemRecord() {
	}
	
	public SystemRecord(String name) {
		super(name);
	}
	
	/**
	 * Sets the package's owner back to this system, then drops every derived cache so the next
	 * query rebuilds with the new package's classes.
	 */
	public void addPackage(ParserPackageRecordInterface packageRecord) {
		packageRecord.setOwningSystem(this);
		packages.put(packageRecord.getName(), packageRecord);
		packageNames = null;
		packageCount = -1;
		uniqueClassNames = null;
		classNames = null;
		classes = null;
	}
	
	/**
	 * Built once by walking every package's class table in Hashtable order, so the list is
	 * unsorted; the cached vector itself is returned, so every caller shares the same instance.
	 */
	public Vector<ParserClassRecordInterface> allClasses() {
		if (classes == null) {
			classes = new Vector<ParserClassRecordInterface>((int) (getNumFiles() * capacityFactor));
			Enumeration pacEnum = packages.elements();
			while (pacEnum.hasMoreElements()) {			
				ParserPackageRecordInterface nextPackage = (ParserPackageRecordInterface) pacEnum.nextElement();
				Enumeration<ParserClassRecordInterface> classEnum = nextPackage.getClasses().elements();
				while (classEnum.hasMoreElements()) {
					classes.add(classEnum.nextElement());					
				} 
			}				
		}
		return classes;
	}
	
	/**
	 * The array is sized to the package count and filled by the sorted set in ascending order.
	 */
	public String[] getSortedPackageNames() {
		String[] sortedNames = new String[packages.size()];
		SortedSet<String> set = new TreeSet<String>();
		Enumeration pacEnum = packages.elements();
		while (pacEnum.hasMoreElements()) {
			set.add(((ParserPackageRecordInterface) pacEnum.nextElement()).getName());
		}
		set.toArray(sortedNames);
		return sortedNames;
	}
	
	/**
	 * A new vector is made on each call, so callers may change it without touching the package
	 * table.
	 */
	public Vector<ParserPackageRecordInterface> allPackages() {
		Vector<ParserPackageRecordInterface> allPackages = new Vector<ParserPackageRecordInterface>();
		Enumeration pacEnum = packages.elements();
		while (pacEnum.hasMoreElements()) {			
			ParserPackageRecordInterface nextPackage = (ParserPackageRecordInterface) pacEnum.nextElement();
			allPackages.addElement(nextPackage);
		}	
		return allPackages;
	}
	
	/**
	 * Order matters: fresh lines-of-code and Halstead records, cleared metric cache, rationalised
	 * Halstead, reset counters and class caches, then per-class initialisation, compilation-unit
	 * line sums, and per-package roll-up; for example, packages with 3 and 5 methods leave
	 * methodCount at 8.
	 */
	public void analysisComplete() {
		linesOfCodeRecord = MetricConfiguration.getParserFactory().createLinesOfCodeRecord();
		halsteadCumulative = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

		clearMetricCache();
		
		rationaliseHalstead();
		// The cumulative total starts from the system's own statements, then adds
		// each package's total.
		cumulativeStatements = statements;
		commentCount = 0;
		methodCount = 0;
		cumulativeClasses = 0;
		packageCount = 0;
		// Cleared so that allClasses() below rebuilds from the current packages rather than
		// reusing an older list.
		classes = null;
		classNames = null;
		uniqueClassNames = null;
		
		// Runs before the package loop, so every class is initialised before any package's
		// analysisComplete is called.
		for (ParserClassRecordInterface nextClass : allClasses()) {
			nextClass.initializeBaseData();
		}
		
		for (ParserCompilationUnitRecordInterface compilationUnitRecord : compilationUnits.values()) {
			linesOfCodeRecord.add(compilationUnitRecord.getLinesOfCodeRecord());
		}
		
		for (ParserPackageRecordInterface nextPackage : packages.values()) {
			nextPackage.analysisComplete();
			cumulativeStatements += nextPackage.getCumulativeStatements();
			commentCount += nextPackage.numberOfComments();
			methodCount += nextPackage.numberOfMethods();
			cumulativeClasses += nextPackage.getCumulativeClasses();
			halsteadCumulative.addCumulativeRecord(nextPackage.getCumulativeHalsteadDetails());
			// Counts the packages iterated, so after the loop it equals the size of the table.
			packageCount++;
		}
		classReferenceDictionary.reset();
	}
	
	/**
	 * Capacity uses integer arithmetic, so 25 files give room for 30 names; calling allClasses()
	 * in the loop header ensures the classes field is filled before get(i).
	 */
	public Vector<String> getClassNames() {
		if (classNames == null) {
			classNames = new Vector<String>(getNumFiles() * 12 / 10);
			for (int i = 0, s = allClasses().size(); i < s; i++) {
				classNames.addElement(classes.get(i).getName());
			}
		}
		return classNames;
	}
		
	/**
	 * Not cached; the capacity assumes about eight methods per file, so 10 files reserve 80 slots,
	 * and the order follows allClasses.
	 */
	public Vector<ParserMethodRecordInterface> getAllMethods() {
		Vector<ParserMethodRecordInterface> allMethods = new Vector<ParserMethodRecordInterface>(getNumFiles() * 8);
		for (int i = 0, s = allClasses().size(); i < s; i++) {
			allMethods.addAll(classes.get(i).getMethods());
		}
		return allMethods;
	}
	
	public TreeSet<String> getAllPackageNames() {
		if (packageNames == null) {
			packageNames = new TreeSet<String>();
			Enumeration pacEnum = packages.elements();
			while (pacEnum.hasMoreElements()) {
				packageNames.add(((ParserPackageRecordInterface)pacEnum.nextElement()).getName());
			}
		}
		return packageNames;
	}
	
	/**
	 * collectSubclasses starts with a new set, and the result is stored only when no entry exists
	 * yet; later calls for the same reference get the cached set back from collectSubclasses.
	 */
	public TreeSet<ClassReferenceInterface> getAllSubclassesOf(ClassReferenceInterface scr) {
		TreeSet<ClassReferenceInterface> allSubclasses = collectSubclasses(null, scr);
		if (subclassCache.get(scr) == null) {
			subclassCache.put(scr, allSubclasses);
		}
		return allSubclasses;
	}
	
	/**
	 * A class matches when its superclass has the same unique name as scr. An interface matches
	 * when any extends-list entry other than "Object" equals scr's simple name. Each match is
	 * added, and its own subclasses are gathered recursively into the same set through
	 * addSubclassChain.
	 */
	public TreeSet<ClassReferenceInterface> collectSubclasses(TreeSet<ClassReferenceInterface> result, ClassReferenceInterface scr) {
		if (subclassCache.get(scr) != null) {
			return subclassCache.get(scr);
		}
		
		if (result == null) {
			result = new TreeSet<ClassReferenceInterface>();
		}
		
		for (int i = 0, s = allClasses().size(); i < s; i++) {
			ParserClassRecordInterface cr = classes.get(i);
			ClassReferenceInterface currentRef = cr.getClassReference();
			if (cr.isInterface()) {
				if (((ParserInterfaceRecordInterface)cr).getExtendsList() != null) {
					for (String name : ((ParserInterfaceRecordInterface)cr).getExtendsList()) {
						if (name != null && !name.equals("Object") && name.equals(scr.getName())) {
							result = addSubclassChain(result, currentRef, scr);
						}
					}
				}
			} else {
				ClassReferenceInterface superclass = cr.getSuperclass();
				if (superclass != null && superclass.getUniqueName().equals(scr.getUniqueName())) {
					result = addSubclassChain(result, currentRef, superclass);
				}
			}
		}
		return result;
	}
	
	/**
	 * The contains check stops recursion when a class is reached twice, and the name check skips a
	 * class equal to its supertype. Passing list into collectSubclasses lets deeper matches
	 * accumulate in it, and addAll then merges whatever set comes back, including a cached one.
	 */
	private TreeSet<ClassReferenceInterface> addSubclassChain(TreeSet<ClassReferenceInterface> list, ClassReferenceInterface subclass, ClassReferenceInterface superclass) {
		if (!list.contains(subclass) && !subclass.getUniqueName().equals(superclass.getUniqueName())) {
			list.add(subclass);
			list.addAll(collectSubclasses(list, subclass));
		}
		return list;
	}
	
	/**
	 * Applies the same matching rules as collectSubclasses but starts from an empty set on every
	 * call and neither reads nor fills the subclass cache.
	 */
	public TreeSet<ClassReferenceInterface> getAllDescendantsOf(ClassReferenceInterface scr) {
		TreeSet<ClassReferenceInterface> result = new TreeSet<ClassReferenceInterface>();
		for (int i = 0, s = allClasses().size(); i < s; i++) {
			ParserClassRecordInterface cr = (ParserClassRecordInterface) classes.get(i);
			ClassReferenceInterface currentRef = cr.getClassReference();
			if (cr.isInterface()) {
				if (((ParserInterfaceRecordInterface)cr).getExtendsList() != null) {
					for (String interfaceName : ((ParserInterfaceRecordInterface)cr).getExtendsList()) {
						if (interfaceName != null && !interfaceName.equals("Object") && interfaceName.equals(scr.getName())) {
							result = addSubclassChain(result, currentRef, cr.getSuperclass());
						}
					}
				}
			} else {
				ClassReferenceInterface superclass = cr.getSuperclass();
				if (superclass != null && superclass.getUniqueName().equals(scr.getUniqueName())) {
					result = addSubclassChain(result, currentRef, superclass);
				}
			}
		}
		return result;
	}
	
	/**
	 * Climbs from scr, resolving each name to a class record and adding its superclass reference;
	 * the result excludes scr itself. The loop ends when a name cannot be resolved, a class has no
	 * superclass, or a superclass is already collected. For example, C extends B extends A, with A
	 * having no superclass, yields {B, A}. An interface instead recurses once into each extended
	 * interface and then stops.
	 */
	public TreeSet<ClassReferenceInterface> getAllSuperclassesOf(ClassReferenceInterface scr) {
		TreeSet<ClassReferenceInterface> allSuperclasses = new TreeSet<ClassReferenceInterface>();
		if (scr == null) {
			return allSuperclasses;
		}
		boolean searchComplete = false;
		String uniqueQualifiedName = scr.getUniqueName();
		while (!searchComplete) {
			ParserClassRecordInterface cr = null;
			// Names containing a dot are treated as qualified and looked up by unique name; plain
			// names are looked up by simple name.
			if (uniqueQualifiedName.indexOf(".") > -1) {
				cr = getUniqueClassNamed(uniqueQualifiedName);
			} else {
				cr = getClassNamed(uniqueQualifiedName);
			}
			if (cr == null) {
				searchComplete = true;
			} else {
				if (cr.isInterface()) {
					Vector<String> interfaceNames = ((ParserInterfaceRecordInterface)cr).getExtendsList();
					if (interfaceNames != null) {
						for (String name : interfaceNames) {
							ClassReferenceInterface interfaceReference = getClassReferenceDictionary().createQualifiedClassReference(cr, name, null);
							if (!allSuperclasses.isEmpty()) {
								for (ClassReferenceInterface superClass : allSuperclasses) {
                                    if (superClass.getName() ==  name){
									    searchComplete = true;
								    }
                                }
							}
							// Null references are skipped, and an interface already gathered is
							// not expanded again, which keeps cyclic extends lists from recursing
							// forever.
							if (interfaceReference != null && !allSuperclasses.contains(interfaceReference)) {
								allSuperclasses.addAll(getAllSuperclassesOf(interfaceReference));
							}
						}
					}
					searchComplete = true;
					continue;
				}
				ClassReferenceInterface superClassReference = cr.getSuperclass();
				if (superClassReference == null) {
					searchComplete = true;
				} else {
					if (allSuperclasses.contains(superClassReference)) {
						searchComplete = true;
					} else {
						allSuperclasses.add(superClassReference);
						uniqueQualifiedName = superClassReference.getUniqueName();
					}
				}
			}
		}
		return allSuperclasses;
	}
	
	/**
	 * Built once from each class's uniqueName; the TreeSet drops duplicates and gives ordered
	 * membership tests.
	 */
	public TreeSet<String> getAllUniqueClassNames() {
		if (uniqueClassNames == null) {
			uniqueClassNames = new TreeSet<String>();
			for (int i = 0, s = allClasses().size(); i < s; i++) {
				uniqueClassNames.add(classes.get(i).uniqueName());
			}
		}
		return uniqueClassNames;
	}
	
	/**
	 * Returns an empty array rather than null for a null or unknown package name.
	 */
	public String[] getClassesForPackageNamed(String packageName) {
		if (packageName == null || getPackageNamed(packageName) == null) {
			return new String[0];
		}
		return getPackageNamed(packageName).allClassNames();
	}

	/**
	 * The mutual calls with getUniqueClassNamed end because the routing tests are complementary: a
	 * name that comes back here with "$" before its first dot falls through to the package search.
	 */
	public ParserClassRecordInterface getClassNamed(String className) {
		// Inner classes may contain "." in their names. A "." before any "$"
		// indicates that we have a unique name.
		if (className.indexOf(".") != -1) {
			int dollarIndex = className.indexOf("$");
			// "a.b.C" and "a.Outer$In" go to the unique lookup, while "Outer$In.x" is searched by
			// simple name, and the first package in Hashtable order that holds it wins.
			if (dollarIndex == -1 || dollarIndex > className.indexOf(".")) {
				return getUniqueClassNamed(className);
			} 
		}
		Enumeration pacEnum = packages.elements();
		while (pacEnum.hasMoreElements()) {
			ParserPackageRecordInterface nextPackage = (ParserPackageRecordInterface)pacEnum.nextElement();
			if (nextPackage.includesClassNamed(className)) {
				return nextPackage.getClassNamed(className);
			}
		}
		return null;
	}
	
	/**
	 * A count summary takes precedence; otherwise package totals are summed once and cached, using
	 * -1 as the not-yet-computed marker.
	 */
	public long getTotalCyclomaticComplexity() {
		if (countSummary != null) {
			return countSummary.getTotalCyclomaticComplexity();
		} else {
			if (totalCyclomaticComplexity == -1) {
				totalCyclomaticComplexity = 0;
				for (ParserPackageRecordInterface nextPackage : allPackages()) {
					totalCyclomaticComplexity += nextPackage.getTotalCyclomaticComplexity();
				}
			}
			return totalCyclomaticComplexity;
		}	
	}
		
	/**
	 * Starts from 0, so a system with no packages reports 0 and negative package values never win.
	 */
	public int getMaximumCyclomaticComplexity() {
		if (countSummary != null) {
			return countSummary.getMaximumCyclomaticComplexity();
		} else {
			if (maximumCyclomaticComplexity == -1) {
				maximumCyclomaticComplexity = 0;
				int maxControPackageComplexity = 0;
				for (ParserPackageRecordInterface nextPackage : allPackages()) {
					maxControPackageComplexity = nextPackage.getMaximumCyclomaticComplexity();
					if (maxControPackageComplexity > maximumCyclomaticComplexity) {
						maximumCyclomaticComplexity = maxControPackageComplexity;
					}
				}
			}
			return maximumCyclomaticComplexity;
		}
	}
	
	/**
	 * Dotless names, and names whose "$" precedes the first dot, first try the simple-name search.
	 * Otherwise, if the unique name is known, the method looks for a package whose name is a
	 * prefix and strips that name plus the dot: "com.x.Foo" in package "com.x" becomes "Foo".
	 */
	public ParserClassRecordInterface getUniqueClassNamed(String className) {
		int dotIndex = 	className.indexOf(".");
		int dollarIndex = className.indexOf("$");
		if (dotIndex == -1) {
			ParserClassRecordInterface possible = getClassNamed(className);
			if (possible != null) {
				return possible;
			}
		}
		if (dollarIndex > -1 && dotIndex > -1 && dollarIndex < dotIndex) {
			ParserClassRecordInterface possible = getClassNamed(className);
			if (possible != null) {
				return possible;
			}
		}
		if (includesUniqueClassName(className)) {
			Enumeration pacEnum = packages.elements();
			while (pacEnum.hasMoreElements()) {
				ParserPackageRecordInterface nextPackage = (ParserPackageRecordInterface)pacEnum.nextElement();
				if (className.startsWith(nextPackage.getName())) {
					String strippedClassName = className.substring(nextPackage.getName().length() + 1);
					if (nextPackage.includesClassNamed(strippedClassName)) {
						return nextPackage.getClassNamed(strippedClassName);
					}
				}
			}
		}
		return null;
	}
		
	public int getNumFiles() {
		return numFiles;
	}
	
	/**
	 * getSize is called only while packageCount still holds -1, and its result is then reused.
	 */
	public int getNumberOfPackages() {
		if (packageCount == -1) {
			packageCount = getSize(packages);
		}
		return packageCount;
	}
	
	public ParserPackageRecordInterface getPackageNamed(String packageName) {
		if (packageName != null) {
			return packages.get(packageName);
		} else {
			return null;
		}
	}
	
	@Override
	public String[] getMetricLabels() {
        return MetricConfiguration.getActiveSystemColumnHeaders();
	}
	
	@Override
	public String[] getMetricValues() {
		// The system row supplies no values of its own.
		return new String[0];
	}
	
	/**
	 * Linear search through the cached vector of simple names.
	 */
	public boolean includesClassName(String className) {
		return getClassNames().indexOf(className) != -1;
	}
	
	public boolean includesPackageNamed(String packageName) {
		return (getPackageNamed(packageName) != null);
	}
	
	public boolean includesUniqueClassName(String className) {
		return getAllUniqueClassNames().contains(className);
	}
	
	/**
	 * Replaces the package table and clears the caches and counters; compilation units, the
	 * reference dictionary, the subclass cache and cumulative totals are left unchanged.
	 */
	public void reInitialise() {
		packages = new Hashtable<String, ParserPackageRecordInterface>();
		packageNames = null;
		uniqueClassNames = null;
		classNames = null;
		classes = null;
		commentCount = -1;
		methodCount = -1;
		packageCount = -1;
	}
	
	public void setNumFiles(int numFiles) {
		this.numFiles = numFiles;
	}
	
	public String toString() {
		// One line per package, in Hashtable order, after a header naming the system through
		// name2.
		String packageNames = "System (" + name2 + ") includes classes from packages - \n";
		Enumeration pacEnum = packages.elements();
		while (pacEnum.hasMoreElements()) {
			packageNames += ((ParserPackageRecordInterface)pacEnum.nextElement()).getName() + "\n";
		}
		return packageNames;
	}

	@Override
	public int numberOfComments() {
		return 0;
	}
	
	public SystemCountSummary getCountSummary() {
		return countSummary;
	}

	/**
	 * The summary is always stored. With overrideMetrics, its totals are also copied into the
	 * fields, so accessors that read those fields report the supplied numbers.
	 */
	public void setCountSummary(SystemCountSummary countSummary, boolean overrideMetrics) {
		this.countSummary = countSummary;
		if (overrideMetrics) {
			cumulativeClasses = countSummary.getNumberOfClasses();
			methodCount = countSummary.getNumberOfMethods();
			cumulativeStatements = countSummary.getNumberOfStatements();
			totalCyclomaticComplexity = countSummary.getTotalCyclomaticComplexity();
			maximumCyclomaticComplexity = countSummary.getMaximumCyclomaticComplexity();
			commentCount = countSummary.getNumberOfComments();
		}
	}
	
	public ReferenceFactory getClassReferenceDictionary() {
		return classReferenceDictionary;
	}

	public Calendar getDate() {
		// A stored calendar is built only when both locale and timestamp are set; otherwise the
		// current time in the default locale is returned.
		if (locale != null && timestamp != -1) {
			GregorianCalendar gcal = new GregorianCalendar(new Locale(locale));
			gcal.setTimeInMillis(timestamp);
			return gcal;
		} else {
			return new GregorianCalendar();
		}
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int numberOfCommentLines() {
		// Reads the record that analysisComplete creates, so it depends on that call having run
		// first.
		return linesOfCodeRecord.getTotalCommentLines();
	}

	public void setClassReferenceDictionary(ReferenceFactory crd) {
		this.classReferenceDictionary = crd;		
	}

	public int numberOfMethods() {
		// Narrows the long count; it reads -1 until analysisComplete or setCountSummary has set
		// it.
		return (int)methodCount;
	}

	public Vector<ParserClassRecordInterface> allClassesInPackagesMatching(String pattern){
		Vector<ParserClassRecordInterface> allClassesInPackagesMatching = new Vector<ParserClassRecordInterface>();
		for (ParserClassRecordInterface currentClass: allClasses()){
			// String.matches needs the whole package name to match, so "com\\.x" does not match
			// "com.x.y" but "com\\.x.*" does.
			if (currentClass.getOwningPackage().getName().matches(pattern)){
				allClassesInPackagesMatching.add(currentClass);
			}
		}
		return allClassesInPackagesMatching;
	}

	public Vector<ParserClassRecordInterface> allClassesMatching(String pattern){
		Vector<ParserClassRecordInterface> allClassesMatching = new Vector<ParserClassRecordInterface>();
		for (ParserClassRecordInterface currentClass: allClasses()){
			// The pattern is tested against the whole unique name, not a substring.
			if (currentClass.uniqueName().matches(pattern)){
				allClassesMatching.add(currentClass);
			}
		}
		return allClassesMatching;
	}

	public Vector<ParserPackageRecordInterface> allPackagesMatching(String pattern) {
		Vector<ParserPackageRecordInterface>  allPackages = new  Vector<ParserPackageRecordInterface>();
		for (ParserPackageRecordInterface currentPackage:  packages.values()){
			if (currentPackage.getName().matches(pattern)){
				allPackages.add( currentPackage);
			}
		}
		return allPackages;
	}

	/**
	 * A later call with the same canonical name replaces the earlier record.
	 */
	public void addCompilationUnit(String canonicalName, ParserCompilationUnitRecordInterface compilationUnitRecord) {
		compilationUnits.put(canonicalName, compilationUnitRecord);
	}

	public ParserCompilationUnitRecordInterface getCompilationUnit(String canonicalName) {
		return compilationUnits.get(canonicalName);
	}
	
	public Hashtable<String, ParserCompilationUnitRecordInterface> getCompilationUnits() {
		// Returns the live table, so changes made by callers are seen by analysisComplete.
		return compilationUnits;
	}
}
