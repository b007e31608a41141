package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.CallTracker.CallRegistry.ReferenceDictionary;
import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.summary.SystemSummary;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CompilationUnitRecord;
import com.dalmevel.jhawk.parser.records.InterfaceRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This is the internal class that stores the information gathered during the
 * parsing phase. It acts as a holder for package objects. It also holds
 * additional system measurements and values.
 */
public class SystemImpl extends BaseParser implements SystemRecord
{
	public static double loadFactor = 1.2;
	protected Hashtable<String, CompilationUnitRecord> namedElements = new Hashtable<String, CompilationUnitRecord>();
	/**
	 * Contains the different packages found during parsing.
	 */
	protected Hashtable<String, PackageRecord> packages = new Hashtable<String, PackageRecord>();

	/**
	 * A set of unique package names
	 */
	protected TreeSet<String> packageNames = null;
	protected int packageCount = -1;

	/**
	 * A set of unique class names.
	 */
	protected TreeSet<String> classNames = null;

	/**
	 * A vector containing the fully qualified class names found.
	 */
	protected Vector<String> fullClassNames = null;

	protected Vector<ClassRecord> classes = null;

	/**
	 * An approximate size hint is kept here to limit the number and size of
	 * temporary structures.
	 */
	protected int sizeHint = 0;

	/* Holds type references from this system */
	protected ReferenceDictionary referenceDictionary = MetricConfiguration.getParserFactory().createClassReferenceDictionary();

	/* time stamp */
	protected long timestamp = -1;

	protected String localeCode = null;

	/**
	 * A summary reference used for totals.
	 */
	protected SystemSummary summary;

	private Hashtable<TypeReference, TreeSet<TypeReference>> closureCache = new Hashtable<TypeReference, TreeSet<TypeReference>>();
	
	/**
	 * Create a SystemImpl instance.
	 */
	public SystemImpl()
	{
		super();
	}

	/**
	 * Create a SystemImpl instance.
	 * 
	 * @param aName
	 *            The name of the object component.
	 */
	public SystemImpl(String aName)
	{
		super(aName);
	}

	/**
	 * Add the package to the collection.
	 * 
	 * @param record
	 *            The package added to the collection.
	 */
	@Override
	public void addPackage(PackageRecord record)
	{
		record.setSystem(this);

		packages.put(record.getPackageName(), record);
		closureCache.clear();
		// Cached views are dropped so the next getter rebuilds them. A package with the same name
		// replaces the earlier one.
		packageNames = null;
		packageCount = -1;
		classNames = null;
		fullClassNames = null;
		classes = null;
	}

	/**
	 * Returns a vector of classes found in all the packages.
	 */
	@Override
	public Vector<ClassRecord> getClasses()
	{
		if (classes == null)
		{
			// Initial capacity is the size hint times loadFactor, so a hint of 100 gives 120; the
			// vector still grows past it. Classes come in Hashtable enumeration order, which is
			// unspecified.
			classes = new Vector<ClassRecord>((int) ((double) getSizeHint() * loadFactor));
			for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
			{
				for (Enumeration<ClassRecord> enumer2 = enumer.nextElement().getClassMap().elements(); enumer2.hasMoreElements();)
				{
					classes.add(enumer2.nextElement());
				}
			}
		}
		return classes;
	}

	/*
	 * Return an array of the package names in sorted order.
	 */
	public String[] getSortedPackageNames()
	{
		String[] names = new String[packages.size()];
		SortedSet<String> packageNames = new TreeSet<String>();
		for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
		{
			String packageName = enumer.nextElement().getPackageName();
			packageNames.add(packageName);
		}
		// The TreeSet hands names back in ascending String order.
		packageNames.toArray(names);
		return names;
	} // getSortedPackageNames()

	/**
	 * Return a vector of the packages held.
	 */
	@Override
	public Vector<PackageRecord> getPackages()
	{
		Vector<PackageRecord> listofPackages = new Vector<PackageRecord>();
		for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
		{
			listofPackages.addElement(enumer.nextElement());
		}
		return listofPackages;
	}

