/*
 * Turns a vector of class records into the rows of a sortable metrics table, and keeps a map from
 * each record's unique name to the record so a row can be traced back to its class. load sets the
 * column options and fills the inherited keys and rows arrays through setRow, one slot per record.
 * It then sorts by the first column. getClassAt and getClasses read the map that load builds, so
 * they return null until load has run with a non-empty options array.
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.config.JHawkContext;
import com.dalmevel.jhawk.display.MetricDisplayFactory;
import com.dalmevel.jhawk.display.MetricOptions;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class ClassTableModel extends SortableTableModel {
	
	private static final long serialVersionUID = -8512878297039566176L;
	/**
	 * Rebuilt by load and emptied by clear; getClassAt finds a row's record by looking up the
	 * unique name that setRow stored in keys at that row index.
	 */
	Hashtable<String, ParserClassRecordInterface> classesByUniqueName = new Hashtable<String, ParserClassRecordInterface>();
	/**
	 * Decides how sortByColumn sorts each column; it starts as the enabled metrics and is replaced
	 * by the options passed to load only when italicParents is false.
	 */
	MetricOptions[] columnDetails = JHawkContext.getEnabledClassMetrics();
	int nameColumnIndex = 0;

	public ClassTableModel() {
		super();
		columnNames = JHawkContext.getClassMetricNames();
	}

	/**
	 * Does nothing when options is null or empty, so the rows from an earlier load stay in place.
	 */
	public void load(Vector<ParserClassRecordInterface> classes, int size, MetricOptions[] options, boolean italicParents) {
		int row = 0;
		if (options != null && options.length > 0){
			columns = options;
			
			if (italicParents){
				columnNames = JHawkContext.getClassMetricNames();
			} else {
				columnDetails = options;
				columnNames = JHawkContext.getAllClassMetricNames();
			}
			
			// When this index is negative, getClassAt returns null for every row.
			nameColumnIndex = this.getColumnHelper().getNameColumn(columns,"NAME");
			if (columnNames.length > 0) {
				rowCount = size;
				resetRows();
				// A fresh map, so records from an earlier load cannot be found through getClassAt.
				classesByUniqueName = new Hashtable<String, ParserClassRecordInterface>(rowCount);
				// rowCount is the size argument, so classes must hold at least size elements or
				// elementAt throws ArrayIndexOutOfBoundsException.
				for (row = 0; row < rowCount; row++) {
					setRow(classes.elementAt(row), row, options, italicParents);
				}
				sortByColumn(0, true);
			}
		}
	}
 
	/**
	 * A null record or null columns leaves that row and key slot as resetRows left them; otherwise
	 * the record is also entered into the name map.
	 */
	private void setRow(ParserClassRecordInterface pcri, int index, MetricOptions[] columns, boolean italicParents) {
		String[] currentRow;
		Object[] colors = null;
		if (pcri != null && columns != null) {
				if (italicParents) {
					currentRow = (String[]) formatRow(getRowValues(pcri), columns, italicParents, false, null);
				}else {
					currentRow = getRowValues(pcri);
				}

			classesByUniqueName.put(pcri.uniqueName(), pcri);
			keys[index] = pcri.uniqueName();
			rows[index] = currentRow;
		}
	}

    /**
     * Returns null when the configuration lookup throws, so setRow then stores or formats a null
     * row.
     */
    public String[] getRowValues(ParserClassRecordInterface pcri) {
        try {
        	return JHawkContext.getClassData(pcri);
        } catch (ConfigException e) {
        	e.printStackTrace();
        }
        return null;
    }
	
	@Override
	public void clear() {
		super.clear();
		classesByUniqueName = new Hashtable<String, ParserClassRecordInterface>();
	}

	public DefaultTableCellRenderer[] getCellRenderers() {
		return createCellRenderers(JHawkContext.getEnabledClassMetrics());
	}
    
    public ParserClassRecordInterface getClassAt(int index) {
        if (classesByUniqueName == null || classesByUniqueName.size() == 0)
            return null;
        if (nameColumnIndex < 0) {
    		return null;
    	}
        // index must lie within keys; a name that is missing from the map gives null.
        return classesByUniqueName.get(keys[index]);
    }
    
	public Hashtable<String, ParserClassRecordInterface> getClassMap() {
		return classesByUniqueName;
	}

	/**
	 * Gives null rather than an empty collection when nothing is loaded; otherwise it returns the
	 * map's live values view.
	 */
	public Collection<ParserClassRecordInterface> getClasses() {
		if (classesByUniqueName == null || classesByUniqueName.size() == 0)
			return null;
		else
			return classesByUniqueName.values();
	}

	@Override
	public String[] getColumnNames(){
		return columnNames;
	}

	public MetricDisplayFactory getColumnHelper() {
		return JHawkContext.getFactory(); 
	}

	@Override
	public void sortByColumn(int column, boolean desc){
		if (columnNames.length > 0 && columnDetails.length > 0) {
			// column must be below columnDetails.length; a metric whose maximum level is 2 takes
			// the descending sort routine.
			if (columnDetails[column].getMaxLevel() == 2) {
	    		sortRangeDescending(column, 0, rowCount -1,desc);
	    	} else {
	    		sortRange(column, 0, rowCount -1, desc);
	    	}
		}
	}

}
