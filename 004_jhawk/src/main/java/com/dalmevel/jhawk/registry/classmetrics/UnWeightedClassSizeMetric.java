/*
 * Computes unweighted class size as instance-variable count plus method count, using shared static
 * metric instances.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class UnWeightedClassSizeMetric extends BaseIntMetric implements JHawkMetricInterface{


	/**
	 * Being static, these two instances are shared by every UnWeightedClassSizeMetric, and
	 * calcBasic stores nothing between calls.
	 */
	static InstanceVariablesMetric instanceVariablesMetric = new InstanceVariablesMetric();
	static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();


	public int calcBasic(Object component){

		int classVariables = instanceVariablesMetric.calcBasic(component);
		int methodCount = numberOfMethodsMetric.calcBasic(component);

		// For example, 4 instance variables and 7 methods give 11.
		return classVariables + methodCount;
	}


	public String getXMLTag(){

		return "unweightedClassSize";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("UnWeighted Class Size", calculate(component));

	}


}