	/**
	 * Close record - recompute the totals from the units and packages held.
	 * 
	 */
	@Override
	public void close()
	{
		options = MetricConfiguration.getParserFactory().createLinesOfCodeRecord();
		halsteadRecord = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();
		
		clearProperties();
		resetScanner();
		// Totals restart from this record's own decision count rather than zero, and each
		// package's count is then added to it.
		mark = decisionCount;
		sequence = 0;

		startOffset = 0;
		endOffset = 0;
		packageCount = 0;

		// These are dropped so getClasses rebuilds from every package added so far before members
		// are sorted.
		classes = null;
		fullClassNames = null;
		classNames = null;
		for (ClassRecord className : getClasses())
		{
			className.sortMembers();
		}

		// Lines of code come from every unit registered with addUnit, not from the packages.
		for (CompilationUnitRecord record : namedElements.values())
		{
			options.addLinesOfCode(record.getLinesOfCode());
		}
		// close all the packages held
		for (PackageRecord record : packages.values())
		{
			// Each package is closed before its totals are read, so the sums use its recomputed
			// values.
			record.close();
			mark += record.getDecisionCount();
			sequence += record.getSequenceCount();
			startOffset += record.getNodeCount();
			endOffset += record.getElapsedTime();
			halsteadRecord.addMetrics(record.getMetrics());
			// This counts the packages closed, so getTotalLines returns it without recounting.
			packageCount++;
		}

		// The dictionary is finished only after all packages are closed.
		this.referenceDictionary.finish();

	}

	/**
	 * Returns a vector of fully qualified class names.
	 */
	public Vector<String> getFullClassNames()
	{
		if (fullClassNames == null)
		{
			// The same margin is applied in integer arithmetic: a hint of 25 gives 30.
			fullClassNames = new Vector<String>((getSizeHint() * 12) / 10);
			// getClasses is called first so the classes field is filled before it is indexed.
			int size = getClasses().size();
			for (int i = 0; i < size; i++)
			{
				ClassRecord clr = classes.get(i);
				fullClassNames.addElement(clr.getFullClassName());
			}
		}
		return fullClassNames;
	}

	/**
	 * Returns a collection of methods found in all the classes. The vector is
	 * unsorted.
	 */
	@Override
	public Vector<MethodRecord> getMethods()
	{
		// The vector is built afresh on each call, with room for about eight methods per hinted
		// class: a hint of 100 gives 800.
		Vector<MethodRecord> methods = new Vector<MethodRecord>(getSizeHint() * 8);
		int size = getClasses().size();
		for (int i = 0; i < size; i++)
		{
			ClassRecord clr = classes.get(i);
			methods.addAll(clr.getMethods());
		}
		return methods;
	}

	/**
	 * Return a set of the package names held.
	 */
	@Override
	public TreeSet<String> getFileNames()
	{
		// The cached set itself is returned, so callers that modify it change later results until
		// addPackage drops it.
		if (packageNames == null)
		{
			packageNames = new TreeSet<String>();
			for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
			{
				String packageName = enumer.nextElement().getPackageName();
				packageNames.add(packageName);
			}
		}
		return packageNames;
	}

	@Override
	public TreeSet<TypeReference> findAncestors(TypeReference typeReference)
	{
		// The result is cached under the reference on the first call only. closureCache is
		// emptied by addPackage and clear, so later calls return that set until then.
		TreeSet<TypeReference> ret = collectSubtypes(null, typeReference);
		
		if (closureCache.get(typeReference) == null)
		{
			closureCache.put(typeReference, ret);
		}
		
		return ret;
	}

	/**
	 * Collects the subtypes of a given reference found in the system.
	 * 
	 * @param subtypes
	 *            The set to add to, or null to start a new one.
	 * @param parentType
	 *            The type whose subtypes are collected.
	 * @return The list of sub types found in the system.
	 */
	public TreeSet<TypeReference> collectSubtypes(TreeSet<TypeReference> subtypes, TypeReference parentType)
	{
		// A cached set is returned as it is, and the passed set is not merged into it. addSubtypes
		// merges the result into its own set with addAll.
		if (closureCache.get(parentType) != null) 
			return (TreeSet<TypeReference> )closureCache.get(parentType);
		
		if (subtypes == null)
		{
			subtypes = new TreeSet<TypeReference>();
		}
		int size = getClasses().size();

		for (int i = 0; i < size; i++)
		{
			ClassRecord record = classes.get(i);
			TypeReference reference = record.getTypeReference();
			// Records reporting isPublic are cast to InterfaceRecord and matched by simple name
			// against the interfaces they list, skipping "Object". Other records are matched by
			// the full name of getOuterClass.
			if (record.isPublic())
			{
				if (((InterfaceRecord)record).getInterfaces() != null)
				{
					for (String name : ((InterfaceRecord)record).getInterfaces())
					{
						if (name != null && !name.equals("Object"))
						{
							if (name.equals(parentType.getName()))
							{
								subtypes = addSubtypes(subtypes, reference, parentType);
							}
						}
					}
				}
			}
			else
			{
				TypeReference outer = record.getOuterClass();
				if (outer != null && outer.getFullName().equals(parentType.getFullName()))
				{
					subtypes = addSubtypes(subtypes, reference, outer);
				}
			}
		}
		return subtypes;
	}

