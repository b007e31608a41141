/*
 * Holds an ordered selection of metrics with a current index, a sort index and a primary index.
 * toString writes the count, each metric's key, the current key and the sort index as a
 * comma-separated list. fromString reads that format back, choosing the method, class or package
 * registry from the current key through keyType. It then matches the listed keys against that
 * registry case-insensitively.
 */
package com.dalmevel.jhawk.metriccolumns;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MetricSelection {
	JHawkMetricInterface[] metrics;
	/**
	 * -1 means no current metric: getCurrentMetric then returns null, and getCurrentKey,
	 * currentKeyType and toString throw.
	 */
	int currentIndex;
	int sortIndex;
	int primaryIndex;
	
	public MetricSelection() {
		super();
	}

	public int getPrimaryIndex() {
		return primaryIndex;
	}

	public void setPrimaryIndex(final int value) {
		primaryIndex = value;
	}

	public JHawkMetricInterface[] getMetrics() {
		return metrics;
	}

	public JHawkMetricInterface getCurrentMetric() {
		if (currentIndex == -1) {
			return null;
		}
		return metrics[currentIndex];
	}
	
	public String getCurrentKey() {
		return getCurrentMetric().getMetricColumnDetail().getKey();
	}

	public void setMetrics(final JHawkMetricInterface[] value) {
		metrics = value;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(final int value) {
		currentIndex = value;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(final int value) {
		sortIndex = value;
	}

	/**
	 * For example, two metrics k1 and k2 with k2 current and sort index 0 give "2,k1,k2,k2,0".
	 * Keys must not contain commas.
	 */
	public String toString() {
		// comma separated lists
		// #(metrics),key..,current,sortIndex
		StringBuffer buffer = new StringBuffer("");
		buffer.append(getMetrics().length+",");
		for (JHawkMetricInterface jhmi : getMetrics()) {
			buffer.append(jhmi.getMetricColumnDetail().getKey() + ",");
		}
		buffer.append(getCurrentKey() + ",");
		buffer.append(getSortIndex());
		return buffer.toString();
	}
	
	public static MetricSelection fromString(String source) {
		MetricSelection selection = new MetricSelection();
		String[] fields = source.split(",");
		// fields[1..count] are the keys, fields[count+1] is the current key and fields[count+2] is
		// the sort index.
		int count = Integer.parseInt(fields[0]);
		String currentKey = fields[count+1];
		// Every listed key is looked up in the one registry chosen by the current key. A key from
		// another registry, or one that matches nothing, leaves a null entry.
		int type = keyType(currentKey);
		selection.setSortIndex(Integer.parseInt(fields[count+2]));
		JHawkMetricInterface[] paramMetrics = null;
		switch(type) {
		case 0: // method
			paramMetrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
			break;
		case 1: // class
			paramMetrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
			break;
		case 2: // package
			paramMetrics = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
			break;
		}

		// If the current key matches no metric, currentIndex keeps its default of 0.
		JHawkMetricInterface[] metrics = new JHawkMetricInterface[count];

		for (int i = 0; i < count; i++) {
			JHawkMetricInterface[] lookupMetrics = paramMetrics;
			for (JHawkMetricInterface metric : lookupMetrics) {
				if (metric.getMetricColumnDetail().getKey().equalsIgnoreCase(
						fields[i+1])) {
					metrics[i] = metric;
					if (metric.getMetricColumnDetail().getKey().equalsIgnoreCase(
							currentKey)) {
						selection.setCurrentIndex(i);
					}
					break;
				}
			}
		}
		
		selection.setMetrics(metrics);
		return selection;
	}

	/**
	 * ".class." is tested before ".method.", and any other key counts as package, matching the
	 * 0/1/2 cases in fromString.
	 */
	public static int keyType(String key) {
		if (key.contains(".class.")) {
			return 1;
		}
		if (key.contains(".method.")) {
			return 0;
		}
		return 2;
	}
	
	public int currentKeyType() {
		return keyType(getCurrentMetric().getMetricColumnDetail().getKey());
	}

	/**
	 * Every metric in the array must be non-null.
	 */
	public MetricColumnDetailInterface[] getMetricColumnDetails() {
		MetricColumnDetailInterface[] mcdis = new MetricColumnDetailInterface[metrics.length];
		for (int i = 0; i < metrics.length; i++) {
			mcdis[i] = metrics[i].getMetricColumnDetail();
		}
		return mcdis;
	}

}
