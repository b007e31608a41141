/*
 * Supplies a method record's nesting depth to BaseIntMetric through calcBasic and names its XML
 * tag maxDepthOfNesting. The HTML row shows the inherited calculate result in a wide row.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MaxDepthOfNestingMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object obj) {
        return ((ParserMethodRecordInterface) obj).getMaxDepthOfNesting();
    }

    public String getXMLTag() {
        return "maxDepthOfNesting";
    }

    public String getHTMLFeatureRow(Object obj) {
        return createHTMLWideFeatureRow("Max. depth of nesting", this.calculate(obj));
    }
}
