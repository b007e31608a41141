package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Ratio of end line to the product of node count and static count.
 */
public class COHMetric extends BaseDoubleMetric implements JHawkMetricInterface {

	public double calcBasic(Object component){
		double result = 0;

		ClassRecord classRecord = (ClassRecord)component;

		int nodeCount = classRecord.getNodeCount();
		int staticCount = classRecord.getStaticCount();
		int endLine = classRecord.getEndLine();

		// A zero end line or node count gives 0. Example: end line 60, node count 3, static count
		// 4 gives 5.0.
		if ((endLine != 0) && (nodeCount != 0)){
			// Math.abs keeps the result non-negative if any input is negative.
			result = Math.abs(endLine/(nodeCount * staticCount * 1.0));
		}

		return result;
	}

	public String getXMLTag(){
		return "coh";
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("COH", calculate(component));

		return result;
	}

}
