/*
 * Declares a package record that owns class records and imports, and belongs to a system record.
 * It answers lookups by class name, gives totals of abstract classes and interfaces, and tracks
 * outward and inward package references. Its count summary is set from the concrete
 * PackageCountSummary type.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.parser.records.PackageCountSummary;

import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public interface ParserPackageRecordInterface extends ParserPackageLevelRecordInterface {
    /**
     * Classes are held in a Hashtable keyed by String name, which getClassNamed and
     * includesClassNamed consult.
     */
    public void addClass(ParserClassRecordInterface ownedClassRecord);

    /**
     * Imports are added as class-name Strings but returned by getImports as a TreeSet of
     * PackageReferenceInterface.
     */
    public void addImport(String className);

    public String[] allClassNames();

    public Vector<ParserClassRecordInterface> getAllClasses();

    /**
     * getAllMethods returns method records across the package's classes as one Vector.
     */
    public Vector<ParserMethodRecordInterface> getAllMethods();

    public Hashtable<String, ParserClassRecordInterface> getClasses();

    public ParserClassRecordInterface getClassNamed(String name);

    /**
     * Inward and outward references are separate Sets, each with its own count method.
     */
    public Set<PackageReferenceInterface> getInwardPackageReferences();

    public ParserSystemRecordInterface getOwningSystem();

    public PackageReferenceInterface getPackageReference();

    public boolean includesClassNamed(String name);

    /**
     * The owning system must be set through this call, since the no-argument factory method takes
     * no system.
     */
    public void setOwningSystem(ParserSystemRecordInterface system);

    public int getTotalAbstract();

    public int getNumberOfClasses();

    public int getNumberOfInwardPackageReferences();

    public int getNumberOfPackageReferences();

    public int getTotalInterface();

    public Set<PackageReferenceInterface> getPackagesReferenced();

    public TreeSet<PackageReferenceInterface> getImports();

    void setCountSummary(PackageCountSummary pkgCountSummary, boolean replace);

}
