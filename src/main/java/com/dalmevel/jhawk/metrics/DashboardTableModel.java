/*
 * Presents an array of DashboardRecord rows to a Swing table as five text columns. Callers can
 * reorder rows by swapping neighbours in place. The model stores the caller's array itself, so
 * moves are seen through getItems and by anyone else holding that array.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.DashboardRecord;

import javax.swing.table.AbstractTableModel;

/*
 * Table model for Dashboard metrics
 */
public class DashboardTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = -6312913288189031836L;
	/**
	 * getRowCount reports zero rows when this is null.
	 */
	DashboardRecord[] items;
	String[] columnNames = {
		"#",
		"Level",
		"# Shown",
		"Order Metric",
		"Metrics Shown",		
	};
	
	/**
	 * Column indexes used by getValueAt; each one matches the position of its title in
	 * columnNames.
	 */
	public final static int COL_INDEX = 0;
	public final static int COL_LEVEL = 1;
	public final static int COL_SHOWN = 2;
	public final static int COL_ORDER = 3;
	public final static int COL_METRICS = 4;

	
	public DashboardTableModel(DashboardRecord[] items){
		this.items = items;
	}
		
	@Override
	public String getColumnName(int column){
		if(column < 0) return null;
		if(column >= columnNames.length) return null;
		return columnNames[column];
	}
	
	@Override
	public int getRowCount() {
		if(items == null) return 0;
		return items.length;
	}
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if(rowIndex < 0) return null;
		if(rowIndex >= items.length) return null;
		DashboardRecord item = items[rowIndex];			
		if(item == null) return null;
		switch(columnIndex){
			case COL_INDEX:
				// The number shown is the array position, so it changes when rows are moved.
				return rowIndex + "";
			case COL_LEVEL:
				// Level codes 0, 1 and 2 show as Method, Class and Package; any other code shows
				// as an empty string.
				return typeName(item.getLevel());
			case COL_SHOWN:				
				return (item.getShownCount()) + "";
			case COL_ORDER:
				return item.getOrderMetric().getMetricColumnDetail().getColumnHeader();
			// Joins the headers of the shown metrics, each followed by a comma, so headers A and B
			// give "A,B,".
			case COL_METRICS:
				StringBuffer sb = new StringBuffer();
				JHawkMetricInterface[] mets = item.getShownMetrics();
				for(int i=0; i<mets.length; i++){
					sb.append(mets[i].getMetricColumnDetail().getColumnHeader() + ",");
				}
				return sb.toString();
		}
		return null;
	}
		
	private String typeName(int t){
		switch(t){
			case 0: return "Method";
			case 1: return "Class";
			case 2: return "Package";
		}
		return "";
	}
	
	
	/**
	 * Swaps the row with the one above it. The first row, out-of-range indexes and null rows are
	 * left alone.
	 */
	public void moveUp(int rowIndex){
		if(rowIndex < 0) return;
		if(rowIndex >= items.length) return;
		DashboardRecord item = items[rowIndex];
		if(item == null) return;
		if(rowIndex == 0) return;
		DashboardRecord oldItem = items[rowIndex-1];
		items[rowIndex-1] = item;
		items[rowIndex] = oldItem;							
	}	
	
	/**
	 * Swaps the row with the one below it. The last row, out-of-range indexes and null rows are
	 * left alone.
	 */
	public void moveDown(int rowIndex){
		if(rowIndex < 0) return;
		if(rowIndex >= items.length) return;
		DashboardRecord item = items[rowIndex];
		if(item == null) return;
		if(rowIndex == items.length-1) return;
		DashboardRecord oldItem = items[rowIndex+1];
		items[rowIndex+1] = item;
		items[rowIndex] = oldItem;			
	}	
		
	public DashboardRecord getItem(int rowIndex){
		if(rowIndex < 0) return null;
		if(rowIndex >= items.length) return null;
		return items[rowIndex];	
	}
	
	public DashboardRecord[] getItems(){
		return items;
	}

}
