/*
 * Holds one filter row's metric, index, range and metric type, compares rows by their stored
 * values and writes a row as a single XML element.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Objects;

/**
 * Class to hold the details of a filter row and also write these rows as XML
 *
 */
public class FilterRecord
{
    static public String quoteCache = null;
    static public String lineSeparator = System.getProperties().getProperty("line.separator");
    JHawkMetricInterface metric;
    int metricType;
    String index;
    int range;

    public FilterRecord(JHawkMetricInterface metric, String index, int range,int metricType)
    {
        super();
        this.metric = metric;
        this.index = index;
        this.range = range;
        this.metricType = metricType;
    }

    public String getIndex()
    {
        return this.index;
    }

    public JHawkMetricInterface getMetric()
    {
        return this.metric;
    }

    public int getRange()
    {
        return this.range;
    }

    /**
     * Writes index, range and metric type as double-quoted attributes of a self-closing element;
     * the metric is not written. For index "3", range 2 and type 1 the result is <FILTER_RECORD
     * INDEX="3" RANGE="2" METRIC_TYPE="1" />.
     */
    public String toXml()
    {
      StringBuffer text = new StringBuffer("");
        text.append("<FILTER_RECORD ");
        text.append("INDEX=" + quote() +  index  + quote() + " ");
        text.append("RANGE=" + quote() +  range  + quote() + " ");
        text.append("METRIC_TYPE=" + quote() +  metricType  + quote() + " ");
        text.append("/>");
    return text.toString();
    }


    public int getMetricType()
    {
        return this.metricType;
    }

    /**
     * Two rows match when metric type, index and range agree; the metric objects are not compared,
     * and a null index matches only another null index.
     */
    public boolean matches(FilterRecord record)
    {
        if(record.getMetricType() != metricType)
        {
            return false;
        }
        if(!Objects.equals(record.getIndex(), index))
        {
            return false;
        }
        if(record.getRange() != range)
        {
            return false;
        }
        return true;
    }

    /**
     * Builds the one-character double-quote string on first use and reuses it on later calls.
     */
    public static String quote()
    {
        if(quoteCache == null)
        {
            byte[] bytes = new byte[1];
            bytes[0] = '\"';
            quoteCache = new String(bytes);
        }
        return quoteCache;
    }

}
