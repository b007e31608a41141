/*
 * Declares a display that shows a metric with a list of string items that can be set whole, added
 * or removed.
 */
package com.dalmevel.jhawk.display;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public interface LabelAndListMetricDisplay {
	JHawkMetricInterface getMetric();

	void setMetric(JHawkMetricInterface metric);

	void addItem(String item);

	void setItems(String[] items);

	void removeItem(String item);
}
