/*
 * Declares one accessor per metric level (class, method, package and system), each returning that
 * level's registry; ConfigLoadException signals a failed configuration load.
 */
package com.dalmevel.jhawk.registry.interfaces;

import com.dalmevel.jhawk.exception.ConfigLoadException;

public interface JHawkMainMetricRegistryInterface {

	public JHawkRegistryInterface getClassRegistry() throws ConfigLoadException;
	public JHawkRegistryInterface getMethodRegistry() throws ConfigLoadException;
	public JHawkRegistryInterface getPackageRegistry() throws ConfigLoadException;
	public JHawkRegistryInterface getSystemRegistry() throws ConfigLoadException;
	
}
