/*
 * Reports a method's loop count. calcBasic reads it from the parsed method record, and the HTML
 * row shows the text produced by the inherited calculate.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfLoopsMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * A non-record argument throws ClassCastException at the cast.
     */
    public int calcBasic(Object obj) {
        return ((ParserMethodRecordInterface) obj).getNumberOfLoops();
    }

    /**
     * Element name that consumers of the XML output match on.
     */
    public String getXMLTag() {
        return "numberOfLoops";
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLWideFeatureRow("Number of Loops", this.calculate(obj));
    }

}
