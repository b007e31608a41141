/*
 * Measures how far a package lies from the line where abstractness plus instability equals 1. It
 * combines the two package metrics held in static fields and reports the result under the tag and
 * label below.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class DistanceMetric extends BaseDoubleMetric 
		implements JHawkMetricInterface {

	static AbstractnessMetric abstractnessMetric = new AbstractnessMetric();
	static InstabilityMetric instabilityMetric = new InstabilityMetric();
	public double calcBasic(Object data) {	
		ClassInfo classToParse = (ClassInfo) data;
		double retValue = 0.0;

		double abstractness = abstractnessMetric.calcBasic(classToParse);
		double instability = instabilityMetric.calcBasic(classToParse);

		// The absolute value keeps the result non-negative. For example, abstractness 0.25 and
		// instability 0.5 give |1 - 0.75| = 0.25, while 0.5 and 0.5 give 0.
		retValue = Math.abs(1 - (abstractness + instability));
		
		return retValue;
	}

	
	@Override
	public String getXMLTag() {
		return "distance";
	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Distance", this.calculate(task));
	}
}
