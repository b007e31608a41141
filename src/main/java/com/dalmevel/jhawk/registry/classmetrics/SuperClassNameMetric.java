/*
 * Gives the name of a record's direct superclass as a metric, feeding the same string into its XML
 * tag and a left-aligned HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SuperClassNameMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * Interfaces give an empty string. A class with no superclass reports "java.lang.Object", and
     * any other class reports its superclass name.
     */
    @Override
    public String calculate(Object obj) {
        // This test runs first, so interface records return before the cast to
        // ParserClassRecordInterface below.
        if (obj instanceof ParserInterfaceRecordInterface)
            return "";
        ParserClassRecordInterface cr = (ParserClassRecordInterface) obj;
        // A null superclass is turned into a fixed name here, so getName() is only called on a
        // non-null superclass.
        if (cr.getSuperclass() == null)
            return "java.lang.Object";
        return cr.getSuperclass().getName();
    }

    @Override
    public String getXML(Object obj) {
        return createSimpleTag("superclass", calculate(obj));
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        return createHTMLWideFeatureRow("SuperClass Name", calculate(metric), "left");
    }
}
