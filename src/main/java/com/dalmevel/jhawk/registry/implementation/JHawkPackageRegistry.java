/*
 * Holds the package-level registry in a static field, built by initializeRegistry from the package
 * column details. getData accepts only package records and otherwise defers to the base class,
 * which orders the metrics and calculates each one.
 */
package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

public class JHawkPackageRegistry extends JHawkBasicRegistry implements JHawkRegistryInterface {

	public static JHawkPackageRegistry instance = null;

	public JHawkPackageRegistry() {
	}

	public String[] getData(Object o) throws ConfigException {
		// Null fails the instanceof test too, so it also raises ConfigException.
		if (o instanceof ParserPackageRecordInterface) {
			return super.getData(o);
		} 
		throw new ConfigException("Class not instance of JavaParserPackageRecordInterface");
	}
	
	public static void initializeRegistry() throws ConfigLoadException{
		
		instance = new JHawkPackageRegistry();
		
		//registers an instance of the metric class of each column description
		MetricColumnDetailInterface[] columnDetails = MetricConfiguration.getPackageColumnDetails();
		
		for (int i=0;i<columnDetails.length;i++){
			// Null column details are reported and skipped, so the registry can hold fewer metrics
			// than there are details.
			if (columnDetails[i]==null) {
				System.out.println("Error getting Package Metric details number "+i);
				continue;
			}
			JHawkMetricInterface classInstance = (JHawkMetricInterface) columnDetails[i].getClassInstance();
			// Details without a metric instance add nothing.
			if (classInstance!=null){
				classInstance.setMetricColumnDetail(columnDetails[i]);
				instance.registerMetric(classInstance);
			}
		}	
	}
}