	private TreeSet<TypeReference> addSubtypes(TreeSet<TypeReference> subtypes, TypeReference reference, TypeReference recordType)
	{
		// A reference already collected, or equal to the type it was found under, is skipped. This
		// stops the recursion when types refer back to each other. The same set is passed down, so
		// results accumulate.
		if (!subtypes.contains(reference) && !reference.getFullName().equals(recordType.getFullName()))
		{
			subtypes.add(reference);
			subtypes.addAll(collectSubtypes(subtypes, reference));
		}
		return subtypes;
	}

	/**
	 * This method will find all the types in the system that derive, directly
	 * or recursively, from a given type.
	 * 
	 * @param typeReference
	 * @return the list of derived references found for the given type.
	 */
	@Override
	public TreeSet<TypeReference> findDescendants(TypeReference typeReference)
	{
		TreeSet<TypeReference> descendants = new TreeSet<TypeReference>();

		int size = getClasses().size(); // Get the latest classes information
		for (int i = 0; i < size; i++)
		{
			ClassRecord record = classes.get(i);
			TypeReference reference = record.getTypeReference();
			if (record.isPublic())
			{
				if (((InterfaceRecord)record).getInterfaces() != null)
				for (String name : ((InterfaceRecord)record).getInterfaces())
				{
					if (name != null && !name.equals("Object"))
					{

						if (name.equals(typeReference.getName()))
						{
							descendants = addSubtypes(descendants, reference, typeReference);
						}
					}
				}
			}
			else
			{
				TypeReference outerTypeReference = record.getOuterClass();

				if (outerTypeReference != null)
				{
					if (outerTypeReference.getFullName().equals(typeReference.getFullName()))
					{
						descendants = addSubtypes(descendants, reference, outerTypeReference);
					}
				}
			}
		}
		return descendants;
	}

	@Override
	public TreeSet<TypeReference> findReferences(TypeReference typeReference)
	{
		TreeSet<TypeReference> inheritanceList = new TreeSet<TypeReference>();

		// A null reference gives an empty set.
		if (typeReference == null) return inheritanceList;

		boolean finished = false;
		String lookupName = typeReference.getFullName();

		// to get the full list of ancestors we have to check the interfaces of
		// the super class
		while (!finished)
		{
			ClassRecord record = null;
			// Names containing a dot are looked up through getInterfaceByName, others through
			// getClassByName.
			if (lookupName.indexOf(".") > -1)
			{
				record = getInterfaceByName(lookupName);
			}
			else
			{
				record = getClassByName(lookupName);
			}
			if (record != null)
			{

				// For an interface, each listed interface that the dictionary resolves is followed
				// recursively, and the walk ends there.
				if (record.isPublic()) // is it an interface
				{
						
					Vector<String> allInterfaces =  ((InterfaceRecord)record).getInterfaces();
					if (allInterfaces != null)
					{
						for (String interfaceName : allInterfaces)
						{
							TypeReference interfaceTypeReference = getReferenceDictionary().getReference(record, interfaceName, null);
							
							boolean flag = false;
							if (!inheritanceList.isEmpty())
							{
								for (TypeReference listed : inheritanceList)
								{
									if (listed.getName() == interfaceName)
									{
										flag = true;
									}
								}
							}
							
							if (interfaceTypeReference != null && !inheritanceList.contains(interfaceTypeReference))
							{
								inheritanceList.add(interfaceTypeReference);
								inheritanceList.addAll(findReferences(interfaceTypeReference));
							}
						}
					}
					finished = true;
				}
				else
				{
					// Non-interface records are followed up their getOuterClass chain. A reference
					// seen before, or a null one, ends the walk.
					TypeReference superClassName = record.getOuterClass();
					if (superClassName != null)
					{
						if (inheritanceList.contains(superClassName))
						{ // avoid cycles
							finished = true;
						}
						else
						{
							inheritanceList.add(superClassName);
							lookupName = superClassName.getFullName();
						}
					}
					else
					{ // there are no further interfaces or superclasses
						finished = true;
					}
				}
			}
			else
			{
				finished = true;
			}
		}
		return inheritanceList;
	}

	/**
	 * Return a set of class names with no duplicates.
	 */
	@Override
	public TreeSet<String> getUniqueNames()
	{
		if (classNames == null)
		{
			classNames = new TreeSet<String>();
			int size = getClasses().size();
			for (int i = 0; i < size; i++)
			{
				ClassRecord clr = classes.get(i);
				classNames.add(clr.getQualifiedName());
			}
		}
		return classNames;
	}

