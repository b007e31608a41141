/*
 * Finds a system's highest complexity by asking the package-level MaxComplexityMetric for each
 * package's maximum and keeping the largest. The result is therefore the maximum over every class
 * in every package returned by getPackages.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.parser.model.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MaxComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

	public static com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric packageMaxComplexityMetric = 
		new com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric();
	@Override
	public int calcBasic(Object data) {
		// Because the maximum starts at 0, a system with no packages reports 0; for example,
		// package maxima of 6, 11 and 3 give 11.
		int maxCC = 0;
		SystemRecord systemToParse = (SystemRecord) data;
		for (ClassInfo classToParse : systemToParse.getPackages()){
			int packageCC = 0;
			packageCC = packageMaxComplexityMetric.calcBasic(classToParse);
			if (packageCC > maxCC) maxCC = packageCC;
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
