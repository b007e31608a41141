package com.dalmevel.jhawk.parser.implementation;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.data.MetricsSnapshot;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.references.model.QualifiedName;

/**
 * A class to work with a Java Package File.
 * 
 */
public class PackageRecord extends BaseParser2 implements com.dalmevel.jhawk.parser.records.PackageRecord {
    protected Hashtable<String, ClassRecord> classes = new Hashtable<>();
    protected SystemRecord system;
/**
 * A list of types that this package imports in other libraries.
 * 
 */
    protected TreeSet<QualifiedName> names = new TreeSet<>();
/**
 * The types used by the classes of this package
 * 
 */
    protected Set<QualifiedName> references = new HashSet<>();
/**
 * The packages of the classes which use this package
 * 
 */
    protected Set<QualifiedName> dependents = new HashSet<>();
/**
 * Interface Count
 */
    protected int interfaceCount = -1;
/**
 * Abstract Class Count
 */
    protected int abstractCount = -1;
/**
 * Method Count
 */
    protected int methodCount = -1;
/**
 * Metric values imported from other source
 */
    private MetricsSnapshot metrics = null;

/**
 * Constructor
 */
  public PackageRecord() { }
/**
 * Constructor with a package name
 * @param name
 */
  public PackageRecord(String name) {
    super(name);
  }
/**
 * Add a Class to the package
 * @param aClass
 */
  @Override
  public void addClass(ClassRecord aClass) {
    // setSystem must have been called first, since the class is registered with the system's
    // reference dictionary before it is stored. A second class with the same qualified name
    // replaces the first in this package.
    getSystem().getReferenceDictionary().registerClass(aClass, 0);
    classes.put(aClass.getQualifiedName(), aClass);
  }
/**
 * Interns the given name and adds it to the sorted names of this package
 * @param name the name to add
 */
  @Override
  public void setPackageName(String name) {
	// Interning goes through the system's dictionary, so a system must be set first. Because names
	// is a TreeSet, a repeated name is stored once and the names stay sorted.
	QualifiedName packageQualifiedName = getSystem().getReferenceDictionary().intern(name);
	names.add(packageQualifiedName);
  }
/**
 * Get the classes in the given package
 * @return the classes in the package
 */
  @Override
  public String[] getClassNames() {
    // The array is sized from the map and filled from a sorted set of the same qualified names, so
    // the output comes back in name order rather than hash order.
    String[] names = new String[classes.size()];
    SortedSet<String> set = new TreeSet<>(); //Allows sorting of array output
    Enumeration<ClassRecord> classNames = classes.elements();
    while (classNames.hasMoreElements()) {
      set.add(classNames.nextElement().getQualifiedName());
    }
    set.toArray(names);
    return names;
  }
/**
 * Once the ClassRecord has been parsed it can be closed and it will calculate all
 * the Information for the Package based on all the Classes in the package.
 */
  @Override
  public void close() {
    // The Halstead accumulator is recreated here, so each close rebuilds the package totals
    // instead of adding to earlier ones.
    clearProperties();
    halsteadRecord = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();
    resetScanner();
    //Count the classes then roll up all the information for the package                                      
    Enumeration<ClassRecord> someClasses = classes.elements();
	// Every class is closed before the roll-up, so its counts, line totals and metrics are final
	// when they are summed below.
	while (someClasses.hasMoreElements())
		someClasses.nextElement().close();

    // Totals start from the package's own initial end time and depth, and each class's values are
    // added to them.
    endTime = initialEndTime;
    lineCount = getDepth();
    classCount = 0;
    methodCount = 0;
    interfaceCount = 0;
    abstractCount = 0;
    // The set is replaced, not appended to, so only the classes present at this close contribute
    // references.
    references = new HashSet<>();
	for (ClassRecord current : classes.values()){
	  endTime += current.getEndTime();
	  lineCount += current.getLineCount();
	  methodCount += current.getNodeCount();
	  classCount++;
	  if (current.isAbstract())
	    abstractCount++;
	  if (current.isPublic())
	    interfaceCount++;
	  references.addAll(current.getAllFiles());
	  halsteadRecord.addChild(current.getMetrics());
	  linesOfCode.addCode(current.getLinesOfCode());
	}
	// The owner is set only after every class's metrics have been added as children.
	halsteadRecord.setOwner(this);
  }
  @Override
  public Hashtable<String, ClassRecord> getClassMap() {
	  return classes;
  }
/**
 * Return the classes of this package as a list.
 * 
 */
  @Override
  public Vector<com.dalmevel.jhawk.parser.records.ClassRecord> getClassList() {
	 // The initial capacity is eight slots per class. An empty package starts at capacity zero and
	 // the vector grows as needed.
	 Vector<com.dalmevel.jhawk.parser.records.ClassRecord> classList = new Vector<com.dalmevel.jhawk.parser.records.ClassRecord>(classes.size()*8);
	 // This local iterator hides the field of the same name, so the values are read through
	 // getClassMap.
	 Iterator<ClassRecord> classes = getClassMap().values().iterator(); 
	 while (classes.hasNext())
		 classList.add(classes.next());
	 return classList;
  }
/**
 * Get the list of all methods defined in the classes of this package.
 * @return the Method of the PackageRecord
 */
  @Override
  public Vector<com.dalmevel.jhawk.parser.records.MethodRecord> getMethods() {
	Enumeration<ClassRecord> classNet = classes.elements();
	Vector<com.dalmevel.jhawk.parser.records.MethodRecord> methodList = new Vector<com.dalmevel.jhawk.parser.records.MethodRecord>(classes.size()*8);
    while (classNet.hasMoreElements()) {
      methodList.addAll(classNet.nextElement().getMethods());
    }
    return methodList;
  }
  @Override
  public com.dalmevel.jhawk.parser.records.ClassRecord getClassByName(String className) {
	return classes.get(className);
  }
	/**
	 * The packages of the classes in the system which use this package, collected on the first call
	 * 
	 */
	@Override
	public Set<QualifiedName> getImports() {
		// The set is built lazily. An empty set triggers a scan of every class in the system, so a
		// package that no class uses is scanned again on each call. Without a system, the empty
		// set is returned as it is.
		if (dependents == null) dependents = new HashSet<>();
		if (dependents.size() == 0 && getSystem() != null) {
			Iterator<? extends ClassRecord> foreignClasses = getSystem().getAllClasses().iterator();
			while (foreignClasses.hasNext()) {
				ClassRecord next = foreignClasses.next();
				// Classes with no source files are skipped.
				if (next.getSourceFiles() == null) continue;
				Iterator<QualifiedName>  allFiles = next.getAllFiles().iterator();
				while (allFiles.hasNext()) {
					QualifiedName nextFile = allFiles.next();
					// The match compares plain name strings. A matching class adds its own
					// package's name, and the set keeps each package once.
					if (nextFile.getName().equals(getName())) {
						dependents.add(next.getPackage().getFile());
					}
				}
			}
		}
		return dependents;
	  }
	
