/*
 * Shows an array of metric column details in a Swing table, one text row per metric. moveUp,
 * moveDown and setActive change order values and then call renumber. renumber rebuilds the array
 * so each ordered metric sits at the index equal to its order, with unordered metrics at the end.
 * Row indexes therefore match order values only after renumber has run.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import javax.swing.table.AbstractTableModel;

public class MetricTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = -6312913288189031836L;
	/**
	 * Replaced by a new array on each renumber; it must not be null, since getRowCount reads its
	 * length.
	 */
	MetricColumnDetailInterface[] metrics;
	String[] columnNames = {
		"#",
		"Active",
		"Align",
		"Code",
		"Column Header",
		"Description",
		"Compare",
		"Warning",
		"Danger",
		"Class Name",
		"On Dashboard",
		"Sort Field"
	};
	
	public final static int COL_INDEX = 0;
	public final static int COL_ACTIVE = 1;
	public final static int COL_ALIGN = 2;
	public final static int COL_CODE = 3;
	public final static int COL_HEADER = 4;
	public final static int COL_DESCRIPTION = 5;
	public final static int COL_COMPARE = 6;
	public final static int COL_WARNING = 7;
	public final static int COL_DANGER = 8;
	public final static int COL_CLASS_NAME = 9;
	public final static int COL_ON_DASHBOARD = 10;	
	public final static int COL_SORT_FIELD = 11;	
	
	public MetricTableModel(MetricColumnDetailInterface[] metrics){
		this.metrics = metrics;
	}
		
	@Override
	public String getColumnName(int column){
		if(column < 0) return null;
		if(column >= columnNames.length) return null;
		return columnNames[column];
	}
	
	@Override
	public int getRowCount() {
		return metrics.length;
	}
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if(rowIndex < 0) return null;
		if(rowIndex >= metrics.length) return null;
		MetricColumnDetailInterface metric = metrics[rowIndex];			
		if(metric == null) return null;
		switch(columnIndex){
			case COL_INDEX:
				return rowIndex + "";
			case COL_ACTIVE:
				return yesNo(metric.isActive());
			case COL_ALIGN:
				return alignmentName(metric.getAlignment());
			// A key with fewer than three dot-separated parts makes this index throw
			// ArrayIndexOutOfBoundsException.
			case COL_CODE:
				// the code is the third dot-separated part of the key
				return metric.getKey().split("[.]")[2];
			case COL_HEADER:
				return metric.getColumnHeader();
			case COL_DESCRIPTION:
				return metric.getDescription();
			case COL_COMPARE:				
				return compareSymbol(metric.getComparisonType());
			case COL_WARNING:					
				return metric.getWarningLevel() + "";
			case COL_DANGER:
				return metric.getDangerLevel() + "";
			case COL_CLASS_NAME:
				return metric.getClassName();
			case COL_ON_DASHBOARD:
				return yesNo(metric.isDashboard());
			case COL_SORT_FIELD:
				return yesNo(metric.isDefaultSortColumn());
		}
		return null;
	}
		
	public String yesNo(boolean t){
		return t?"Y":"N";
	}
	
	/**
	 * Gives the same texts as MetricConstants.COMPARATOR_NAMES for codes 0 to 2, and an empty
	 * string for any other code.
	 */
	public String compareSymbol(int cmp){
		switch(cmp){
			case 0: return "N/A";
			case 1: return ">";
			case 2: return "<";
		}
		return "";
	}
	
	public String alignmentName(int a){
		switch(a){
			case MetricConstants.ALIGN_LEFT: return "Left";
			case MetricConstants.ALIGN_CENTER: return "Center";
			case MetricConstants.ALIGN_RIGHT: return "Right";
		}
		return "";
	}
	
	/**
	 * Uses the row index as the order, which holds after renumber. Moving row 2 gives the row
	 * above order 2 and this metric order 1, and renumber then swaps them in the array.
	 */
	public void moveUp(int rowIndex){
		if(rowIndex < 0) return;
		if(rowIndex >= metrics.length) return;
		MetricColumnDetailInterface metric = metrics[rowIndex];
		if(metric == null) return;
		int order = rowIndex;
		if(order == 0) return;
		metrics[rowIndex-1].setOrder(order);
		metric.setOrder(order-1);			
		renumber();
	}	
	
	/**
	 * Mirror of moveUp: moving row 1 gives row 2 order 1 and this metric order 2 before renumber.
	 */
	public void moveDown(int rowIndex){
		if(rowIndex < 0) return;
		if(rowIndex >= metrics.length) return;
		MetricColumnDetailInterface metric = metrics[rowIndex];
		if(metric == null) return;
		int order = rowIndex;
		if(order == metrics.length-1) return;
		metrics[rowIndex+1].setOrder(order);
		metric.setOrder(order+1);
		renumber();				
	}	
	
	/**
	 * Each order other than NOT_ORDERED must be a distinct index below the array length; otherwise
	 * entries are overwritten or the store goes out of bounds. Unordered metrics fill from the end
	 * backward: orders 0, 9999, 1, 9999 for m0 to m3 give m0, m2, m3, m1.
	 */
	public void renumber(){
		MetricColumnDetailInterface[] orderedItems = new MetricColumnDetailInterface[metrics.length];
		int nextAvailable = metrics.length-1;
		for(int i=0; i<metrics.length; i++){
			int j = metrics[i].getOrder();
    		if(j != MetricConstants.NOT_ORDERED){
    			orderedItems[j] = metrics[i];
    		}else{
    			orderedItems[nextAvailable--] = metrics[i];
    		}
		}		
		metrics = orderedItems;
	}
	
	/**
	 * Returns early when the state already matches, so order values are never shifted twice.
	 */
	public void setActive(boolean active, MetricColumnDetailInterface metric){
		if(metric == null) return;		
		if(active == metric.isActive()) return;	
		metric.setActive(active);
		// Places the metric after the highest existing order. With no ordered metrics topRank
		// stays -1 and the metric gets order 0.
		if(active){	
			int topRank = -1;
			for(int i=0; i<metrics.length; i++){
				int j = metrics[i].getOrder();
				if(j != MetricConstants.NOT_ORDERED){
					if(j > topRank){
						topRank = j;
					}
				}
			}
			metric.setOrder(topRank+1);
		}else{
			// Closes the gap left behind: with orders 0, 1, 2 and this metric at 1, the metric at
			// 2 moves to 1 and this one becomes NOT_ORDERED.
			int orderRank = metric.getOrder();
			for(int i=0; i<metrics.length; i++){
				MetricColumnDetailInterface key = metrics[i];
				int j = key.getOrder();
				if(j != MetricConstants.NOT_ORDERED){
					if(j > orderRank){
						key.setOrder(j-1);
					}
				}				
			}
			metric.setOrder(MetricConstants.NOT_ORDERED);
		}
		renumber();		
	}
	
	public MetricColumnDetailInterface getMetric(int rowIndex){
		if(rowIndex < 0) return null;
		if(rowIndex >= metrics.length) return null;
		return metrics[rowIndex];	
	}
	
	/**
	 * A caller holding an earlier result keeps the old array, because renumber installs a new one.
	 */
	public MetricColumnDetailInterface[] getMetrics(){
		return metrics;
	}
	
	/**
	 * Changes only the flag; the order and the array stay as they are.
	 */
	public void setOnDashboard(boolean val, MetricColumnDetailInterface m){
		m.setDashboard(val);
	}
	
	public void setSortField(boolean val, MetricColumnDetailInterface m){
		m.setDefaultSortColumn(val);
	}
}
