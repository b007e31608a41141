/*
 * Computes a class's average lines of code per method by dividing the line count from a shared
 * LinesOfCodeMetric by the method count from a shared NumberOfMethodsMetric. It reports the result
 * under the XML tag avloc and as a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;

public class AverageLinesOfCodeMetric extends BaseDoubleMetric {
		
	public static LinesOfCodeMetric linesOfCodeMetric = new LinesOfCodeMetric();
	public static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();
					
	public double calcBasic(Object component){
		double result = 0;

		ParserClassRecordInterface classRecord = (ParserClassRecordInterface)component;

		long linesOfCode = linesOfCodeMetric.calcBasic(classRecord);
		int numberOfMethods = numberOfMethodsMetric.calcBasic(classRecord);

		// A zero method count or zero lines gives 0 instead of dividing. For example, 120 lines
		// over 8 methods give 15.0.
		if ((numberOfMethods != 0) && (linesOfCode != 0))
			result =  (linesOfCode * 1.0)/(numberOfMethods * 1.0);

		return result;
	}

	
	public String getXMLTag(){
		return "avloc";
	}
	
	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("Average Lines Of Code ", calculate(component));

		return result;
	}

}
