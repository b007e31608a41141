/*
 * Counts the classes a method record references and renders them as XML and as an HTML row.
 * updateComponent turns the reference table into a name-keyed table before the base integer
 * update. calculate, getXML and getHTMLFeatureRow all read getClassesReferenced, so the count and
 * the listed entries come from one table.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ClassReferencesMetric extends BaseListMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        String res;
        // A null table counts as "0". Otherwise the count is the number of keys, so two references
        // give "2" whatever counts are stored against them.
        if (((ParserMethodRecordInterface) obj).getClassesReferenced() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getClassesReferenced().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("classesReferenced", "classReferenced", ((ParserMethodRecordInterface) obj).getClassesReferenced());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Classes Referenced", this.calculate(obj), ((ParserMethodRecordInterface) obj).getClassesReferenced(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            Hashtable refs = ((ParserMethodRecordInterface) object).getClassesReferenced();
            // The base update is given name-keyed entries, so class reference keys are replaced by
            // their names first.
            componentTable = convertClassKeysToStrings(refs);
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }

    /**
     * Copies each count into a new table keyed by getName and leaves the record's table unchanged.
     * A null input yields an empty table, and references that share a name keep a single entry.
     */
    private Hashtable<String, Integer> convertClassKeysToStrings(Hashtable<ClassReferenceInterface, Integer> refs) {
        Hashtable<String, Integer> result = new Hashtable<String, Integer>();
        if (refs == null) {
            return result;
        }
        for (ClassReferenceInterface ref : refs.keySet()) {
            result.put(ref.getName(), refs.get(ref));
        }
        return result;
    }
}
