/*
 * Keeps a fixed number of methods with the highest, or for sort order 2 the lowest, value of a
 * base metric, along with one string row of several metrics for each. `load` resets the ranking
 * and inserts each method. Each insert finds the first slot the value beats, pushes later slots
 * down one and drops the last one. Four arrays are kept aligned by index: the ranking values, the
 * methods, the row keys and the row cells. `getItem` finds a method by its row key, and `sort`
 * reorders the table by a column's type.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.table.DefaultTableCellRenderer;

public class TopNTableModel extends ItemTableModel {

	private static final long serialVersionUID = -8512878297039566176L;

	/**
	 * Compared with the base metric's sort order. 1 ranks higher values first, and 2 is handled
	 * separately as lower first.
	 */
	public static int ORDER_NONE = 0;
	public static int ORDER_DESCENDING = 1;
	public static NumberFormat numberFormat3 = NumberFormat.getInstance(java.util.Locale.ENGLISH); 

	 /**
	  * Aligned by index with `values`, `rowKeys` and `rows`. Unfilled slots stay null.
	  */
	 com.dalmevel.jhawk.parser.model.MethodInfo rankedItems[];
		
	JHawkMetricInterface metrics[];
	double values[];
	
	JHawkMetricInterface sortMetric;

	int rowCount2;
	
	int sortColumn;
	double lastValue;
 	/**
 	 * Any value other than 1 or 2 makes `findInsertIndex` return -1, so no item ever ranks.
 	 */
 	int sortOrder = TopNTableModel.ORDER_DESCENDING;

	public TopNTableModel(JHawkMetricInterface otherMetrics[], JHawkMetricInterface baseMetric, int rows) {

		// The number of rows is the capacity N of the top-N list.
		this.rowCount = rows;
		this.metrics = otherMetrics;
		columnDetails2 = new Metric[metrics.length];
		columnNames = new String[metrics.length];
		
		this.sortMetric = baseMetric;
		// This must come before `emptyValues`, which reads `sortOrder` to choose the starting slot
		// value.
		sortOrder = baseMetric.getMetricColumnDetail().getSortOrder();
		// Slots start at 0.0, or at positive infinity in order 2. In descending order an item with
		// a value of zero or less never ranks. Example: with rows 3 and values {0,0,0}, a value of
		// 5 goes to index 0.
		values = emptyValues(rows);
		
		// The column whose key matches the base metric becomes `sortColumn`. If none matches it
		// stays 0.
		for (int i =0; i<metrics.length; i++) {
			columnDetails2[i] = metrics[i].getMetricColumnDetail();				
			columnNames[i] = columnDetails2[i].getName();
			if (metrics[i].getMetricColumnDetail().getKey().equals(sortMetric.getMetricColumnDetail().getKey())) {
				sortColumn = i;
			}
		}
	
		rankedItems = new com.dalmevel.jhawk.parser.model.MethodInfo[this.rowCount];
		// Replaces the names set in the loop with the column titles.
		refreshColumnNames(false);
	}
	
	public void load(Enumeration<com.dalmevel.jhawk.parser.model.MethodInfo> e) {
	
		refreshColumnNames(false);

		if (columnNames.length > 0) {
												
			allocateRows();	
			rankedItems = new com.dalmevel.jhawk.parser.model.MethodInfo[this.rowCount];
			// Each load starts a fresh ranking, so items from an earlier load do not carry over.
			values = emptyValues(this.rowCount);

			// Example with rows 3, descending: inserting 4, 9, 6 gives [4,0,0], then [9,4,0], then
			// [9,6,4].
			while (e.hasMoreElements()) {	
				addItem( e.nextElement());
			}	
		}
	}
	
	private double[] emptyValues(int size) {
		double slots[] = new double[size];
		if (sortOrder == 2) {
			Arrays.fill(slots, Double.POSITIVE_INFINITY);
		}
		return slots;
	}
	
	private void refreshColumnNames(boolean includeAll) {
		
		for (int i=0; i<columnDetails2.length; i++) {
			columnNames[i] = columnDetails2[i].getColumnTitle();
		}
	}
	
	private void addItem(com.dalmevel.jhawk.parser.model.MethodInfo mi) {

    	if ((mi != null) && (columnDetails2 != null)) {
    		    		
    		double baseValue = 0.0;   		
        	try {
				// A parse failure is printed and the item is ranked with 0.0.
				baseValue = numberFormat3.parse( sortMetric.calculate(mi)).doubleValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}
    		int index = findInsertIndex(baseValue);
    		
    		if (index != -1) {
	    		// The shift must come first, or the item now at `index` would be overwritten
	    		// instead of moved down.
	    		shiftDown(index);
	       		values[index] = baseValue;  		
				rowKeys[index] = mi.getKey();	
				rows[index] = calculateRowValues(mi);
				rankedItems[index] = mi;
			}	
		}  		
	}	
 	
 	private Object[] calculateRowValues(com.dalmevel.jhawk.parser.model.MethodInfo mi) {
 		
 		// A null metric is reported and leaves a null cell in the row.
 		String values[] = new String[metrics.length];
		for (int i=0; i<metrics.length; i++) {
			
			if (metrics[i] != null) {
				values[i] = metrics[i].calculate(mi);
			} else
				System.out.println("Metric " + i + " not found in list");
		}
 		return values;
 	}
 	
 	// Returns the first row the value ranks above, or -1 if it does not rank
 	private int findInsertIndex(double baseValue) {
 		
 		// The test is strict, so a tie goes below existing equal values. With [9,6,4], a new 6
 		// goes to index 2.
 		if (sortOrder == TopNTableModel.ORDER_DESCENDING)
 			for (int i=0; i<rankedItems.length; i++) {
 				if (baseValue > values[i]) {
 					return i;
 				}
 			}
 		if (sortOrder == 2)
 			for (int i=0; i<rankedItems.length; i++) {
 				if (baseValue < values[i]) {
 					return i;
 				}
 			}
 		
 		return -1;
 	}
 	
 	
	private void shiftDown(int index) {
		
		// Copies run from the bottom up, so each slot is read before it is overwritten. The item
		// in the last slot drops out.
		for (int i=rankedItems.length-1; i>index; i--) {
			rankedItems[i] = rankedItems[i-1];
			values[i] = values[i-1];
			rowKeys[i] = rowKeys[i-1];
			rows[i] = rows[i-1];
		}
	}
		
	@Override
	public void clear() {
		
		super.clear();		
		// After clearing, `getItem` returns null until the next load rebuilds the array.
		rankedItems = null;		
	}
	
	@Override
	public DefaultTableCellRenderer[] createRenderers() {
	
		return createRenderers(columnDetails2);
	}

   @Override
   public com.dalmevel.jhawk.parser.model.MethodInfo getItem(int index) {
	   
		// `index` must be a valid row index for `rowKeys`.
		if ((rankedItems == null) || (rankedItems.length ==0)) {
			return null;
		}
		
		// Sorting moves the row keys, not rankedItems, so the item is found by its key.
		for (com.dalmevel.jhawk.parser.model.MethodInfo item : rankedItems)
			if (item != null && item.getKey().equals(rowKeys[index]))
				return item;
		return null;
 	}
    
    public com.dalmevel.jhawk.parser.model.MethodInfo[] getItems2() {
    	
    	return rankedItems;
    }
    
    public JHawkMetricInterface[] getMetrics() {
    	
    	return metrics;
    }
    
   @Override
   public  String[] getColumnNames() {
    	
    	return columnNames;
    }
    
    @Override
    public com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface getFactory() {
    	
    	return JHawkConfig.getFactory();
    }
    
   @Override
   public void sort(int columnIndex, boolean ascending) {    
		
		if ((columnNames.length > 0) && (columnDetails2.length > 0)) {

			// `columnIndex` refers to the metric columns. Type 2 sorts as text, and any other type
			// sorts as numbers held in strings.
			if (columnDetails2[columnIndex].getColumnType() == 2) {
				sortStrings(columnIndex, 0, rowCount-1, ascending);
				
			} else {
				sortNumericStrings(columnIndex, 0, rowCount-1, ascending);
			}
		}
	}	
	public JHawkMetricInterface getBaseMetric() {
		return sortMetric;
	}
	public void setBaseMetric(JHawkMetricInterface baseMetric) {
		this.sortMetric = baseMetric;
	}
	public int getSortColumn() {
		return sortColumn;
	}
	public void setSortColumn(int sortColumn) {
		this.sortColumn = sortColumn;
	}
 }
