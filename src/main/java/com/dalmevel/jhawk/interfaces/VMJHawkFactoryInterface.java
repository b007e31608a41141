package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * This interface provides a common set of methods to create
 * implementations of the basic UI components.
 */

public abstract interface VMJHawkFactoryInterface
{
    /* Number Formatters */
    public NumberFormat getTwoDecimalFormatter();
    /* Metric Options Panels */
    public LabelAndListMetricDisplayInterface createLabelAndListMetricDisplay(String label, Object toolTip);
    /**
     * Callers get these components through the interface types, so they stay independent of the
     * concrete UI classes.
     */
    public LabelAndTextMetricDisplayInterface createLabelAndTextMetricDisplay(String label, Object toolTip);
    /* Column Utilities */
    public int getNameColumn(MetricColumnDetailInterface[] metricColumnDetails, String metricName);
    public DefaultTableCellRenderer createColourTableRenderer();
    
    /**
     * Builds a name/value pair from two strings.
     */
    public KeyValuePairInterface createKeyValuePair(String name, String value);
}
