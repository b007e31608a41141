package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

/**
 * Metric registry for class-level records. One shared instance is built by initializeRegistry.
 */
public class JHawkClassRegistry extends JHawkBasicRegistry implements
		JHawkRegistryInterface {

	public static JHawkClassRegistry instance = null;

	public JHawkClassRegistry() {
	}

	public String[] getData(Object o) throws ConfigException {
		// Accepts class records. Anything else is refused with a ConfigException.
		if (o instanceof ParserClassRecordInterface) {
			return super.getData(o);
		} else
			throw new ConfigException("Class " + o.getClass().getName()
					+ " not instance of JavaParserClassRecordInterface");
	}
	
	/**
	 * Builds the class level registry from the class column details
	 * @throws ConfigLoadException 
	 */
	public static void initializeRegistry() throws ConfigLoadException{
		// Replaces any earlier shared instance, so metrics registered on the old one are not
		// carried over.
		instance = new JHawkClassRegistry();
		// registers an instance of the metric class of each column description
		MetricColumnDetailInterface[] columnDetails = MetricConfiguration.getClassColumnDetails();
		
		for (int i=0;i<columnDetails.length;i++){
			if (columnDetails[i]==null) {
				System.out.println("Error getting Class Metric details number "+i);
				continue;
			}
			JHawkMetricInterface classInstance = (JHawkMetricInterface) columnDetails[i].getClassInstance();
			// Columns whose class instance is null are left out of the registry.
			if (classInstance!=null){
				// The detail is attached before registering because ordering reads its order and
				// header.
				classInstance.setMetricColumnDetail(columnDetails[i]);
				instance.registerMetric(classInstance);
			}
		}
	}
}
