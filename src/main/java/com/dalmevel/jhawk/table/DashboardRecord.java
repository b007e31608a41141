/*
 * Holds one dashboard row and converts it to and from a comma-separated string. toString writes
 * the level, the count and the metric keys. parse splits the string on commas and reads the two
 * integers. It then resolves each key through findMetric, which searches the registry that
 * getRegistry picks for the level, so a saved row reads back only while those keys stay
 * registered.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * One row of the dashboard table: the level (0 method, 1 class, 2 package), how many entries are
 * shown, the metric they are ordered by and the metrics shown. Stored as
 * "level,shownCount,orderMetricKey,shownMetricKey,...".
 */
public class DashboardRecord {

	int level;
	int shownCount;
	JHawkMetricInterface orderMetric;
	JHawkMetricInterface[] shownMetrics;

	public DashboardRecord(int level, int shownCount, JHawkMetricInterface orderMetric, JHawkMetricInterface[] shownMetrics) {
		this.level = level;
		this.shownCount = shownCount;
		this.orderMetric = orderMetric;
		this.shownMetrics = shownMetrics;
	}

	public int getLevel() {
		return level;
	}

	public int getShownCount() {
		return shownCount;
	}

	public JHawkMetricInterface getOrderMetric() {
		return orderMetric;
	}

	public JHawkMetricInterface[] getShownMetrics() {
		return shownMetrics;
	}

	/**
	 * The key of the order metric, which names the row.
	 */
	public String getName() {
		return orderMetric.getMetricColumnDetail().getKey();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(level + "," + shownCount + "," + getName());
		for (int i = 0; i < shownMetrics.length; i++) {
			sb.append("," + shownMetrics[i].getMetricColumnDetail().getKey());
		}
		return sb.toString();
	}

	/**
	 * Reads the form written by toString.
	 */
	public static DashboardRecord parse(String value) {
		StringTokenizer st = new StringTokenizer(value, ",");
		// StringTokenizer skips empty fields, so ",," collapses and later fields shift left. Fewer
		// than three tokens throw NoSuchElementException, and a non-numeric level or count throws
		// NumberFormatException.
		int level = Integer.parseInt(st.nextToken().trim());
		int shownCount = Integer.parseInt(st.nextToken().trim());
		// An unmatched key gives null rather than an error.
		JHawkMetricInterface orderMetric = findMetric(level, st.nextToken().trim());
		ArrayList<JHawkMetricInterface> shown = new ArrayList<JHawkMetricInterface>();
		while (st.hasMoreTokens()) {
			// An unknown key adds a null entry, so shownMetrics can hold nulls.
			shown.add(findMetric(level, st.nextToken().trim()));
		}
		return new DashboardRecord(level, shownCount, orderMetric, shown.toArray(new JHawkMetricInterface[shown.size()]));
	}

	public static JHawkRegistryInterface getRegistry(int level) {
		// Any level other than 0 or 1, not only 2, falls through to the package registry.
		switch (level) {
		case 0:
			return MetricConfiguration.getMethodRegistry();
		case 1:
			return MetricConfiguration.getClassRegistry();
		}
		return MetricConfiguration.getPackageRegistry();
	}

	private static JHawkMetricInterface findMetric(int level, String key) {
		// The first metric whose key equals the token wins, and the match is case-sensitive.
		for (JHawkMetricInterface metric : getRegistry(level).getOrderedListOfMetrics()) {
			if (metric.getMetricColumnDetail().getKey().equals(key)) {
				return metric;
			}
		}
		return null;
	}
}
