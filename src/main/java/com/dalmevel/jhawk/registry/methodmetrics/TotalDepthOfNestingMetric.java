/*
 * Reports a method's total nesting depth. calcBasic takes it from the record's getTotalNesting
 * value, XML output is keyed by getXMLTag, and the HTML row shows the inherited calculate text.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalDepthOfNestingMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * A non-record argument throws ClassCastException at the cast.
     */
    public int calcBasic(Object obj) {
        return ((ParserMethodRecordInterface) obj).getTotalNesting();
    }

    public String getXMLTag() {
        // The XML tag is "totalNesting", a different string from the HTML label.
        return "totalNesting";
    }

    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLWideFeatureRow("Total Depth of Nesting", this.calculate(obj));
    }

}
