/*
 * Holds the system-level registry in a static field. initializeRegistry creates it from the system
 * column details, attaching each detail to its metric object, and getData limits input to system
 * records before the base class computes the row.
 */
package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

public class JHawkSystemRegistry extends JHawkBasicRegistry implements JHawkRegistryInterface {

	public static JHawkSystemRegistry instance = null;
	
	public JHawkSystemRegistry() {
	}

	public String[] getData(Object o) throws ConfigException {
		// Other types and null raise ConfigException instead of a row of values.
		if (o instanceof ParserSystemRecordInterface) {
			return super.getData(o);
		} 
		throw new ConfigException("Class not instance of JavaParserSystemRecordInterface");
	}
	
	public static void initializeRegistry() throws ConfigLoadException {
		// A repeated call replaces the shared instance with one built fresh from configuration.
		instance = new JHawkSystemRegistry();
		//registers an instance of the metric class of each column description
		MetricColumnDetailInterface[] columnDetails = MetricConfiguration.getSystemColumnDetails();
		
		for (int i=0;i<columnDetails.length;i++){
			if (columnDetails[i]==null) {
				System.out.println("Error getting System Metric details number "+i);
				continue;
			}
			// The returned object is cast, so one not implementing JHawkMetricInterface throws
			// ClassCastException.
			JHawkMetricInterface classInstance = (JHawkMetricInterface) columnDetails[i].getClassInstance();
			if (classInstance!=null){
				classInstance.setMetricColumnDetail(columnDetails[i]);
				instance.registerMetric(classInstance);
			}
		}
	}

}
