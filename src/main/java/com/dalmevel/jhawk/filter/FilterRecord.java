/*
 * Holds one filter's resolved metric, key name, range and metric type, and writes the three plain
 * values back out as one self-closing XML element.
 */
package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Objects;

/**
 * One filter: a metric, its key name, a range and a metric type. FilterLoader reads type 0 as
 * method, 1 as class and 2 as package metrics.
 */
public class FilterRecord  {

	public static String QUOTE = null;
	public static String NEWLINE=
			System.getProperties().getProperty("line.separator");
	
	String indexName;
	int range;
	int metricType;
	JHawkMetricInterface metric;
	
	public FilterRecord(JHawkMetricInterface metric, String indexName, int range,
			int metricType) {
		super();
		this.metric = metric;
		this.indexName = indexName;
		this.range = range;
		this.metricType=metricType;
	}
	
	public String getIndexName() {
		return indexName;
	}
	public JHawkMetricInterface getMetric() {
		return metric;
	}
	public int getRange() {
		return range;
	}

	/**
	 * The metric object itself is not written, only its key in INDEX, with RANGE and METRIC_TYPE,
	 * each value wrapped in quote().
	 */
	public String toXmlString()
	{
		StringBuffer buffer  = new StringBuffer("");
		
		buffer.append("<FILTER_RECORD ");
		buffer.append("INDEX="+quote()+indexName+quote()+" ");
		buffer.append("RANGE="+quote()+range+quote()+" ");
		buffer.append("METRIC_TYPE="+quote()+metricType+quote()+" />");
		
		return buffer.toString();
	}
	public int getMetricType() {
		return metricType;
	}
	
	/**
	 * Two records match when type, key name and range agree, with the key compared null-safely;
	 * the metric objects are not compared.
	 */
	public boolean matches(FilterRecord t)
	{
		if (t.getMetricType() != metricType)
			return false;
		if (!Objects.equals(t.getIndexName(), indexName))
			return false;
		if (t.getRange() !=range)
			return false;
		
		return true;
		
	}
	
	/**
	 * Builds the one-character string from a single byte on the first call and caches it in QUOTE
	 * for later calls.
	 */
	public static String quote()
	{
		if (QUOTE == null)
			QUOTE = new String(new byte[]{34});
		
		return QUOTE;
	}
	
	
}
