/*
 * Lays out a label and a value label side by side in a two-column grid, and holds the metric shown
 * so callers can fetch it through the display interface.
 */
package com.dalmevel.jhawk.eclipse.ui.views;

import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * SWT display of a single-value metric: its label beside the value.
 */
public class LabelAndTextMetricDisplay extends Composite implements LabelAndTextMetricDisplayInterface {

	Label label;
	Label value;
	String name;
	JHawkMetricInterface metric;

	public LabelAndTextMetricDisplay(Composite parent, int style, String labelText, String text) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		label = new Label(this, SWT.NONE);
		label.setText(labelText);
		value = new Label(this, SWT.NONE);
		// The value is a plain Label, so the user cannot edit it; it changes through setValueText.
		value.setText(text);
	}

	/**
	 * Null until setMetric is called.
	 */
	public JHawkMetricInterface getMetric() {
		return metric;
	}

	public void setMetric(JHawkMetricInterface metric) {
		this.metric = metric;
	}

	public void setLabelText(String labelText) {
		label.setText(labelText);
	}

	public void setValueText(String text) {
		value.setText(text);
	}

	public void setName(String value) {
		name = value;
	}
}
