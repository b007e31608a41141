package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.analysis.FilterGroup;
import com.dalmevel.jhawk.analysis.FilterRecord;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over an array of filter records. Every row shows the same group identifier in its
 * first column.
 */
public class FilterTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -6312913288189031836L;

	FilterRecord[] rows;

	String identifier;

	String[] columnNames = { "Identifier", "Level", "Range", "Metrics in Filter" };

	public static final int IDENTIFIER_COLUMN = 0;

	public static final int LEVEL_COLUMN = 1;

	public static final int RANGE_COLUMN = 2;
	
	public static final int METRICS_COLUMN = 3;

	public FilterTableModel(FilterGroup b) {
		if (b.getFilters() != null) {
			// The group's filters are copied into a new array, so row moves reorder this array and
			// not the group's collection. With no collection, rows stays null and the table has
			// zero rows.
			rows = (FilterRecord[]) b.getFilters().toArray(new FilterRecord[b.getFilters().size()]);
		}
		this.identifier = b.getIdentifier();
	}
	
	public FilterTableModel(FilterRecord[] b, String c) {
		// The array is held as given, so moveRowUp and moveRowDown also reorder the caller's
		// array.
		this.rows = b;
		this.identifier = c;
	}

	public FilterTableModel() {
		super();
	}

	/**
	 * Get the name of a column given the column index.
	 * 
	 * @param aColumn
	 * @return the name of the column as a String
	 */
	@Override
	public String getColumnName(int aColumn) {
		if (aColumn < 0)
			return null;
		if (aColumn >= columnNames.length)
			return null;
		return columnNames[aColumn];
	}

	@Override
	public int getRowCount() {
		if (rows == null)
			return 0;
		return rows.length;
	}

	@Override
	public int getColumnCount() {
		// Fixed at four, matching columnNames and the column constants 0 to 3.
		return 4;
	}

	/**
	 * Provide values for the cells in the table. The Java Table functionality
	 * will call this method dynamically for every cell in every row being
	 * displayed in the table.
	 * 
	 * @param row
	 *            an integer representing the row for which we want column values
	 * @param column
	 *            an integer representing the column for which we want value
	 * @return an Object representing the cell value
	 */
	@Override
	public Object getValueAt(int row, int column) {
		// Out-of-range rows, null records and unknown columns all give null.
		if (row < 0)
			return null;
		if (row >= rows.length)
			return null;
		FilterRecord record = (FilterRecord) rows[row];
		if (record != null)
			switch (column) {
			case IDENTIFIER_COLUMN:
				return this.identifier;
			case LEVEL_COLUMN:
				return levelLabel(record.getLevel());
			case RANGE_COLUMN:
				return rangeLabel(record.getRange());
			case METRICS_COLUMN:
				return record.getMetric().getMetricColumnDetail().getDisplayText();

			}
		return null;
	}

	/**
	 * Level codes 0, 1 and 2 map to Method, Class and Package. Any other code shows blank.
	 */
	private Object levelLabel(int b) {
		switch (b) {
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
	 * Range codes 0, 1 and 2 map to Danger, Warning and Warning+Danger. Any other code shows
	 * blank.
	 */
	private String rangeLabel(int b) {
		switch (b) {
		case 0:
			return "Danger";
		case 1:
			return "Warning";
		case 2:
			return "Warning+Danger";
		}
		return "";
	}

	public void moveRowUp(int line) {
		if (line < 0)
			return;
		if (line >= rows.length)
			return;
		FilterRecord thisRecord = (FilterRecord) rows[line];
		// The first row cannot move up, and a null record is left in place.
		if (thisRecord == null || line == 0)
			return;
		FilterRecord previous = (FilterRecord) rows[line - 1];
		rows[line - 1] = thisRecord;
		rows[line] = previous;
	}

	public void moveRowDown(int line) {
		if (line < 0)
			return;
		if (line >= rows.length)
			return;
		FilterRecord thisRecord = (FilterRecord) rows[line];
		// The last row cannot move down, and a null record is left in place.
		if (thisRecord == null || line == (rows.length - 1))
			return;
		FilterRecord next = (FilterRecord) rows[line + 1];
		rows[line + 1] = thisRecord;
		rows[line] = next;
	}

	public FilterRecord getRowAt(int line) {
		if (line < 0)
			return null;
		if (line >= rows.length)
			return null;
		return (FilterRecord) rows[line];
	}

	public FilterRecord[] getRows() {
		// Returns the backing array itself, so callers see the current order after any moves.
		return rows;
	}
}
