/*
 * Gives the metric pages a shared shape as workbench preference pages bound to the plug-in's
 * preference store: createContents builds a fill-layout composite and hands it to the subclass,
 * which must create its metric columns editor inside it.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.eclipse.Activator;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Base of the per-level metric pages: the subclass builds the column editor for its level
 * (0 method, 1 class, 2 package, 3 system).
 */
public abstract class MetricPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	protected int metricCategory;

	protected MetricColumnsEditor metricColumnsEditor;

	public MetricPreferencePage() {
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	protected abstract void createMetricColumnsEditor(Composite parent);

	protected Control createContents(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new FillLayout());
		createMetricColumnsEditor(panel);
		return panel;
	}

	/**
	 * Nothing is taken from the workbench here; the store is set in the constructor.
	 */
	public void init(IWorkbench workbench) {
	}
}
