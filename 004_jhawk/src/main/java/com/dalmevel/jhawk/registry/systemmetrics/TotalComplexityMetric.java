/*
 * Totals complexity for a system by adding up, over each package the record returns, the
 * package-level total. That package total is itself the sum of the per-class totals in the
 * package.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.parser.model.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

	public static com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric packageTotalComplexityMetric = new
	com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric();

	@Override
	public int calcBasic(Object data) {
		SystemRecord systemToParse = (SystemRecord) data;
		// An empty package list leaves the result at 0; for example, packages totalling 15 and 25
		// give 40.
		int retValue = 0;
	for (ClassInfo classToParse : systemToParse.getPackages()){
		retValue += packageTotalComplexityMetric.calcBasic(classToParse);
	}
	return retValue;
	}

	public String getXMLTag() {
		return "tcc";
	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Total Complexity", this.calculate(task));
	}



}
