package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalDepthOfNestingMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object obj) {
        return ((MethodRecord) obj).getSize();
    }

    public String getXMLTag() {
        // The XML tag is "totalNesting", a different string from the HTML label.
        return "totalNesting";
    }

    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLWideFeatureRow("Total Depth of Nesting", this.calculate(obj));
    }

}
