package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

/**
 * The metric columns of one level as edited on a metric preference page.
 */
public class MetricColumnSet {

	MetricColumnDetailInterface[] columns;

	public MetricColumnSet(MetricColumnDetailInterface[] columns) {
		this.columns = columns;
	}

	public MetricColumnDetailInterface[] getColumns() {
		return columns;
	}
}
