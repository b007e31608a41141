package com.dalmevel.jhawk.filter;

import javax.swing.table.AbstractTableModel;

/**
 * Base Swing table model over a row-major object array. Subclasses must override getColumnNames,
 * since the default null would break getColumnCount and allocate. allocate sizes data from
 * rowCount, so rowCount must be set first.
 */
public class ResultTableModel extends AbstractTableModel {
	private static final long serialVersionUID = -5237215437483199405L;
	public Object[][] data;
	public int rowCount;
	
	public ResultTableModel() {
		
	}

	public int getColumnCount() {
		return getColumnNames().length;
	}

	public String getColumnName(int i) {
		return getColumnNames()[i];
	}
	
	public String[] getColumnNames() {
		return null;
	}
	
	public Object[] getRow(int i) {
		return data[i];

	}
	

	public int getRowCount() {
		return rowCount;
	}

	public Object getValueAt(int row, int col) {
		if (this.data == null) return "";		
		return this.data[row][col];
	}
	
	public void allocate() {
		this.data = new String[rowCount][getColumnCount()];
	}
	
	

}
