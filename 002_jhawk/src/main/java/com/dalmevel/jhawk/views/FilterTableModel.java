package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.metrics.ThresholdEntry;
import com.dalmevel.jhawk.metrics.ThresholdGroup;

import javax.swing.table.AbstractTableModel;

/**
 * Each row is one threshold entry of a single group, and every row shows the group name as its
 * identifier.
 */
public class FilterTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -6312913288189031836L;

	ThresholdEntry[] items;
	String name;
	String[] columnNames = { "Identifier", "Level", "Range",
	"Metrics in Filter" };
	public static final int COLUMN_IDENTIFIER = 0;
	public static final int COLUMN_LEVEL = 1;
	public static final int COLUMN_RANGE = 2;
	public static final int COLUMN_METRICS = 3;

	public FilterTableModel(ThresholdGroup group) {
		// Null entries leave items null. getRowCount then reports 0 rows.
		if (group.getEntries() != null) {
			items = group.getEntries().toArray(
					new ThresholdEntry[group.getEntries()
					                                          .size()]);
		}
		name = group.getName();
	}

	public FilterTableModel(ThresholdEntry[] items, String name){
		// The array is kept as given, so moveUp and moveDown reorder the caller's array in place.
		this.items = items;
		this.name = name;
	}
	public FilterTableModel() {
	}
	@Override
	public String getColumnName(int columnIndex) {
		if (columnIndex < 0)
			return null;
		if (columnIndex >= columnNames.length)
			return null;

		return columnNames[columnIndex];
	}
	@Override
	public int getRowCount() {
		if (items == null)
			return 0;
		return items.length;
	}
	@Override
	public int getColumnCount() {
		// Must stay equal to the length of columnNames.
		return 4;
	}
	@Override
	public Object getValueAt(int row, int column) {
		if (row < 0)
			return null;
		if (row >= items.length)
			return null;
		ThresholdEntry item = items[row];
		if (item != null)
			switch (column) {
			case COLUMN_IDENTIFIER:
				return name;
			case COLUMN_LEVEL:
				return getScopeName(item.getScope());
			case COLUMN_RANGE:
				return getSeverityName(item.getRange());
			case COLUMN_METRICS:
				return item.getMetric().getMetricColumnDetail().getColumnHeader();

			}
		return null;

	}
	/**
	 * Scope codes 0 to 2 map to names. Any other code shows as an empty string.
	 */
	private Object getScopeName(int scope) {
		switch (scope) {
		case 0:
			return "Method";
		case 1:
			return "Class";
		case 2:
			return "Package";
		}
		return "";
	}
	/**
	 * Range codes 0 to 2 map to names. Any other code shows as an empty string.
	 */
	private String getSeverityName(int severity) {
		switch (severity) {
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
	 * Swaps the entry at the given index with the one before it.
	 * @param index
	 */
	public void moveUp(int index) {
		// Out-of-range indexes, the first index and null entries are ignored. No table event is
		// fired after the swap.
		if (index < 0)
			return;
		if (index >= items.length)
			return;
		ThresholdEntry item = items[index];
		// only if item not null  and index is not first element
		if (item != null && index != 0) {
			// retrieve item to be swapped
			ThresholdEntry item2 = items[index - 1];
			// swap
			items[index - 1] = item;
			items[index] = item2;
		}
	}
	/**
	 * Swaps the entry at the given index with the one after it.
	 * @param index
	 */
	public void moveDown(int index) {
		// Out-of-range indexes, the last index and null entries are ignored. No table event is
		// fired after the swap.
		if (index < 0)
			return;
		if (index >= items.length)
			return;
		ThresholdEntry item = items[index];
		// only if item not null  and index is not last element
		if (item != null && index != items.length - 1) {
			// retrieve item to be swapped
			ThresholdEntry item2 = items[index + 1];
			// swap
			items[index + 1] = item;
			items[index] = item2;
		}
	}
	/**
	 * @return com.dalmevel.jhawk.metrics.ThresholdEntry
	 * @param index int
	 */
	public ThresholdEntry getItem(int index) {
		if (index < 0)
			return null;
		if (index >= items.length)
			return null;
		return items[index];
	}
	public ThresholdEntry[] getItems() {
		return items;
	}
}
