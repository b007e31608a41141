/*
 * Averages cyclomatic complexity over a package's methods. The package total from
 * TotalComplexityMetric is divided by the method count from the base NumberOfMethodsMetric, and
 * both calculators sit in static fields shared by every instance.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class AverageCyclomaticComplexityMetric extends BaseDoubleMetric implements JHawkMetricInterface{

	public static TotalComplexityMetric totalComplexityMetric = new TotalComplexityMetric();
	public static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();
	public double calcBasic(Object data){
		ClassInfo classToParse = (ClassInfo) data;
		int totalCC = 0;
		int numberOfMethods = 0;
		
		totalCC = totalComplexityMetric.calcBasic(classToParse);
		numberOfMethods = numberOfMethodsMetric.calcBasic(classToParse);
		// Either count being zero returns 0 rather than dividing by zero; otherwise, for example,
		// a total of 30 over 12 methods gives 2.5.
		if (numberOfMethods == 0 || totalCC == 0) return 0;
		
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
