package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class JHawkClassMetricPreferencePage extends MetricPreferencePage
		implements IWorkbenchPreferencePage {

	public JHawkClassMetricPreferencePage() {
		setDescription("Edit JHawk preferences relating to Class metrics");
		// The same value is passed to MetricColumnsEditor in createMetricColumnsEditor; keep the
		// two in step.
		metricCategory = 1;
	}

	@Override
	protected void createMetricColumnsEditor(Composite parent) {

		// create the metrics table (in this case one composed of class
		//  metrics)
		metricColumnsEditor = new MetricColumnsEditor(parent, 1);
	}

	@Override
	public boolean performOk() {
		// Each column is saved before the superclass handles OK. A null column set saves nothing.
		MetricColumnSet mcs = metricColumnsEditor.getMetricColumnSet();
		if (mcs != null) {
			for (MetricColumnDetailInterface mcdi : mcs.getColumns()) {
				DashboardPersistence.saveColumnDetail(mcdi);
			}
		}
		return super.performOk();
	}

}