	@Override
	public String[] splitName(String className)
	{
		if (className != null && getPackage(className) != null)
			return getPackage(className).getClassNames();
		else
			return new String[0];
	}

	@Override
	public ClassRecord getClassByName(String name)
	{
		// A name with a dot is passed to getInterfaceByName unless a '$' comes before the first
		// dot. So "p.C" goes there, while "A$B.c" and "C" are searched here. getInterfaceByName
		// only calls back here for names that stay on this path, so the two methods do not loop.
		int packPoint = name.indexOf(".");
		if (packPoint != -1)
		{
			int inner = name.indexOf("$");
			if (inner == -1 || inner > name.indexOf("."))
			{ // then we are look at an interface name
				return getInterfaceByName(name);
			}
		}

		for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
		{
			PackageRecord record = enumer.nextElement();
			// Packages are visited in Hashtable order, which is unspecified, so a name held by two
			// packages resolves to either.
			if (record.containsClass(name))
			{
				return record.getClassByName(name);
			}
		}
		return null;
	} // getClassByName()

	/**
	 * Return the start time of the parse.
	 * 
	 * @return time The time that the parsing was started.
	 */

	@Override
	public long getStartTime()
	{
		// Once addLines has set a summary, the value comes from it and the packages are not
		// consulted.
		if (summary != null)
		{
			return summary.getFileSize();
		}
		// -1 marks the value as not yet computed. Once summed over the packages, it is kept.
		if (fileSize == -1)
		{
			fileSize = 0;
			for (PackageRecord record : getPackages())
			{
				fileSize += record.getStartTime();
			}
		}
		return fileSize;
	}

	/**
	 * Return the count of the number of syntax errors.
	 * 
	 * @return count The number of syntax errors found in the file.
	 */
	@Override
	public int getErrorCount()
	{
		if (summary != null)
		{
			return summary.getErrorCount();
		}
		// -1 marks the count as not yet computed. The value kept is the largest package count, not
		// the sum: packages with 2, 5 and 3 give 5.
		if (lineIndex == -1)
		{
			lineIndex = 0;
			int temp = 0;
			for (PackageRecord record : getPackages())
			{
				temp = record.getErrorCount();
				if (temp > lineIndex)
				{
					lineIndex = temp;
				}
			}
		}
		return lineIndex;
	}

	/**
	 * Get the class with the name passed.
	 * 
	 * @param name
	 *            The name of the classs to find.
	 * @return the class or null if not found.
	 */
	@Override
	public ClassRecord getInterfaceByName(String name)
	{
		int packPoint = name.indexOf(".");
		int innerPoint = name.indexOf("$");

		// scan the simple name if no package name present
		if (packPoint == -1)
		{
			ClassRecord record = getClassByName(name);
			if (record != null)
			{
				return record;
			}
		}

		// nested interface name only if no package name and look for it
		if (innerPoint > -1 && packPoint > -1 && innerPoint < packPoint)
		{
			ClassRecord record = getClassByName(name);
			if (record != null)
			{
				return record;
			}
		}

		// identify matching package name
		if (hasClassName(name))
		{
			for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
			{
				PackageRecord record = enumer.nextElement();

				String packageName = record.getPackageName();
				if (name.startsWith(packageName))
				{
					// The extra 1 skips the dot after the package name, so "p.q.C" in package
					// "p.q" gives "C". The first package that matches wins.
					String className = name.substring(packageName.length() + 1);
					if (record.containsClass(className))
					{
						return record.getClassByName(className);
					}
				}
			}
		}
		return null;
	} // getInterfaceByName()

	/**
	 * Return the size hint.
	 */
	public int getSizeHint()
	{
		return sizeHint;
	}

	/**
	 * Return the number of packages held.
	 */
	@Override
	public int getTotalLines()
	{
		// -1 means not yet counted. close sets the count and clear resets it to -1.
		if (packageCount == -1)
		{
			packageCount = countEntries(packages);
		}
		return packageCount;
	}

	/**
	 * Return the package with the given name.
	 * 
	 * @see #addPackage(PackageRecord)
	 */
	@Override
	public PackageRecord getPackage(String packageName)
	{
		if (packageName != null)
		{
			// Hashtable.get throws on a null key, hence the guard.
			return (PackageRecord) packages.get(packageName);
		}
		return null;
	}

