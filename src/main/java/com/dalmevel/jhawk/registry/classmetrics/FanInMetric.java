/*
 * Fan-in metric for class records: calcBasic reads the record's count of inward class references,
 * and getHTMLFeatureRow shows calculate's result as a wide row tagged fanIn.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reports the record's inward class references as the fan-in value.
 */
public class FanInMetric extends BaseIntMetric implements JHawkMetricInterface {

	/**
	 * A source that is not a class record fails this cast with ClassCastException.
	 */
	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfInwardClassReferences();
	}

	public String getXMLTag(){
		return "fanIn";
	}

	public String getHTMLFeatureRow(Object component){
		return createHTMLWideFeatureRow("Fan In", calculate(component));
	}

}
