/*
 * Declares shared operations for holders of metrics: reset, compute and clearAll for their state,
 * a label-keyed value store through setValue, getValue and hasKey, attached Halstead and
 * line-count records, timing and depth figures, and helpers that count or list the contents of
 * collections.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.tree.model.TreeItem;

public interface MetricsBase {
	/**
	 * Unlike the other members, reset omits abstract, which changes nothing because interface
	 * methods are implicitly abstract.
	 */
	public void reset();

	public abstract void compute();

	public abstract void setValue(String label, Object value);

	public abstract void clearAll();

	public abstract Object getValue(String string);

	public abstract CommentRecord getMetrics();

	public abstract HalsteadRecord getHalsteadRecord();

	public abstract void setHalsteadRecord(HalsteadRecord halsteadRecord);

	public abstract void setLinesOfCode(LineCountRecord lr);

	public abstract LineCountRecord getLinesOfCode();

	public abstract String getName();

	/**
	 * The counting helpers take raw collection types, so they accept any element type and the call
	 * site makes no generic check.
	 */
	public abstract int countInHashtable(Hashtable items);

	public abstract int countInTreeSet(TreeSet set);

	public abstract int countInVector(Vector items);

	public abstract int countInArrayList(ArrayList items);

	public abstract boolean hasKey(String key);

	public abstract String[] listKeys(Hashtable<String, String> table);

	public abstract String[] listItems(ArrayList<TreeItem> items);

	public abstract String[] listCounts(Hashtable<String, Integer> nameCounts);

	public abstract void setLabel(String string);

	public abstract int getNestingLevel();

	public abstract int getBranches();

	public abstract int getDepth();

	public abstract long getStartTime();

	public abstract long getEndTime();

	public abstract long getElapsedTime();

	public abstract int getWeight();

	public abstract int getRank();

	public abstract void setLevel(int length);

	public abstract void setCount(int size);

	public abstract int getCount();

	public abstract int getSize();

}
