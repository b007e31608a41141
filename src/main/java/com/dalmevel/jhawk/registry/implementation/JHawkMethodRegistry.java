/*
 * Holds the method-level metric registry in a static field. initializeRegistry builds a new one
 * from the method column details, and getData hands only method records to the shared ordering and
 * calculation of the base class.
 */
package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

public class JHawkMethodRegistry extends JHawkBasicRegistry implements JHawkRegistryInterface {

	public static JHawkMethodRegistry instance = null;

	public JHawkMethodRegistry() {
	}

	public String[] getData(Object o) throws ConfigException {
		// Any other object, null included, fails the instanceof test and raises ConfigException.
		if (o instanceof ParserMethodRecordInterface) {
			return super.getData(o);
		} else throw new ConfigException("Class not instance of JavaParserMethodRecordInterface");
	}

	public static void initializeRegistry() throws ConfigLoadException {
		// Each call replaces the shared instance, dropping metrics added to the previous one.
		instance = new JHawkMethodRegistry();
		//registers an instance of the metric class of each column description
		MetricColumnDetailInterface[] columnDetails = MetricConfiguration.getMethodColumnDetails();
		
		for (int i=0;i<columnDetails.length;i++){
			if (columnDetails[i]==null) {
				System.out.println("Error getting Method Metric details number "+i);
				continue;
			}
			JHawkMetricInterface classInstance = (JHawkMetricInterface) columnDetails[i].getClassInstance();
			if (classInstance!=null){
				// The detail is set before registering, since ordering reads the order and header
				// from it.
				classInstance.setMetricColumnDetail(columnDetails[i]);
				instance.registerMetric(classInstance);
			}
		}
	}
}
