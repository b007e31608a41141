/*
 * Lets a panel accept a new metric list and keep a text label.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public interface MetricsSource {
	void setMetrics(JHawkMetricInterface[] availableMetrics);
	
	void setLabel(String newValue);
	String getLabel(); 
}
