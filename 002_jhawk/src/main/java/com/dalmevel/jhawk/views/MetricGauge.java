package com.dalmevel.jhawk.views;

/**
 * Pie gauge of the normal, warning and danger counts of one metric.
 */
public class MetricGauge extends PieChartPanel {

	private static final long serialVersionUID = 1L;

	public MetricGauge(String title, String footer, int[] counts) {
		super(title, footer, counts);
	}
}
