/*
 * Turns a list of method records into table rows and keeps a name-to-record map, so that a row can
 * be traced back to its method. load picks the header set, sizes the cells, fills each row through
 * populateRow and finishes with an ascending sort on column 0. getMethodRecord later reads the key
 * back out of column 0.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;

import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public class MethodTableModel extends SortableTableModel {
	final private static long serialVersionUID2 = 4978688976201731091l;

	Hashtable<String,ParserMethodRecordInterface> methodsByName;
	String[] methodColumnNames = MetricConfiguration.getActiveMethodColumnHeaders();
	/**
	 * Fixed when the model is built. sortByColumn uses these details to choose text or numeric
	 * sorting, whichever headers load chose.
	 */
	MetricColumnDetailInterface[] methodColumnDetails = MetricConfiguration.getActiveMethodColumnDetails();
	
	public MethodTableModel() {
		super();
	}

	public void load(Vector<ParserMethodRecordInterface> methodRecords, MetricColumnDetailInterface[] columnDetails, boolean original) 
	{
		super.columnDetails = columnDetails;
		
		// original selects only the active columns; otherwise every method column is used.
		if (original)
			methodColumnNames = MetricConfiguration.getActiveMethodColumnHeaders();
		else
			methodColumnNames = MetricConfiguration.getMethodColumnHeaders();
		
		if (methodColumnNames.length > 0) {
			rowCount = methodRecords.size();
			allocateCells();
			methodsByName = new Hashtable<String,ParserMethodRecordInterface>(rowCount);
			
			for (int i = 0; i < rowCount; i++) {
				ParserMethodRecordInterface pcri = methodRecords.elementAt(i);
				populateRow(pcri, i, columnDetails, original);
			}
			sortByColumn(0, true);
		}
	}
	
	public void populateRow(ParserMethodRecordInterface pmri, int rowIndex, MetricColumnDetailInterface[] columnDetails, boolean original)
	{
		if (pmri != null && columnDetails != null) {
			// The key combines the method and its owning class, for example "run (Worker)". Two
			// records that produce the same key leave only the later one in the map, though both
			// rows are filled.
			String methodName = pmri.uniqueName() + " (" + pmri.getOwningClass().uniqueName() + ")";
			methodsByName.put(methodName, pmri);
			rowNames[rowIndex] = methodName;
			
			// buildRow drops inactive columns so the row matches the active headers. The
			// unfiltered row keeps every column.
			if(original) {
				String[] row = formatRow(pmri);
				cellValues[rowIndex] = buildRow(row, columnDetails, original, false, null);
			}
			else {
				cellValues[rowIndex] = formatRow(pmri);
			}
			
			// The NAME cell is overwritten with the map key. getMethodRecord reads column 0, so
			// lookups succeed only when NAME is the first column.
			int nameColIndex = getFactory().findColumnIndex(columnDetails, "NAME");
			if (nameColIndex != -1) {
				cellValues[rowIndex][nameColIndex] = methodName;
			}
		}
	}
	
	public String[] formatRow(ParserMethodRecordInterface pmri)
	{
		String[] cellValues = null;
		try {
			cellValues = MetricConfiguration.getMethodData(pmri);
		}
		catch(JHawkException e) {
			e.printStackTrace();
			cellValues = new String[MetricConfiguration.getMethodColumnHeaders().length];
			Arrays.fill(cellValues, "");
		}
		return cellValues;
	}
	
	@Override
	public void reset() {
		super.reset();
		methodsByName = new Hashtable<String,ParserMethodRecordInterface>();
	}

	
	public DefaultTableCellRenderer[] getCellRenderers() {
		return createCellRenderers(MetricConfiguration.getActiveMethodColumnDetails());
	}

	@Override
	public String[] getColumnHeaders() {
		return methodColumnNames;
	}

	public MetricFactoryInterface getFactory() {
		return MetricConfiguration.getFactory();
	}

	public ParserMethodRecordInterface getMethodRecord(int rowIndex) {
		ParserMethodRecordInterface method = null;
		if (methodsByName != null && methodsByName.size() != 0) {
			Object key = this.cellValues[rowIndex][0];
			method = methodsByName.get(key);
		}
		return method;
	}
	
	@Override
	public void sortByColumn(int column, boolean ascending) {
		// column indexes methodColumnDetails, so it must be below that array's length. Type 2
		// columns sort as text; the rest sort as numbers read from their text.
		if (columnDetails != null && columnDetails.length > 0 && methodColumnDetails!=null && methodColumnDetails.length > 0){
			// type 2 columns hold text, all others numbers
			if(methodColumnDetails[column].getType() == 2){
				quickSortString(column, 0, rowCount - 1,ascending);
			}
			else {
				quickSortNumericString(column, 0, rowCount - 1,ascending);
			}
		}
	}		
	
	public Collection<ParserMethodRecordInterface> getMethodRecords(){
		return methodsByName.values();
	}
	
}
