/*
 * Colours dashboard combo entries by their ComboItem level, using the configured danger, warning
 * and normal colours.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each ComboItem in the colour of its level.
 */
public class ComboItemRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Selected rows keep the selection background set by the superclass, and values that are
		// not ComboItems keep the default colours; any level other than 1 or 2 gets the normal
		// colour.
		if (value instanceof ComboItem && !isSelected) {
			int level = ((ComboItem) value).getLevel();
			setBackground(level == 2 ? MetricConfiguration.getDangerColor()
					: level == 1 ? MetricConfiguration.getWarningColor() : MetricConfiguration.getNormalColor());
		}
		return this;
	}
}
