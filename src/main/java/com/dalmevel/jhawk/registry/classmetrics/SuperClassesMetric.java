/*
 * Reports a class record's superclass count as a metric; calcBasic reads the integer, and
 * calculate, getXML and getHTMLFeatureRow format it as text, an XML tag and an HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SuperClassesMetric extends BaseMetric implements JHawkMetricInterface {

    /**
     * Returns getNumberOfSuperclasses() unchanged. The text, XML and HTML outputs all derive from this one
     * value.
     */
    public int calcBasic(Object obj) {
        ParserClassRecordInterface cr = (ParserClassRecordInterface) obj;
        return (cr).getNumberOfSuperclasses();
    }


    @Override
    public String calculate(Object obj) {
        // Concatenating with "" turns the int into its decimal text, e.g. 2 becomes "2".
        return calcBasic(obj) + "";
    }

    @Override
    public String getXML(Object metric) {
        return createSimpleTag("numberOfSuperclasses", calcBasic(metric));
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        // The HTML row shows the count next to allSuperclasses(), casting the argument again.
        return createHTMLFeatureRow("Superclasses", calculate(metric), ((ParserClassRecordInterface) metric).allSuperclasses());
    }


}
