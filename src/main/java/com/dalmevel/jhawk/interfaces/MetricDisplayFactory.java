/*
 * Declares factory methods for metric display parts: a two-decimal number formatter,
 * label-with-list and label-with-text displays, a colour table cell renderer and key-value items,
 * plus a lookup of a column by name in an array of column details.
 */
package com.dalmevel.jhawk.interfaces;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

import com.dalmevel.jhawk.tree.model.TreeItem;

public interface MetricDisplayFactory {
	
	NumberFormat getTwoDecimalFormatter();
	
	LabelAndListMetricDisplayInterface createLabelAndListMetricDisplay(String string,Object listData);

	LabelAndTextMetricDisplayInterface createLabelAndTextMetricDisplay(String string,Object textData);

	int getNameColumn(MetricColumnDetailInterface[] metricColumnDetailsInterfaces,String name);

	DefaultTableCellRenderer createColourTableRenderer();

	TreeItem createKeyValuePair(String key, String value);
	

}
