/*
 * Declares a display that shows a metric with a label, text and tooltip, each set separately.
 */
package com.dalmevel.jhawk.display;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public interface LabelAndTextMetricDisplay {
	JHawkMetricInterface getMetric();

	void setMetric(JHawkMetricInterface metric);

	void setLabel(String label);

	void setText(String text);

	void setTooltip(String tooltip);
}
