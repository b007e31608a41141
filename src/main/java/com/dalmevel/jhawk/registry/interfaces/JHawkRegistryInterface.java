/*
 * Declares a per-level metric registry: adding, removing and replacing metrics, reading them and
 * their headers in column order, and computing one row of values for a record.
 */
package com.dalmevel.jhawk.registry.interfaces;

import com.dalmevel.jhawk.exception.ConfigException;

public interface JHawkRegistryInterface {

	public final static int CLASS_LEVEL = 0;
	public final static int METHOD_LEVEL = 1;
	public final static int PACKAGE_LEVEL = 2;
	public final static int SYSTEM_LEVEL = 3;

	
	public void registerMetric(JHawkMetricInterface jhmi);
	public void deRegisterMetric(JHawkMetricInterface jhmi);
	/**
	 * Passing false forces the next ordered read to rebuild the arrays.
	 */
	public void setUpToDate(boolean upToDate);
	public JHawkMetricInterface[] getOrderedListOfMetrics();
	public String[] getOrderedListOfMetricHeaders();
	public String[] getData(Object o) throws ConfigException;
	public void deRegisterMetricWithKey(String key);
	public void updateMetric(JHawkMetricInterface jhmi);
	
}
