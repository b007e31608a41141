/*
 * Ranks methods by the sort metric and keeps only the best maxSize of them for a table. The
 * records, sort values, row names and cell values sit in parallel arrays that always shift
 * together. populate feeds each method to addMethodRecord, which asks findInsertIndex for a slot.
 * Column sorting later reorders only the row names and cells, so getMethodRecord finds a record by
 * name.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.ParseException;
import java.util.Enumeration;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Keeps only the best maxSize methods by the sort metric (the method twin of ClassTableModel).
 * The data is held in parallel arrays, with the best value in the first slot.
 */
@SuppressWarnings("serial")
public class TopMethodsTableModel extends MethodTableModel {

	ParserMethodRecordInterface[] methodRecords;
	JHawkMetricInterface[] metrics;
	MetricColumnDetailInterface[] details;
	double[] metricValues;
	JHawkMetricInterface sortMetric;
	int comparisonType = 1;

	/**
	 * comparisonType 1 ranks larger values first and 2 ranks smaller values first.
	 */
	public TopMethodsTableModel(JHawkMetricInterface[] metrics, JHawkMetricInterface sortMetric, int maxSize) {
		// The table always reports maxSize rows, even when fewer methods are loaded.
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
		methodRecords = new ParserMethodRecordInterface[maxSize];
	}

	/**
	 * Loads the methods, keeping the best maxSize of them.
	 */
	public void populate(Enumeration<ParserMethodRecordInterface> methodEnum) {
		// With no metric columns, the cells are never allocated and nothing is loaded.
		if (columnNames.length > 0) {
			allocateCells();
			while (methodEnum.hasMoreElements())
				addMethodRecord(methodEnum.nextElement());
		}
	}

	private void addMethodRecord(ParserMethodRecordInterface pmri) {
		if (pmri != null) {
			double value = 0.0;
			try {
				// On a ParseException, the value stays 0.0 and the method is still ranked with it.
				value = ClassTableModel.englishNumberFormat.parse(sortMetric.calculate(pmri)).doubleValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int index = findInsertIndex(value);
			if (index != -1) {
				// Shifting from the end drops the last-ranked entry. For example, with maxSize 3
				// and values [9, 5, 2], a new value of 7 gets index 1 and gives [9, 7, 5].
				for (int i = methodRecords.length - 1; i > index; i--) {
					methodRecords[i] = methodRecords[i - 1];
					metricValues[i] = metricValues[i - 1];
					rowNames[i] = rowNames[i - 1];
					cellValues[i] = cellValues[i - 1];
				}
				metricValues[index] = value;
				rowNames[index] = pmri.uniqueName();
				String[] values = new String[metrics.length];
				for (int i = 0; i < metrics.length; i++)
					values[i] = metrics[i].calculate(pmri);
				cellValues[index] = values;
				methodRecords[index] = pmri;
			}
		}
	}

	private int findInsertIndex(double value) {
		for (int i = 0; i < methodRecords.length; i++) {
			// Comparisons are strict, so a tie ranks behind the earlier method. Under type 1, an
			// empty slot holds 0.0, so a value of 0 or less never enters. Under type 2, any empty
			// slot accepts the value.
			if ((comparisonType == 1 && value > metricValues[i]) || (comparisonType == 2 && (methodRecords[i] == null || value < metricValues[i])))
				return i;
		}
		// -1 means the value does not rank, and it is also returned for any comparison type other
		// than 1 or 2.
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
	public ParserMethodRecordInterface getMethodRecord(int row) {
		// Sorting moves the row names, not the ranked records, so the record is found by name.
		if (methodRecords != null)
			for (ParserMethodRecordInterface record : methodRecords)
				if (record != null && record.uniqueName().equals(rowNames[row]))
					return record;
		return null;
	}

	@Override
	public void sortByColumn(int column, boolean ascending) {
		if (columnNames.length > 0) {
			// Type 2 columns sort as text and all other columns sort numerically, over every row.
			if (details[column].getType() == 2)
				quickSortString(column, 0, rowCount - 1, ascending);
			else
				quickSortNumericString(column, 0, rowCount - 1, ascending);
		}
	}
}