  /**
   * Get the system this package belongs to
   */
  @Override
  public com.dalmevel.jhawk.parser.records.SystemRecord getSystem() {
    return system;
  }  

  /**
   * A list of all the QualifiedNames used by methods and attributes in the classes in this package
   */
  @Override
  public Set<QualifiedName> getUsedTypes() {
      return references;
  }
  /**
   * Get the QualifiedName for this package
   */
  @Override
  public QualifiedName getFile() {
    // A system must be set, because the name is interned through its reference dictionary.
    return getSystem().getReferenceDictionary().intern(name);
  }

  @Override
  public String[] getMetricNames() {
	return MetricConfiguration.getPackageColumnHeaders();
  }

  @Override
  public String[] getMetricValues() {
	// On a configuration error the stack trace is printed and null is returned, so callers must
	// allow for a null array.
	try {
		return MetricConfiguration.getPackageData(this);
	} catch (ConfigException e) {
		e.printStackTrace();
	}
	return null;
  }
  @Override
  public int getClassCount(){
	// Once addRecord has supplied a snapshot, the getters below answer from it instead of from the
	// parsed fields.
	if (metrics != null) return metrics.getClassCount();
    return abstractCount;
  }
  @Override
  public int getMethodCount(){
	if (metrics != null) return metrics.getMethodCount();
    return countEntries(classes);
  }
  public int getLocalMethodCount(){
	if (metrics != null) return metrics.getLocalMethodCount();
    return methodCount;
  }
  @Override
  public int getInterfaceCount(){
	if (metrics != null) return metrics.getInterfaceCount();
	return sizeOf(getImports());
  }
  @Override
  public int getLineCount2(){
	if (metrics != null) return metrics.getLineCount2();
    return sizeOf(getUsedTypes());
  }
	@Override
	public boolean containsClass(String name) {
		return classes.get(name) != null;
	}

