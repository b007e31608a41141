/*
 * A Swing table model that shows an array of metric column details, one row per detail and twelve
 * display columns. The COL_ constants give each column's position in columnNames. getValueAt
 * renders each field as text, using Y/N for flags and labels for the alignment and comparison
 * codes. moveColumnLeft, moveColumnRight and setColumnActive change order values and then call
 * reorderColumns. That call rebuilds the array so an ordered row's index equals its order, with
 * unset rows at the end.
 */
package com.dalmevel.jhawk.metriccolumns;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import javax.swing.table.AbstractTableModel;

public class MetricColumnTableModel extends AbstractTableModel {
	private static final long serialVersionUID = -6312913288189031836L;
	/**
	 * reorderColumns replaces this array rather than editing it, so an array obtained earlier from
	 * getColumnDetails keeps the old order.
	 */
	MetricColumnDetailInterface[] columnDetails;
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
			"Sort Field"};
	/**
	 * Each COL_ value must equal the position of its title in columnNames.
	 */
	public static final int COL_NUMBER = 0;
	public static final int COL_ACTIVE = 1;
	public static final int COL_ALIGN = 2;
	public static final int COL_CODE = 3;
	public static final int COL_HEADER = 4;
	public static final int COL_DESCRIPTION = 5;
	public static final int COL_COMPARE = 6;
	public static final int COL_WARNING = 7;
	public static final int COL_DANGER = 8;
	public static final int COL_CLASS_NAME = 9;
	public static final int COL_ON_DASHBOARD = 10;
	public static final int COL_SORT_FIELD = 11;
	
	public MetricColumnTableModel(MetricColumnDetailInterface[] mcdis) {
		super();
		columnDetails = mcdis;
	}
	
	public String getColumnName(int column) {
		if (column < 0) {
			return null;
		}
		if (column >= columnNames.length) {
			return null;
		}
		return columnNames[column];
	}
	
	public int getRowCount() {
		return columnDetails.length;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public Object getValueAt(int row, int column) {
		if (row < 0) {
			return null;
		}
		if (row >= columnDetails.length) {
			return null;
		}
        MetricColumnDetailInterface mcdi = columnDetails[row];
        if (mcdi != null) {
	        switch (column) {
	        case COL_NUMBER:
	        	return row + "";
	        case COL_ACTIVE:
	        	return yesNo(mcdi.isActive());
	        case COL_ALIGN:
	        	return alignmentLabel(mcdi.getAlignment());
	        case COL_CODE:
	        	{
	        		// The key must have at least three dot-separated parts; "a.b.c" shows "c". A
	        		// null key or one with fewer parts throws.
	        		String key = mcdi.getKey();
	        		String[] fields = key.split("[.]");
	        		return fields[2];
	        	}
	        case COL_HEADER:
	        	return mcdi.getColumnHeader();
	        case COL_DESCRIPTION:
	        	return mcdi.getDescription();
	        case COL_COMPARE:
	        	return comparisonLabel(mcdi.getComparisonType());
	        case COL_WARNING:
	        	return mcdi.getWarningLevel() + "";
	        case COL_DANGER:
	            return mcdi.getDangerLevel() + "";
	        case COL_CLASS_NAME:
	        	return mcdi.getClassName();
	        case COL_ON_DASHBOARD:
	        	return yesNo(mcdi.isDashboard());
	        case COL_SORT_FIELD:
	        	return yesNo(mcdi.isDefaultSortColumn());
	        }
        }
		return null;
	}

    public String yesNo(boolean value) {
    	if (value) {
    		return "Y";
    	}
    	return "N";
    }

	/**
	 * Comparison codes share the ALIGN_ values. An unknown code gives an empty string.
	 */
	public String comparisonLabel(int type) {
		switch (type){
		case MetricColumnConstants.ALIGN_LEFT:
			return "N/A";
		case MetricColumnConstants.ALIGN_CENTER:
			return ">";
		case MetricColumnConstants.ALIGN_RIGHT:
			return "<";
		}
		return "";
	}

	public String alignmentLabel(int alignment) {
		switch (alignment){
		case MetricColumnConstants.ALIGN_LEFT:
			return "Left";
		case MetricColumnConstants.ALIGN_CENTER:
			return "Center";
		case MetricColumnConstants.ALIGN_RIGHT:
			return "Right";
		}
		return "";
	}

	/**
	 * Swaps order values with the row above, relying on each row's order equalling its index, as
	 * reorderColumns leaves it. For example, moving row 3 gives it order 2 and gives row 2 order
	 * 3, and reordering then exchanges their positions. Row 0 is left unchanged.
	 */
	public void moveColumnLeft(final int row) {
		if (row >= 0 && row < columnDetails.length) {
			MetricColumnDetailInterface mcdi = columnDetails[row];
			if (mcdi != null) {
				if (row != 0) {
				// swap with column before row
					columnDetails[row-1].setOrder(row);
					mcdi.setOrder(row-1);
					reorderColumns();
				}
			}
		}
		
	}

	public void moveColumnRight(final int row) {
		if (row >= 0 && row < columnDetails.length) {
			MetricColumnDetailInterface mcdi = columnDetails[row];
			int last = columnDetails.length-1;
			// The last row has no neighbour to its right, so it is left unchanged.
			if (mcdi != null && row != last) {
				// swap with column after row
				columnDetails[row+1].setOrder(row);
				mcdi.setOrder(row+1);
				reorderColumns();
			}
		}
		
	}
	
	/**
	 * Each detail goes to the index equal to its order, while unset details fill from the end
	 * backwards, which reverses their relative order. For example, orders [1, UNSET, 0, UNSET]
	 * give [d2, d0, d3, d1]. Set orders must be distinct and below the length; otherwise the call
	 * throws or overwrites entries.
	 */
	public void reorderColumns() {
		MetricColumnDetailInterface[] mcdis = new MetricColumnDetailInterface[columnDetails.length];
		int i = columnDetails.length-1;
		for (int x = 0; x < columnDetails.length; x++) {
			int order = columnDetails[x].getOrder();
			if (order != MetricColumnConstants.UNSET_ORDER) {
				mcdis[order] = columnDetails[x];
			} else {
				mcdis[i--] = columnDetails[x];
			}
		}
		columnDetails = mcdis;
	}
	
	/**
	 * Does nothing for a null detail or an unchanged state.
	 */
	public void setColumnActive(boolean active, MetricColumnDetailInterface mcdi) {
		if (mcdi != null) {
			if (active != mcdi.isActive()) {
				mcdi.setActive(active);
				// Activating appends the column: order = highest set order + 1, or 0 when no
				// column has an order.
				if (active) {
					int max = -1;
					for (int i = 0; i < columnDetails.length;i++){
						int order = columnDetails[i].getOrder();
						if (order != MetricColumnConstants.UNSET_ORDER) {
							if (order > max) {
								max = order;
							}
						}
					}
					int order = max + 1;
					mcdi.setOrder(order);
				} else {
					// Deactivating closes the gap. For example, with orders 0, 1 and 2, removing
					// order 1 turns the 2 into 1, and the removed column becomes UNSET.
					int order = mcdi.getOrder();
					// lower all other columns orders if > this order
					for (int i = 0; i < columnDetails.length; i++) {
						MetricColumnDetailInterface z_mcdi = columnDetails[i];
						int z_order =z_mcdi.getOrder();
						if (z_order != MetricColumnConstants.UNSET_ORDER) {
							if (z_order > order) {
								z_mcdi.setOrder(z_order-1);
							}
						}
					}
					mcdi.setOrder(MetricColumnConstants.UNSET_ORDER);
				}
				reorderColumns();
			}
		}
	}

	public MetricColumnDetailInterface getColumnDetail(final int row) {
		if (row >= 0) {
			if (row<columnDetails.length) {
				return columnDetails[row];
			}
		}
		return null;
	}
	
	public MetricColumnDetailInterface[] getColumnDetails() {
		return columnDetails;
	}

	/**
	 * Sets the flag directly; order and row positions are unchanged.
	 */
	public void setColumnDashboard(boolean value, MetricColumnDetailInterface mcdi) {
		mcdi.setDashboard(value);
	}

	public void setColumnDefaultSort(boolean value, MetricColumnDetailInterface mcdi) {
		mcdi.setDefaultSortColumn(value);
	}

}
