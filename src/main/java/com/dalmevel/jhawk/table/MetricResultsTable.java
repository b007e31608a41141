/*
 * Keeps a fixed-capacity ranking of method records ordered by one chosen metric and shows them as
 * table rows with one column per metric. The constructor records the capacity, the column details
 * and the ranked metric's column index. loadResults then allocates the rows through initRows and
 * passes each record to addResult. addResult parses the ranked metric's value, finds its slot with
 * findInsertIndex and shifts results, values, rows and rowLabels together so the four arrays stay
 * parallel. Records that find no slot are dropped.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import javax.swing.table.DefaultTableCellRenderer;

public class MetricResultsTable extends ResultTableModel {
	private static final long version2 = -8512878297039566176L;
	public static int ORDER_LOW = 0;
	public static int ORDER_HIGH = 1;

	/**
	 * Parses metric output with English conventions, so "1,234.5" reads as 1234.5 whatever the
	 * default locale.
	 */
	public static java.text.NumberFormat numberFormat2 = java.text.NumberFormat
			.getInstance(java.util.Locale.ENGLISH);

	ParserMethodRecordInterface results[];

	JHawkMetricInterface metrics[]; 

	/**
	 * Parsed ranked-metric value for each slot; unfilled slots hold 0, which findInsertIndex
	 * compares against.
	 */
	double values[];
	
	JHawkMetricInterface metric;
	
	public MetricResultsTable(JHawkMetricInterface metrics[], JHawkMetricInterface metric,
			int numResults) {

		this.rowCount = numResults;
		this.metrics = metrics;
		this.columnDetails = new MetricColumnDetailInterface[this.metrics.length];
		this.columnNames = new String[this.metrics.length];

		this.metric = metric;
		// comparisonType sets the ranking direction in findInsertIndex: 1 keeps the highest values
		// first, 2 the lowest.
		this.comparisonType=metric.getMetricColumnDetail().getComparisonType();
		
		values = new double[numResults];
		
		for (int n = 0; n < this.metrics.length; n++) {
			this.columnDetails[n] = this.metrics[n].getMetricColumnDetail();
			this.columnNames[n] = this.columnDetails[n].getColumnHeader();
			// Keys are compared rather than objects; if no key matches, metricIndex keeps its
			// default of 0.
			if (this.metrics[n].getMetricColumnDetail().getKey().equals(this.metric.getMetricColumnDetail().getKey()))
					metricIndex=n;
		}

		results = new ParserMethodRecordInterface[numResults];
		// Replaces the headers set above with each column's description; rows and rowLabels stay
		// unallocated until loadResults.
		refreshHeaders(false);

	}

	
	public void loadResults(java.util.Enumeration<ParserMethodRecordInterface> results) {
		refreshHeaders(false);
		if (this.columnNames.length > 0) {
			// Rows and labels are reallocated here, so earlier rows are dropped; clear() set
			// rowCount to 0.
			this.rowCount = values.length;
			initRows();
			values = new double[values.length];
			this.results = new ParserMethodRecordInterface[values.length];
			while (results.hasMoreElements())
				addResult((ParserMethodRecordInterface) results.nextElement());
		}
	}

	private void refreshHeaders(boolean supressAbbr) {
		for (int n = 0; n < columnDetails.length; n++) {
			this.columnNames[n] = columnDetails[n].getDescription();
		}
	}

	private void addResult(ParserMethodRecordInterface methodToken) {
		if (methodToken != null && columnDetails != null) {
			double value = 0;
			try {
				// A parse failure is printed and the record still ranks with value 0.
				value = numberFormat2.parse(metric.calculate(methodToken))
						.doubleValue();
			} catch (java.text.ParseException ex) {
				ex.printStackTrace();
			}
			// With capacity 3, type 1 and values [9, 5, 0], a value of 7 gets index 1, and after
			// the shift and writes the values are [9, 7, 5]; index -1 leaves the record out.
			int index = findInsertIndex(value);
			if (index != -1) {
				shiftResults(index);
				values[index] = value;
				rowLabels[index] = methodToken.uniqueName();
				rows[index] = calculateRow(methodToken);
				results[index] = methodToken;
			}
		}
	}

	private Object[] calculateRow(ParserMethodRecordInterface methodToken) {
		// Each cell is one metric's formatted string; a null metric leaves its cell null, which
		// the sorts treat as 0 or empty text.
		String values[] = new String[metrics.length];
		for (int n = 0; n < metrics.length; n++) {
			if (metrics[n] != null)
				values[n] = metrics[n].calculate(methodToken);
			else
				System.out.println("Metric " + n + " not found in list");
		}
		return values;
	}

	// first slot whose value the new one beats (higher for comparison type 1,
	// lower for comparison type 2), or -1 if none
	private int findInsertIndex(double value) {
		if (comparisonType == 1) {
			for (int n = 0; n < results.length; n++) {
				// Empty slots hold 0, so any positive value beats them without a null check.
				if (value > values[n])
					return n;
			}
		}
		if (comparisonType == 2) {
			for (int n = 0; n < results.length; n++) {
				// The null check lets the lowest-first order fill empty slots, whose 0 would
				// otherwise beat every positive value.
				if (results[n] == null || value < values[n])
					return n;
			}
		}
		return -1;
	}

	/**
	 * Drops the last record and moves index..length-2 down one place in results, values, rows
	 * and rowLabels. Slot index stays a duplicate until the caller overwrites it.
	 */
	private void shiftResults(int index) {
		for (int n = results.length - 1; n > index; n--) {
			results[n] = results[n - 1];
			values[n] = values[n - 1];
			rows[n] = rows[n - 1];
			rowLabels[n] = rowLabels[n - 1];
		}
	}

	public void clear() {
		super.clear();
		results = null;
	}

	
	public DefaultTableCellRenderer[] getRenderers() {
		return createRenderers(columnDetails);
	}

	/**
	 * If two records share a unique name, the first in rank order is returned.
	 */
	public ParserMethodRecordInterface getResultAt(int row) {
		if (results == null || results.length == 0)
			return null;
		// Sorting moves the row labels, not results, so the record is found by its label.
		for (ParserMethodRecordInterface result : results)
			if (result != null && result.uniqueName().equals(rowLabels[row]))
				return result;
		return null;
	}

	public ParserMethodRecordInterface[] getResults2() {
		return results;
	}

	public JHawkMetricInterface[] getMetrics() {
		return metrics;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public MetricFactoryInterface getHelper() {
		return MetricConfiguration.getFactory();
	}

	/**
	 * Type 2 columns compare as text; every other type parses each cell through parseNumber, so
	 * unparseable cells sort as 0. Only the first rowCount rows are reordered.
	 */
	public void sortByColumn(int col, boolean asc) {
		if (columnNames.length > 0 && columnDetails.length > 0) {
			if (this.columnDetails[col].getType() == 2)
				sortStrings(col, 0, rowCount - 1, asc);
			else {
				sortNumericStrings(col, 0, rowCount - 1, asc);
			}
		}
	}
	
	/**
	 * @return Returns the metric.
	 */
	public JHawkMetricInterface getMetric() {
		return metric;
	}
	/**
	 * @param metric The metric to set.
	 */
	public void setMetric(JHawkMetricInterface metric) {
		this.metric = metric;
	}
	
	/**
	 * @return Returns the metricIndex.
	 */
	public int getMetricIndex() {
		return metricIndex;
	}
	/**
	 * @param metricIndex The metricIndex to set.
	 */
	public void setMetricIndex(int metricIndex) {
		this.metricIndex = metricIndex;
	}
	
	int width;
	int metricIndex;
	double lastValue;
	int comparisonType=1;

}
