/*
 * Computes a reuse ratio from a class's superclass and subclass counts, which are taken from
 * shared SuperClassesMetric and SubClassesMetric instances.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class ReuseRatioMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	static SuperClassesMetric superClassesMetric = new SuperClassesMetric();
	static SubClassesMetric subClassesMetric = new SubClassesMetric();


		public double calcBasic(Object component){

		ClassEntry myClass = (ClassEntry) component;

		int superClasses = superClassesMetric.calcBasic(myClass);
		int subClasses = subClassesMetric.calcBasic(myClass);

		// A class with no superclasses scores 0.0 before any division is attempted.
		if (superClasses <= 0)
			return 0.0;

		// The +1 keeps the denominator above zero. For example, 2 superclasses and 1 subclass give
		// 2 / 4 = 0.5.
		return (double) superClasses / ( (double) subClasses + superClasses + 1) * 1.0;

	}

	public String getXMLTag(){

		return "reuseRatio";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("Reuse Ratio", calculate(component));

	}

}
