package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table of the metric columns of one level (0 method, 1 class, 2 package, 3 system); the check
 * box of a row shows and sets whether the column is active.
 */
public class MetricColumnsEditor {

	Table table;
	MetricColumnDetailInterface[] columns;

	public MetricColumnsEditor(Composite parent, int level) {
		table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		String[] headers = { "Metric", "Description", "Warning", "Danger" };
		for (int i = 0; i < headers.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(headers[i]);
			column.setWidth(i == 1 ? 260 : 90);
		}
		ArrayList<MetricColumnDetailInterface> found = new ArrayList<MetricColumnDetailInterface>();
		for (MetricColumnDetailInterface mcdi : MetricConfiguration.getColumnDetailsForLevel(level)) {
			if (mcdi != null) {
				found.add(mcdi);
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[] { mcdi.getColumnHeader(), mcdi.getDescription(),
						mcdi.getWarningLevel() + "", mcdi.getDangerLevel() + "" });
				item.setChecked(mcdi.isActive());
			}
		}
		columns = found.toArray(new MetricColumnDetailInterface[found.size()]);
	}

	public Table getTable() {
		return table;
	}

	/**
	 * The columns with their active flags taken from the check boxes.
	 */
	public MetricColumnSet getMetricColumnSet() {
		for (int i = 0; i < columns.length; i++) {
			columns[i].setActive(table.getItem(i).getChecked());
		}
		return new MetricColumnSet(columns);
	}
}
