/*
 * Declares the common base shared by system and package-level records. It gives them a name, a
 * statement count, a metric level, a name-keyed metric cache, basic and cumulative Halstead
 * details, and a lines-of-code record. It also has helpers for collection sizes and for turning
 * key/value data into string arrays.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

public interface ParserBasicRecordInterface {
    public void addStatement();

    /**
     * analysisComplete is a separate call from addStatement and the getters, so the order in which
     * callers invoke it is set by the implementation.
     */
    public void analysisComplete();

    /**
     * cacheMetric, getCachedMetric and clearMetricCache form a store of arbitrary Objects keyed by
     * String, so callers must cast what getCachedMetric returns.
     */
    public void cacheMetric(String name, Object metric);

    public void clearMetricCache();

    public Object getCachedMetric(String name);

    /**
     * getHalsteadDetails holds one record's own counts, while the cumulative details are a
     * separate object that can be replaced through the setter below.
     */
    public HalsteadBasicsInterface getHalsteadDetails();

    public HalsteadCumulativeInterface getCumulativeHalsteadDetails();

    public void setCumulativeHalsteadDetails(HalsteadCumulativeInterface halstead);

    public void setLinesOfCodeRecord(LinesOfCodeRecordInterface record);

    public LinesOfCodeRecordInterface getLinesOfCodeRecord();

    public String getName();

    /**
     * Four getSize overloads take raw Hashtable, TreeSet, Vector and ArrayList arguments, so
     * generic collections of any element type can be passed.
     */
    public int getSize(Hashtable vect);

    public int getSize(TreeSet vect);

    public int getSize(Vector vect);

    public int getSize(ArrayList vect);

    public boolean isPrimitive(String type);

    /**
     * Three overloads flatten a String-to-String map, a list of key/value pairs, or a
     * String-to-Integer map into one String array.
     */
    public String[] keysAndValuesList(Hashtable<java.lang.String, java.lang.String> map);

    public String[] keysAndValuesList(ArrayList<KeyValuePairInterface> list);

    public String[] keysAndIntegerValuesList(Hashtable<java.lang.String, java.lang.Integer> map);

    public void setName(String name);

    public int numberOfMethods();

    public int numberOfComments();

    public int numberOfCommentLines();

    public int totalComments();

    public int getStatements();

    /**
     * The cyclomatic total and the cumulative statement and class counts return long, unlike the
     * int counts around them.
     */
    public long getTotalCyclomaticComplexity();

    public long getCumulativeStatements();

    public long getCumulativeClasses();

    public int getMaximumCyclomaticComplexity();

    /**
     * The metric level can be read, set outright, or changed through updateMetricLevel with an int
     * argument.
     */
    public int getMetricLevel();

    public void setMetricLevel(int level);

    public void updateMetricLevel(int values);
}
