/*
 * Declares a factory for metric label displays, a two-decimal NumberFormat, a colour table
 * renderer and key-value pairs. It also maps a name to an int column given an array of options.
 */
package com.dalmevel.jhawk.display;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public interface MetricDisplayFactory {
	NumberFormat getTwoDecimalFormatter();

	LabelAndListMetricDisplay createLabelAndListMetricDisplay(String label, Object value);

	LabelAndTextMetricDisplay createLabelAndTextMetricDisplay(String label, Object value);

	int getNameColumn(MetricOptions[] options, String name);

	DefaultTableCellRenderer createColourTableRenderer();

	KeyValuePairInterface createKeyValuePair(String key, String value);
}
