package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.metrics.LayoutUtil;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * GaugeTablePanel.java
 *
 * Allows display of graphical gauge values and more detailed 
 * results in the system table view.
 */
public class GaugeTablePanel extends JPanel {

	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane gaugeScrollPane;
	JScrollPane tableScrollPane;
	boolean expanded = true;

	/** 
	 * Create a GaugeTablePanel with the set of gauges and the table.
	 * @param groupCombo Combo box for selecting groups in which the metrics are classified
	 * @param gaugePanel panel containing the gauges
	 * @param tablePane panel containing the table of values
	 * @param expanded True if the gauge panel is expanded.
	 */
	public GaugeTablePanel(JComboBox groupCombo, JPanel gaugePanel, JPanel tablePane, boolean expanded) {
		this.expanded = expanded;
		layoutComponents(groupCombo, gaugePanel, tablePane);
	}
	
	/**
	 * Layout the components in the split pane.
	 */
	public void layoutComponents(JComboBox groupCombo, JPanel gaugePanel, JPanel tablePane) {
		
		setLayout(new GridBagLayout());
		// Set up the gauge panes along the top with the table below.
		if (groupCombo != null)
			add(groupCombo, LayoutUtil.createConstraints(0, 0, 1, true));
		gaugeScrollPane = createScrollPane(gaugePanel, "Scroll Pane for gauges");
		tableScrollPane = createScrollPane(tablePane, "Scroll Pane for tables");

		// The gauges go in the upper half of the split and the table in the lower half.
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, gaugeScrollPane, tableScrollPane);
		split.setOneTouchExpandable(true);
		// When expanded, the divider starts 300 pixels from the top, so the gauges get that much height at first.
		// Otherwise it starts at the top, with the gauge area collapsed.
		split.setDividerLocation(expanded ? 300 : 0);
		add(split, LayoutUtil.createConstraints(0, 1));
		
		// The split pane will not drag the divider past either pane's 100 x 50 minimum. The
		// one-touch buttons can still collapse a side completely.
		Dimension d = new Dimension(100, 50);
		gaugeScrollPane.setMinimumSize(d);
		tableScrollPane.setMinimumSize(d);
	}
	
	private JScrollPane createScrollPane(JPanel content, String name ) {
		JScrollPane sp = new JScrollPane(content);
		sp.setName(name);
		sp.setToolTipText(name);
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return sp;
	}
}
