/*
 * Colours numeric table cells by comparing each value with the danger and warning thresholds of
 * the Metric set through setThresholds, which must be called before any cell is rendered.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.interfaces.ColourRendererInterface;
import com.dalmevel.jhawk.interfaces.Metric;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ThresholdCellRenderer extends DefaultTableCellRenderer implements ColourRendererInterface {

	private static final long serialVersionUID = 1L;


	Metric thresholds= null;

	JFrame frame;

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		Component c = 
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A null cell counts as 0.0. Any other value must be a String holding a number.
		double doubleValue = 0.0;
		
		if (value != null)
			doubleValue = Double.parseDouble((String)value);
		// Direction 1 means higher is worse: with warning 10 and danger 20, "15" gets the warning
		// colour and "25" gets the danger colour. Any other direction reverses the comparisons, so
		// values below the thresholds are flagged.
		if (thresholds.getDirection() == 1) {
			if (doubleValue > thresholds.getDangerThreshold()) {
				c.setForeground(JHawkConfig.getDangerColor());
			}
			else if (doubleValue > thresholds.getWarningThreshold()) {
				c.setForeground(JHawkConfig.getWarningColor());
			}
			else {
				c.setForeground(JHawkConfig.getNormalColor());
			}

			return this;
		}

		if (doubleValue < thresholds.getDangerThreshold()) {
			c.setForeground(JHawkConfig.getDangerColor());
		}
		else if (doubleValue < thresholds.getWarningThreshold()) {
			c.setForeground(JHawkConfig.getWarningColor());
		}
		else {
			c.setForeground(JHawkConfig.getNormalColor());
		}


		return this;
	}

	/**
	 * @return Returns the thresholds.
	 */
	@Override
	public Metric getThresholds() {
		return thresholds;
	}

	/**
	 * @param thresholds The thresholds to set.
	 */
	@Override
	public void setThresholds(Metric thresholds) {
		this.thresholds = thresholds;
	}
	public void setFrame(JFrame frame) {
	}
}
