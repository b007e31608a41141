package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reports the record's second depth value as the query count.
 */
public class NumberOfQueriesMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object component) {
        return ((ClassRecord)component).getDepth2();
    }

    public String getXMLTag(){
        return "numberOfQueries";
    }

    public String getHTMLFeatureRow(Object component){
                return createHTMLWideFeatureRow("Number of Queries", calculate(component));
    }

}
