package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import javax.swing.table.AbstractTableModel;

/**
 * Primitive table model for the different source levels.
 * 
 */
public class LevelTableModel extends AbstractTableModel{

	private static final long serialVersionUID = -6312913288189031836L;

	/**
	 * The array is held by reference, not copied. moveUp and moveDown reorder it in place, and
	 * getRows returns this same array.
	 */
	DashboardRecord[] rows;
	String[] columnNames = {"#","Level","# Shown","Order Metric","Metrics Shown"};
	
	/**
	 * Column showing the row number
	 */
	public static final int COLUMN_NUMBER = 0;
	
	/**
	 * Column showing the level name
	 */
	public static final int COLUMN_LEVEL = 1;
	
	/**
	 * Column showing the count of the number of items shown
	 */
	public static final int COLUMN_SHOWN_COUNT = 2;

	/**
	 * Column showing the order
	 */
	public static final int COLUMN_ORDER_METRIC = 3;
	
	/** Column showing metric columns shown
	 * 
	 */	
	public static final int COLUMN_METRICS_SHOWN = 4;
	
	/**
	 * Constructor on object array.
	 * 
	 * @param rows The rows to be displayed.
	 */
	public LevelTableModel(DashboardRecord[] rows){
		this.rows = rows;
	}
	
	@Override
	public String getColumnName(int column){
		// A column outside 0 to 4 gives null rather than throwing.
		if(column < 0 ){
			return null;
		}
		if(column>= columnNames.length){
			return null;
		}
		return columnNames[column];
	}

	@Override
	public int getRowCount() {
		if(rows == null){
			return 0;
		}
		else{
			return rows.length;
		}
	}

	@Override
	public int getColumnCount() {
		// This must stay equal to columnNames.length and to the range of the COLUMN_ constants, 0
		// to 4.
		return 5;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if(rowIndex<0){
			return null;
		}
		if(rowIndex>=rows.length){
			return null;
		}
		
		DashboardRecord row = rows[rowIndex];
		if(row != null){
			switch(columnIndex){
			case COLUMN_NUMBER:
				// Row numbers are zero-based strings, so the first row shows 0.
				return rowIndex+"";
			case COLUMN_LEVEL:
				return getLevelName(row.getLevel());
			case COLUMN_SHOWN_COUNT:
				return row.getShownCount()+"";
			case COLUMN_ORDER_METRIC:
				return row.getOrderMetric().getMetricColumnDetail().getColumnHeader();
			case COLUMN_METRICS_SHOWN:
				StringBuffer sb = new StringBuffer();
				JHawkMetricInterface[] columnArray = row.getShownMetrics();
				// A comma follows every header, so headers A and B give A,B, and an empty metric
				// array gives an empty string.
				for(int i=0;i<columnArray.length;i++){
					sb.append(columnArray[i].getMetricColumnDetail().getColumnHeader() + ",");
				}
				return sb.toString();				
			}
		}
		return null;
	}
	
	/**
	 * Gets a full name representing the level constant.
	 * 
	 * @param level The level
	 * @return the name of the level
	 */
	private String getLevelName(int level){
		// 2, 1 and 0 map to Package, Class and Method; any other level shows an empty name.
		switch(level){
		case 2:
			return "Package";
		case 1:
			return "Class";
		case 0:
			return "Method";
		}
		return "";
	}

	/**
	 * Move selected row up one position
	 * 
	 * @param columnToBeMoved The row to be moved.
	 */
	public void moveUp(int columnToBeMoved){
		// An out-of-range index, a null row or row 0 is left as it is; otherwise the row swaps
		// with the one above. No table event is fired here.
		if(columnToBeMoved >=0 && columnToBeMoved <rows.length)
		{
			DashboardRecord toBeMoved = rows[columnToBeMoved];
			if(toBeMoved != null )
			{
				if(columnToBeMoved != 0) //no need to move if selected row is already 0
				{
					DashboardRecord newrow = rows[columnToBeMoved - 1];
					rows[columnToBeMoved - 1] = toBeMoved;
					rows[columnToBeMoved] = newrow; 
				}
			}
		}
	}
	
	/**
	 * Move selected row down one position
	 * 
	 * @param columnToBeMoved The row to be moved.
	 */
	public void moveDown(int columnToBeMoved)
	{
		// The last row and null rows stay put; otherwise the row swaps with the one below.
		if(columnToBeMoved >=0 && columnToBeMoved <rows.length)
		{
			DashboardRecord toBeMoved = rows[columnToBeMoved];
			if( toBeMoved != null )
			{
				if(columnToBeMoved != (rows.length - 1)) //no need to move if selected row is last row
				{
					DashboardRecord newrow = rows[columnToBeMoved + 1];
					rows[columnToBeMoved + 1] = toBeMoved;
					rows[columnToBeMoved] = newrow;
				}
			}
		}
	}
	
	/**
	 * Returns the row at the given index
	 * 
	 * @param rowIndex The index of the row required
	 * @return the row, or null if the index is out of range
	 */
	public DashboardRecord getRow(int rowIndex)
	{
		if(rowIndex<0)
		{
			return null;
		}
		if(rowIndex>=rows.length)
		{
			return null;
		}
		
		return rows[rowIndex];		
	}

	/** Get the rows.
	 * 
	 * @return the rows from the model
	 */	
	public DashboardRecord[] getRows() 
	{
		return rows;
	}
}
