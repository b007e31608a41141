package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnConstants;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the metric column details
 *  
 *
 */
public class MetricColumnTableModel extends AbstractTableModel{

	private static final long serialVersionUID = -6312913288189031836L;

	/**
	 * The array index is the displayed row. renumberColumns replaces the whole array, rebuilt from
	 * each column's order, so getColumns must be fetched again after any reorder.
	 */
	MetricColumnDetailInterface[] columns;
	String[] columnNames = {"#","Active","Align","Code","Column Header","Description","Compare","Warning","Danger","Class Name","On Dashboard","Sort Field"};
	
	/**
	 * Column showing the row number
	 */
	public static final int COLUMN_NUMBER = 0;
	/**
	 * Column showing the binary flag for active
	 */
	public static final int COLUMN_ACTIVE = 1;
	
	/**
	 * Column showing the alignment
	 */
	public static final int COLUMN_ALIGN = 2;
	
	/**
	 * Column showing the code
	 */
	public static final int COLUMN_CODE = 3;

	/**
	 * Column showing the column header
	 */
	public static final int COLUMN_HEADER = 4;
	
	/**
	 * Column showing the column description
	 */
	public static final int COLUMN_DESCRIPTION = 5;

	/**
	 * Column showing the comparison  ( N/A, &lt; or &gt; )
	 */
	public static final int COLUMN_COMPARE = 6;
	
	/**
	 * Column showing the warning level
	 */
	public static final int COLUMN_WARNING = 7;
	
	/**
	 * Column showing the danger level
	 */
	public static final int COLUMN_DANGER = 8;
	
	/**
	 * Column showing the class name
	 */
	public static final int COLUMN_CLASS_NAME = 9;
	
	/**
	 * Column showing whether on dashboard
	 */
	public static final int COLUMN_ON_DASHBOARD = 10;

	/**
	 * Column showing whether this metric is being used to set the sort of the table
	 */
	public static final int COLUMN_SORT_FIELD = 11;
	
	/**
	 * Constructor on object array.
	 * @param mcdi The array of metric column details
	 */
	public MetricColumnTableModel(MetricColumnDetailInterface[] mcdi){
		this.columns = mcdi;
	}
	
	@Override
	public String getColumnName(int column){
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
		
		return columns.length;
		
	}

	@Override
	public int getColumnCount() {
		
		// This must equal columnNames.length and the range of the COLUMN_ constants, 0 to 11.
		return 12;
	
	}
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		if(rowIndex<0){
			return null;
		}
		if(rowIndex>=columns.length){
			return null;
		}
		
