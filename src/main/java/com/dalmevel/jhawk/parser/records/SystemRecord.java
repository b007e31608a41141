package com.dalmevel.jhawk.parser.records;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

/**
 * This object represents the root object associated with a scan/parse
 * of a collection of inputs, holding its packages, classes and
 * compilation units.
 */
public interface SystemRecord extends BaseRecord {
	
	/**
	 * Add a new package object to the system model
	 * data representation
	 * @param pkg The package to be added to the system object
	 */
	void addPackage(PackageRecord pkg);

	/**
	 * Add a representation of a compilation unit to
	 * the current representation
	 * @param key The path to the file representing this item
	 * @param unit The unit that represents the file for this item
	 */
	void addUnit(String key, CompilationUnitRecord unit);

	/**
	 * Return the list of all of the classes of this system
	 * @return The vector of all the classes of this system
	 */
	Vector<ClassRecord> getClasses();

	/**
	 * Retrieves the classes that are associated by package name
	 * @param packageName The name of the package to retrieve classes for
	 * @return the vector of classes that are in the target package
	 */
	Vector<ClassRecord> getClassesInPackage(String packageName);

	/**
	 * Returns the classes matching the passed target
	 * @param target The target to look for
	 * @return the vector of matching classes
	 */
	Vector<ClassRecord> getClassesByPath(String target);

	Vector<MethodRecord> getMethods();

	/**
	 * The find methods return TreeSets, so results are ordered and hold each reference once.
	 * ClassReferenceInterface must therefore be comparable.
	 */
	TreeSet<ClassReferenceInterface> findDescendants(ClassReferenceInterface ref);

	TreeSet<ClassReferenceInterface> findAncestors(ClassReferenceInterface target);

	TreeSet<ClassReferenceInterface> findReferences(ClassReferenceInterface target);

	/**
	 * Retrieves the class associated with the name
	 * @param className The name to attempt to lookup
	 * @return the class that corresponds to the name
	 */
	ClassRecord getClassByName(String className);

	ReferenceFactory getReferenceDictionary();

	/**
	 * Interfaces have their own lookup beside getClassByName. InterfaceRecord extends ClassRecord,
	 * so both lookups return ClassRecord.
	 */
	ClassRecord getInterfaceByName(String typeName);

	PackageRecord getPackage(String name);
	void clear();
	Vector<PackageRecord> getPackages();
	Vector<PackageRecord> getPackagesByPrefix(String prefix);
	int getTotalLines();
	void setTotalLines(int currentLine);
	String[] splitName(String fullName);
	TreeSet<String> getFileNames();
	/**
	 * The timestamp is set as a long but read back as a Calendar.
	 */
	void setTimestamp(long timeStamp);
	void setDictionary(ReferenceFactory classNames);
	void setOutputPath(String absolutePath);
	Calendar getTimestamp();

	TreeSet<String> getUniqueNames();

	void addLines(SystemCountSummary goals, boolean b);

	/**
	 * Looks a unit up by file name, while the addUnit key is documented as the file path. Both
	 * calls must use the same string form, or the lookup misses.
	 */
	CompilationUnitRecord getUnit(String fileName);

	Hashtable<String, CompilationUnitRecord> getUnits();
}
