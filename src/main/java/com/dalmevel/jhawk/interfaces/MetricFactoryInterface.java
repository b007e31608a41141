/*
 * Factory for metric display parts: list and text displays for a named column, a number format, a
 * table cell renderer and string key-value pairs. It also looks up a column's index by name within
 * an array of column details.
 */
package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public interface MetricFactoryInterface
 { NumberFormat getNumberFormat();
   LabelAndListMetricDisplayInterface createListDisplay (String columnName , Object metric);
   LabelAndTextMetricDisplayInterface createTextDisplay (String columnName , Object metric);
   int findColumnIndex (MetricColumnDetailInterface[] columns, String columnName);
   DefaultTableCellRenderer getCellRenderer();
   KeyValuePairInterface createStringPair (String firstEntry, String secondEntry);
 }
