/*
 * Places two panels side by side in a grid bag: a metric selection panel in column 0, fed from the
 * class registry's ordered metric list, and a visualization panel in column 1, built from the
 * metrics passed to the constructor. Both child panels are created once and cached in fields, so
 * later calls return the same instances. The three-argument setMetrics forwards a new metric array
 * and selection to the cached visualization panel, so it can only be called after layout has
 * created that panel.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.ThresholdCellRenderer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class MetricsPanel extends JPanel {

	private static final long serialVersionUID = -2442706055478451070L;

	MetricSelect metricSelect = null;
	VisualizationPanel visualizationSelect = null;

	JHawkMetricInterface[] metrics = new JHawkMetricInterface[0];

	public MetricsPanel (JHawkMetricInterface[] metrics, DataViewer viewer, int selectedMetric, String selectedMetricName) {
		super();
		layoutComponents(metrics, viewer, selectedMetric, selectedMetricName);
	}

	public void setMetrics (JHawkMetricInterface[] ms, int selected, String namefromMetricsPanelInstance)
	{
		metrics = ms;
		visualizationSelect.updateMetrics(ms, selected, namefromMetricsPanelInstance);
	}

	/**
	 * Lays out the metric selection and visualization panels.
	 */
	public void layoutComponents (JHawkMetricInterface[] metrics, DataViewer viewer, int selectedMetric, String selectedMetricName) {
		GridBagConstraints c;

		setLayout(new GridBagLayout());
		this.setPreferredSize(DataViewer.DEFAULT_SIZE);

		ThresholdCellRenderer tcr = new ThresholdCellRenderer();
		tcr.setWindowTitle(viewer);

		c = LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		// Column 0 takes its metrics from the class registry, not from the metrics argument.
		add(setMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics()), c);

		c = LayoutHelper.createPaddedConstraints(1, 0, 4, 4);
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		// This passes the parameter rather than this.metrics. During construction the field is still
		// the empty array.
		add(getVisualizationSelect(metrics, viewer, selectedMetric, selectedMetricName), c);

	}

	/**
	 * Creates the visualization panel on first use.
	 * 
	 * @return the visualization panel
	 */
	public VisualizationPanel getVisualizationSelect (JHawkMetricInterface[] metrics, DataViewer viewer, int selectedMetric, String selectedMetricName) {
		// Later calls ignore their arguments and return the panel that was built first.
		if (visualizationSelect == null) {
			visualizationSelect = new VisualizationPanel(metrics, selectedMetric, selectedMetricName);
			visualizationSelect.setName("VisualizationSelect");
			visualizationSelect.setViewer(viewer);
		}
		return visualizationSelect;
	}

	/**
	 * Creates the metric selection panel on first use.
	 * 
	 * @return the metric selection panel
	 */
	public MetricSelect setMetrics (JHawkMetricInterface[] metricList) {
		// This one-argument overload is a lazy getter rather than a setter: after the first call,
		// the list passed in is ignored.
		if (metricSelect == null) {
			metricSelect = new MetricSelect(metricList);
			metricSelect.setName("MetricSelect");
		}

		return metricSelect;

	}
}
