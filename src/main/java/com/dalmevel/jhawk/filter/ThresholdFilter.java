package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Tests a metric value against a fixed threshold: above, below, equal to one bound, or strictly
 * between two. It also carries the metric and a caller-supplied index. It classifies the metric as
 * method, class or package level from its column key.
 */
public class ThresholdFilter {
	public static final int GREATER_THAN = 0;
	public static final int LESS_THAN = 1;
	public static final int BETWEEN = 2;
	public static final int EQUALS = 3;
	
	
	double bounds[] = new double[2];
	int index;
	int type;
	JHawkMetricInterface metric;
	/**
	 * 0 = method level metric, 1 = class levek metric, 2 package level metric
	 */
	int metricType = -1;
	/**
	 * Bounds are exclusive: with lower 5 and upper 10, 7 matches but 5 and 10 do not.
	 */
	public ThresholdFilter(JHawkMetricInterface JHawkMetricInterface, double lower, double upper,int index) {
		this.metric = JHawkMetricInterface;
		this.type = BETWEEN;
		this.index = index;
		bounds[0] = lower;
		bounds[1] = upper;
	}
	
	/**
	 * Only bounds[0] is set, which is all EQUALS, GREATER_THAN and LESS_THAN read.
	 */
	public ThresholdFilter(JHawkMetricInterface JHawkMetricInterface, int type, double value,int index) {
		this.metric = JHawkMetricInterface;
		this.type = type;
		this.index = index;
		this.bounds[0] = value;
	}
	
  
	
	/**
	 * Any type outside the four constants matches nothing.
	 */
	public boolean matches(double value) {
		boolean matches = false;
		switch (this.type) {
			case EQUALS:
				if (value == this.bounds[0]) matches = true;
				break;
			case GREATER_THAN:
				if (value > this.bounds[0]) {
					matches = true;
				}							
				break;
			case LESS_THAN:
				if (value < this.bounds[0]) matches = true;
				break;
			case BETWEEN:
				if (value > this.bounds[0] && value < this.bounds[1]) {
					matches = true;
				}
				break;
		}
		return matches;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	public JHawkMetricInterface getMetric() {
		return this.metric;
	}
	public int getMetricType() {
		if (metricType == -1) {
			String key = this.metric.getMetricColumnDetail().getKey();
			// Checked in order package, class, method; a key matching none stays -1 and is
			// searched again on every call.
			int idx = key.indexOf(".package.");
			if (idx > -1) {
				metricType = 2;
			}
			else {
				idx = key.indexOf(".class.");				
				if (idx > -1) metricType = 1;
				else {
					idx = key.indexOf(".method.");
					if (idx > - 1) metricType = 0;
					
				}
			}
			
		
		}
		return metricType;
	}
	public String toString() {
		return "Index = " + this.index + " Type=" + this.type + "Metric " + this.metric;
		
	}
	
	
}
