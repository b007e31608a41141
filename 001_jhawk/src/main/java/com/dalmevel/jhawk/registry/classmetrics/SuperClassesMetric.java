package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SuperClassesMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * Returns getInnerCount() unchanged. The text, XML and HTML outputs all derive from this one
     * value.
     */
    public int calcBasic(Object obj) {
        ClassRecord cr = (ClassRecord) obj;
        return (cr).getInnerCount();
    }


    @Override
    public String calculate(Object obj) {
        return calcBasic(obj) + "";
    }

    @Override
    public String getXML(Object metric) {
        return createSimpleTag("numberOfSuperclasses", calcBasic(metric));
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        return createHTMLFeatureRow("Superclasses", calculate(metric), ((ClassRecord) metric).getImportedTypes());
    }


}
