/*
 * Averages lines of code per class for a package. The count from the base lines-of-code calculator
 * is divided by the class count from ClassesMetric, and both calculators are held in shared static
 * fields.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;

public class AverageLinesOfCodeMetric extends BaseDoubleMetric {

	public static LinesOfCodeMetric linesOfCodeMetric = new LinesOfCodeMetric();
	public static ClassesMetric classesMetric = new ClassesMetric();
	public double calcBasic(Object data){
		ClassInfo classToParse = (ClassInfo) data;
		long numOfLines = 0;
		int numOfClasses = 0;
		
		numOfLines = linesOfCodeMetric.calcBasic(classToParse);
		numOfClasses = classesMetric.calcBasic(classToParse);
		// Zero classes or zero lines give 0 without dividing; otherwise, for example, 900 lines
		// over 6 classes gives 150.0.
		if (numOfClasses == 0 || numOfLines == 0) return 0;
		
		return (1.0 * numOfLines)/(1.0 * numOfClasses);
	}
	public String getXMLTag(){
		return "avloc";

	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Average Lines Of Code ",calculate(task));
	}

}
