package com.dalmevel.jhawk.views;

import javax.swing.table.AbstractTableModel;

import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.FilterList;

/**
 *
 * 
 * Table Model for holding filter groups
 */
public class SortFieldTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -6312913288189031836L;
    

	/**
	 * May be null: getRowCount then reports 0, but the other row methods read fieldList directly
	 * and need it set.
	 */
	FilterList fieldList;

	String columnNames[] = { "Identifier", "Description" };

	public static final int COLUMN_IDENTIFIER = 0;

	public static final int COLUMN_DESCRIPTION = 1;

	/**
	 * Constructor for SortFieldTableModel.
	 * @param fields
	 */
	public SortFieldTableModel(FilterList fields) {
		this.fieldList = fields;
	}

	/**
	 * Returns the col name.
	 * @param column
	 * @return String
	 */
	public String getColumnName(int column) {

		if (column < 0)
			return null;
		if (column >= columnNames.length)
			return null;
		return columnNames[column];
	}

	/**
	 * Returns the row count.
	 * @return int
	 */
	public int getRowCount() {
		if (fieldList == null)
			return 0;
		return fieldList.getFilters().size();
	}

	/**
	 * Returns the column count.
	 * @return int
	 */
	public int getColumnCount() {
		// Fixed at 2, matching columnNames and the two COLUMN_ constants.
		return 2;
	}

	/**
	 * Returns the value at.
	 * @param row
	 * @param column
	 * @return Object
	 */
	public Object getValueAt(int row, int column) {
		if (row < 0)
			return null;
		if (row >= fieldList.size())
			return null;

		// A null element, or any column other than 0 or 1, gives null.
		FilterGroup g = (FilterGroup) fieldList.getFilters().get(row);
		if (g != null) {
			switch (column) {

				case COLUMN_IDENTIFIER : {
					return g.getIdentifier();
				}
				case COLUMN_DESCRIPTION : {
					return g.getDescription();
				}

			}
		}

		return null;

	}

	/**
	 * Move row up.
	 * @param rowIndex
	 */
	public void moveRowUp(int rowIndex) {
		// Swaps with the row above, e.g. [A, B, C] with rowIndex 2 becomes [A, C, B]. Out-of-range
		// indices, row 0 and null elements leave the list unchanged. No table event is fired, so
		// the caller must refresh any view.
		if (rowIndex < 0)
			return;
		if (rowIndex >= fieldList.size())
			return;
		FilterGroup old = (FilterGroup) fieldList.getFilters().get(rowIndex);
		if (old == null)
			return;
		if (rowIndex == 0)
			return;

		FilterGroup lowered = (FilterGroup) fieldList.getFilters().get(rowIndex - 1);

		fieldList.getFilters().set(rowIndex - 1, old);
		fieldList.getFilters().set(rowIndex, lowered);

	}

	/**
	 * Move row down.
	 * @param rowIndex
	 */
	public void moveRowDown(int rowIndex) {
		if (rowIndex < 0)
			return;
		if (rowIndex >= fieldList.size())
			return;
		FilterGroup old = (FilterGroup) fieldList.getFilters().get(rowIndex);
		if (old == null)
			return;
		// The last row has nowhere to go; e.g. [A, B, C] with rowIndex 0 becomes [B, A, C].
		if (rowIndex == fieldList.size() - 1)
			return;

		FilterGroup riser = (FilterGroup) fieldList.getFilters().get(rowIndex + 1);
		fieldList.getFilters().set(rowIndex + 1, old);
		fieldList.getFilters().set(rowIndex, riser);

	}

	/**
	 * 
	 * Gets the field at.
	 * @param rowIndex
	 * @return FilterGroup
	 */
	public FilterGroup getFieldAt(int rowIndex) {
		if (rowIndex < 0)
			return null;
		if (rowIndex >= fieldList.size())
			return null;
		return (FilterGroup) fieldList.getFilters().get(rowIndex);
	}

	/**
	 * Returns the filter list.
	 * @return FilterList
	 */
	public FilterList getFieldList() {
		return fieldList;
	}

}
