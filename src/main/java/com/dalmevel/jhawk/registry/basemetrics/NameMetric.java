package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reports the name of the record.
 */
public class NameMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * calculate is overridden directly, so the value is the record's name string and not a
     * number.
     */
    public String calculate(final Object source) {
        return ((ParserBasicRecordInterface) source).getName();
    }


    public String getXML(final Object source) {
        return createSimpleTag("name", ((ParserBasicRecordInterface) source).getName());
    }

    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Name",calculate(source),"left");
    }

    public int getComponentWidth() {
        return 2;
    }
}
