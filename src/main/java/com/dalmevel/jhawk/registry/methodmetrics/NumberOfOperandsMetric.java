/*
 * Reports a method's Halstead operand count. calcBasic reaches it through the record's Halstead
 * details, getXMLTag names the XML element, and the HTML row shows the inherited calculate text.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfOperandsMetric extends BaseIntMetric implements JHawkMetricInterface {


    public int calcBasic(Object obj) {
        // Requires the record to carry Halstead details; a null there throws NullPointerException.
        return ((ParserMethodRecordInterface) obj).getHalsteadDetails().getNumberOfOperands();
    }


    public String getXMLTag() {
        return "numberOfOperands";
    }

    /**
     * The HTML label and the XML tag differ only in spacing and case.
     */
    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLWideFeatureRow("Number of Operands", this.calculate(obj));
    }

}
