/*
 * Reports the local methods a method record calls as a key count, an XML element and an HTML row,
 * all built from getLocalMethodsCalled. updateComponent passes the record's own table to the base
 * integer update with no key conversion.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class LocalMethodsMetric extends BaseListMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        String res;
        // A null table counts as "0". Otherwise the result is the number of keys, so a table with
        // four keys gives "4".
        if (((ParserMethodRecordInterface) obj).getLocalMethodsCalled() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getLocalMethodsCalled().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("localMethods", "localMethod", ((ParserMethodRecordInterface) obj).getLocalMethodsCalled());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Local Methods Called", this.calculate(obj), ((ParserMethodRecordInterface) obj).getLocalMethodsCalled(), true);
    }


    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            // The record's table is passed itself rather than a copy, so any change the base
            // update makes to it would show in the record.
            componentTable = ((ParserMethodRecordInterface) object).getLocalMethodsCalled();
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }


}
