/*
 * Fan-out metric for class records: the value is the size of the record's collection of referenced
 * system classes, shown as a wide HTML row and tagged fanOut.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class FanOutMetric extends BaseIntMetric implements JHawkMetricInterface {

	/**
	 * Counts every system class referenced, so nulls count too, unlike CBOMetric.
	 */
	public int calcBasic(Object component){
		// A source that is not a class record fails this cast with ClassCastException.
		return ((ParserClassRecordInterface)component).allSystemClassesReferenced().size();
	}

	public String getXMLTag(){
		return "fanOut";
	}


	public String getHTMLFeatureRow(Object component){		
		return createHTMLWideFeatureRow("Fan Out", calculate(component));
	}

}
