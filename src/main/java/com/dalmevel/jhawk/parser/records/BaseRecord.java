/*
 * Declares the shared contract of records that collect metrics while parsing: string-keyed
 * properties, token statistics, a MetricsRecord and a LinesOfCodeRecord, a file name, counting
 * helpers, and read-only counts, totals and timings. SystemRecord and ModifierConstants extend it,
 * so system, package, class and method records all carry these members.
 */
package com.dalmevel.jhawk.parser.records;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

/**
 * Base object for implementing classes used to collect metrics data
 */
public interface BaseRecord {

	void reset();
	void close();
	void setProperty(String propKey, Object propValue);
	void clearProperties();
	Object getProperty(String propertyName);
	TokenStatistics getTokenCounter();
	MetricsRecord getMetrics();
	void setMetrics(MetricsRecord metric);
	void setLinesOfCode(LinesOfCodeRecord counts);
	LinesOfCodeRecord getLinesOfCode();
	String getFileName();
	/**
	 * The four count helpers take raw Hashtable, TreeSet, Vector and ArrayList types, so
	 * collections of any element type can be passed without compile-time checks.
	 */
	int countEntries(Hashtable elements);
	int countItems(TreeSet data);
	int countList(Vector data);
	int countArray(ArrayList data);
	boolean hasProperty(String name);
	String []sortedKeys(Hashtable<String, String> set);
	String []namesOf(ArrayList<KeyValuePairInterface> metrics);
	String []keysOf(Hashtable<String,Integer> entries);
	void setFileName(String string);
	int getNodeCount();
	int getDepth();
	int getBranchCount();
	int getLineCount();
	int getStatementCount();
	long getStartTime();
	long getEndTime();
	long getElapsedTime();
	int getErrorCount();
	int getWarningCount();
	void setMaxDepth(int size);
	void setLineCount(int lineNumber);
	
}
