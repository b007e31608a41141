package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.InterfaceRecord;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SuperClassNameMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * Interfaces give an empty string. A class with no outer class reports "java.lang.Object", and
     * any other class reports its outer class name.
     */
    @Override
    public String calculate(Object obj) {
        if (obj instanceof InterfaceRecord)
            return "";
        ClassRecord cr = (ClassRecord) obj;
        if (cr.getOuterClass() == null)
            return "java.lang.Object";
        return cr.getOuterClass().getName();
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
