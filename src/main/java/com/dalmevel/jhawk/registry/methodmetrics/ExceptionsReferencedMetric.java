/*
 * Reports the exceptions a method record references as a count, an XML element, an HTML row and a
 * name-keyed table for the base integer update. The three display methods read
 * getExceptionsReferenced directly, so the base renderers receive class reference keys
 * unconverted. Only updateComponent swaps those keys for names.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExceptionsReferencedMetric extends BaseListMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        String res;
        // A null table gives "0". Otherwise the result is the number of keys, so two distinct
        // exception references give "2".
        if (((ParserMethodRecordInterface) obj).getExceptionsReferenced() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getExceptionsReferenced().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("exceptionsReferenced", "exceptionReferenced", ((ParserMethodRecordInterface) obj).getExceptionsReferenced());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Exceptions Referenced", this.calculate(obj), ((ParserMethodRecordInterface) obj).getExceptionsReferenced(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable<ClassReferenceInterface, Integer> exceptionsCaught;
        Hashtable<String, Integer> exceptions = new Hashtable<String, Integer>();
        // A null record returns at once, but through updateIntegerComponent with an empty table,
        // so the caller still gets the base result.
        if (object == null) {
            return super.updateIntegerComponent(object, component, exceptions);
        } else {
            exceptionsCaught = ((ParserMethodRecordInterface) object).getExceptionsReferenced();
            if (exceptionsCaught != null) {
                // Names replace class reference keys. Two references with one name leave a single
                // entry, and its count comes from whichever is iterated last.
                for (ClassReferenceInterface ref : exceptionsCaught.keySet()) {
                    exceptions.put(ref.getName(), exceptionsCaught.get(ref));
                }
            }
        }
        // When getExceptionsReferenced returned null, the empty table built above is passed on
        // unchanged.
        return super.updateIntegerComponent(object, component, exceptions);
    }
}
