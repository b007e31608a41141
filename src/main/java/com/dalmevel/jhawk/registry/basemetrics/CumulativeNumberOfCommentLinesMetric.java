package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The value is the record's getLinesOfCodeRecord().getTotalCommentLines(), written as a plain integer
 * under the tag cumulativeNumberOfCommentLines.
 */
public class CumulativeNumberOfCommentLinesMetric extends BaseIntMetric implements JHawkMetricInterface{ 
//############### Lines of comment. ###############

    public int calcBasic(Object o) {
        ParserBasicRecordInterface br = (ParserBasicRecordInterface)o;
        return br.getLinesOfCodeRecord().getTotalCommentLines();            
    }

    public String getXMLTag() {
        return "cumulativeNumberOfCommentLines";                
    }

    /**
     * "right" is the same alignment the two-argument overload would use.
     */
    public String getHTMLFeatureRow(Object o) {
        return createHTMLWideFeatureRow("Cumulative Number of Comment Lines", calculate(o), "right");                
    }
}
