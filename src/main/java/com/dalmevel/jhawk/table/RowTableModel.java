/*
 * Base Swing table model over a two-dimensional row array; column count and names rely on
 * getColumnNames, which returns null here.
 */
package com.dalmevel.jhawk.table;

import javax.swing.table.AbstractTableModel;

public class RowTableModel extends AbstractTableModel {
    private static final long serialVersionUID = -5237215437483199405L;
    public Object[][] rows;
    public int rowCount;

    @Override
    public int getColumnCount() {
        return getColumnNames().length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getColumnNames()[columnIndex];
    }

    public String[] getColumnNames() {
        return null;
    }

    public Object[] getRow(int row) {
        return this.rows[row];
    }

    @Override
    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return this.rows == null ? "" : this.rows[rowIndex][columnIndex];
    }

    public void initRows() {
        // Rows are allocated as String arrays, so any row or cell stored later must be a String
        // array or a String at runtime.
        this.rows = new String[this.rowCount][getColumnCount()];
    }
}
