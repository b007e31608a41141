/*
 * Computes what fraction of a class's hierarchy lies above it. Shared SuperClassesMetric and
 * SubClassesMetric instances supply the two counts. The result is reported under the XML tag
 * reuseRatio and as a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Share of superclasses among superclasses, subclasses and the class itself.
 */
public class ReuseRatioMetric extends BaseDoubleMetric implements JHawkMetricInterface {
	
    /**
     * These are shared static helpers, and calcBasic reads only their calcBasic counts.
     */
    static SuperClassesMetric superClassesMetric = new SuperClassesMetric();
	static SubClassesMetric subClassesMetric = new SubClassesMetric();
					
	public  double calcBasic(Object component){
		double result = 0;

		ParserClassRecordInterface classRecord = (ParserClassRecordInterface)component;

		// Both counts come from the helpers' calcBasic rather than from the record directly.
		int superClasses = superClassesMetric.calcBasic(classRecord);
        int subClasses = subClassesMetric.calcBasic(classRecord);

		// No superclasses gives 0.
		if(superClasses <= 0){
            // A negative superclass count also lands here. Example: 0 superclasses and 5
            // subclasses give 0.
            result = 0;
        } else {
			// The +1 keeps the ratio below 1. Example: 2 superclasses and 1 subclass gives 2/4 =
			// 0.5.
			result = ((superClasses)/((subClasses + superClasses + 1)*1.0));
        }

		return result;
	}

	public String getXMLTag(){
		    return "reuseRatio";
	}

	public String getHTMLFeatureRow(Object metricThing){
		String result = "";

		result = createHTMLWideFeatureRow("Reuse Ratio", calculate(metricThing));		

		return result;
	}

}
