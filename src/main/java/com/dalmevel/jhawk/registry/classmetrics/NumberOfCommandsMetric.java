/*
 * Wraps the class record's numberOfCommands value as an integer metric, with the XML tag
 * numberOfCommands and a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reports the record's command count.
 */
public class NumberOfCommandsMetric extends BaseIntMetric implements JHawkMetricInterface {

	/**
	 * The cast is unchecked, so the component must be a class record.
	 */
	public int calcBasic(Object component) {
		return ((ParserClassRecordInterface)component).numberOfCommands();
	}

    public String getXMLTag(){
        return "numberOfCommands";
    }

    public String getHTMLFeatureRow(Object component){
        return createHTMLWideFeatureRow("Number of Commands", calculate(component));
    }

}
