package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.ParseException;
import java.util.Enumeration;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Keeps only the best maxSize packages by the sort metric (the package twin of ClassTableModel).
 * The data is held in parallel arrays, with the best value in the first slot.
 */
@SuppressWarnings("serial")
public class TopPackagesTableModel extends PackageTableModel {

	ParserPackageRecordInterface[] packageRecords;
	JHawkMetricInterface[] metrics;
	MetricColumnDetailInterface[] details;
	double[] metricValues;
	JHawkMetricInterface sortMetric;
	int comparisonType = 1;

	/**
	 * comparisonType 1 ranks larger values first and 2 ranks smaller values first.
	 */
	public TopPackagesTableModel(JHawkMetricInterface[] metrics, JHawkMetricInterface sortMetric, int maxSize) {
		rowCount = maxSize;
		this.metrics = metrics;
		this.sortMetric = sortMetric;
		comparisonType = sortMetric.getMetricColumnDetail().getComparisonType();
		details = new MetricColumnDetailInterface[metrics.length];
		columnNames = new String[metrics.length];
		for (int i = 0; i < metrics.length; i++) {
			details[i] = metrics[i].getMetricColumnDetail();
			columnNames[i] = details[i].getDescription();
		}
		metricValues = new double[maxSize];
		packageRecords = new ParserPackageRecordInterface[maxSize];
	}

	/**
	 * Loads the packages, keeping the best maxSize of them.
	 */
	public void load(Enumeration<ParserPackageRecordInterface> packageEnum) {
		if (columnNames.length > 0) {
			allocateCells();
			while (packageEnum.hasMoreElements())
				addPackageRecord(packageEnum.nextElement());
		}
	}

	private void addPackageRecord(ParserPackageRecordInterface ppri) {
		if (ppri != null) {
			double value = 0.0;
			try {
				value = ClassTableModel.englishNumberFormat.parse(sortMetric.calculate(ppri)).doubleValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int index = findInsertIndex(value);
			if (index != -1) {
				for (int i = packageRecords.length - 1; i > index; i--) {
					packageRecords[i] = packageRecords[i - 1];
					metricValues[i] = metricValues[i - 1];
					rowNames[i] = rowNames[i - 1];
					cellValues[i] = cellValues[i - 1];
				}
				metricValues[index] = value;
				rowNames[index] = ppri.getName();
				String[] values = new String[metrics.length];
				for (int i = 0; i < metrics.length; i++)
					values[i] = metrics[i].calculate(ppri);
				cellValues[index] = values;
				packageRecords[index] = ppri;
			}
		}
	}

	private int findInsertIndex(double value) {
		for (int i = 0; i < packageRecords.length; i++) {
			if ((comparisonType == 1 && value > metricValues[i]) || (comparisonType == 2 && value < metricValues[i]))
				return i;
		}
		return -1;
	}

	@Override
	public DefaultTableCellRenderer[] getCellRenderers() {
		return createCellRenderers(details);
	}

	@Override
	public String[] getColumnHeaders() {
		return columnNames;
	}

	@Override
	public ParserPackageRecordInterface getPackageRecord(int row) {
		return packageRecords == null ? null : packageRecords[row];
	}

	@Override
	public void sortByColumn(int column, boolean ascending) {
		if (columnNames.length > 0) {
			if (details[column].getType() == 2)
				quickSortString(column, 0, rowCount - 1, ascending);
			else
				quickSortNumericString(column, 0, rowCount - 1, ascending);
		}
	}
}
