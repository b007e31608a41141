/*
 * Declares a summary display that takes five untyped values, can be reset, updated and refreshed,
 * and exposes its JLabel and a count.
 */
package com.dalmevel.jhawk.display;

import javax.swing.JLabel;

public interface MetricSummaryDisplay {
	void reset();

	void update();

	void setValues(Object first, Object second, Object third, Object fourth, Object fifth);

	void refresh();

	JLabel getLabel();

	void setCount(int count);
}
