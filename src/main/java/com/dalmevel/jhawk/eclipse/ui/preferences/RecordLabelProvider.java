/*
 * Turns a DashboardRecord into the text of each column of a JFace table viewer; no column carries
 * an image.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.DashboardRecord;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of a dashboard record: #, level, rows shown, order metric, metrics shown.
 */
public class RecordLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Indexed by a record's level, so only levels 0 to 2 can be shown; the dashboard dialog fills
	 * its level combo from this same array.
	 */
	static final String[] LEVELS = { "Method", "Class", "Package" };

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		DashboardRecord record = (DashboardRecord) element;
		switch (columnIndex) {
		case 1:
			return LEVELS[record.getLevel()];
		case 2:
			return record.getShownCount() + "";
		case 3:
			return record.getOrderMetric().getMetricColumnDetail().getColumnHeader();
		case 4:
			StringBuffer sb = new StringBuffer();
			for (JHawkMetricInterface metric : record.getShownMetrics()) {
				sb.append(metric.getMetricColumnDetail().getColumnHeader() + ",");
			}
			return sb.toString();
		}
		// Column 0, the # column, and any other index fall through to an empty string.
		return "";
	}
}
