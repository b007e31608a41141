/*
 * Exposes a method record's expression count as a plain string, a numberOfExpressions XML tag and
 * a wide HTML row. Unlike the list metrics beside it, it defines no updateComponent of its own.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class ExpressionsMetric extends BaseMetric implements JHawkMetricInterface {


    /**
     * calculate and getXML both read getNumberOfExpressions, so text and XML always show the same number.
     */
    public String calculate(Object obj) {
        return ((ParserMethodRecordInterface) obj).getNumberOfExpressions() + "";
    }


    public String getXML(Object obj) {
        return createSimpleTag("numberOfExpressions", ((ParserMethodRecordInterface) obj).getNumberOfExpressions());
    }

    public String getHTMLFeatureRow(Object obj) {
        // The HTML row reuses calculate, so a count of 12 shows as "12".
        return createHTMLWideFeatureRow("Number of Expressions", this.calculate(obj));
    }
}
