package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The value is the record's totalComments(), written as a plain integer under the tag
 * cumulativeNumberOfComments.
 */
public class CumulativeNumberOfCommentsMetric extends BaseIntMetric implements JHawkMetricInterface{ 
//############### Number of Comments ###############

    public int calcBasic(Object o) {
        ParserBasicRecordInterface br = (ParserBasicRecordInterface)o;
        return br.totalComments();   
    }

    public String getXMLTag() {
        return "cumulativeNumberOfComments";                
    }

    public String getHTMLFeatureRow(Object o) {
        // The two-argument overload right-aligns the value and adds a centred "-" cell.
        return createHTMLWideFeatureRow("Cumulative Number of Comments", calculate(o));                
    }
}