		MetricColumnDetailInterface column = columns[rowIndex];
		if(column != null){
			switch(columnIndex){
			case COLUMN_NUMBER:
				return rowIndex+"";
			case COLUMN_ACTIVE:
				return formatBoolean(column.isActive());
			case COLUMN_HEADER:
				return column.getColumnHeader();
			case COLUMN_ALIGN:
				return getAlignmentName(column.getAlignment());
			case COLUMN_CODE:
				String key = column.getKey();
				// The code is the third dot-separated part of the key, so a.b.c.d gives c. A key
				// with fewer than three parts throws ArrayIndexOutOfBoundsException.
				String[] keyFields = key.split("[.]");
				return keyFields[2];
			case COLUMN_DESCRIPTION:
				return column.getDescription();
			case COLUMN_COMPARE:
				return getComparisonName(column.getComparisonType());
			case COLUMN_WARNING:
				return column.getWarningLevel()+"";
			case COLUMN_DANGER:
				return column.getDangerLevel()+"";
			case COLUMN_CLASS_NAME:
				String className = column.getClassName();
				return className;
			case COLUMN_ON_DASHBOARD:
				return formatBoolean(column.isDashboard());
			case COLUMN_SORT_FIELD:
				return formatBoolean(column.isDefaultSortColumn());
			}
			
		}
		return null;
	}
	
	public String formatBoolean(boolean bool)
	{
		if(bool)
		{
			return "Y";
		}
		return "N";
	}
	
	/**
	 * 2 shows <, 1 shows > and 0 shows N/A; any other value shows an empty string.
	 */
	public String getComparisonName(int compType){
		switch(compType){
		case 2:
			return "<";
		case 1:
			return ">";
		case 0:
			return "N/A";
		}
		return "";
	}
	/**
	 * 0, 1 and 2 map to Left, Center and Right; anything else shows an empty string.
	 */
	public String getAlignmentName(int alignment){
		switch(alignment){
		case 1:
			return "Center";
		case 2:
			return "Right";
		case 0:
			return "Left";
		}
		return "";
	}

	/**
	 * Move selected column up displayed position
	 * 
	 * @param columnToBeMoved The column to be moved.
	 */
	public void moveUp(int columnToBeMoved)
	{
		if(columnToBeMoved >=0 && columnToBeMoved <columns.length)
		{
			MetricColumnDetailInterface toBeMoved = columns[columnToBeMoved];
			if(toBeMoved != null )
			{
				// This swaps order values with the row above and then rebuilds the array. It
				// relies on each row's index equalling its order: moving row 2 gives it order 1
				// and gives row 1 order 2.
				if(columnToBeMoved != 0) //no need to move if selected column and already 0
				{
					columns[columnToBeMoved - 1].setOrder(columnToBeMoved);
					toBeMoved.setOrder(columnToBeMoved - 1);					
					renumberColumns();
				}
			}
		}
	}
	
	/**
	 * Move selected column down displayed position
	 * 
	 * @param columnToBeMoved The column to be moved.
	 */
	public void moveDown(int columnToBeMoved)
	{
		if(columnToBeMoved >=0 && columnToBeMoved <columns.length)
		{
			MetricColumnDetailInterface toBeMoved = columns[columnToBeMoved];
			int lastIdx = columns.length-1;
			if(toBeMoved != null )
			{
				// Mirrors moveUp with the row below. The last row is left as it is.
				if(columnToBeMoved != lastIdx) //no need to move if selected column and already at end !
				{
					columns[columnToBeMoved + 1].setOrder(columnToBeMoved);
					toBeMoved.setOrder(columnToBeMoved + 1);
					renumberColumns();
				}
			}
		}
	}
	
	/**
	 * Rebuilds the columns array in the order given by each column; inactive columns go to the end
	 */
	public void renumberColumns()
	{
		// Active columns land at the index equal to their order, and inactive ones fill from the
		// end backwards. Orders [1, INACTIVE, 0] give [third, first, second]. Active orders must
		// be distinct and below the array length; otherwise an entry is overwritten or the index
		// is out of bounds.
		MetricColumnDetailInterface[] newCols = new MetricColumnDetailInterface[columns.length];
		int inactiveIdx = columns.length - 1;
		
		for(int i=0; i<columns.length;i++)
		{
			int pos = columns[i].getOrder();
			if(pos != MetricColumnConstants.UNSET_ORDER )
			{
				newCols[pos] = columns[i];
			}
			else
			{
				newCols[inactiveIdx--] = columns[i];
			}
		}
		
		columns = newCols;
	}
	
	/**
	 * Sets whether the column is active and updates the column order.
	 * 
	 * @param active True to make the column active.
	 * @param columnToBeSet The column to be set active/inactive
	 */
	public void setColumnActive(boolean active, MetricColumnDetailInterface columnToBeSet)
	{
		if(columnToBeSet != null)
		{
			// Nothing changes when the flag already matches.
			if(active != columnToBeSet.isActive() ){//need to change
							
				columnToBeSet.setActive(active);
				if(active)
				{
					// This scans every column, this one included; when no active order is found
					// the column gets order 0.
					int nextPos = -1;
					//Position is one more than the largest active position at the moment
					for(int i=0; i<columns.length;i++)
					{
						int pos = columns[i].getOrder();
						if(pos != MetricColumnConstants.UNSET_ORDER && pos > nextPos )
						{
							nextPos = pos;
						}
					}
					columnToBeSet.setOrder(nextPos+1);
				}
				else
				{
					//Need to reduce all columns after this column by one
					int pos = columnToBeSet.getOrder();
					for(int i=0; i<columns.length;i++)
					{
						MetricColumnDetailInterface col = columns[i];
						int colPos = col.getOrder();
						if( colPos != MetricColumnConstants.UNSET_ORDER && colPos > pos )
						{
							col.setOrder((colPos-1));
						}
					}
					//Mark as inactive
					columnToBeSet.setOrder(MetricColumnConstants.UNSET_ORDER);
				}
				// The array is rebuilt after either branch, so row positions match the new orders.
				renumberColumns();
			}
		}
	}

	/**
	 * Returns the metric column from the selected row
	 * 
	 * @param rowIndex The row for which the column is required
	 * @return the metric column details for the row
	 */
	public MetricColumnDetailInterface getColumn(int rowIndex)
	{
		if(rowIndex<0)
		{
			return null;
		}
		if(rowIndex>=columns.length)
		{
			return null;
		}
		
		return columns[rowIndex];		
	}
	
	/** Get metric column details.
	 * 
	 * @return the columns from the table model
	 */	
	public MetricColumnDetailInterface[] getColumns() 
	{
		return this.columns;
	}
	
	/**
	 * Sets whether the column is on dashboard table. 
	 * 
	 * @param onDashboard True if on dashboard
	 * @param columnToBeSet The column which is the object of this action
	 */
	public void setColumnOnDashboard(boolean onDashboard,MetricColumnDetailInterface columnToBeSet)
	{
		// Only the flag is set; the order and the row position are unchanged.
		columnToBeSet.setDashboard(onDashboard);		
	}

	public void setColumnDefaultSort(boolean defaultSort, MetricColumnDetailInterface column)
	{
		column.setDefaultSortColumn(defaultSort);		
	}
}
