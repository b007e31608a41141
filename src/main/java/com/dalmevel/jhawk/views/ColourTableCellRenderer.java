/*
 * Renders metric table cells as text coloured by where the parsed value falls against the warning
 * and danger thresholds of the column detail. That column detail is given through setColumnDetail
 * and must be set before any cell is drawn.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A cell renderer of my very own.
 */
public class ColourTableCellRenderer extends DefaultTableCellRenderer implements com.dalmevel.jhawk.interfaces.MetricColumnRenderer {
	private static final long serialVersionUID = 1L;
	MetricColumnDetailInterface columnDetail = null;
	public static java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance(java.util.Locale.ENGLISH);

	public ColourTableCellRenderer() {
		super();
	}

	@Override
	public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component foo = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		double valueAsDouble = 0.0;
		if (value != null) {
			try {
				// Each non-null value must be a String. English grouping is accepted, so "1,234.5"
				// reads as 1234.5. Null or unparsable text keeps 0.0 and is coloured as zero.
				valueAsDouble = numberFormat.parse((String) value).doubleValue();
			} catch (ParseException e) {
				System.out.println("Parse Error in Table Cell Renderer");
			}
		}
		// Comparison type 1: higher values are worse; otherwise lower values are worse
		if (this.columnDetail.getComparisonType() == 1) {
			// Comparisons are strict: with warning 5 and danger 10, a value of 12 is danger, 7 or
			// exactly 10 is warning, and exactly 5 is normal.
			if (valueAsDouble > this.columnDetail.getDangerLevel()) {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getDangerColor());
			} else if (valueAsDouble > this.columnDetail.getWarningLevel()) {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getWarningColor());
			} else {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getNormalColor());
			}
		} else {
			// Mirrored case: with danger 2 and warning 5, a value of 1 is danger, 3 is warning,
			// and 5 or more is normal.
			if (valueAsDouble < this.columnDetail.getDangerLevel()) {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getDangerColor());
			} else if (valueAsDouble < this.columnDetail.getWarningLevel()) {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getWarningColor());
			} else {
				foo.setForeground(com.dalmevel.jhawk.config.MetricConfiguration.getNormalColor());
			}
		}
		// The superclass returns this renderer itself, so this is the same component that was just
		// coloured.
		return this;
	}

	@Override
	public MetricColumnDetailInterface getColumnDetail() {
		return columnDetail;
	}

	@Override
	public void setColumnDetail(MetricColumnDetailInterface newColumnDetail) {
		columnDetail = newColumnDetail;
	}
}
