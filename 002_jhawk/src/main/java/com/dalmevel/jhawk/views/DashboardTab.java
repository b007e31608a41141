package com.dalmevel.jhawk.views;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * One dashboard tab: an optional selection box, the gauges and the top-N tables.
 */
public class DashboardTab extends GaugeTablePanel {

	private static final long serialVersionUID = 1L;

	public DashboardTab(JComboBox groupCombo, JPanel gaugePanel, JPanel tablePane, boolean expanded) {
		super(groupCombo, gaugePanel, tablePane, expanded);
	}
}
