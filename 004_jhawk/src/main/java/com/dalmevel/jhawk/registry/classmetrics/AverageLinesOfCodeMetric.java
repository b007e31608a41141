/*
 * Computes a class's average lines of code per method. It divides the count from a shared
 * LinesOfCodeMetric by the count from a shared NumberOfMethodsMetric, and the HTML row shows the
 * result of calculate.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;

public class AverageLinesOfCodeMetric extends BaseDoubleMetric{

	public static LinesOfCodeMetric locMetric = new LinesOfCodeMetric();
	public static NumberOfMethodsMetric methodCountMetric = new NumberOfMethodsMetric();


	public double calcBasic(Object component){
		ClassEntry classEntity = (ClassEntry) component;

		long classLoc = locMetric.calcBasic(classEntity);
		int methodCount = methodCountMetric.calcBasic(classEntity);
		// Either count being zero returns 0.0, which also keeps the division below from dividing
		// by zero.
		if ((methodCount == 0) || (classLoc == 0))
			return 0.0;

		// The casts keep the fraction, so 10 lines over 4 methods gives 2.5, and 120 lines over 8
		// methods gives 15.0.
		return (double) classLoc * 1. / (double) methodCount * 1.;
	}


	public String getXMLTag(){
		return "avloc";
	}

        public String getHTMLFeatureRow(Object component){

                return createHTMLWideFeatureRow("Average Lines Of Code ", calculate(component));

        }

}
