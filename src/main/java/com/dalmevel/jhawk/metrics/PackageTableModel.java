/*
 * Turns a list of package records into table rows and keeps a package-name-to-record map, so a
 * row's first cell can be traced back to its record. load chooses active or full headers, sizes
 * the cells and fills each row through populateRow. Unlike the method table, it does not sort
 * after loading.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public class PackageTableModel extends SortableTableModel {
	private static final long serialVersionUID5 = -7295758636564264365l;

	Hashtable<String,ParserPackageRecordInterface> packagesByName;
	String[] packageColumnNames = MetricConfiguration.getActivePackageColumnHeaders();
	/**
	 * Taken once at construction. sortByColumn reads these details, not the headers that load
	 * chose.
	 */
	MetricColumnDetailInterface[] packageColumnDetails = MetricConfiguration.getActivePackageColumnDetails();

	public PackageTableModel() {
		super();
	}
	
	public void load(Vector<ParserPackageRecordInterface> packageRecords, MetricColumnDetailInterface[] columnDetails, boolean original)
	{
		super.columnDetails = columnDetails;
		
		// original selects only the active columns; otherwise every package column is used.
		if (original)
			packageColumnNames = MetricConfiguration.getActivePackageColumnHeaders();
		else
			packageColumnNames = MetricConfiguration.getPackageColumnHeaders();
			
		if (packageColumnNames.length > 0) {
			rowCount = packageRecords.size();
			allocateCells();
			packagesByName = new Hashtable<String,ParserPackageRecordInterface>(rowCount);

			for (int i = 0; i < rowCount; i++) {
				ParserPackageRecordInterface ppri = packageRecords.get(i);
				populateRow(ppri, i, columnDetails, original);
			}
		}
	}

	public void populateRow(ParserPackageRecordInterface ppri, int rowIndex , MetricColumnDetailInterface[] columnDetails, boolean original)
	{
		if (ppri != null && columnDetails != null) {
			// Keyed by package name. A repeated name keeps only the later record, but both rows
			// are filled.
			packagesByName.put(ppri.getName(), ppri);
			if(original){
				String[] row = formatRow(ppri);
				// Active-only rows come through buildRow with appendColour false, which builds a
				// String[], so the cast holds.
				cellValues[rowIndex] = (String[])buildRow(row, columnDetails, original, false, null);
			}
			else{
				cellValues[rowIndex] = formatRow(ppri);
			}
		}
		
		
	}
	
	public String[] formatRow(ParserPackageRecordInterface ppri)
	{
		String[] cellValues = null;
		try {
			// On failure the exception is printed and null is returned, so that row's cells are
			// null.
			cellValues = MetricConfiguration.getPackageData(ppri);
		}
		catch(JHawkException e) {
			e.printStackTrace();	
		}
		return cellValues;
	}
	
	public DefaultTableCellRenderer[] getCellRenderers() {
		return createCellRenderers(MetricConfiguration.getActivePackageColumnDetails());
	}

	@Override
	public String[] getColumnHeaders() {
		return packageColumnNames;
	}

	public MetricFactoryInterface getFactory() {
		return MetricConfiguration.getFactory();
	}

	public ParserPackageRecordInterface getPackageRecord(int row) {
		ParserPackageRecordInterface pkg = null;
		if (packagesByName != null && packagesByName.size() != 0) {
			// The lookup uses the first cell, so it finds a record only when column 0 holds the
			// package name.
			Object[] cellValue = cellValues[row];
			pkg = packagesByName.get(cellValue[0]);
		}
		return pkg;
	}
	
	public Collection<ParserPackageRecordInterface> getPackageRecords() {
		Collection<ParserPackageRecordInterface> packages = null;
		// Returns null, not an empty collection, when nothing is loaded.
		if (packagesByName != null && packagesByName.size() != 0) {
			packages = packagesByName.values();
		}
		return packages;
	}
	
	@Override
	public void sortByColumn(int column, boolean ascending) {
        // column indexes the active package details and must be within their range. Type 2 sorts
        // as text; other types sort as numbers parsed from their text.
        if (packageColumnNames.length > 0 && packageColumnDetails.length > 0)
        {
        	
        	// type 2 columns hold text, all others numbers
        	if(packageColumnDetails[column].getType() == 2){
				quickSortString(column, 0, rowCount - 1,ascending);
			}
			else {
				quickSortNumericString(column, 0, rowCount - 1,ascending);
			}
        	
        }
    }

	@Override
	public void reset() {
		super.reset();
		packagesByName = new Hashtable<String,ParserPackageRecordInterface>();
	}
}
