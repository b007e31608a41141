/*
 * Holds one metric reference on a plain panel through a getter and setter, with no components or
 * layout of its own.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import javax.swing.JPanel;

/**
 * A panel that holds a metric.
 */
public class MetricPanel extends JPanel {
	private static final long serialVersionUID = 6618129841741088543L;
	JHawkMetricInterface metric;
	public JHawkMetricInterface getMetric() {
		return metric;
	}
	public void setMetric(JHawkMetricInterface metric) {
		this.metric = metric;
	}
	
}
