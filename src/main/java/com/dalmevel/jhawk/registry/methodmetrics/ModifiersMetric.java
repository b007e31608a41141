/*
 * Reports a method record's modifiers as a count, as a modifiers XML element built by
 * createXMLElementFromVector, and as an HTML row that lists them.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class ModifiersMetric extends BaseMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        String res;
        // A null list gives "0". Otherwise the result is the list's size, so two modifiers give
        // "2".
        if (((ParserMethodRecordInterface) obj).getModifiers() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getModifiers().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromVector("modifiers", "modifier", ((ParserMethodRecordInterface) obj).getModifiers());
    }


    public String getHTMLFeatureRow(Object obj) {
        // Unlike the list metrics, this row call passes no trailing true flag.
        return this.createHTMLFeatureRow("Modifiers", this.calculate(obj), ((ParserMethodRecordInterface) obj).getModifiers());
    }


}
