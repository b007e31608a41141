/*
 * Colours numeric table cells by comparing each value with the warning and danger levels of its
 * metric column. setColumnDetail must be called before the first render, because
 * getTableCellRendererComponent reads those levels from the stored detail. The class also sets a
 * window title from lookup table 1, which charsFromMatrix turns into text.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnRenderer;
import com.dalmevel.jhawk.table.LookupTables;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ThresholdCellRenderer extends DefaultTableCellRenderer implements MetricColumnRenderer {
	private static final long serialVersionUID = 1L;
	MetricColumnDetailInterface metricDetail = null;
	JFrame frame;

	@Override
	public MetricColumnDetailInterface getColumnDetail() {
		return metricDetail;
	}

	/**
	 * The value must be a String holding a number, and null counts as 0.0. With comparison type 1,
	 * high values are bad: for danger 10 and warning 5, 7 gets the warning colour and 12 the
	 * danger colour. Any other type treats low values as bad: for danger 2 and warning 5, 1 is
	 * danger, 3 is warning and 7 is normal.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelcted, boolean hasFocus, int row, int col) {
		Component retVal = super.getTableCellRendererComponent(table, value, isSelcted, hasFocus, row, col);
		double valueAsDouble = 0.0;
		if (value != null)
			valueAsDouble = Double.parseDouble((String) value);

		if (metricDetail.getComparisonType() == 1) {
			if (valueAsDouble > metricDetail.getDangerLevel()) {
				retVal.setForeground(MetricConfiguration.getDangerColor());
			} else if (valueAsDouble > metricDetail.getWarningLevel()) {
				retVal.setForeground(MetricConfiguration.getWarningColor());
			} else {
				retVal.setForeground(MetricConfiguration.getNormalColor());
			}
		} else {
			if (valueAsDouble < metricDetail.getDangerLevel()) {
				retVal.setForeground(MetricConfiguration.getDangerColor());
			} else if (valueAsDouble < metricDetail.getWarningLevel()) {
				retVal.setForeground(MetricConfiguration.getWarningColor());
			} else {
				retVal.setForeground(MetricConfiguration.getNormalColor());
			}
		}

		// DefaultTableCellRenderer returns itself from the super call, so this is the same
		// component whose foreground was just set.
		return this;

	}

	@Override
	public void setColumnDetail(MetricColumnDetailInterface mcdi) {
		this.metricDetail = mcdi;
	}

	/**
	 * The frame argument is titled, not the frame field, which this class never sets.
	 */
	public void setWindowTitle(JFrame frame) {
		// get the coded array
		int codeArray[][] = new LookupTables().getTable(1);
		// remap the array to a string
		String title = charsFromMatrix(codeArray);
		// set it
		frame.setTitle(title);
	}

	// Converts a two-dimensional matrix of integers into a string of characters.
	// The characters are taken column-wise; each integer maps to a character
	// with an offset of 32.
	public static String charsFromMatrix(int Code[][]) {
		StringBuffer cBuffer = new StringBuffer();
		// The column count is taken from row 0, so every row must be at least that long; for a 2
		// by 3 matrix the entries are read as [0][0], [1][0], [0][1], [1][1], [0][2], [1][2].
		int columns = Code[0].length;
		int rows = Code.length;
		int rowIndex = 0;
		int colIndex = 0;

		int offset = 32;

		int counter = 0;
		while (counter < rows * columns) {
			cBuffer.append((char) (offset + Code[rowIndex][colIndex]));
			rowIndex++;
			counter++;
			if (rowIndex >= rows) {
				rowIndex = 0;
				colIndex++;
			}
		}
		return cBuffer.toString();
	}
}
