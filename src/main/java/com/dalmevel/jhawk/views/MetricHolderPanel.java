package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import javax.swing.JPanel;

/**
 * This class acts as a container for a JHawkMetricInterface instance.
 * 
 */
public class MetricHolderPanel extends JPanel {

	private static final long serialVersionUID = 6618129841741088543L;

	/**
	 * Null until setMetric is called. The panel itself never reads it.
	 */
	JHawkMetricInterface metric;

	public MetricHolderPanel() {
		super();
	}

	/**
	 * @return the metric
	 */
	public JHawkMetricInterface getMetric() {
		return metric;
	}

	/**
	 * @param metric
	 *            the metric to set
	 */
	public void setMetric(JHawkMetricInterface metric) {
		this.metric = metric;
	}

}
