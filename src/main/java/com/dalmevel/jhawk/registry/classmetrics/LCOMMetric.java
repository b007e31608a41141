/*
 * Computes a cohesion value for a class from three inputs: its method count, its instance variable
 * count and the record's summed attribute references. It picks one of three formulas depending on
 * the method count and the reference sum. The value is reported under the XML tag lcom and as a
 * wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Combines method count, instance variable count and attribute references.
 */
public class LCOMMetric extends BaseDoubleMetric implements JHawkMetricInterface {

	/**
	 * These are shared static helpers, and calcBasic uses only their calcBasic counts.
	 */
	static InstanceVariablesMetric instanceVariablesMetric = new InstanceVariablesMetric();
    static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();
    
    public double calcBasic(Object component){
		double result = 0;

		ParserClassRecordInterface classRecord = (ParserClassRecordInterface)component;

		int m = numberOfMethodsMetric.calcBasic(component);
		int a = instanceVariablesMetric.calcBasic(component);
		int dsc = classRecord.sumOfAttributeReferences();

		// With no methods the result is 0.
		if(m == 0){
			result = 0;
		} else if ((dsc == 0) || (m == 1)) {
			// This branch has no abs. Example: a=3 and dsc=0 give 3, while a=2, dsc=5 and m=1 give
			// -3.
			result = a - dsc;
		} else {
			// Example: a=2, dsc=5, m=3 gives ((1/2)*5-3)/(1-3) = 0.25, and abs keeps it 0.25.
			result = Math.abs((((1.0/a)*dsc-m)/((1-m)*1.0)));
		}

		return result;
	}
	
	public String getXMLTag(){
		return "lcom";
	}
	
	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("LCOM", calculate(component));

		return result;
	}

}
