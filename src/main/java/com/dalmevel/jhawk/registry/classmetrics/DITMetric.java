/*
 * Reports depth of inheritance for a class or interface record as its superclass count plus one,
 * under the XML tag dit and as a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class DITMetric extends BaseIntMetric implements JHawkMetricInterface {

	/**
	 * Components are cast to class records unless they are interface records.
	 */
	public int calcBasic(Object component){
		int result = -1;

		if(component instanceof ParserInterfaceRecordInterface)
			result = ((ParserInterfaceRecordInterface)component).getNumberOfSuperclasses();
		else
			result = ((ParserClassRecordInterface)component).getNumberOfSuperclasses();

		// A negative or zero superclass count is clamped to 0, so the result is never below 1. For
		// example, 2 superclasses give 3, and -1 gives 1.
		if(result <= 0){
			result = 0;
		}

		return result + 1;
	}

	public String getXMLTag(){
		return "dit";
	}
	
	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("DIT", calculate(component));

		return result;
	}

}
