/*
 * Shows an array of MetricRow as a Swing table: column 0 holds the name and column n+1 holds build
 * n's value, formatted, or empty where the row lacks that build. Sorting reorders the array in
 * place.
 */
package com.dalmevel.jhawk.dataviewer;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table of package rows: the package name, then one value per build.
 */
public class PackageTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	MetricRow[] packages = new MetricRow[0];

	public void setPackages(MetricRow[] rows) {
		packages = rows;
		// A structure change is fired because the column count depends on the new rows.
		fireTableStructureChanged();
	}

	public void clearPackages() {
		setPackages(new MetricRow[0]);
	}

	public MetricRow getPackageAt(int row) {
		return packages[row];
	}

	/**
	 * Sorts the rows by the name (column 0) or by the value of a build.
	 */
	public void setSortColumn(final int column, final boolean ascending) {
		Arrays.sort(packages, new Comparator<MetricRow>() {
			public int compare(MetricRow a, MetricRow b) {
				// Column 3, for example, compares getValue(2) with Double.compare, and the result
				// is negated for descending order.
				int c = column == 0 ? a.getName().compareTo(b.getName()) : Double.compare(a.getValue(column - 1), b.getValue(column - 1));
				return ascending ? c : -c;
			}
		});
		fireTableDataChanged();
	}

	public DefaultTableCellRenderer[] getColumnRenderers() {
		DefaultTableCellRenderer[] renderers = new DefaultTableCellRenderer[getColumnCount()];
		renderers[0] = new DefaultTableCellRenderer();
		for (int i = 1; i < renderers.length; i++) {
			renderers[i] = new NumberCellRenderer();
		}
		return renderers;
	}

	public int getRowCount() {
		return packages.length;
	}

	public int getColumnCount() {
		// Taken from the first row only: three values give four columns. With no rows just the
		// name column remains.
		return packages.length == 0 ? 1 : packages[0].values.length + 1;
	}

	@Override
	public String getColumnName(int column) {
		// Column n shows value index n-1 under the title Build n.
		return column == 0 ? "Package" : "Build " + column;
	}

	public Object getValueAt(int row, int column) {
		MetricRow r = packages[row];
		if (column == 0) {
			return r.getName();
		}
		return r.isPresent(column - 1) ? NumberCellRenderer.numberFormat.format(r.getValue(column - 1)) : "";
	}
}