	@Override
	public void setSystem(SystemRecord system) {
		this.system = system;
	}

	@Override
	public void addRecord(MetricsSnapshot aRecord, boolean isNew) {
		// The snapshot is kept even when isNew is false, which switches the getters to it. The
		// fields are copied only for a new record.
		this.metrics = aRecord;
		if (isNew) {
			this.classCount = aRecord.getMethodCount();
			this.endTime = aRecord.getEndTime();
			this.startTime = (int)aRecord.getStartTime();
			this.maxDepth = aRecord.getErrorCount();
			this.localMethodCount = aRecord.getLocalMethodCount();
			this.lineCount = getDepth(); 
			this.abstractCount = aRecord.getClassCount();
			this.interfaceCount=aRecord.getEnumCount();
		}
	}
	@Override
	public String toString() {
		String name = "Package includes the following classes \n"+ this.name;
		for (ClassRecord aClass:classes.values()) {
			name +=aClass.getQualifiedName()+"\n";
		}
		return name;
	}
	@Override
	public int getNodeCount() {
			return getLocalMethodCount();
	}
	@Override
	public TreeSet<QualifiedName> getSortedImports() {
		return names;
	}
	@Override
	public int getEnumCount() {
		if (metrics != null) return metrics.getEnumCount();
		return interfaceCount;
	}
	@Override
	public long getEndTime() {
		if (metrics != null) return metrics.getEndTime();
		return super.getEndTime();
	}
	@Override
	public long getElapsedTime() {
		if (metrics != null) return metrics.getMethodCount();
		return super.getElapsedTime();
	}
	@Override
	public long getStartTime() {
		if (metrics != null) return metrics.getStartTime();
		// -1 means the sum has not been computed yet. The first call caches the total of the class
		// start times, which is 0 for a package with no classes.
		if (startTime == -1) {
			startTime = 0;
			Iterator<com.dalmevel.jhawk.parser.records.ClassRecord> superClasses = getClassMap().values().iterator();
			while (superClasses.hasNext()) {
				com.dalmevel.jhawk.parser.records.ClassRecord classRecord = superClasses.next();
				startTime += classRecord.getStartTime();
			}
		}
		return startTime;
	}

	@Override
	public int getErrorCount() {
		if (metrics != null) return metrics.getErrorCount();
		// -1 means the value has not been computed yet. The first call caches the largest class
		// max depth, which is 0 when there are no classes.
		if (maxDepth == -1) {
			maxDepth = 0;
			int max = 0;
			Iterator<com.dalmevel.jhawk.parser.records.ClassRecord> superClasses = getClassMap().values().iterator();
			while (superClasses.hasNext()) {
				com.dalmevel.jhawk.parser.records.ClassRecord classRecord = superClasses.next();
				max = classRecord.getMaxDepth();
				if (max > maxDepth) maxDepth = max;
			}
		}
		return maxDepth;
	}
}
