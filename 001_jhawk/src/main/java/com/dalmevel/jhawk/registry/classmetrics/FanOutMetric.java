package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class FanOutMetric extends BaseIntMetric implements JHawkMetricInterface {

	/**
	 * Counts every entry in used types, so repeats and nulls count too, unlike CBOMetric.
	 */
	public int calcBasic(Object component){
		return ((ClassRecord)component).getUsedTypes().size();
	}

	public String getXMLTag(){
		return "fanOut";
	}


	public String getHTMLFeatureRow(Object component){		
		return createHTMLWideFeatureRow("Fan Out", calculate(component));
	}

}
