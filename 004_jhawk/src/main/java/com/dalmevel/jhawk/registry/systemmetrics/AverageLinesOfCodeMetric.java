/*
 * Averages lines of code per package for a system. The base line count is divided by the package
 * count from AllPackagesMetric, and both calculators are held in shared static fields.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.model.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;

public class AverageLinesOfCodeMetric extends BaseDoubleMetric{

	public static LinesOfCodeMetric linesOfCodeMetric = new LinesOfCodeMetric();
	public static AllPackagesMetric allPackagesMetric = new AllPackagesMetric();
	public double calcBasic(Object data){
		SystemRecord systemToParse = (SystemRecord) data;
		double retValue = 0.0;
		long numOfLines = 0;
		int numOfPackages = 0;
		
		numOfLines = linesOfCodeMetric.calcBasic(systemToParse);
		numOfPackages = allPackagesMetric.calcBasic(systemToParse);
		// Either count at zero returns 0.0 instead of dividing; for example, 5000 lines across 4
		// packages gives 1250.0.
		if (numOfPackages == 0 || numOfLines == 0) return retValue;
		
		return (1.0 * numOfLines)/(1.0 * numOfPackages);
	}
	public String getXMLTag(){
		return "avloc";
	}

	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Average Lines Of Code ", this.calculate(task));
	}


	

}
