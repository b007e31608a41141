/*
 * Preference page for metric category 0. It builds a MetricColumnsEditor for the same category.
 * When OK is pressed, it saves each column detail the editor holds through DashboardPersistence,
 * and only then runs the base page's own OK handling.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class JHawkMethodMetricPreferencePage extends MetricPreferencePage implements IWorkbenchPreferencePage {

	
	public JHawkMethodMetricPreferencePage() {
		super();
		setDescription("Edit JHawk preferences relating to Method metrics");
		// 0 is the method metrics category
		metricCategory = 0;
	}
	
	@Override
	protected void createMetricColumnsEditor(final Composite parent) {
		metricColumnsEditor = new MetricColumnsEditor(parent, 0);

	}
	

	@Override
	public boolean performOk() {
		MetricColumnSet columns=metricColumnsEditor.getMetricColumnSet();
		
		// A null column set skips saving, but the base performOk still runs and its result is
		// returned.
		if (columns!=null) {
			for (MetricColumnDetailInterface mcdi: columns.getColumns()) {
			
				DashboardPersistence.saveColumnDetail(mcdi);
			
			
			}
		}
		return super.performOk();
	}


	
}
