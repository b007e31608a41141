/*
 * Builds a sortable table with one row per ClassInfo, using package metric columns. It works like
 * the method table, but it neither renames cells nor sorts after load. load picks the visible
 * ordered columns or every package column, sizes the rows and fills each row through populateRow
 * and buildRow. itemsByKey maps each item's key to the item, so getItem can find the item again
 * from column 0 of a row.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.parser.model.ClassInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class SimpleItemTableModel extends SortableTableModel {
    private static final long serialVersionUID3 = -7295758636564264365L;

    String [] columnNames = JHawkConfig.
        getOrderedPackageMetricNames();
    Metric [] columnDetails3 = JHawkConfig.
            getOrderedPackageMetrics();
    Hashtable < String, ClassInfo > itemsByKey;

    /**
     * Rows keep the order of items, and an empty column set skips loading.
     */
    public void load(Vector<ClassInfo> items, Metric [] details, boolean visibleOnly) {
     columnDetails = details;
     if (visibleOnly) {
         columnNames = JHawkConfig.getOrderedPackageMetricNames();
         columnDetails3 = JHawkConfig.getOrderedPackageMetrics();
     } else {
         columnNames = JHawkConfig.getPackageMetricNames();
         columnDetails3 = details;
     }
    if (columnNames.length > 0) {
        rowCount  = items.size();
        allocateRows();
        itemsByKey = new Hashtable<String,ClassInfo> (rowCount);
        for (int count = 0; count < rowCount; count++){
           populateRow(items.get(count), count, details, visibleOnly);
         }
    }
}

public void populateRow(ClassInfo item, int rowNum, Metric [] details,
                        boolean visibleOnly) {
    if  (item == null || details == null)
        return;
    // Two items with the same key share one map entry, with the later item replacing the earlier
    // one, though both keep their rows.
    itemsByKey.put(item.getKey(), item);
    if (visibleOnly) {
        String [] r = buildRow(item);
        rows[rowNum] = (String []) SortableTableModel.buildRowValues(r, details, visibleOnly, false, null);
    }
    else
        rows[rowNum] = buildRow(item);
}

/**
 * Returns null after printing the error when the package data cannot be produced.
 */
public String [] buildRow(ClassInfo item)
{
    try
    {
        return(JHawkConfig.getPackageData(item));
    }
    catch(ConfigException be)
    {
        be.printStackTrace();
        return(null);
    }
}

public DefaultTableCellRenderer [] createRenderers() {
    return createRenderers(JHawkConfig.getOrderedPackageMetrics());
}

@Override
public String [] getColumnNames() {
    return columnNames;
}

public VMJHawkFactoryInterface getFactory(){
    return JHawkConfig.getFactory();
}

/**
 * The lookup succeeds only when column 0 holds the same text as the item's key.
 */
public ClassInfo getItem(int rowIndex) {
    if (itemsByKey == null || itemsByKey.size() == 0)
        return null;
    String key = (String) rows[rowIndex][0];
    return itemsByKey.get(key);
}

/**
 * Returns null, not an empty collection, when nothing is loaded.
 */
public Collection<ClassInfo> getItems() {
if (itemsByKey == null || itemsByKey.size() == 0)
        return null;
return itemsByKey.values();
}

@Override
public void sort(int index, boolean ascending) {
    // The data type comes from columnDetails3, which load sets to match the columns it loaded.
    if  (columnNames.length == 0 || columnDetails3.length == 0)
        return;
    // Data type 2 marks a string column
    if (columnDetails3[index].getDataType() == 2)
        sortStrings(index, 0, rowCount - 1, ascending);
    else
        sortNumericStrings(index, 0, rowCount - 1, ascending);
}

@Override
public void clear() {
    super.clear();
    // A fresh empty map makes getItem and getItems return null until the next load.
    itemsByKey  = new Hashtable < String, ClassInfo > ();;
}
}
