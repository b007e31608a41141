/*
 * Base table model that stores rows of formatted metric values and sorts them in place. Subclasses
 * supply the headers and the sortByColumn choice. allocateCells must run after the headers exist,
 * because it sizes each row from the header count. Each quickSort method splits a row range with
 * its matching partition method and recurses on both sides, and every swap goes through swapRows
 * so that rowNames stays aligned with cellValues.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnRenderer;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.ReportContext;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public abstract class SortableTableModel extends AbstractTableModel implements ReportContext {
	private static final long serialVersionUID1 = 1L;
	
	String[] columnNames = null;
	/**
	 * Row-major cells. Sorting swaps whole row arrays, so each row object keeps its identity.
	 */
	public  Object[][] cellValues;
	public  int rowCount;
	MetricColumnDetailInterface[] columnDetails = null;
	/**
	 * Row labels parallel to cellValues; swapRows moves them together with the cells.
	 */
	String[] rowNames;
	/**
	 * Default-locale format that parseNumber uses for every numeric-string comparison.
	 */
	protected NumberFormat numberFormat = NumberFormat.getInstance();
	
	public SortableTableModel () {
		super();
	}
	
	/**
	 * rowNames and columnDetails are left untouched.
	 */
	public void reset() {
		rowCount = 0;
		columnNames = null;
		cellValues = null;
	}

	public DefaultTableCellRenderer[] createCellRenderers (MetricColumnDetailInterface[] columnDetails) {
		DefaultTableCellRenderer[] cellRenderers = new DefaultTableCellRenderer[0];
		if (columnDetails != null) {
			cellRenderers = new DefaultTableCellRenderer[columnDetails.length];
			for (int i = 0; i < columnDetails.length; i++) {
				// A null detail leaves a null renderer at that index.
				if (columnDetails[i] != null){
					// A column with no warning or danger level gets a plain renderer. Otherwise
					// the factory's renderer is used, and it must implement MetricColumnRenderer
					// for the cast; it is handed the column detail.
					if (columnDetails[i].getWarningLevel() == 0 && columnDetails[i].getDangerLevel() == 0 ){
						cellRenderers[i] = new DefaultTableCellRenderer();
					}
					else {
						cellRenderers[i] = MetricConfiguration.getFactory().getCellRenderer();
						((MetricColumnRenderer)cellRenderers[i]).setColumnDetail(columnDetails[i]);
					}
					cellRenderers[i].setToolTipText(columnDetails[i].getDescription());
					// alignment codes: 2 right, 0 left, 1 centre
					if (columnDetails[i].getAlignment() == 2)
						cellRenderers[i].setHorizontalAlignment(JLabel.RIGHT);
					if (columnDetails[i].getAlignment() == 0)
						cellRenderers[i].setHorizontalAlignment(JLabel.LEFT);
					// Any other alignment code keeps the renderer's default alignment.
					if (columnDetails[i].getAlignment() == 1)
						cellRenderers[i].setHorizontalAlignment(JLabel.CENTER);

				}

			}

		}
		return cellRenderers;
	}
	
	@Override
	public int getColumnCount() {
		// The subclass is asked on each call, so the count follows whatever header array is
		// current.
		return getColumnHeaders().length;
	}

	@Override
	public String getColumnName(int column) {
		return getColumnHeaders()[column];
	}

	@Override
	public abstract String[] getColumnHeaders();

	@Override
	public Object[] getRow(int row) {
		return cellValues[row];
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Before cells are allocated, or after reset, every cell reads as an empty string.
		if (cellValues == null)
			return "";
		return cellValues[rowIndex][columnIndex];
	}

	@Override
	public void allocateCells() {
		// Rows start as arrays of nulls. Because the array is a String[][], only strings can be
		// stored in it.
		cellValues = new String[rowCount][getColumnCount()];
		rowNames = new String[rowCount];
	}

	/**
	 * Partitions rows left..right in ascending order around the last row's value. The left scan
	 * stops at a value not below the pivot. The right scan starts at right-1 and stops at a value
	 * not above the pivot, or at start. Out-of-place pairs are swapped until the scans cross. For
	 * [3, 1, 2], rows 0 and 1 swap to give [1, 3, 2], then the pivot swaps into slot 1 to give [1,
	 * 2, 3], and 1 is returned.
	 */
	private int partitionDoubleAsc(int column, int left, int right) {
		int s = right;
		int start = left;
		Double pivot, element;
		pivot = (Double) cellValues[s][column];
		left--;
		while (true) {
			element = (Double) cellValues[++left][column];
			while (pivot.compareTo(element) > 0 && left != s) {
				element = (Double) cellValues[++left][column];
			}
			// The decrement happens before the bound test, so the scan never goes below start.
			while ((pivot.compareTo((Double) cellValues[--right][column]) < 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		// Puts the pivot row in its final place. Nothing to its left is greater, and nothing to
		// its right is smaller.
		swapRows(left, s);
		return left;
	}

	/**
	 * Mirror of partitionDoubleAsc with the comparisons reversed, so larger values end up first.
	 */
	private int partitionDoubleDesc(int column, int left, int right) {
		int s = right;
		int start = left;
		Double pivot, element;
		pivot = (Double) cellValues[s][column];
		left--;
		while (true) {
			element = (Double) cellValues[++left][column];
			while (pivot.compareTo(element) < 0 && left != s) {
				element = (Double) cellValues[++left][column];
			}
			while ((pivot.compareTo((Double) cellValues[--right][column]) > 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/**
	 * Same scheme as partitionDoubleAsc, for Integer cells. A cell of any other type fails the
	 * cast.
	 */
	private int partitionIntAsc(int column, int left, int right) {
		int s = right;
		int start = left;
		Integer pivot, element;
		pivot = (Integer) cellValues[s][column];
		left--;
		while (true) {
			element = (Integer) cellValues[++left][column];
			while (pivot.compareTo(element) > 0 && left != s) {
				element = (Integer) cellValues[++left][column];
			}
			while ((pivot.compareTo((Integer) cellValues[--right][column]) < 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/**
	 * Descending Integer partition, with the same scan rules as partitionDoubleDesc.
	 */
	private int partitionIntDesc(int column, int left, int right) {
		int s = right;
		int start = left;
		Integer pivot, element;
		pivot = (Integer) cellValues[s][column];
		left--;
		while (true) {
			element = (Integer) cellValues[++left][column];
			while (pivot.compareTo(element) < 0 && left != s) {
				element = (Integer) cellValues[++left][column];
			}
			while ((pivot.compareTo((Integer) cellValues[--right][column]) > 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/**
	 * Ascending partition on text cells read as numbers through parseNumber, so "10" sorts after
	 * "9". Blank or unparseable cells count as 0.0, and each comparison parses the text again.
	 */
	private int partitionNumericStringAsc(int column, int left, int right) {
		int s = right;
		int start = left;
		Double pivot, element;
		pivot = new Double(parseNumber((String) cellValues[s][column]));
		left--;
		while (true) {
			element = new Double(parseNumber((String) cellValues[++left][column]));
			while (pivot.compareTo(element) > 0 && left != s) {
				element = new Double(parseNumber((String) cellValues[++left][column]));
			}
			while ((pivot.compareTo(new Double(parseNumber((String) cellValues[--right][column]))) < 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}
	
	/**
	 * Descending version of partitionNumericStringAsc.
	 */
	private int partitionNumericStringDesc(int column, int left, int right) {
		int s = right;
		int start = left;
		Double pivot, element;
		pivot = new Double(parseNumber((String) cellValues[s][column]));
		left--;
		while (true) {
			element = new Double(parseNumber((String) cellValues[++left][column]));
			while (pivot.compareTo(element) < 0 && left != s) {
				element = new Double(parseNumber((String) cellValues[++left][column]));
			}
			while ((pivot.compareTo(new Double(parseNumber((String) cellValues[--right][column]))) > 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/**
	 * Ascending partition by String.compareTo, which orders by character code, so upper-case
	 * letters sort before lower-case ones.
	 */
	private int partitionStringAsc(int column, int left, int right) {
		int s = right;
		int start = left;
		String pivot, element;
		pivot = (String) cellValues[s][column];
		left--;
		while (true) {
			element = (String) cellValues[++left][column];
			while (pivot.compareTo(element) > 0 && left != s) {
				element = (String) cellValues[++left][column];
			}
			while ((pivot.compareTo((String) cellValues[--right][column]) < 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/**
	 * Descending String partition.
	 */
	private int partitionStringDesc(int column, int left, int right) {
		int s = right;
		int start = left;
		String pivot, element;
		pivot = (String) cellValues[s][column];
		left--;
		while (true) {
			element = (String) cellValues[++left][column];
			while (pivot.compareTo(element) < 0 && left != s) {
				element = (String) cellValues[++left][column];
			}
			while ((pivot.compareTo((String) cellValues[--right][column]) > 0)
					&& (right != start)) {
				;
			}
			if (left >= right)
				break;

			swapRows(left, right);
		}

		swapRows(left, s);
		return left;
	}

	/*
	 * This uses a Quicksort algorithm to sort the table by the given column.
	 */
	
	@Override
	public void quickSortDouble(int column, int left, int right, boolean ascending) {
		// Ranges of one row or fewer are already sorted. Because the last row is the pivot, an
		// already ordered range splits off one row per call, so recursion depth can approach the
		// range length.
		if (right > left) {
                int s;
                    if(ascending) {
                        s = partitionDoubleAsc(column, left, right);
                    }
                    else {
                        s = partitionDoubleDesc(column, left, right);
                    }
                    quickSortDouble(column, left, s - 1, ascending);
                    quickSortDouble(column, s + 1, right, ascending);
                }
	}
        
        @Override
        public void quickSortInt(int column, int left, int right, boolean ascending) {
		// Same recursion as quickSortDouble, over Integer cells.
		if (right > left) {
                int s;
                    if(ascending) {
                        s = partitionIntAsc(column, left, right);
                    }
                    else {
                        s = partitionIntDesc(column, left, right);
                    }
			quickSortInt(column, left, s - 1, ascending);
			quickSortInt(column, s + 1, right, ascending);
		}
	}

	@Override
	public void quickSortNumericString(int column, int left, int right, boolean ascending) {
		// The shown subclasses use this for every non-text column, since their cells are stored as
		// strings.
		if (right > left) {
			int s;
			if (ascending) {
				s = partitionNumericStringAsc(column, left, right);
			}
			else {
				s = partitionNumericStringDesc(column, left, right);
			}
			quickSortNumericString(column, left, s - 1, ascending);
			quickSortNumericString(column, s + 1, right, ascending);
		}
	}
	
	@Override
	public void quickSortString(int column, int left, int right, boolean ascending) {
		if (right > left) {
			int s;
			// Each scan stops on a value equal to the pivot, so equal rows can be swapped with one
			// another.
			if (ascending) {
				s = partitionStringAsc(column, left, right);
			}
			else {
				s = partitionStringDesc(column, left, right);
			}
			quickSortString(column, left, s - 1, ascending);
			quickSortString(column, s + 1, right, ascending);
		}
	}

	@Override
	public void setRowCount(int i) {
		// Changes only the count. Cells are not resized until allocateCells is called.
		rowCount = i;
	}
	
	/**
	 * Called when column is sorted.
	 */
	@Override
	public abstract void sortByColumn(int column, boolean order);
	
	/**
	 * Swaps the contents of the two rows to ensure both they and their names
	 * are changed accordingly.
	 * 
	 * @param row1
	 * @param row2
	 */
	private void swapRows(int row1, int row2) {
		// Swaps array references, so no cell is copied.
		Object[] t1 = cellValues[row1];
		cellValues[row1] = cellValues[row2];
		cellValues[row2] = t1;

		String t2 = rowNames[row1];
		rowNames[row1] = rowNames[row2];
		rowNames[row2] = t2;
	}

	public MetricColumnDetailInterface[] getColumnDetails() {
		return columnDetails;
	}

	public void setColumnDetails(MetricColumnDetailInterface[] columnDetails) {
		this.columnDetails = columnDetails;
	}

	public double parseNumber(String str) {
		double value = 0.0;
		try {
			// Reads a leading number and ignores any trailing text, so in an English locale
			// "1,234.5" gives 1234.5 and "12%" gives 12.0.
			value = numberFormat.parse(str).doubleValue();
		}
		catch(ParseException | NullPointerException e) {
			// Value will be zero so nothing to do here
		}
		return value;
	}	
	
	
	public static Object[] buildRow(String[] preformattedRow, MetricColumnDetailInterface[] colDetails, boolean original, boolean appendColour, Object hidden)
	{
		// Inactive columns are counted only when original is true. Otherwise the row keeps one
		// slot per detail.
		int inactiveCols = 0;
		
		// calculate how many of the columns are inactive
		if(original == true) {		
			for (int i = 0; i<colDetails.length; i++) {
				if (!colDetails[i].isActive()){
					inactiveCols++;
				}
			}
		}
		 
		Object[] row2 = null;
		// With appendColour the row is an Object[] with one extra last slot holding hidden. For
		// example, 5 details with 2 inactive give 3 cells plus hidden at index 3; without
		// appendColour the result is a String[] of 3.
		if (appendColour) {
			row2 = new Object[colDetails.length+1-inactiveCols];
			//append the hidden object
			row2[colDetails.length-inactiveCols] = hidden;   
		}
		else {
			row2 = new String[colDetails.length-inactiveCols];
		}
		
		
		if(original == true) {
			// Each active column is copied from its order index in the source to the same index in
			// the result, so active orders must be below the shortened length.
			for (int i = 0; i < colDetails.length; i++) {
				if ((colDetails[i] != null) && (colDetails[i].isActive())) {
					row2[colDetails[i].getOrder()] = preformattedRow[colDetails[i].getOrder()];
				}
			}
		}
		else {			
			for (int i = 0; i<colDetails.length; i++) {

					// Every detail, active or not, is copied by its code, so each code must fit
					// both arrays.
					row2[colDetails[i].getCode()] = preformattedRow[colDetails[i].getCode()];
			}
		
		}
		
		return row2;
	}
	
	
}
