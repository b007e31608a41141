/*
 * Holds the ordered metrics shown as table columns, which of them is selected, and a count, and
 * converts all of this to and from a comma-separated string. toString writes the number of
 * metrics, each metric's key, the selected key and the count. parse reads the same layout, uses
 * typeOf on the selected key to choose the method, class or package registry, and looks up each
 * key in that registry.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MetricColumnSpec {

	JHawkMetricInterface[] metrics;
	/**
	 * getSelectedMetric treats -1 as no selection; the field itself starts at 0.
	 */
	int selectedIndex;
	int count;
	int mode;
	
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public JHawkMetricInterface[] getMetrics() {
		return metrics;
	}
	public JHawkMetricInterface getSelectedMetric() {
		if (selectedIndex == -1) {
			return null;
		}
		return metrics[selectedIndex];
	}
	/**
	 * getSelectedKey
	 * @return the key of the selected metric
	 */
	public String getSelectedKey() {
		// Needs a selection: at -1, getSelectedMetric returns null and there is no key to read.
		return getSelectedMetric().getMetricColumnDetail().getKey();
	}
	public void setMetrics(JHawkMetricInterface[] metrics) {
		this.metrics = metrics;
	}
	public int getSelectedIndex() {
		return selectedIndex;
	}
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * For example, metrics with keys a.method.x and a.method.y, selected index 1 and count 5 give
	 * "2,a.method.x,a.method.y,a.method.y,5".
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("");
		buf.append(getMetrics().length + ",");
		for (JHawkMetricInterface m : getMetrics()) {
			buf.append(m.getMetricColumnDetail().getKey() + ",");
		}
		buf.append(getSelectedKey() + ",");
		buf.append(getCount());
		return buf.toString();
	}
	
	/**
	 * parse
	 * numberOfMetrics,metricKey,metricKey,...,selectedMetricKey,count
	 */
	public static MetricColumnSpec parse(String str) {
		MetricColumnSpec mcs = new MetricColumnSpec();
		String[] elements = str.split(",");
		// elements[0] is the number of metric keys, n, so the selected key is at n+1 and the count
		// at n+2. In the toString example n is 2, the selected key is elements[3] and the count is
		// 5. This local count is not the spec's count, which is read from the last element.
		int count = Integer.parseInt(elements[0]);
		String sk = elements[count+1];
		int type = MetricColumnSpec.typeOf(sk);
		mcs.setCount(Integer.parseInt(elements[count+2]));
	
		JHawkMetricInterface[] ms = null;
		switch (type) {
		case 0: {
			ms = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
			break;
		}
		case 1: {
			ms = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
			break;
		}
		case 2: {
			ms = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
			break;
		}
		}
		// A key with no match in the registry leaves null at its position, and matching ignores
		// case. If several columns match sk, the last one sets the index. If none matches, the
		// index keeps its default of 0.
		JHawkMetricInterface[] columns = new JHawkMetricInterface[count];
		for (int metricIndex = 0; metricIndex < count; metricIndex++) {
			for (JHawkMetricInterface metric : ms) {
				if (metric.getMetricColumnDetail().getKey().equalsIgnoreCase(elements[metricIndex+1])) {
					columns[metricIndex] = metric;
					if (metric.getMetricColumnDetail().getKey().equalsIgnoreCase(sk)) {
						mcs.setSelectedIndex(metricIndex);
					}
					break;
				}
			}
		}
		mcs.setMetrics(columns);
		return mcs;
	}
	/**
	 * typeOf
	 * @param key
	 * @return 1 for class keys, 0 for method keys, 2 otherwise (packages)
	 */
	public static int typeOf(String key) {
		int selectedType;
		// The class test comes first, so a key that contains both ".class." and ".method." counts
		// as a class key and gets 1.
		if (key.contains(".class.")) {
			selectedType = 1;
		} else if (key.contains(".method.")) {
			selectedType = 0;
		} else {
			selectedType = 2;
		}
		return selectedType;
	}
	/**
	 * getType
	 * Return the type of the selected metric
	 * @return the level as returned by typeOf
	 */
	public int getType() {
		JHawkMetricInterface metric = getSelectedMetric();
		String key = metric.getMetricColumnDetail().getKey();
		return MetricColumnSpec.typeOf(key);
	}
	public MetricColumnDetailInterface[] getColumnDetails() {
		MetricColumnDetailInterface[] mcdi = new MetricColumnDetailInterface[metrics.length];
		for (int i = 0; i < metrics.length; i++) {
			mcdi[i] = metrics[i].getMetricColumnDetail();
		}
		return mcdi; 
	}
}
