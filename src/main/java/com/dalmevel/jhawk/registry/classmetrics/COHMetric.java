package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Ratio of attribute references to the product of method count and instance variable count.
 */
public class COHMetric extends BaseDoubleMetric implements JHawkMetricInterface {

	public double calcBasic(Object component){
		double result = 0;

		ParserClassRecordInterface classRecord = (ParserClassRecordInterface)component;

		int nodeCount = classRecord.numberOfMethods();
		int staticCount = classRecord.getNumberOfInstanceVariables();
		int endLine = classRecord.sumOfAttributeReferences();

		// Zero attribute references or methods give 0. Example: 60 references, 3 methods, 4 instance
		// variables give 5.0.
		if ((endLine != 0) && (nodeCount != 0) && (staticCount != 0)){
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
