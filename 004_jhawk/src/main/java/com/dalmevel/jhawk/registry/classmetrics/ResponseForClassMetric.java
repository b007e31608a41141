/*
 * Computes response for a class as the sum of its method count and its external method call count.
 * Each count comes from a shared static metric instance.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class ResponseForClassMetric extends BaseIntMetric implements JHawkMetricInterface{

	static ExternalMethodCallsMetric externalMethodCallsMetric = new ExternalMethodCallsMetric();
	static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();


	public int calcBasic(Object component){

		// For example, 6 methods and 9 external calls give 15.
		return numberOfMethodsMetric.calcBasic(component) + externalMethodCallsMetric.calcBasic(component);

	}

	public String getXMLTag(){

		return "responseForClass";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("Response For class", calculate(component));

	}

}
