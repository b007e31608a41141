/*
 * Sums complexity over a package by applying the base TotalComplexityMetric, named in full because
 * it shares this class's simple name, to each class in the package's class map.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

	public static com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric totalComplexityMetric = new com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric();

	@Override
	public int calcBasic(Object data) {
		int totalCC= 0;
		ClassInfo classToParse = (ClassInfo) data;
		// Each class is fetched by its key. An empty map leaves the total at 0, and classes
		// totalling 4, 7 and 9, for example, give 20.
		for (String className : classToParse.getClassMap().keySet()){
			totalCC += totalComplexityMetric.calcBasic(classToParse.getClassMap().get(className));
		}
		return totalCC;
	}

	public String getXMLTag() {
		return "tcc";
	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Total Complexity", this.calculate(task));
	}
}
