/*
 * Keeps a fixed-capacity table of the package records that rank highest under one sort metric, in
 * rank order. load feeds each record to insertNode, which parses the sort metric's text result,
 * asks findInsertIndex for a slot, lets shiftNodes push later entries down one place, and then
 * fills that slot in four parallel arrays: values and nodes here, rowNames and rowValues
 * inherited. Every change to one slot index must be made to all four arrays. comparisonType, taken
 * from the sort metric, decides whether larger or smaller values rank first.
 */
package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.context.AppContext;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricDisplayFactory;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

public class MetricTableModel2 extends AbstractMetricTableModel {

	private static final long serialVersionUID = -8512878297039566176L;

	public static int SORT_NONE = 0;
	public static int SORT_ASCENDING = 1;

	/**
	 * Shared by every instance; the fixed English locale means metric results are parsed with a
	 * dot as the decimal separator whatever the user's locale.
	 */
	public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
	PackageRecord[] nodes;
	JHawkMetricInterface[] metrics;
	double[] values;
	JHawkMetricInterface sortMetric;
	/**
	 * The constructor sets this to the last column whose key equals the sort metric's key, and it
	 * stays 0 when none match.
	 */
	int keyIndex;
	int count;
	double lastValue;
	// 1 keeps the largest values first, 2 keeps the smallest values first
	int comparisonType = 1;

	/**
	 * capacity fixes the row count: values and nodes are sized to it here and again on each load.
	 * Headers set from getColumnHeader are replaced by descriptions in the updateHeaders call at
	 * the end.
	 */
	public MetricTableModel2(JHawkMetricInterface[] metrics,
			JHawkMetricInterface sortMetric, int capacity) {
		this.capacity = capacity;
		this.metrics = metrics;
		this.columnDetails = new MetricColumnDetailInterface[metrics.length];
		this.columnHeaders = new String[metrics.length];
		this.sortMetric = sortMetric;
		this.comparisonType = sortMetric.getMetricColumnDetail().getComparisonType();
		values = new double[capacity];

		for (int i = 0; i < metrics.length; i++) {
			columnDetails[i] = metrics[i].getMetricColumnDetail();
			columnHeaders[i] = columnDetails[i].getColumnHeader();
			if (metrics[i].getMetricColumnDetail().getKey().equals(
					this.sortMetric.getMetricColumnDetail().getKey())) {
				this.keyIndex = i;
			}
		}
		nodes = new PackageRecord[capacity];
		updateHeaders(false);
	}

	/**
	 * Fresh arrays discard earlier records before the enumeration is read, so each load ranks from
	 * scratch. With no columns, nothing is reset or read.
	 */
	public void load(Enumeration<PackageRecord> enumeration) {
		updateHeaders(false);
		if (columnHeaders.length > 0) {
			resetRows();
			values = new double[capacity];
			nodes = new PackageRecord[capacity];
			while (enumeration.hasMoreElements()) {
				PackageRecord node = enumeration.nextElement();
				insertNode(node);
			}
		}
	}

	private void updateHeaders(boolean differentNames) {
		for (int i = 0; i < columnDetails.length; i++) {
			columnHeaders[i] = columnDetails[i].getDescription();
		}
	}

	private void insertNode(PackageRecord n) {
		if (n == null || columnDetails == null) {
			return;
		}

		double value = 0.0;
		try {
			// If parsing fails, the stack trace is printed and the record is still ranked, with
			// the value 0.0.
			value = numberFormat.parse(sortMetric.calculate(n)).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		int i = findInsertIndex(value);
		// -1 means the value beats no held slot, so the table is left untouched.
		if (i == -1) {
			return;
		}
		shiftNodes(i);

		values[i] = value;
		rowNames[i] = n.getName();
		rowValues[i] = calculateRow(n);
		nodes[i] = n;
	}

	private Object[] calculateRow(PackageRecord n) {
		String[] row = new String[metrics.length];
		for (int i = 0; i < metrics.length; i++) {

			if (metrics[i] != null) {
				row[i] = metrics[i].calculate(n);
			} else {
				System.out.println("Metric " + i + " not found in list");
			}

		}
		return row;

	}

	/**
	 * Scans from the top and returns the first slot the value beats, so an equal value goes below
	 * the earlier one. Unfilled slots hold 0.0, so under type 1 only positive values can claim
	 * them, and under type 2 only negative ones. Example with type 1 and values [5, 3, 0]: 4 fails
	 * against 5, beats 3, and 1 is returned.
	 */
	private int findInsertIndex(double value) {

		/*
		 * new nodes start at 0 and are shifted up so the last node is at len-1
		 */
		if (comparisonType == 1) {
			for (int i = 0; i < nodes.length; i++) {
				if (value > values[i]) {
					return i;
				}
			}
		}
		if (comparisonType == 2) {
			for (int i = 0; i < nodes.length; i++) {
				if (value < values[i]) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Works from the end so that each slot is copied before it is overwritten, and the last entry
	 * falls off. In the example, [5, 3, 0] becomes [5, 3, 3], and insertNode then writes 4 at slot
	 * 1, giving [5, 4, 3].
	 */
	private void shiftNodes(int index) {
		for (int i = nodes.length - 1; i > index; i--) {
			nodes[i] = nodes[i - 1];
			values[i] = values[i - 1];
			rowNames[i] = rowNames[i - 1];
			rowValues[i] = rowValues[i - 1];
		}
	}

	@Override
	public void clear() {
		super.clear();
		nodes = null;
	}

	@Override
	public DefaultTableCellRenderer[] getCellRenderers() {
		return createRenderers(columnDetails);
	}

	/**
	 * Returns null after clear; otherwise the slot, which is null if it was never filled.
	 */
	@Override
	public PackageRecord getNode(int i) {
		if ((nodes == null) || (nodes.length == 0)) {
			return null;
		}
		return nodes[i];
	}

	public PackageRecord[] getNodes() {
		return nodes;
	}

	@Override
	public String[] getColumnHeaders() {
		return columnHeaders;
	}

	@Override
	public MetricDisplayFactory getColumnProvider() {
		return AppContext.getMetricDisplayFactory();
	}

	/**
	 * Sorts all capacity rows, filled or not; a column whose detail type is 2 uses the numeric
	 * sort.
	 */
	@Override
	public void sortByColumn(int columnIndex, boolean direction) {

		if (columnHeaders.length > 0 && columnDetails.length > 0)

		{
			if (columnDetails[columnIndex].getType() == 2)
				sortNumericRange(columnIndex, 0, capacity - 1, direction);
			else
				sortRange(columnIndex, 0, capacity - 1, direction);
		}
	}

	public JHawkMetricInterface[] getMetrics() {

		return this.metrics;
	}

	public JHawkMetricInterface getSortMetric() {
		return sortMetric;
	}

	/**
	 * Replaces only the field; comparisonType and keyIndex keep the values the constructor
	 * derived.
	 */
	public void setSortMetric(JHawkMetricInterface sortMetric) {
		this.sortMetric = sortMetric;
	}

	public int getKeyIndex() {
		return keyIndex;
	}

	public void setKeyIndex(int keyIndex) {
		this.keyIndex = keyIndex;
	}

}
