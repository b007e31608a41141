package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The value is the record's getLinesOfCode().getCommentLineCount(), written as a plain integer
 * under the tag cumulativeNumberOfCommentLines.
 */
public class CumulativeNumberOfCommentLinesMetric extends BaseIntMetric implements JHawkMetricInterface{ 
//############### Lines of comment. ###############

    public int calcBasic(Object o) {
        BaseRecord br = (BaseRecord)o;
        return br.getLinesOfCode().getCommentLineCount();            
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
