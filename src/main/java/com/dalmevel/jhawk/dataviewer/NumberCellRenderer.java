/*
 * Renders metric table cells and colours every column after the first from how that row's value
 * compares with the previous one. The danger colour marks worse, warning marks same and normal
 * marks better. A missing value shows gray. The row data comes from the table's PackageTableModel.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.dalmevel.jhawk.config.MetricConfiguration;

public class NumberCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
	MetricRow rowInfo = null;	
	
	public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH); 
	
	public NumberCellRenderer() {
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		//only the columns after the first show change colours
		if (column > 0) {
			// The table's model must be a PackageTableModel. The row last rendered is kept in
			// rowInfo.
			rowInfo = ((PackageTableModel)table.getModel()).getPackageAt(row);
			// Table column c maps to metric index c minus 1, because column 0 holds no metric
			// value.
			if (rowInfo.isPresent(column-1)) {
				
				// A comparison result outside 0 to 2 matches no case, so no background is set for
				// it.
				switch (rowInfo.compareWithPrevious(column-1)) {
					case 0://worse
						this.setBackground(MetricConfiguration.getDangerColor());
						break;
					case 1://same
						this.setBackground(MetricConfiguration.getWarningColor());
						break;
					
					case 2://better
						this.setBackground(MetricConfiguration.getNormalColor());
						break;
					
				}
			} else {
				this.setBackground(Color.GRAY);				
			}
			this.invalidate();
			this.repaint();
		}
		
		 
		return this;
	}

	/**
	 * @return the rowInfo
	 */
	public MetricRow getRowInfo() {
		return rowInfo;
	}

	/**
	 * @param rowInfo the rowInfo to set
	 */
	public void setRowInfo(MetricRow rowInfo) {
		this.rowInfo = rowInfo;
	}

}
