/*
 * Computes a specialization index. The numerator is the overridden-method count times the
 * inheritance depth. The denominator is overridden methods plus the remaining methods plus the
 * number of ancestor classes.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SIXMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	static DITMetric ditMetric = new DITMetric();
	static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();


	public double calcBasic(Object component){

		ClassEntry ce = (ClassEntry) component;
		int methodCount = numberOfMethodsMetric.calcBasic(component);
		int NORM = ce.getOverriddenMethodCount();
		// WMC here is the count of methods that are not overridden, so NORM + WMC equals the
		// method count.
		int WMC = methodCount - NORM;
		int depth = ditMetric.calcBasic(component);

		int NOAC =  ce.getAncestorClassCount();		// Number of ancestor classes


		double denom = (NORM + WMC + NOAC) * 1.0;
		double numer = NORM * depth * 1.0;

		// A zero denominator or numerator returns 0.0. For example, 10 methods, 2 overridden,
		// depth 3 and 2 ancestors give 6 / 12 = 0.5.
		if (denom == 0.0)
			return 0.0;

		if (numer == 0.0)
			return 0.0;

		return numer / denom;
	}

	public String getXMLTag(){

		return "six";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("SIX", calculate(component));

	}
}
