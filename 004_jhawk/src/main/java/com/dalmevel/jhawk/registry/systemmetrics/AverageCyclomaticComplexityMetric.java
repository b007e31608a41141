/*
 * Averages cyclomatic complexity across a whole system. The total comes from this package's
 * TotalComplexityMetric, which adds up package totals, and is divided by the system's method count
 * from the base NumberOfMethodsMetric.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.model.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class AverageCyclomaticComplexityMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	public static TotalComplexityMetric totalComplexityMetric = new TotalComplexityMetric();
	public static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

	public double calcBasic(Object data){
		SystemRecord systemToParse = (SystemRecord) data;
		double retValue = 0.0;
		int totalCC = 0;
		int numberOfMethods = 0;
		
		totalCC = totalComplexityMetric.calcBasic(systemToParse);
		numberOfMethods = numberOfMethodsMetric.calcBasic(systemToParse);
		// Returning 0.0 when either value is zero avoids dividing by zero; otherwise, for example,
		// a total of 120 over 40 methods yields 3.0.
		if (numberOfMethods == 0 || totalCC == 0) return retValue;
		
		return (1.0 * totalCC)/(1.0 * numberOfMethods);
	}

	public String getXMLTag(){
		return "avcc";
	}

	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Average Cyclomatic Complexity", this.calculate(task));
	}

	

}
