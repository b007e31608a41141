/*
 * Aggregates one package's metrics from its classes. Classes are registered by name, and
 * analysisComplete first lets each class finish its own analysis, then totals statements,
 * comments, methods, abstract classes, interfaces, referenced system packages, Halstead and
 * lines-of-code records from them. Cyclomatic complexity totals and inward package references are
 * computed lazily on first request and kept in their fields. Once a PackageCountSummary is
 * attached through setCountSummary, the count and complexity getters answer from it instead of
 * from the computed fields. The owning system must be set before addClass, addImport or
 * getPackageReference, since each reaches the system's class reference dictionary.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.records.PackageCountSummary;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This holds all the key information about a package including all its metric and
 * dependency details.
 */
public class PackageRecord extends ParserRecordBase implements ParserPackageRecordInterface {

    // the owning system for the package
    protected ParserSystemRecordInterface owningSystem;
    // the classes contained within this package,
    // keyed on name, values are ParserClassRecordInterface objects
    protected Hashtable<String, ParserClassRecordInterface> classesByName = new Hashtable<String, ParserClassRecordInterface>();
    // the set of import that have been found in all the classes contained in this package
    protected TreeSet<PackageReferenceInterface> imports = new TreeSet<PackageReferenceInterface>();
    // the set of packages that classes contained in this package have an outward dependency on
    protected Set<PackageReferenceInterface> packagesReferenced = new HashSet<PackageReferenceInterface>();
    // the set of packages in the current system that reference this package
    protected Set<PackageReferenceInterface> inwardPackageReferences = new HashSet<PackageReferenceInterface>();

    // the total interfaces present
    protected int totalInterfaces = -1;

    // the total abstract classes 
    protected int totalAbstract = -1;

    // the total number of methods (NOM) in this packages and all its classes
    protected int totalMethods = -1;

    // the cumulative and maximum cyclomatic complexity of the classes (-1 until computed)
    protected long cumulativeCyclomaticComplexity = -1L;
    protected int maximumCyclomaticComplexity = -1;

    /**
     * When non-null, the count getters below return this summary's figures and ignore the fields
     * computed by analysisComplete.
     */
    private PackageCountSummary countSummary = null;

    public PackageRecord() {
    }

    public PackageRecord(String name) {
        super(name);
    }

    /**
     * Method addClass
     * @param newClass
     */
    @Override
    public void addClass(ParserClassRecordInterface newClass) {
        // Registers the class with the system's class reference dictionary, passing 0 as the
        // second argument, before indexing it; a class with a name already present replaces the
        // earlier entry because Hashtable.put overwrites.
        getOwningSystem().getClassReferenceDictionary().createArrayReference(newClass, 0);

        classesByName.put(newClass.getName(), newClass);
    }

    @Override
    public void addImport(String _import) {
        // Imports are kept in a TreeSet, so an import seen in several classes of the package is
        // stored once, as the set's ordering decides.
        imports.add(getOwningSystem().getClassReferenceDictionary().createPackageReference(_import));
    }

    /**
     * Method allClassNames
     * @return String[]
     */
    @Override
    public String[] allClassNames() {
        // Names go through a TreeSet so they come back in natural string order, e.g. classes added
        // as "Zeta" then "Alpha" give ["Alpha", "Zeta"]; toArray fills the presized array in
        // place.
        String[] names = new String[classesByName.size()];
        SortedSet<String> sorted = new TreeSet<String>();
        Enumeration<ParserClassRecordInterface> classes = classesByName.elements();

        while (classes.hasMoreElements()) {
            sorted.add(classes.nextElement().getName());
        }

        sorted.toArray(names);
        return names;
    }