	@Override
	public String[] getColumnNames()
	{
		return MetricConfiguration.getSystemColumnHeaders();
	}

	@Override
	public String[] getColumnValues()
	{
		return new String[0];
	}

	public boolean containsFullClassName(String className)
	{

		// This is a linear search through the full-name vector.
		return (getFullClassNames().indexOf(className) != -1);
	}

	public boolean hasPackage(String name)
	{
		return getPackage(name) != null;
	}

	public boolean hasClassName(String name)
	{
		return getUniqueNames().contains(name);
	}

	@Override
	public void clear()
	{
		// Only the package data and cached views are reset. Units and the reference
		// dictionary are kept.
		packages = new Hashtable<String, PackageRecord>();
		closureCache.clear();
		packageNames = null;
		classNames = null;
		fullClassNames = null;
		classes = null;
		sequence = -1;
		startOffset = -1;
		packageCount = -1;
	}

	/**
	 * Set the size hint.
	 */
	@Override
	public void setTotalLines(int total)
	{
		this.sizeHint = total;
	}

	@Override
	public String toString()
	{
		String packList = "System (" + name + ") includes classes from packages - \n";
		for (Enumeration<PackageRecord> enumer = packages.elements(); enumer.hasMoreElements();)
		{
			packList += enumer.nextElement().getPackageName() + "\n";
		}
		return packList;
	}

	@Override
	public int getDepth()
	{
		return 0;
	}

	public SystemSummary getSummary()
	{
		return summary;
	}

	@Override
	public void addLines(SystemSummary summary, boolean details)
	{
		// The summary is always kept. With details, its values also replace the locally held
		// totals.
		this.summary = summary;
		if (details)
		{
			endOffset = summary.getEndOffset();
			startOffset = summary.getStartOffset();
			mark = summary.getMark();
			fileSize = summary.getFileSize();
			lineIndex = summary.getErrorCount();
			sequence = summary.getSequence();
		}
	}

	@Override
	public ReferenceDictionary getReferenceDictionary()
	{
		return referenceDictionary;
	}

	
	@Override
	public Calendar getTimestamp()
	{
		// Both a locale code and a timestamp are needed; otherwise the current time in the default
		// locale is returned.
		if (localeCode != null && timestamp != -1)
		{
			GregorianCalendar calendar = new GregorianCalendar(new Locale(localeCode));
			
			calendar.setTimeInMillis(timestamp);
			return calendar;
		}
		else
		{	
			return new GregorianCalendar();
		}
	}
	
	@Override
	public void setOutputPath(String localeCode)
	{
		this.localeCode = localeCode;
	}

	@Override
	public void setTimestamp(long ts )
	{
		
			this.timestamp = ts;
	}
	
	@Override
	public int getBranchCount()
	{
		return options.getCount();
	}

	@Override
	public void setDictionary(ReferenceDictionary refDict)
	{
		this.referenceDictionary = refDict;
	}

	@Override
	public int getNodeCount()
	{
		return (int)this.startOffset;
	}

	@Override
	public Vector<ClassRecord> getClassesByPath(String regexPath)
	{
		Vector<ClassRecord> matches = new Vector<ClassRecord> ();
		for (ClassRecord clazz: getClasses())
		{
			// String.matches needs the whole name to match the pattern. An invalid pattern throws
			// PatternSyntaxException.
			if (clazz.getPackage().getPackageName().matches(regexPath))
			{
				matches.add(clazz);
			}
		}
		return matches;
	}

	@Override
	public Vector<ClassRecord> getClassesInPackage(String regexName)
	{
		Vector<ClassRecord> matches = new Vector<ClassRecord> ();
		for (ClassRecord clazz: getClasses())
		{
			if (clazz.getQualifiedName().matches(regexName))
			{
				matches.add(clazz);
			}
		}
		return matches;
	}

	@Override
	public Vector<PackageRecord> getPackagesByPrefix(String regexPrefix)
	{
		Vector<PackageRecord> matches = new Vector<PackageRecord> ();
		for (PackageRecord pkg: packages.values())
		{
			if (pkg.getPackageName().matches(regexPrefix))
			{
				matches.add(pkg);
			}
		}
		return matches;
	}
	
	@Override
	public void addUnit(String path, CompilationUnitRecord record)
	{
		namedElements.put(path, record);
	}

	@Override
	public CompilationUnitRecord getUnit(String path)
	{
		return namedElements.get(path);
	}

	
	@Override
	public Hashtable<String, CompilationUnitRecord> getUnits(){
		// The live map is returned, so changes made by callers show up in getUnit.
		return this.namedElements;
	}



}// SystemImpl
