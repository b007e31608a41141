package com.dalmevel.jhawk.parser.records;

import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;

/**
 * Defines the interface types for package records that model
 * the class structure encountered in a program
 */
public interface PackageRecord extends ModifierConstants {
	
	/**
	 * Add another class to the list of available
	 * classes that are in this <code>PackageRecord</code>
	 * @param classRecord the other class to add to the list
	 * for this <code>Package</code>
	 */
	void addClass(ClassRecord classRecord);
	
	/**
	 * Sets the name of the <code>Package</code>.
	 * @param className The string to set as the new name
	 * for this <code>Package</code> instance.
	 */
	void setPackageName(String className);

	/**
	 * Return a string array with all of the class names that are
	 * in this package container
	 * @return The string array with all of the names that are contained
	 * in this <code>Package</code> object
	 */
	String[] getClassNames();

	/**
	 * Returns the list of classes that are contained in this
	 * package.
	 */
	Vector<ClassRecord> getClassList();

	/**
	 * Retrieves the list of all known methods that are contained
	 * in this package record.
	 */
	Vector<MethodRecord> getMethods();

	/**
	 * Returns the classes of this package keyed by name.
	 */
	Hashtable<String, ClassRecord> getClassMap();

	/**
	 * Returns a class known by the passed name.
	 * @param name The name with which to lookup the class
	 * @return The class match for the target name
	 */
	ClassRecord getClassByName(String name);

	/**
	 * Imports and used types are Sets of PackageReferenceInterface. getSortedImports returns them as a
	 * TreeSet, so that view is ordered.
	 */
	Set<PackageReferenceInterface> getImports();
	SystemRecord getSystem();

	PackageReferenceInterface getFile();

	/**
	 * Takes a class name, the same key used by getClassByName and getClassMap.
	 */
	boolean containsClass(String name);

	/**
	 * The package's link to its system is set here. SystemRecord.addPackage registers the package
	 * on the system side, so each side must be set on its own.
	 */
	void setSystem(SystemRecord root);

	int getClassCount();
	int getMethodCount();
	int getInterfaceCount();
	int getLineCount2();
	int getEnumCount();
	Set<PackageReferenceInterface> getUsedTypes();

	TreeSet<PackageReferenceInterface> getSortedImports();

	/**
	 * Adds the passed record to this package.
	 * @param record The new record to be added.
	 */
	public abstract void addRecord(PackageCountSummary record, boolean flag);
	
}
