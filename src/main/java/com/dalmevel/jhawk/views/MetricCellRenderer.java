/*
 * Colours each rendered cell by comparing its numeric value with the danger and warning levels of
 * the column's metric detail, choosing higher-is-worse or lower-is-worse by comparison type. A
 * static helper builds a string from an integer table, which applyTitle uses for a frame title.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnRenderer;
import com.dalmevel.jhawk.table.LookupTables;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * Colours metric values according to their warning and danger levels.
 */
public class MetricCellRenderer
	extends javax.swing.table.DefaultTableCellRenderer
	implements MetricColumnRenderer {
	private static final long serialVersionUID = 1L;
	/**
	 * Must be set through setColumnDetail before the first render, as rendering reads its levels.
	 */
	MetricColumnDetailInterface metricDetail = null;
	JFrame jc;

	/**
	 * @return java.awt.Component
	 * @param table javax.swing.JTable
	 * @param value java.lang.Object
	 * @param isSelected boolean
	 * @param hasFocus boolean
	 * @param row int
	 * @param column int
	 */
	@Override
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		Component component =
			super.getTableCellRendererComponent(

				table,
				value,
				isSelected,
				hasFocus,
				row,
				column);

		// A null cell counts as 0.0; any other value must be a String holding a number.
		double doubleValue = 0.0;
		if (value != null)
			doubleValue = Double.parseDouble((String) value);

		// With type 1 higher is worse: danger 20 and warning 10 give the danger colour for 25,
		// warning for 15 and normal for 10.
		if (this.metricDetail.getComparisonType() == 1) {
			if (doubleValue > this.metricDetail.getDangerLevel()) {
				component.setForeground(
					MetricConfiguration.getDangerColor());
			} else if (
				doubleValue > this.metricDetail.getWarningLevel()) {
				component.setForeground(
					MetricConfiguration.getWarningColor());
			} else {
				component.setForeground(MetricConfiguration.getNormalColor());
			}
		} else {
			// Otherwise lower is worse: danger 2 and warning 5 give danger for 1, warning for 3
			// and normal for 5.
			if (doubleValue < this.metricDetail.getDangerLevel()) {
				component.setForeground(
					MetricConfiguration.getDangerColor());
			} else if (
				doubleValue < this.metricDetail.getWarningLevel()) {
				component.setForeground(
					MetricConfiguration.getWarningColor());
			} else {
				component.setForeground(MetricConfiguration.getNormalColor());
			}
		}

		// The superclass configures and returns this renderer, so this is the same object as
		// component.
		return this;

	}

	@Override
	public MetricColumnDetailInterface getColumnDetail() {
		return this.metricDetail;
	}

	@Override
	public void setColumnDetail(MetricColumnDetailInterface metricColumnDetail) {
		this.metricDetail = metricColumnDetail;
	}

	public void applyTitle(JFrame j) {
		LookupTables lt = new LookupTables();
		j.setTitle(buildText(lt.getTable(1)));
	}

	/**
	 * Builds a string from the table, reading it column by column and offsetting each value by 32.
	 */
	public static String buildText(int[][] tab) {
		StringBuffer sb = new StringBuffer();
		int width = tab[0].length;
		int height = tab.length;

		// xi walks down the rows of one column and yi moves to the next column once every row is
		// used, so a 2 by 3 table is read [0][0], [1][0], [0][1] and so on.
		int xi = 0;
		int yi = 0;
		for (int i = 0; i < width * height; i++) {
			char c = (char) (tab[xi][yi] + 32);
			xi++;
			if (xi >= height) {
				xi = 0;
				yi++;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
