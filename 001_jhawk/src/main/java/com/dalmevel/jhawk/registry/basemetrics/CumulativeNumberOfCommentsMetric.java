package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The value is the record's getLineCount(), written as a plain integer under the tag
 * cumulativeNumberOfComments.
 */
public class CumulativeNumberOfCommentsMetric extends BaseIntMetric implements JHawkMetricInterface{ 
//############### Number of Comments ###############

    public int calcBasic(Object o) {
        BaseRecord br = (BaseRecord)o;
        return br.getLineCount();   
    }

    public String getXMLTag() {
        return "cumulativeNumberOfComments";                
    }

    public String getHTMLFeatureRow(Object o) {
        // The two-argument overload right-aligns the value and adds a centred "-" cell.
        return createHTMLWideFeatureRow("Cumulative Number of Comments", calculate(o));                
    }
}
