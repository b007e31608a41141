/*
 * Wraps the class record's numberOfQueries value as an integer metric, with the XML tag
 * numberOfQueries and a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reports the record's query count.
 */
public class NumberOfQueriesMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * The cast is unchecked, so the component must be a class record.
     */
    public int calcBasic(Object component) {
        return ((ParserClassRecordInterface)component).numberOfQueries();
    }

    public String getXMLTag(){
        return "numberOfQueries";
    }

    public String getHTMLFeatureRow(Object component){
                return createHTMLWideFeatureRow("Number of Queries", calculate(component));
    }

}
