/*
 * Declares a row-and-column table model that can delete rows, hide rows and refresh. It changes
 * the state of cell ranges within a row.
 */
package com.dalmevel.jhawk.display;

public interface MetricTableModel {
	int getColumnCount();

	String getColumnName(int column);

	String[] getHeaders();

	Object[] getRowValues(int row);

	int getRowCount();

	Object getValueAt(int row, int column);

	void refresh();

	void deleteRow(int row);

	/**
	 * These four methods share one signature: a row, a from and to column range, and an on or off
	 * switch.
	 */
	void markCells(int row, int fromColumn, int toColumn, boolean enabled);

	void selectCells(int row, int fromColumn, int toColumn, boolean enabled);

	void expandCells(int row, int fromColumn, int toColumn, boolean enabled);

	void collapseCells(int row, int fromColumn, int toColumn, boolean enabled);

	void setRowVisible(int row, boolean visible);
}
