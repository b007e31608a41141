/*
 * Computes lack of cohesion in methods from three values: the method count, the instance-variable
 * count and the connected count stored on the class entry. The two counts come from shared static
 * metric instances.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class LCOMMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	static InstanceVariablesMetric instanceVariablesMetric = new InstanceVariablesMetric();
	static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();


	public double calcBasic(Object component){

		ClassEntry ce = (ClassEntry) component;
		int methodCount = numberOfMethodsMetric.calcBasic(component);
		int classVariables= instanceVariablesMetric.calcBasic(component);
		int connected = ce.getConnectedCount();

		// A class with no methods scores 0.0 before any other check.
		if (methodCount == 0)
			return 0.0;

		// With no connections, or with a single method, the result is the plain difference. For
		// example, 4 variables and 0 connected gives 4.0.
		if ((connected == 0) || (methodCount==1)) {
		return classVariables - connected ;
		} else {
			// methodCount is above 1 here, so (1 - methodCount) is never zero. Example: 4
			// variables, 3 methods, connected 5: abs((0.25 * 5 - 3) / -2) = 0.875.
			return java.lang.Math.abs( ((1.0/classVariables) * connected - methodCount) / ((1 - methodCount) * 1.0));
		}
	}

	public String getXMLTag(){

		return "lcom";
	}

		public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("LCOM", calculate(component));

	}


}
