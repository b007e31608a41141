/*
 * Reports how many casts a method contains. calcBasic reads the count from the parsed method
 * record, calculate turns it into text, and the HTML wide feature row shows that text.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfCastsMetric extends BaseIntMetric implements JHawkMetricInterface {


    /**
     * The argument must be a ParserMethodRecordInterface; any other object throws
     * ClassCastException.
     */
    public int calcBasic(Object obj) {
        return ((ParserMethodRecordInterface) obj).getNumberOfCasts();
    }


    /**
     * Overridden to the plain decimal text of calcBasic, so the string always matches the int.
     */
    public String calculate(Object obj) {
        return calcBasic(obj) + "";
    }


    public String getXMLTag() {
        return "numberOfCasts";
    }

    public String getHTMLFeatureRow(Object obj) {
        return createHTMLWideFeatureRow("Number of casts", this.calculate(obj));
    }

}
