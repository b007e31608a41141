/*
 * Computes a specialization ratio as a class's subclass count divided by its inheritance depth,
 * with both values taken from shared static metric instances.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SpecializationRatioMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	static DITMetric ditMetric = new DITMetric();
	static SubClassesMetric subClassesMetric = new SubClassesMetric();


	public double calcBasic(Object component){

		ClassEntry myClass = (ClassEntry) component;
		int depth = ditMetric.calcBasic(myClass);
		int subClasses = subClassesMetric.calcBasic(myClass);

		// No subclasses gives 0.0. DITMetric never returns below 1, so the division is never by
		// zero. For example, 3 subclasses at depth 2 give 1.5.
		if ((subClasses == 0) || (depth == 0))
			return 0.0;

		return (double) subClasses / (depth * 1.0);

	}


	public String getXMLTag(){

		return "specializationRatio";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("Specialization ratio", calculate(component));
	}

}
