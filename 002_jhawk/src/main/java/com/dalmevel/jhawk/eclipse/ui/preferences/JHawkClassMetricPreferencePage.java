package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.dashboard.DashboardStore;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class JHawkClassMetricPreferencePage extends MetricPreferencePage
		implements IWorkbenchPreferencePage {

	public JHawkClassMetricPreferencePage() {
		setDescription("Edit JHawk preferences relating to Class metrics");
		// The same value is passed to MetricColumnsEditor in createMetricTable; keep the two in
		// step.
		metricType = 1;
	}

	@Override
	protected void createMetricTable(Composite parent) {

		// create the metrics table (in this case one composed of class
		//  metrics)
		metricTable = new MetricColumnsEditor(parent, 1);
	}

	@Override
	public boolean performOk() {
		// Each column is saved before the superclass handles OK. A null column set saves nothing.
		MetricColumnSet mcs = metricTable.getColumnSet();
		if (mcs != null) {
			for (MetricColumnDetailInterface mcdi : mcs.getColumns()) {
				DashboardStore.saveColumn(mcdi);
			}
		}
		return super.performOk();
	}

}
