/*
 * Stacks a label over a bordered, vertically scrolling list in a one-column grid, and holds the
 * metric it displays so callers can read it back through the display interface.
 */
package com.dalmevel.jhawk.eclipse.ui.views;

import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * SWT display of a list metric: its label above the list of values.
 */
public class LabelAndListMetricDisplay extends Composite implements LabelAndListMetricDisplayInterface {

	Label label;
	List list;
	String name;
	JHawkMetricInterface metric;

	public LabelAndListMetricDisplay(Composite parent, int style, String labelText, String[] items) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		label = new Label(this, SWT.NONE);
		label.setText(labelText);
		list = new List(this, SWT.BORDER | SWT.V_SCROLL);
		list.setItems(items);
	}

	/**
	 * Null until setMetric is called; the constructor does not set it.
	 */
	public JHawkMetricInterface getMetric() {
		return metric;
	}

	public void setMetric(JHawkMetricInterface value) {
		metric = value;
	}

	public void setLabelText(String displayName) {
		label.setText(displayName);
	}

	/**
	 * Replaces every current entry of the list with the given values.
	 */
	public void setItems(String[] items) {
		list.setItems(items);
	}

	public void setName(String name) {
		this.name = name;
	}
}
