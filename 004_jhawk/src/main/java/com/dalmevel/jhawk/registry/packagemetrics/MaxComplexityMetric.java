/*
 * Finds the highest per-class maximum complexity in a package. It applies the base
 * MaxComplexityMetric, named in full because it shares this class's simple name, to every entry of
 * the package's class map.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MaxComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

	public static com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric maxComplexityMetric = new com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric();

	@Override
	public int calcBasic(Object data) {
		// Because the maximum starts at 0, an empty class map, or classes whose maxima are all 0
		// or below, report 0.
		int maxCC = 0;
		ClassInfo classToParse = (ClassInfo) data;
		for (String className : classToParse.getClassMap().keySet()){
			int classMaxCC = 0;
			classMaxCC = maxComplexityMetric.calcBasic(classToParse.getClassMap().get(className));
			if (classMaxCC > maxCC) maxCC = classMaxCC;
		}
		return maxCC;
	}

	public String getXMLTag() {
		return "maxcc";
	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Max Complexity", this.calculate(task));
	}
}
