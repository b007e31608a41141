/*
 * Builds a fixed-capacity table of packages ranked by one sort metric, which in effect keeps the
 * top entries. The constructor takes the column metrics, the sort metric and the capacity, and
 * reads the ranking direction from the sort metric's minimum level. loadPackages clears the
 * ranking and passes each package to insertPackage. insertPackage computes the sort value, picks a
 * slot with findInsertIndex, shifts the later entries down with makeSpace, and then writes the
 * value, key, row and record into that slot. The four arrays rankValues, keys, rows and
 * packagesByRank must stay index-aligned, and whatever is pushed past the last slot is dropped.
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.config.JHawkContext;
import com.dalmevel.jhawk.display.MetricDisplayFactory;
import com.dalmevel.jhawk.display.MetricOptions;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

public class PackageTableModel extends SortablePackageTableModel {

	private static final long serialVersionUID = -8512878297039566176L;
    public static int ORDER_DESCENDING = 0;
    public static int ORDER_ASCENDING = 1;
    public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
	ParserPackageRecordInterface[] packagesByRank;
	JHawkMetricInterface[] metrics;
	double[] rankValues;
	JHawkMetricInterface sortMetric;
	int sortColumn;
	int unusedIndex;
	double unusedRank;
	int comparisonMode = 1;
	
	/**
	 * sortColumn ends up as the last column whose encoding type matches the sort metric's
	 * encoding; if none matches, it stays 0.
	 */
	public PackageTableModel(JHawkMetricInterface[] columns, JHawkMetricInterface sortMetric, int size) {
		super();
		rowCount = size;
		metrics = columns;
		this.columns = new MetricOptions[metrics.length];
		columnNames = new String[metrics.length];
		this.sortMetric = sortMetric;
		comparisonMode = sortMetric.getMetricColumnDetail().getMinLevel();
		rankValues = new double[size];
		for (int i=0; i<metrics.length; i++){
			this.columns[i] = metrics[i].getMetricColumnDetail();
			// The start path stored here is overwritten with system names by refreshColumnNames at
			// the end of the constructor.
			columnNames[i] = this.columns[i].getStartPath();
			if (metrics[i].getMetricColumnDetail().getEncodingType().equals(sortMetric.getMetricColumnDetail().getEncodingType())) {
				sortColumn = i;
			}
		}
		packagesByRank = new ParserPackageRecordInterface[size];
		refreshColumnNames(false);
	}
		
	/**
	 * Ranking starts over on each call, so packages from an earlier load do not carry over;
	 * nothing is reset when there are no columns.
	 */
	public void loadPackages(Enumeration<ParserPackageRecordInterface> packagesEnum) {
		refreshColumnNames(false);
        if (columnNames.length > 0) {
	        resetRows();
	        // New arrays keep the constructor's capacity and start at 0.0 and null, so empty slots
	        // compare as a rank value of zero.
	        rankValues = new double[rankValues.length];
	        packagesByRank = new ParserPackageRecordInterface[rankValues.length];
	        ParserPackageRecordInterface ppri;
	        while(packagesEnum.hasMoreElements()) {
	        	ppri = packagesEnum.nextElement();
	        	insertPackage(ppri);
	        }
        }
	}
	
	private void refreshColumnNames(boolean abridgedNames) {
		for (int i=0; i<columns.length; i++){
			columnNames[i] = columns[i].getSystemName();
		}
	}

    /**
     * The metric's string result is parsed with an English format, for example "1,234.5" becomes
     * 1234.5. If parsing fails, value stays 0 and the package is still ranked with 0. An index of
     * -1 means the package ranks below every kept entry and is skipped.
     */
    private void insertPackage(ParserPackageRecordInterface ppri) {
        double value = 0;
        int insert_index = -1;
        
        if (ppri != null && columns != null){
        	try {
        		value = numberFormat.parse(sortMetric.calculate(ppri)).doubleValue();
        	} catch (ParseException e) {
        		e.printStackTrace();
        	}
            insert_index = findInsertIndex(value);

            if (insert_index != -1) {
                makeSpace(insert_index);
                this.rankValues[insert_index] = value;
                this.keys[insert_index] = ppri.getName();
                this.rows[insert_index] = buildRowValues(ppri);
                this.packagesByRank[insert_index] = ppri;
            }
        }
    }
    
    /**
     * A null metric leaves a null cell in that column of the row.
     */
    private Object[] buildRowValues(ParserPackageRecordInterface ppri){
    	String[] results = new String[metrics.length];
    	for (int i = 0; i < metrics.length; i++){
    		if (metrics[i] != null){
    			results[i] = metrics[i].calculate(ppri);
    		} else {
    			System.out.println("Metric " + i + " not found in list");
    		}
    	}
    	return results;
    }
    
    // Mode 1 ranks the highest values first, mode 2 the lowest values first.
    private int findInsertIndex(double value) {
        // Example with capacity 3 and ranks [5, 3, 0]: a value of 4 beats the 3 at index 1 and
        // goes there. Because empty slots hold 0, a value of 0 or less finds no slot.
        if (comparisonMode == 1){
            for (int i = 0; i < packagesByRank.length; i++) {
                if (value > this.rankValues[i])
                    return i;
            }
        }
        // Empty slots are taken first. With [2, 7, empty], a value of 5 lands at index 1, and a
        // value of 9 fills index 2. Any mode other than 1 or 2 always yields -1, so nothing is
        // inserted.
        if (comparisonMode == 2){
            for (int i = 0; i < packagesByRank.length; i++) {
                if (packagesByRank[i] == null || value < this.rankValues[i])
                    return i;
            }
        }
        return -1;
    }
    
    private void makeSpace(int start) {
        // Moves rankValues, keys, rows and packagesByRank entries from start onward down one slot, dropping the last entry.
        for (int i = packagesByRank.length - 1; i > start; i--) {
	        packagesByRank[i] = packagesByRank[i - 1];  
	        rankValues[i] = rankValues[i - 1];
	        keys[i] = keys[i - 1];
	        rows[i] = rows[i - 1];
        }
    }

	@Override
	public void clear() {
		super.clear();
		// After clear, getPackageAt and getPackages return null until the next loadPackages.
		packagesByRank = null;
	}
	
	@Override
	public DefaultTableCellRenderer[] getCellRenderers() {
		return this.createCellRenderers(columns);
	}
    
    @Override
    public ParserPackageRecordInterface getPackageAt(int index) {
        if (packagesByRank == null || packagesByRank.length == 0)
            return null;
        // index must be below the capacity; slots that no package reached are null.
        return packagesByRank[index];
    }
    
    public ParserPackageRecordInterface[] getPackages() {
		return packagesByRank;
	}
    
	@Override
	public String[] getColumnNames(){
		return columnNames;
	}
	
	@Override
	public MetricDisplayFactory getColumnHelper() {
		return JHawkContext.getFactory(); 
	}

	@Override
	public void sortByColumn(int column, boolean desc){
		if (columnNames.length > 0 && columns.length > 0) {
			// column must be below columns.length; a metric whose maximum level is 2 takes the
			// descending sort routine.
			if (columns[column].getMaxLevel() == 2) {
	    		super.sortRangeDescending(column, 0, rowCount -1, desc);
	    	} else {
	    		super.sortRange(column, 0, rowCount -1, desc);
	    	}
		}
	}

    public JHawkMetricInterface[] getMetrics(){
		return metrics;
	}
    
	public JHawkMetricInterface getSortMetric(){
		return sortMetric;
	}
	/**
	 * Only the metric changes; comparisonMode and sortColumn keep the values the constructor
	 * derived, and the next loadPackages ranks by the new metric.
	 */
	public void setSortMetric(JHawkMetricInterface newSortMetric){
		sortMetric = newSortMetric;
	}
	public int getSortColumn(){
		return sortColumn;
	}
	public void setSortColumn(int newSortColumn){
		sortColumn = newSortColumn;
	}
	
}
