/*
 * Reports how many subclasses a class record has, as text, an XML tag and an HTML row, all built
 * from the integer that calcBasic reads; SpecializationRatioMetric also calls calcBasic for its
 * numerator.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SubClassesMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * Returns getNumberOfSubclasses() unchanged. calculate and getXML both go through here, so text
     * and XML values always match.
     */
    public int calcBasic(Object obj) {
        // Any argument that is not a ParserClassRecordInterface fails here with a
        // ClassCastException.
        ParserClassRecordInterface cr = (ParserClassRecordInterface) obj;
        return cr.getNumberOfSubclasses();
    }

    @Override
    public String calculate(Object obj) {
        return calcBasic(obj) + "";
    }

    @Override
    public String getXML(Object metric) {
        return createSimpleTag("numberOfSubclasses", calcBasic(metric));
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        // The row pairs the count with the full allSubclasses() result, so the argument is cast a
        // second time here.
        return createHTMLFeatureRow("Subclasses", calculate(metric), ((ParserClassRecordInterface) metric).allSubclasses());
    }


}
