/*
 * Holds one table row of class metric values per class, and maps each class name to its class
 * record so a row can be turned back into its class. `load` picks the metric set and column names,
 * fills the rows, and then sorts them by column 0 in ascending order. For each class, `addRow`
 * writes the row values, the row key and the map entry, all keyed by the class name. `getClassAt`
 * looks up a row's key in that map. `sort` chooses a string or numeric sort from the column type
 * in `metricDetails`.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class ClassTableModel extends SortableTableModel{

	private static final long serialVersionUID = -8512878297039566176L;

	/**
	 * Keyed by class name, so a later class with the same name replaces the earlier entry. A class
	 * with a null name makes `Hashtable.put` throw `NullPointerException`.
	 */
	Hashtable< String, com.dalmevel.jhawk.parser.model.ClassEntry> classesByName = 
		new Hashtable< String, com.dalmevel.jhawk.parser.model.ClassEntry>();
	/**
	 * Set at construction to the full ordered class metrics. load replaces it with the given
	 * column details when not including all columns. sort reads column types from this.
	 */
	com.dalmevel.jhawk.interfaces.Metric[] metricDetails = JHawkConfig.getOrderedClassMetrics();
	
	/**
	 * Set by `load` from the factory. While it is negative, `getClassAt` returns null for every
	 * row.
	 */
	int nameColumnIndex = 0;
	
	public ClassTableModel() {
		
		columnNames = JHawkConfig.getOrderedClassMetricNames();   		
	}	
	
	public void load(Vector< com.dalmevel.jhawk.parser.model.ClassEntry> classes, int size, 
			com.dalmevel.jhawk.interfaces.Metric[] columnDetail, boolean includeAll) {

		// Must be assigned before `getNameColumn` below, which reads `columnDetails`.
		columnDetails = columnDetail;
		
		// When `includeAll` is false and `columnDetail` is null, `metricDetails` keeps its
		// previous value.
		if (includeAll)
			metricDetails = JHawkConfig.getOrderedClassMetrics();
		else if (columnDetail != null)
			metricDetails = columnDetail;
		
		if (includeAll)
			columnNames =  JHawkConfig.getOrderedClassMetricNames();
		else 
		   columnNames = JHawkConfig.getClassMetricNames();
		
		// Passes `columnDetails` with the literal "NAME" to the factory to find the name column.
		nameColumnIndex = getFactory().getNameColumn(columnDetails, "NAME");
		
		// With no column names, nothing is rebuilt and the old rows and map stay in place.
		if (columnNames.length > 0) {
										
			// `size` must not exceed `classes.size()`, or `elementAt` throws
			// `ArrayIndexOutOfBoundsException`.
			rowCount = size;	
			allocateRows();		
			// A new map sized for the rows, so names from an earlier load do not linger.
			classesByName = new Hashtable<String, com.dalmevel.jhawk.parser.model.ClassEntry>( rowCount);
				
			for (int i=0; i<rowCount; i++) {	
				addRow(classes.elementAt(i), i, columnDetail, includeAll);
			}	
			sort(0, true);
		}
	}	
	
	/**
	 * Does nothing for a null record or null column details, which leaves that row slot as
	 * `allocateRows` set it.
	 */
	private void addRow(com.dalmevel.jhawk.parser.model.ClassEntry record, int index, com.dalmevel.jhawk.interfaces.Metric[] columnDetail, boolean includeAll) {

    	if ((record != null) && (columnDetail != null)) {
    		
    		Object[] values = null;
    				
    		// With `includeAll`, the raw values go through `buildRowValues` and are cast to
    		// `String[]`. Otherwise the raw config values become the row as they are.
    		if (includeAll) {
    			values = (String[]) buildRowValues( getRowValues( record), columnDetail, includeAll, false,  null);    		
    		} else {			
    			values = getRowValues( record);
    		}
			// The map key and the row key are the same name. `getClassAt` relies on this pairing.
			classesByName.put(record.getName(), record);		
	   		rowKeys[index] = record.getName();
			rows[index] = values;
		}  		
	}	

 	public String[] getRowValues(com.dalmevel.jhawk.parser.model.ClassEntry record) {
 		
 		// On `ConfigException` the stack trace is printed and null is returned, so that row holds
 		// null values.
 		try {
 			return JHawkConfig.getClassData( record);
 			
 		} catch (ConfigException e) {
 			e.printStackTrace();
 			return null;
 		}
 	}

	@Override
	public void clear() {
		
		super.clear();
		// Replaces the map as well, so `getClassAt` and `getClasses` return null after clearing.
		classesByName = new Hashtable<String, com.dalmevel.jhawk.parser.model.ClassEntry>();	
	}
	
	public DefaultTableCellRenderer[] getCellRenderers() {
	
		// Always built from the full ordered class metrics, whatever column set `load` used.
		return createRenderers(JHawkConfig.getOrderedClassMetrics());	
	}

   public com.dalmevel.jhawk.parser.model.ClassEntry getClassAt(
		int index) {
	   
		if ((classesByName == null) || (classesByName.size() ==0)) {
			return null;
		}
		
		if (nameColumnIndex < 0)
			return null;
		
    	// `index` indexes `rowKeys`. The row's key finds the class, so the lookup still works
    	// after rows are reordered, as long as `sort` keeps keys with their rows.
    	return classesByName.get( rowKeys[index]);
 	}
    
   public Hashtable<String, com.dalmevel.jhawk.parser.model.ClassEntry> getClassesByName() {
    	
    	return classesByName;
    }
    
   public Collection<com.dalmevel.jhawk.parser.model.ClassEntry> getClasses() {
   
		// Returns null rather than an empty collection when the map is missing or empty.
		if ((classesByName == null) || (classesByName.size() ==0)) {
			return null;
		}
    	return classesByName.values();
    }
    
   @Override
   public String[] getColumnNames() {
    	
    	return columnNames;
    }
    
    public VMJHawkFactoryInterface getFactory() {
    	
    	return JHawkConfig.getFactory();
    }
    
	@Override
	public void sort(int columnIndex, boolean ascending) {    

		// `columnIndex` must be below `metricDetails.length`. Column type 2 sorts as text, and any
		// other type sorts as numbers held in strings.
		if ((columnNames.length > 0) && (metricDetails.length > 0)) {

			if (metricDetails[columnIndex].getColumnType() == 2) {
				sortStrings(columnIndex, 0, rowCount-1, ascending);
				
			} else {
				sortNumericStrings(columnIndex, 0, rowCount-1, ascending);
			}
		}
	}	
 }