    /**
     * Method analysisComplete
     */
    @Override
    public void analysisComplete() {
        clearMetricCache();
        // A fresh cumulative Halstead record is created on each run, so calling analysisComplete
        // twice does not add the class figures into the old record again.
        halsteadCumulative = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

        rationaliseHalstead();

        Enumeration<ParserClassRecordInterface> en = classesByName.elements();

        // Classes are finished first so that the cumulative statements, comments and Halstead
        // details read from them below are final.
        while (en.hasMoreElements()) {
            en.nextElement().analysisComplete();
        }

        // The package's own statements form the starting value; each class's cumulative statements
        // are added in the loop.
        cumulativeStatements = (long) statements;

        commentCount = numberOfComments();
        cumulativeClasses = 0;
        // These counters start at -1 and only become real totals here, so getters that read them
        // return -1 until analysisComplete has run.
        totalMethods = 0;
        totalInterfaces = 0;
        totalAbstract = 0;
        // Rebuilt from scratch on each run, then filled with the union of every class's referenced
        // system packages.
        packagesReferenced = new HashSet<PackageReferenceInterface>();

        for (ParserClassRecordInterface nextClass : classesByName.values()) {
            cumulativeStatements += nextClass.getCumulativeStatements();
            commentCount += nextClass.totalComments();
            totalMethods += nextClass.numberOfMethods();
            cumulativeClasses++;

            if (nextClass.isAbstract()) {
                totalAbstract++;
            }

            if (nextClass.isInterface()) {
                totalInterfaces++;
            }
            packagesReferenced.addAll(nextClass.allSystemPackageNamesReferenced());

            halsteadCumulative.addCumulativeRecord(nextClass.getCumulativeHalsteadDetails());
            linesOfCodeRecord.add(nextClass.getLinesOfCodeRecord());
        }

        // The package's own Halstead figures are added after all class records have been merged.
        halsteadCumulative.addHalsteadRecord(this);

    }

    @Override
    public Hashtable <String, ParserClassRecordInterface> getClasses() {
        return classesByName;
    }

    @Override
    public Vector<ParserClassRecordInterface> getAllClasses() {
        // The capacity is only a starting size; the result holds exactly one entry per stored
        // class.
        Vector<ParserClassRecordInterface> result = new Vector<ParserClassRecordInterface>(classesByName.size() * 8);

        for (ParserClassRecordInterface pcri : classesByName.values()) {
            result.add(pcri);
        }

        return result;
    }

    @Override
    public Vector<ParserMethodRecordInterface> getAllMethods() {
        Enumeration<ParserClassRecordInterface> classes = classesByName.elements();
        Vector<ParserMethodRecordInterface> results = new Vector<ParserMethodRecordInterface>(classesByName.size() * 8);
        while (classes.hasMoreElements()) {
            results.addAll(classes.nextElement().getMethods());
        }
        return results;
    }

    @Override
    public ParserClassRecordInterface getClassNamed(String name) {
        return (ParserClassRecordInterface) classesByName.get(name);
    }

    @Override
    public Set<PackageReferenceInterface> getInwardPackageReferences() {
        // Computed lazily: an empty set triggers a full scan of all classes in the owning system,
        // so a package with no inward references repeats the scan on every call.
        if (inwardPackageReferences == null) {
            inwardPackageReferences = new HashSet<PackageReferenceInterface>();
        }

        if (inwardPackageReferences.size() == 0) {
            if (getOwningSystem() != null) {
                for (ParserClassRecordInterface pcri : getOwningSystem().allClasses()) {
                    // Only classes whose imported packages are non-null are examined; a class
                    // counts as inward when any referenced package's name equals this package's
                    // name, and its own package is recorded.
                    if (pcri.getImportedPackages() != null) {
                        for (PackageReferenceInterface pri : pcri.allSystemPackageNamesReferenced()) {
                            if (pri.getPackageName().equals(getName())) {

                                inwardPackageReferences.add(pcri.getOwningPackage().getPackageReference());
                            }
                        }
                    }
                }
            }
        }

        return this.inwardPackageReferences;
    }

    /**
     * Method getOwningSystem
     * @return ParserSystemRecordInterface
     */
    @Override
    public ParserSystemRecordInterface getOwningSystem() {
        return owningSystem;
    }

    @Override
    public Set<PackageReferenceInterface> getPackagesReferenced() {
        return packagesReferenced;
    }

    @Override
    public PackageReferenceInterface getPackageReference() {
        // A new reference is requested from the dictionary on each call rather than stored, using
        // name2.
        return getOwningSystem().getClassReferenceDictionary().createPackageReference(this.name2);
    }

    @Override
    public String[] getMetricLabels() {
        return MetricConfiguration.getPackageColumnHeaders();
    }

