/*
 * Presents an array of FilterRecord objects as a four-column table with one row per record, for
 * display and reordering. The identifier column repeats one class name on every row, the level and
 * range cells turn integer codes into fixed labels, and the metrics cell reads the column header
 * of the record's metric. moveUp and moveDown swap array entries in place and fire no table change
 * event themselves.
 */
package com.dalmevel.jhawk.views;

import javax.swing.table.AbstractTableModel;

import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.FilterRecord;

public class FilterTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -6312913288189031836L;
	FilterRecord[] thresholds;
	String className;

	String[] columnNames = { "Identifier", "Level", "Range", "Metrics in Filter" };
	public final static int COL_IDENTIFIER = 0;
	public final static int COL_LEVEL = 1;
	public final static int COL_RANGE = 2;
	public final static int COL_METRICS = 3;

	public FilterTableModel(FilterGroup filters) {
		// When the group has no filter list, thresholds stays null and getRowCount reports 0 rows.
		if(filters.getFilters() != null) 
		    thresholds = filters.getFilters().toArray(new FilterRecord[filters.getFilters().size()]);
		className = filters.getIdentifier();
	}

	public FilterTableModel(FilterRecord[] thresholds, String className) {
		this.thresholds = thresholds;
		this.className = className;
	}

	public FilterTableModel() {
	}

	/**
	 * Column indexes outside 0 to 3 return null instead of throwing.
	 */
	public String getColumnName(int column) {
		if (column < COL_IDENTIFIER)
			return null;
		if (column >= columnNames.length)
			return null;
		return columnNames[column];
	}

	public int getRowCount() {
		if (thresholds == null)
			return 0;
		return thresholds.length;
	}

	public int getColumnCount() {
		return 4;
	}

	public Object getValueAt(int row, int column) {
		if (row < 0)
			return null;
		if (row >= thresholds.length)
			return null;

		FilterRecord threshold = thresholds[row];
		// A null entry yields null for every column of its row, as do column indexes outside 0 to
		// 3.
		if (threshold != null) {
			switch (column) {
			case COL_IDENTIFIER:
				return this.className;
			case COL_LEVEL:
				return getScopeName(threshold.getMetricType());
			case COL_RANGE:
				return getLevelName(threshold.getRange());
			case COL_METRICS:
				return threshold.getMetric().getMetricColumnDetail().getColumnHeader();
			}
		}
		return null;
	}

	/**
	 * Codes other than 0, 1 and 2 show as an empty string; getLevelName does the same for unknown
	 * range codes.
	 */
	private Object getScopeName(int metricType) {
		switch (metricType) {
		case 0:
			return "Method";
		case 1:
			return "Class";
		case 2:
			return "Package";
		}
		return "";
	}

	private String getLevelName(int level) {
		switch (level) {
		case 0:
			return "Danger";
		case 1:
			return "Warning";
		case 2:
			return "Warning+Danger";
		}
		return "";
	}

	/**
	 * Swaps a record with the one above it: moveUp(2) moves row 2 to index 1 and row 1 to index 2.
	 * The top row, a null entry or an out-of-range position leave the array unchanged.
	 */
	public void moveUp(int position) {
		if (position < 0)
			return;
		if (position >= thresholds.length)
			return;

		FilterRecord temp = thresholds[position];
		if (null == temp)
			return;

		if (position == 0)
			return;

		FilterRecord pred = thresholds[position - 1];

		thresholds[position - 1] = temp;
		thresholds[position] = pred;
	}

	/**
	 * Mirrors moveUp: moveDown(1) swaps rows 1 and 2, while the last row, a null entry or an
	 * out-of-range position leave the array unchanged.
	 */
	public void moveDown(int position) {

		if (position < 0)
			return;
		if (position >= thresholds.length)
			return;

		FilterRecord temp = thresholds[position];
		if (null == temp)
			return;

		if (position == thresholds.length - 1)
			return;

		FilterRecord next = thresholds[position + 1];

		thresholds[position + 1] = temp;
		thresholds[position] = next;
	}

	public FilterRecord getThreshold(int row) {
		if (row < 0)
			return null;
		if (row >= thresholds.length)
			return null;
		return thresholds[row];
	}

	/**
	 * @return Returns the thresholds.
	 */
	public FilterRecord[] getThresholds() {
		// Returns the array itself, so reorderings made by moveUp and moveDown are visible to the
		// caller.
		return thresholds;
	}
}
