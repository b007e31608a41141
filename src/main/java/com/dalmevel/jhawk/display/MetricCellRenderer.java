/*
 * Declares a Swing table cell renderer that returns the component for a cell and holds
 * MetricOptions.
 */
package com.dalmevel.jhawk.display;

import java.awt.Component;

import javax.swing.JTable;

public interface MetricCellRenderer {
	Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column);

	MetricOptions getMetricOptions();

	void setMetricOptions(MetricOptions options);
}
