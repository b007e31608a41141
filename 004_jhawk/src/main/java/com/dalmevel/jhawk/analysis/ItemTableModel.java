/*
 * Builds a sortable Swing table with one row per method, using method metric columns. load picks
 * the column set, sizes the row arrays, fills each row through populateRow and buildRow, then
 * sorts ascending on column 0. The column set is either the visible ordered metrics or every
 * method metric. Each row's NAME cell is replaced by a unique key, and itemsByKey maps that key to
 * its MethodInfo, so getItem can find the method behind a displayed row even after sorting has
 * moved it.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.parser.model.MethodInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class ItemTableModel extends SortableTableModel {
    private static final long serialVersionUID2 = 4978688976201731091L;

    /**
     * Before load runs, the table reports the visible ordered method columns; load replaces this
     * array and columnDetails2 together so column names and sort types stay aligned.
     */
    String [] columnNames = JHawkConfig.
        getOrderedMethodMetricNames();
    Metric [] columnDetails2 = JHawkConfig.
            getOrderedMethodMetrics();
    /**
     * Maps each row key to its method; it is null until load or clear runs, and getItem and
     * getItems read it.
     */
    Hashtable < String, MethodInfo > itemsByKey;

    /**
     * visibleOnly chooses between the ordered visible columns and every method column, and details
     * is kept as columnDetails and passed to each row. An empty column set skips loading and
     * leaves the previous rows in place.
     */
    public void load(Vector<MethodInfo> items, Metric [] details, boolean visibleOnly) {
         columnDetails = details;
         if (visibleOnly) {
             columnNames = JHawkConfig.getOrderedMethodMetricNames();
             columnDetails2 = JHawkConfig.getOrderedMethodMetrics();
         } else {
             columnNames = JHawkConfig.getMethodMetricNames();
             columnDetails2 = details;
         }
        if (columnNames.length > 0) {
            rowCount  = items.size();
            allocateRows();
            itemsByKey = new Hashtable<String, MethodInfo>(rowCount);
            for (int count = 0; count < rowCount; count++){
               populateRow(items.elementAt(count), count, details, visibleOnly);
             }
            // Sorting runs only after every row is filled, because partitioning swaps whole rows
            // together with their keys.
            sort(0, true);
        }
    }

    public void populateRow(MethodInfo method, int rowNum,
                            Metric [] details, boolean visibleOnly) {
        // A null method, null details or missing method data leaves this row as null.
        if  (method == null || details == null)
            return;
        String [] r = buildRow(method);
        if  (r == null)
            return;
        // Key is "name (class)", e.g. "run (Worker)". A later method with the same name in one class
        // gets its row number appended so that each key stays distinct in itemsByKey.
        String key = method.getName() + " (" + method.getClassInfo().getName() + ")";
        if  (itemsByKey.containsKey(key))
            key = key + " #" + rowNum;
        itemsByKey.put(key, method);
        rowKeys[rowNum] = key;
        if (visibleOnly) {
            rows[rowNum] = SortableTableModel.buildRowValues(r, details, visibleOnly, false, null);
        }
        else
            rows[rowNum] = r;

        // getItem reads the key from column 0, so the lookup works when the NAME column is the
        // first column.
        int nameIndex = getFactory().getNameColumn(details, "NAME");
        if  (nameIndex != -1)
            rows[rowNum][nameIndex] = key;
    }

    public String [] buildRow(MethodInfo method)
    {
        try
        {
            return(JHawkConfig.getMethodData(method));
        }
        catch(ConfigException be)
        {
            be.printStackTrace();
            // A config failure gives a null row, which populateRow leaves as null.
            return(null);
        }
    }

    @Override
    public void clear() {
        super.clear();
        // A fresh empty map makes getItem return null until the next load.
        itemsByKey  = new Hashtable<String, MethodInfo>();;
    }

    public DefaultTableCellRenderer [] createRenderers() {
        return createRenderers(JHawkConfig.getOrderedMethodMetrics());
    }

    @Override
    public String [] getColumnNames() {
        return columnNames;
    }

    public VMJHawkFactoryInterface getFactory(){
        return JHawkConfig.getFactory();
    }

    /**
     * Returns null before any load or after clear. Otherwise it looks up the key in column 0 of
     * the displayed row, giving null when no method is stored under that text.
     */
    public MethodInfo getItem(int rowIndex) {
        if (itemsByKey == null || itemsByKey.size() == 0)
            return null;
        String key = (String) rows[rowIndex][0];
        return itemsByKey.get(key);
    }

    @Override
    public void sort(int index, boolean ascending) {
        // The data type comes from columnDetails2, the list that load took the columns from.
        if  ((columnDetails == null || columnDetails.length == 0) ||
             (columnDetails2 == null || columnDetails2.length == 0)){
            return;
        }
        // Data type 2 marks a string column
        if (columnDetails2[index].getDataType() == 2)
            sortStrings(index, 0, rowCount - 1, ascending);
        else
            sortNumericStrings(index, 0, rowCount - 1, ascending);
    }

    /**
     * Values come in the map's own order, not in the displayed row order.
     */
    public Collection <MethodInfo> getItems() {
        return itemsByKey.values();
    }

}
