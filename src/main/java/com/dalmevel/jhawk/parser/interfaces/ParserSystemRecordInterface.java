/*
 * Declares the top-level system record. It holds packages, compilation units keyed by filename,
 * and a class reference dictionary of type ReferenceFactory. It keeps a timestamp, a locale and a
 * file count, and answers queries over all classes, methods and packages and over the class
 * hierarchy. Its count summary is set from the concrete SystemCountSummary type.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.parser.records.SystemCountSummary;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

public interface ParserSystemRecordInterface extends ParserBasicRecordInterface {
	public void addPackage(ParserPackageRecordInterface packageRecord);

	/**
	 * Each compilation unit is keyed by the filename String, and getCompilationUnit and
	 * getCompilationUnits read that same Hashtable back by id.
	 */
	public void addCompilationUnit(String filename, ParserCompilationUnitRecordInterface compilationUnitRecord);

	public Vector<ParserClassRecordInterface> allClasses();

	/**
	 * Class and package queries take a pattern String whose syntax is set by the implementation.
	 */
	public Vector<ParserClassRecordInterface> allClassesMatching(String pattern);

	public Vector<ParserClassRecordInterface> allClassesInPackagesMatching(String packagePattern);

	public Vector<ParserMethodRecordInterface> getAllMethods();

	/**
	 * Descendants, subclasses and superclasses are three separate TreeSet queries on one
	 * ClassReferenceInterface, so they may differ in depth.
	 */
	public TreeSet<ClassReferenceInterface> getAllDescendantsOf(ClassReferenceInterface classRef);

	public TreeSet<ClassReferenceInterface> getAllSubclassesOf(ClassReferenceInterface classRef);

	public TreeSet<ClassReferenceInterface> getAllSuperclassesOf(ClassReferenceInterface classRef);

	/**
	 * getClassNamed and getUniqueClassNamed share a signature and are separate queries;
	 * getAllUniqueClassNames is the matching name list.
	 */
	public ParserClassRecordInterface getClassNamed(String className);

	/**
	 * The dictionary is both read and replaceable here, and the factory's
	 * createClassReferenceDictionary can build a new one.
	 */
	public ReferenceFactory getClassReferenceDictionary();

	public ParserClassRecordInterface getUniqueClassNamed(String className);

	public ParserPackageRecordInterface getPackageNamed(String packageName);

	public void reInitialise();

	public Vector<ParserPackageRecordInterface> allPackages();

	public Vector<ParserPackageRecordInterface> allPackagesMatching(String pattern);

	public int getNumberOfPackages();

	public void setNumFiles(int numFiles);

	public String[] getClassesForPackageNamed(String packageName);

	public TreeSet<String> getAllPackageNames();

	/**
	 * The time is set as a long but read back as a Calendar from getDate.
	 */
	public void setTimestamp(long timeStamp);

	public void setClassReferenceDictionary(ReferenceFactory referenceDictionary);

	/**
	 * The parameter is named encoding although the method is setLocale.
	 */
	public void setLocale(String encoding);

	public Calendar getDate();

	public TreeSet<String> getAllUniqueClassNames();

	void setCountSummary(SystemCountSummary summary, boolean replace);

	ParserCompilationUnitRecordInterface getCompilationUnit(String id);

	Hashtable<String, ParserCompilationUnitRecordInterface> getCompilationUnits();

}
