/*
 * Holds one filter setting: a metric, an index string, a range and a metric type. toXml writes
 * these as attributes of a single self-closing FILTER_RECORD element, and isSameAs compares two
 * filters by their saved fields.
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Objects;

public class MetricFilter {
	String index;
	int range;
	int metricType;
	JHawkMetricInterface metric;

	/**
	 * Lazy cache for quote(); it stays null until the first call builds the one-character string.
	 */
	public static String QUOTE = null;
	public static String LINE_SEPARATOR = System.getProperties()
			.getProperty("line.separator");

	public MetricFilter(JHawkMetricInterface metric, String index, int range, int metricType) {
		this.metric = metric;
		this.index = index;
		this.range = range;
		this.metricType = metricType;
	}

	public String getIndex() {
		return index;
	}

	public JHawkMetricInterface getMetric() {
		return metric;
	}

	public int getRange() {
		return range;
	}

	/**
	 * Each attribute value is wrapped in the quote() character on both sides. The metric object
	 * itself is not written; only the index, range and type are.
	 */
	public String toXml() {
		StringBuffer xml = new StringBuffer("");
		xml.append("<FILTER_RECORD ");
		xml.append("INDEX=" + MetricFilter.quote() + index + MetricFilter.quote() + " ");
		xml.append("RANGE=" + MetricFilter.quote() + range + MetricFilter.quote() + " ");
		xml.append("METRIC_TYPE=" + MetricFilter.quote() + metricType + MetricFilter.quote() + " />");
		return xml.toString();
	}
	
	public int getMetricType() {
		return metricType;
	}

	/**
	 * filter must be non-null. The metric reference is not compared, and the index comparison
	 * treats two null indexes as equal.
	 */
	public boolean isSameAs(MetricFilter filter) {
		if (filter.getMetricType() != this.metricType) return false;
		if (!Objects.equals(filter.getIndex(), this.index)) return false;
		if (filter.getRange() != this.range) return false;
		return true;
	}

	public static String quote() {
		if (QUOTE == null) {
			byte[] li = { (byte) 34 };
			QUOTE = new String(li);
		}
		return QUOTE;
	}
}
