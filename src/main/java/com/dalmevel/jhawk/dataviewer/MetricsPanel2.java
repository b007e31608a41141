/*
 * Shows one coloured check panel per numeric metric column. The panels sit in a left-aligned flow
 * panel inside a scroll pane. buildMetrics loads each numeric column's metric class, pairs it with
 * its column detail and the viewer's check listener, and gives it the next palette colour. The
 * first metric that loads is checked and becomes the viewer's current metric. The inner flow panel
 * is created once and reused, so rebuild must empty it and reset selectedMetric before building
 * again. selectMetric and clearMetricSelection act on the check boxes of the panels already shown.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.AlignedFlowLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

/**
 * The <code>MetricsPanel2</code> is a panel that displays the numeric metrics
 * described by {@code MetricColumnDetailInterface} objects. A colour is
 * assigned to each metric.
 * 
 * @see MetricColumnDetailInterface
 */
public class MetricsPanel2 extends JPanel {

	private static final long serialVersionUID = 3180252523106329758L;

	public static final Color colours[] = { Color.BLACK, Color.BLUE, Color.CYAN, Color.DARK_GRAY, Color.GRAY,
			Color.GREEN, Color.LIGHT_GRAY, Color.MAGENTA, Color.ORANGE, Color.PINK, Color.RED };

	JHawkMetricInterface selectedMetric = null;

	/**
	 * This default is replaced by the constructor's argument before buildMetrics runs.
	 */
	MetricColumnDetailInterface[] metrics = MetricConfiguration.getSystemColumnDetails();

	DataViewer viewer = null;

	JPanel metricPanel = null;

	/**
	 * Constructs a new {@code MetricsPanel2} instance showing the given metric
	 * columns.
	 */
	public MetricsPanel2(MetricColumnDetailInterface[] metrics, DataViewer viewer) {
		this.viewer = viewer;
		this.metrics = metrics;
		buildMetrics();
		this.setVisible(true);
	}

	private void buildMetrics() {
		this.setLayout(new GridBagLayout());
		JPanel metricsPanel = getMetricPanel();
		int colourIndex = 0;
		for (int i = 0; i < metrics.length; i++) {
			if (metrics[i].isNumeric()) {
				JHawkMetricInterface metric = null;
				try {
					metric = (JHawkMetricInterface) (metrics[i].getClassInstance());
				} catch (JHawkException jhex) {
					jhex.printStackTrace();
				}
				if (metric != null) {
					// Only the first metric that loads becomes the selection.
					if (selectedMetric == null) {
						selectedMetric = metric;
					}
					// The column detail is attached before the panel is built, because
					// selectMetric later matches panels by this detail's key.
					metric.setMetricColumnDetail(metrics[i]);

					Color colour;
					// Colours follow palette order and end at black once the 11 entries are used
					// up; with 13 loaded metrics the 12th and 13th are black, like the first.
					if (colourIndex < colours.length)
						colour = colours[colourIndex++];
					else
						colour = Color.BLACK;
					MetricColourPanel metricColourPanel = new MetricColourPanel(metric,
							viewer.getMetricCheckListener(metric), colour);
					metricColourPanel.setMinimumSize(new Dimension(180, 40));
					metricColourPanel.setPreferredSize(new Dimension(180, 40));
					metricColourPanel.setBorder(new EtchedBorder());
					metricColourPanel.setVisible(true);
					metricsPanel.add(metricColourPanel);
					metricsPanel.repaint();
				}
			}
		}

		if (selectedMetric != null) {
			// Checks the chosen metric's box and makes it the viewer's current metric, so both
			// start from the same choice.
			selectMetric(selectedMetric);
			viewer.currentMetric = selectedMetric;
		}
		JScrollPane scrollPane = wrapInScrollPane(metricsPanel);
		add(scrollPane, createPanelConstraints());

	}

	/**
	 * Returns the JHawk metrics associated with this instance.
	 * 
	 * @return the metricColumns
	 */
	public MetricColumnDetailInterface[] getMetrics() {
		return metrics;
	}

	/**
	 * Sets the JHawk metrics associated with this instance.
	 * 
	 * @param metricColumns
	 *            the metricColumns to set
	 */
	public void setMetrics(MetricColumnDetailInterface[] metricColumns) {
		this.metrics = metricColumns;
		rebuild();

	}

	protected JPanel getMetricPanel() {
		// Created once, so selectMetric and clearMetricSelection always scan the same container
		// that buildMetrics filled.
		if (metricPanel == null) {
			metricPanel = new JPanel();
			AlignedFlowLayout layout = new AlignedFlowLayout();
			// left alignment
			layout.setAlignment(0);
			metricPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			metricPanel.setLayout(layout);
		}
		return metricPanel;
	}

	protected JScrollPane wrapInScrollPane(JPanel metricPanel) {
		JScrollPane metricsScrollPane = new JScrollPane(metricPanel);
		metricsScrollPane.setName("Scroll Pane for metrics");
		metricsScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return metricsScrollPane;

	}

	protected GridBagConstraints createPanelConstraints() {
		// Full weight on both axes lets the scroll pane take all the space the panel gets.
		GridBagConstraints otherConstraints = LayoutHelper.createFillConstraints(0, 0);
		otherConstraints.weightx = 1.0;
		otherConstraints.weighty = 1.0;
		return otherConstraints;
	}

	public void selectMetric(JHawkMetricInterface metric) {
		Component[] metricCheckBoxes = this.getMetricPanel().getComponents();
		for (Component metricCheckBox : metricCheckBoxes) {
			if (metricCheckBox instanceof MetricColourPanel) {
				MetricColourPanel metricColourPanel = (MetricColourPanel) metricCheckBox;
				// Matching is by key equality, so every panel whose metric has the same key is
				// checked. Checking one box does not uncheck the others.
				if (metricColourPanel.getMetric().getMetricColumnDetail().getKey()
						.equals(metric.getMetricColumnDetail().getKey())) {
					metricColourPanel.getCheckBox().setSelected(true);
					metricColourPanel.invalidate();
					metricColourPanel.repaint();
				}
			}
		}
	}

	public void clearMetricSelection() {
		Component[] metricCheckBoxes = this.getMetricPanel().getComponents();
		for (Component metricCheckBox : metricCheckBoxes) {
			if (metricCheckBox instanceof MetricColourPanel) {
				MetricColourPanel metricColourPanel = (MetricColourPanel) metricCheckBox;
				metricColourPanel.getCheckBox().setSelected(false);
				metricColourPanel.invalidate();
				metricColourPanel.repaint();
			}
		}
	}

	/**
	 * Removes all components from this container and rebuilds the panel.
	 */
	public void rebuild() {
		// The reset is needed because buildMetrics only picks a first metric while selectedMetric
		// is null. Both containers are emptied so old panels are not kept alongside the new ones.
		selectedMetric = null;
		this.removeAll();
		getMetricPanel().removeAll();
		buildMetrics();
		this.setVisible(true);
		repaint();
	}

	public GridBagConstraints createCellConstraints(int rowIndex, int columnIndex) {
		// Column and row are swapped here, since the helper takes the column index first.
		GridBagConstraints constraints = LayoutHelper.createFixedConstraints(columnIndex, rowIndex, 1, false);
		// Align the component to the left of the cell.
		constraints.anchor = GridBagConstraints.WEST;
		// Let the components size itself when you pack the frame.
		constraints.fill = GridBagConstraints.NONE;
		return constraints;
	}

}