    @Override
    public String[] getMetricValues() {
        try {
            // On a configuration failure the stack trace is printed and null is returned, so
            // callers must handle a null array.
            return MetricConfiguration.getPackageData(this);
        } catch (JHawkException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getTotalAbstract() {
        if (countSummary != null) {
            return countSummary.getTotalAbstract();
        }
        return totalAbstract;
    }

    @Override
    public int getNumberOfClasses() {
        if (countSummary != null) {
            return countSummary.getNumberOfClasses();
        }

        // Without a summary this is the size of the class map, which is correct even before
        // analysisComplete, unlike getMethodCount which returns -1 until then.
        return getSize(classesByName);
    }

    public int getMethodCount() {
        if (countSummary != null) {
            return countSummary.getNumberOfMethods();
        }

        return totalMethods;
    }

    @Override
    public int getNumberOfInwardPackageReferences() {
        if (countSummary != null) {
            return countSummary.getNumberOfInwardPackageReferences();
        }

        return sizeOfSet(getInwardPackageReferences());
    }

    @Override
    public int getNumberOfPackageReferences() {
        if (countSummary != null) {
            return countSummary.getNumberOfPackageReferences();
        }

        return sizeOfSet(getPackagesReferenced());
    }

    /**
     * Method includesClassNamed
     * @param className
     * @return boolean
     */
    @Override
    public boolean includesClassNamed(String className) {
        return (classesByName.get(className) != null);
    }

    /**
     * Method setOwningSystem
     * @param sysRec
     */
    @Override
    public void setOwningSystem(ParserSystemRecordInterface sysRec) {
        this.owningSystem = sysRec;
    }

    @Override
    public void setCountSummary(PackageCountSummary countSummary, boolean setValues) {
        // The summary is stored even when setValues is false, so the getters switch to it either
        // way; setValues additionally copies its figures into the fields.
        this.countSummary = countSummary;

        if (setValues) {
            cumulativeClasses = countSummary.getNumberOfClasses();
            cumulativeStatements = countSummary.getCumulativeStatements();
            cumulativeCyclomaticComplexity = (int) countSummary.getTotalCyclomaticComplexity();
            maximumCyclomaticComplexity = countSummary.getMaximumCyclomaticComplexity();
            totalMethods = countSummary.getNumberOfMethods();
            // The comment count is taken from this record's own comments, not from the summary.
            commentCount = numberOfComments();

            totalAbstract = countSummary.getTotalAbstract();

            totalInterfaces = countSummary.getTotalInterfaces();
        }

    }

    @Override
    public String toString() {
        // Lists the package name2 followed by one class name per line, in the map's iteration
        // order.
        String _str = "Package includes the following classes \n" + name2 + "\n";
        for (ParserClassRecordInterface pcri : classesByName.values()) {
            _str += pcri.getName() + "\n";
        }
        return _str;
    }

    @Override
    public int numberOfMethods() {
        return getMethodCount();
    }

    @Override
    public TreeSet<PackageReferenceInterface> getImports() {
        return imports;
    }

    @Override
    public int getTotalInterface() {
        if (countSummary != null) {
            return countSummary.getTotalInterfaces();
        }

        return totalInterfaces;
    }

    @Override
    public long getCumulativeStatements() {
        if (countSummary != null) {
            return countSummary.getCumulativeStatements();
        }
        return super.getCumulativeStatements();
    }

    @Override
    public long getCumulativeClasses() {
        if (countSummary != null) {
            return countSummary.getNumberOfClasses();
        }

        return super.getCumulativeClasses();
    }

    @Override
    public long getTotalCyclomaticComplexity() {
        if (countSummary != null) {
            return countSummary.getTotalCyclomaticComplexity();
        }

        // Summed once from the classes and then kept in the field, e.g. classes with totals 12 and
        // 5 give 17 on every later call.
        if (cumulativeCyclomaticComplexity == -1L) {

            cumulativeCyclomaticComplexity = 0;

            for (ParserClassRecordInterface c : this.getClasses().values()) {
                cumulativeCyclomaticComplexity += c.getTotalCyclomaticComplexity();
            }
        }
        return cumulativeCyclomaticComplexity;
    }

    @Override
    public int getMaximumCyclomaticComplexity() {
        if (countSummary != null) {
            return countSummary.getMaximumCyclomaticComplexity();
        }

        // Starting from 0 means a package with no classes reports 0; for class maxima 3, 9 and 4
        // the loop keeps 9, which is then cached in the field.
        if (maximumCyclomaticComplexity == -1) {

            maximumCyclomaticComplexity = 0;

            int currMaxMCC = 0;

            for (ParserClassRecordInterface c : this.getClasses().values()) {

                currMaxMCC = c.getMaximumCyclomaticComplexity();

                if (currMaxMCC > maximumCyclomaticComplexity) {
                    maximumCyclomaticComplexity = currMaxMCC;
                }

            }
        }

        return maximumCyclomaticComplexity;

    }

}
