/*
 * Fills a sortable metric table from a list of method records and lets callers map a displayed row
 * back to its record. loadResults picks metric or raw column names, sizes the row arrays and adds
 * one row per record. Each row is keyed by signature plus source file, and that key is stored both
 * in resultsByKey and in the NAME column. getResultAt reads column 0 of a row and looks the key
 * up, so the lookup still works after sort reorders rows.
 */
package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricDisplayFactory;
import com.dalmevel.jhawk.parser.ast.MethodRecord;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class QueryResultTableModel extends MetricTableModel {
	private static final long serialVersionUID = 4978688976201731091L;
	/**
	 * Keyed by "signature (sourceFile)"; two records with the same key leave only the later one
	 * here.
	 */
	Hashtable<String,MethodRecord> resultsByKey;
	String[] columnNames = AppContext.getMetricColumnNames();
	/**
	 * Snapshot taken from AppContext when the model is built; loadResults does not replace it, and
	 * sort reads column types from it.
	 */
	MetricColumnDetailInterface[] columnDetails = AppContext.getMetricColumnDetails();
	public void loadResults(Vector<MethodRecord> results, MetricColumnDetailInterface[] columnDetails,boolean addMetricColumns) {
		metricColumnDetails = columnDetails;
		if (addMetricColumns) {
			columnNames = AppContext.getMetricColumnNames();
		}
		else {
			columnNames = AppContext.getRawColumnNames();
		}
		if (columnNames.length > 0) {
			numRows = results.size();	
			allocateRows();
			resultsByKey = new Hashtable<String,MethodRecord>(numRows);
			for (int i=0;i<numRows;i++) {
				addRow(results.elementAt(i),i,columnDetails,addMetricColumns);
			}
			sort(0,true);//default sort on the first column
		}
	}

	public void addRow(MethodRecord mr, int row,MetricColumnDetailInterface[] columnDetils,boolean addMetricColumns) {
		if (mr != null && columnDetils != null) {
			String[] values = rowValues(mr);
			// A record whose values could not be read is skipped, leaving that row slot as
			// allocateRows left it.
			if (values == null) return;
			String key = mr.getSignature() + " (" + mr.getClassRecord().getSourceFile() + ")";
			resultsByKey.put(key, mr);
			rowKeys[row] = key;
			if (addMetricColumns) {
				rowData[row] = buildRow(values,columnDetils,addMetricColumns,false,null);
			}
			else {
				rowData[row] = values;
			}
			int colIdx = this.getMetricUtils().getNameColumn(columnDetils, "NAME");
			// Writing the key into the name cell is what lets getResultAt resolve the row; with no
			// NAME column (-1) the cell keeps its value.
			if (colIdx != -1) rowData[row][colIdx] = key;
		}
	}
	
public String[] rowValues(MethodRecord mr) {
	try {
		return AppContext.getMethodValues(mr);
	}
	catch (JHawkWarningException excp ) {
		excp.printStackTrace();
		return null;
	}
	
}
@Override
public void reset() {
		super.reset();
		resultsByKey =  new Hashtable<String,MethodRecord>();
	}	

public DefaultTableCellRenderer[] getRenderers() {
	return createRenderers(AppContext.getMetricColumnDetails());
}


@Override
public String[] getColumnHeaders() {
	return columnNames;
}

public MetricDisplayFactory getMetricUtils() {
	return AppContext.getMetricDisplayFactory();
}


public MethodRecord getResultAt(int row) {
	// Returns null before any rows are loaded or after reset; otherwise it expects the key to sit
	// in column 0.
	if (resultsByKey == null || resultsByKey.size() == 0) return null;
	else {			
		Object mth = rowData[row][0];
		return resultsByKey.get(mth);
	}
}


@Override
public void sort(int col, boolean ascending) {		
	if (metricColumnDetails != null && metricColumnDetails.length > 0 &&
			columnDetails != null && columnDetails.length > 0) {
		
		// type 2 columns hold strings
		if (columnDetails[col].getType() == 2) sortStrings(col,0,numRows-1,ascending);				
		else sortNumbers(col,0,numRows-1,ascending);
	}
}

public Collection<MethodRecord> getResults() {
	return resultsByKey.values();
}

}
