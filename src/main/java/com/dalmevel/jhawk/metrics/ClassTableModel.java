/*
 * Keeps a fixed-size ranking of class records, ordered by one sort metric, and exposes it as table
 * rows. The constructor sizes every per-row array to maxSize and records the comparison type. load
 * feeds each record to addClassRecord, which finds a slot with findInsertIndex, pushes later rows
 * down with shiftRecords, and fills classRecords, metricValues, rowNames and cellValues at the
 * same index. Sorting by a column moves only cellValues and rowNames, so realignRecords rebuilds
 * the other two arrays by row name afterwards.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public class ClassTableModel extends ClassTableModel2 {
	private static final long serialVersionUID4 = -8512878297039566176l;
	
	public static int DEFAULT_COMPARISON = 0;
	public static int MAX_COMPARISON = 1;

	public static NumberFormat englishNumberFormat = NumberFormat.getInstance(Locale.ENGLISH);

	/**
	 * Parallel to rowNames and cellValues: slot i holds the class shown in row i, or null while
	 * that slot is unused.
	 */
	ParserClassRecordInterface[] classRecords;
	JHawkMetricInterface[] metrics;
	/**
	 * Sort-metric value of each slot. Unused slots hold 0.0, and findInsertIndex compares against
	 * that value.
	 */
	double[] metricValues;
	JHawkMetricInterface sortMetric;
	int pendingIndex;
	double pendingValue;
	/**
	 * 1 ranks the largest values first and 2 the smallest first. Any other value makes
	 * findInsertIndex reject every record.
	 */
	int comparisonType = 1;
	int sortColumn;
	
	public ClassTableModel(JHawkMetricInterface[] metrics,
			final JHawkMetricInterface sortMetric, int maxSize) {
		// maxSize is the capacity. rowCount stays at maxSize however few records are loaded.
		rowCount = maxSize;
		this.metrics = metrics;
		columnDetails2 = new MetricColumnDetailInterface[this.metrics.length];
		columnNames = new String[this.metrics.length];
		this.sortMetric = sortMetric;
		comparisonType = sortMetric.getMetricColumnDetail().getComparisonType();
		metricValues = new double[maxSize];
		for (int i = 0; i < this.metrics.length; i++) {
			columnDetails2[i] = this.metrics[i].getMetricColumnDetail();
			columnNames[i] = columnDetails2[i].getColumnHeader();
			// Matching is by key rather than identity. If several metrics share the sort metric's
			// key, the last one wins; with no match, sortColumn stays 0.
			if (this.metrics[i].getMetricColumnDetail().getKey()
					.equals(this.sortMetric.getMetricColumnDetail().getKey())) {
				this.sortColumn = i;
			}
		}
		classRecords = new ParserClassRecordInterface[maxSize];
		this.refreshHeaders(false);
	}

	/**
	 * Loads list of classes into the table.
	 */
	public void load(Enumeration<ParserClassRecordInterface> classEnum) {
		refreshHeaders(false);

		// allocateCells replaces the cells and row names, but classRecords and metricValues are
		// not cleared here, so new records are ranked against whatever an earlier load left in
		// them.
		if (columnNames.length > 0) {
			allocateCells();
			while (classEnum.hasMoreElements()) {
				ParserClassRecordInterface pcri = classEnum.nextElement();
				addClassRecord(pcri);
			}
		}
	}

	
	private void refreshHeaders(boolean recreate)
	{
		 // Replaces the headers taken in the constructor with each column's description.
		 for (int i = 0; i < columnDetails2.length; i++)
		 	columnNames[i] = columnDetails2[i].getDescription();
	}
	
	
	
	private void addClassRecord(ParserClassRecordInterface pcri) {
		if (pcri != null && columnDetails2 != null) {		
			double value = 0.0;
			try {
				// The sort metric yields text, which is parsed with the English format, so
				// "1,234.5" reads as 1234.5. On a parse failure the record is still ranked, with
				// value 0.0.
				value = englishNumberFormat.parse(sortMetric.calculate(pcri)).doubleValue();
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			
			// -1 means the record ranks below every held slot and is dropped. Otherwise the record
			// in the last slot falls off when the others shift down.
			int index = findInsertIndex(value);
			if (index != -1) {
				shiftRecords(index);

				metricValues[index] = value;
				rowNames[index] = pcri.uniqueName();
				cellValues[index] = computeRowValues(pcri);
				classRecords[index] = pcri;
			}
		}
	}

	/**
	 * Calculates each column's metric for the record as text. A null metric leaves that cell null
	 * and logs its position.
	 */
	private Object[] computeRowValues(ParserClassRecordInterface pcri){
		String[] values = new String[metrics.length];

		for (int i = 0; i < metrics.length; i++) {
			if (metrics[i] != null){
				values[i] = metrics[i].calculate(pcri);
			}
			else{
				System.out.println("Metric " + i + " not found in list");
			}

		}
		return values;
	}

	private int findInsertIndex(double value) {

		// Max ranking takes the first slot whose value is strictly smaller. With values [9, 5, 3,
		// 0] and value 6 the result is 1. Equal values go after existing ones, and a value of 0 or
		// less finds no slot, since empty slots hold 0.0.
		if (comparisonType == 1) {
			for (int i = 0; i < classRecords.length; i++) {
				if (value > metricValues[i]) {
					return i;
				}

			}
			// return -1 when it is not bigger than any entry
		}
		// Min ranking takes the first empty slot or the first larger value. With [2, 4, empty] and
		// value 3 the result is 1; value 5 takes the empty slot 2.
		if (comparisonType == 2) {
			for (int i = 0; i < classRecords.length; i++) {
				if (classRecords[i] == null || value < metricValues[i]) {
					return i;
				}

			}
		} 
		return -1;
	}

	private void shiftRecords(int index) {
		// Walks from the end so that each slot is copied before it is overwritten. The last slot's
		// contents are discarded.
		for (int i = classRecords.length - 1; i > index; i--) {
			classRecords[i] = classRecords[i - 1];
			metricValues[i] = metricValues[i - 1];
			rowNames[i] = rowNames[i - 1];
			cellValues[i] = cellValues[i - 1];
		}	
	}

	@Override
	public void reset() {
		super.reset();
		// After this, getClassAt returns null for every row.
		classRecords = null;
	}

	@Override
	public DefaultTableCellRenderer[] getCellRenderers() {
		return createCellRenderers(columnDetails2);
	}

	@Override
	public ParserClassRecordInterface getClassAt(int row) {
		ParserClassRecordInterface cls = null;
		// row must lie below maxSize. Empty slots give null.
		if (classRecords != null && classRecords.length != 0) {
			cls = classRecords[row];
		}
		return cls;
	}

	public ParserClassRecordInterface[] getClassRecords() {
		return classRecords;
	}

	@Override
	public String[] getColumnHeaders() {
		return columnNames;
	}

	@Override
	public MetricFactoryInterface getFactory() {
		return MetricConfiguration.getFactory();
	}

	/**
	 * Sorting reorders cellValues and rowNames. classRecords and metricValues are then realigned
	 * by row name so that getClassAt returns the class shown in each row.
	 */
	@Override
	public void sortByColumn(int column, boolean ascending) {
		if (columnNames.length > 0 && columnDetails2.length > 0){
			// type 2 columns hold text, all others numbers
			if(columnDetails2[column].getType() == 2){
				quickSortString(column, 0, rowCount - 1,ascending);
			}
			else {
				quickSortNumericString(column, 0, rowCount - 1,ascending);
			}
			// Must follow the sort, because the quick sort swaps only cellValues and rowNames.
			realignRecords();
		}
	}	

	private void realignRecords() {
		if (classRecords == null) {
			return;
		}
		// Copies are taken because classRecords and metricValues are cleared and refilled in
		// place.
		ParserClassRecordInterface[] oldRecords = classRecords.clone();
		double[] oldValues = metricValues.clone();
		for (int i = 0; i < classRecords.length; i++) {
			classRecords[i] = null;
			metricValues[i] = 0.0;
			for (int j = 0; j < oldRecords.length; j++) {
				// Matches by uniqueName with a nested loop. When names are duplicated, each such
				// row gets the first match. A row whose name matches nothing gets null and 0.0.
				if (oldRecords[j] != null && oldRecords[j].uniqueName().equals(rowNames[i])) {
					classRecords[i] = oldRecords[j];
					metricValues[i] = oldValues[j];
					break;
				}
			}
		}
	}

	public JHawkMetricInterface[] getMetrics() {
		return metrics;
	}

	public JHawkMetricInterface getSortMetric() {
		return sortMetric;
	}

	public int getSortColumn() {
		return sortColumn;
	}

	public void setSortColumn(int column){
		sortColumn = column;
	}

	public void setSortMetric(JHawkMetricInterface sortMetric) {
		this.sortMetric = sortMetric;
	}
}
