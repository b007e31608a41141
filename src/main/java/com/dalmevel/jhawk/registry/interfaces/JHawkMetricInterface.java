/*
 * Describes a single metric: its column detail, the string, XML and HTML-row outputs it produces
 * for a record, and component methods and sizes for presenting it.
 */
package com.dalmevel.jhawk.registry.interfaces;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

public interface JHawkMetricInterface {
	
	/**
	 * The registries call this before registering, and ordering reads order and header from the
	 * detail.
	 */
	public void setMetricColumnDetail(MetricColumnDetailInterface metricColumnDetail);
	public MetricColumnDetailInterface getMetricColumnDetail();
	
	public String calculate(Object o);
	public String getXML(Object o);	
	public String getHTMLFeatureRow(Object o);
	
	public Object getComponent(Object configSource,Object swManagerInstance);
	public Object updateComponent(Object existingComponent, Object configSource);
	public int getComponentHeight();
	public int getComponentWidth();

}
