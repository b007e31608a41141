/*
 * Supplies the Swing table-model plumbing for metric tables: rows of cells with a parallel array
 * of row labels, a row count, column details and cell renderers, while subclasses provide the
 * column names and the sort choice for a column. Sorting is an in-place recursive quicksort over a
 * row range. Each partition uses the last row as its pivot, and every swap moves a row and its
 * label together. createRenderers builds one renderer per column from its levels and alignment,
 * and filterColumns picks or reorders one row's values by each column's order or code.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnRenderer;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.text.ParseException;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class MetricTableModel extends AbstractTableModel {

	private static final long version = 1;

	String columnNames[] = null;

	/**
	 * Indexed [row][column]; null until initRows, and reordered by the sorts together with
	 * rowLabels.
	 */
	public Object rows[][];
	public int rowCount;
	MetricColumnDetailInterface columnDetails[] = null;
	String rowLabels[];

	// used to convert from string to double after extracting formatted number
	protected java.text.NumberFormat numberFormat = java.text.NumberFormat
			.getInstance();

	/**
	 * columnDetails and rowLabels are kept; no columns are named until the next load. While rows
	 * is null, getValueAt answers "".
	 */
	public void clear() {
		rowCount = 0;
		columnNames = new String[0];
		rows = null;
	}

	public DefaultTableCellRenderer[] createRenderers(
			MetricColumnDetailInterface columnDetails[]) {
		// A null columnDetails gives an empty array; a null entry leaves a null renderer in its
		// slot.
		DefaultTableCellRenderer[] result = new DefaultTableCellRenderer[0];
		if (columnDetails != null) {
			result = new DefaultTableCellRenderer[columnDetails.length];
			for (int n = 0; n < columnDetails.length; n++) {
				if (columnDetails[n] != null) {
					// Columns with both levels zero get a plain renderer; the others get the
					// factory's renderer, which must implement MetricColumnRenderer for the cast
					// below.
					if (columnDetails[n].getWarningLevel() == 0
							&& columnDetails[n].getDangerLevel() == 0) {
						result[n] = new DefaultTableCellRenderer();
					} else {
						result[n] = MetricConfiguration.getFactory()
								.getCellRenderer();
						((MetricColumnRenderer) result[n])
								.setColumnDetail(columnDetails[n]);
					}
					result[n].setToolTipText(columnDetails[n].getDescription());
					// Alignment 0 is left, 1 center and 2 right; any other value keeps the
					// renderer's default alignment.
					if (columnDetails[n].getAlignment() == 2) {
						result[n]
								.setHorizontalAlignment(SwingConstants.RIGHT);
					}
					if (columnDetails[n].getAlignment() == 0) {
						result[n].setHorizontalAlignment(SwingConstants.LEFT);
					}
					if (columnDetails[n].getAlignment() == 1) {
						result[n]
								.setHorizontalAlignment(SwingConstants.CENTER);
					}
				}
			}
		}
		return result;
	}

	public int getColumnCount() {
		return getColumnNames().length;
	}

	public String getColumnName(int col) {
		return getColumnNames()[col];
	}

	public abstract String[] getColumnNames();

	public Object[] getRow(int row) {
		return rows[row];
	}

	public int getRowCount() {
		return rowCount;
	}

	public Object getValueAt(int row, int col) {
		if (rows == null)
			return "";
		return rows[row][col];
	}

	public void initRows() {
		// Sized from rowCount and the current column count, so both must be set first; all old
		// rows and labels are discarded.
		rows = new String[rowCount][getColumnCount()];
		rowLabels = new String[rowCount];
	}

	// quicksort partition of the rows between low and high around the value
	// of the row at high in the given column
	private int partitionDouble(int column, int low, int high) {
		Double pivot = (Double) rows[high][column];
		// l starts below low and r at high because each scan steps before reading, so the first
		// cells read are low and high-1.
		int l = low - 1;
		int r = high;
		while (true) {
			// The left scan skips cells below the pivot and the right scan skips cells above it,
			// each stopping at the range edge; the out-of-place pair is swapped until the scans
			// cross.
			while (pivot.compareTo((Double) rows[++l][column]) > 0 && l != high)
				;
			while (pivot.compareTo((Double) rows[--r][column]) < 0 && r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		// Worked case: for values [3, 1, 2] the pivot is 2, and 3 and 1 swap to give [1, 3, 2].
		// The scans then cross at 1, and this swap gives [1, 2, 3] with pivot index 1.
		swapRows(l, high);
		return l;
	}

	private int partitionDoubleAsc(int column, int low, int high) {
		// The same scheme with the comparisons reversed, so larger values end left of the pivot;
		// the sorts use these reversed partitions when asc is false.
		Double pivot = (Double) rows[high][column];
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo((Double) rows[++l][column]) < 0 && l != high)
				;
			while (pivot.compareTo((Double) rows[--r][column]) > 0 && r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	private int partitionInt(int column, int low, int high) {
		Integer pivot = (Integer) rows[high][column];
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo((Integer) rows[++l][column]) > 0
					&& l != high)
				;
			while (pivot.compareTo((Integer) rows[--r][column]) < 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	private int partitionIntAsc(int column, int low, int high) {
		Integer pivot = (Integer) rows[high][column];
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo((Integer) rows[++l][column]) < 0
					&& l != high)
				;
			while (pivot.compareTo((Integer) rows[--r][column]) > 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	private int partitionNumericString(int column, int low, int high) {
		// Each comparison reparses the cell through parseNumber, so a null or unparseable cell
		// ranks as 0.
		Double pivot = new Double(parseNumber((String) rows[high][column]));
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo(new Double(parseNumber((String) rows[++l][column]))) > 0
					&& l != high)
				;
			while (pivot.compareTo(new Double(parseNumber((String) rows[--r][column]))) < 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	private int partitionNumericStringAsc(int column, int low, int high) {
		Double pivot = new Double(parseNumber((String) rows[high][column]));
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo(new Double(parseNumber((String) rows[++l][column]))) < 0
					&& l != high)
				;
			while (pivot.compareTo(new Double(parseNumber((String) rows[--r][column]))) > 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	private int partitionString(int column, int low, int high) {
		// String.compareTo is case-sensitive by character code, so "Zeta" sorts before "alpha".
		String pivot = textOf(rows[high][column]);
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo(textOf(rows[++l][column])) > 0
					&& l != high)
				;
			while (pivot.compareTo(textOf(rows[--r][column])) < 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	// an unfilled cell sorts as empty text
	private static String textOf(Object cell) {
		return cell == null ? "" : (String) cell;
	}

	private int partitionStringAsc(int column, int low, int high) {
		String pivot = textOf(rows[high][column]);
		int l = low - 1;
		int r = high;
		while (true) {
			while (pivot.compareTo(textOf(rows[++l][column])) < 0
					&& l != high)
				;
			while (pivot.compareTo(textOf(rows[--r][column])) > 0
					&& r != low)
				;
			if (l >= r)
				break;
			swapRows(l, r);
		}
		swapRows(l, high);
		return l;
	}

	public void sortDoubles(int column, int low, int high, boolean asc) {
		int pivotIndex;

		// A range of zero or one row is already sorted; after partitioning, the pivot row is in
		// its final place and only the two sides recurse.
		if (high > low) {
			if (asc)
				pivotIndex = partitionDouble(column, low, high);
			else
				pivotIndex = partitionDoubleAsc(column, low, high);
			sortDoubles(column, low, pivotIndex - 1, asc);
			sortDoubles(column, pivotIndex + 1, high, asc);
		}
	}

	public void sortInts(int column, int low, int high, boolean asc) {
		int pivotIndex;
		if (high > low) {
			if (asc)
				pivotIndex = partitionInt(column, low, high);
			else
				pivotIndex = partitionIntAsc(column, low, high);
			sortInts(column, low, pivotIndex - 1, asc);
			sortInts(column, pivotIndex + 1, high, asc);
		}
	}

	public void sortNumericStrings(int column, int low, int high, boolean asc) {
		int pivotIndex;
		if (high > low) {
			if (asc)
				pivotIndex = partitionNumericString(column, low, high);
			else
				pivotIndex = partitionNumericStringAsc(column, low, high);
			sortNumericStrings(column, low, pivotIndex - 1, asc);
			sortNumericStrings(column, pivotIndex + 1, high, asc);
		}
	}

	public void sortStrings(int column, int low, int high, boolean asc) {
		int pivotIndex;
		if (high > low) {
			if (asc)
				pivotIndex = partitionString(column, low, high);
			else
				pivotIndex = partitionStringAsc(column, low, high);
			sortStrings(column, low, pivotIndex - 1, asc);
			sortStrings(column, pivotIndex + 1, high, asc);
		}
	}

	/**
	 * rows is not resized here; getValueAt and the sorts assume rowCount rows exist.
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public abstract void sortByColumn(int col, boolean asc);

	private void swapRows(int i, int j) {
		Object temp[] = rows[i];
		rows[i] = rows[j];
		rows[j] = temp;

		String tempLabel = rowLabels[i];
		rowLabels[i] = rowLabels[j];
		rowLabels[j] = tempLabel;
	}

	/**
	 * @return Returns the columnDetails.
	 */
	public MetricColumnDetailInterface[] getColumnDetails() {
		return columnDetails;
	}

	/**
	 * @param columnDetails
	 *            The columnDetails to set.
	 */
	public void setColumnDetails(MetricColumnDetailInterface columnDetails[]) {
		this.columnDetails = columnDetails;
	}

	/**
	 * simple place to standardize the conversion of formatted numbers back to
	 * double; unparseable or null values give 0
	 */
	public double parseNumber(String value) {
		double result;
		try {
			// Uses the default-locale format, so grouping and decimal marks follow the JVM's
			// locale; parse reads the leading number and ignores trailing text.
			result = numberFormat.parse(value).doubleValue();
		} catch (ParseException ex1) {
			result = 0;
		} catch (NullPointerException ex2) {
			result = 0;
		}
		return result;
	}

	public static Object[] filterColumns(String[] columnValues,
			MetricColumnDetailInterface[] columnDetails, boolean obeyOrder,
			boolean addNode, Object node) {
		// Under obeyOrder, each inactive column shortens the result by one slot.
		int extraColCount = 0;
		if (obeyOrder) {
			for (int n = 0; n < columnDetails.length; n++) {
				if (!columnDetails[n].isActive())
					extraColCount++;
			}
		}

		Object values[] = null;
		if (addNode) {
			// For example, four details with one inactive and addNode set give length four, with
			// the node at index 3.
			values = new Object[columnDetails.length + 1 - extraColCount];
			// add the node on at the end
			values[columnDetails.length - extraColCount] = node;
		} else {
			values = new String[columnDetails.length - extraColCount];
		}
		if (obeyOrder) {
			for (int n = 0; n < columnDetails.length; n++) {
				if (columnDetails[n] != null && columnDetails[n].isActive()) {
					// Each active column copies the value at its order index to the same index, so
					// orders must fall below the result length; unfilled slots stay null.
					values[columnDetails[n].getOrder()] = columnValues[columnDetails[n]
							.getOrder()];
				}
			}
		} else {
			for (int n = 0; n < columnDetails.length; n++) {
				// Without obeyOrder every column is copied by its code, so each detail must be
				// non-null and each code must fit the array.
				values[columnDetails[n].getCode()] = columnValues[columnDetails[n]
						.getCode()];
			}
		}
		return values;
	}
}
