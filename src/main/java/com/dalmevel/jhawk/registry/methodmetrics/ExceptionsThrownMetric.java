/*
 * Reports the exceptions a method record throws, all taken from getExceptionsThrown. calculate
 * gives the key count, getXML and getHTMLFeatureRow render the table, and updateComponent builds a
 * name-keyed copy for the base integer update. Only that update path sees names; the other three
 * pass the class-reference-keyed table to the base helpers as it is.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExceptionsThrownMetric extends BaseListMetric implements JHawkMetricInterface {
    @Override
    public String calculate(Object obj) {
        String res;
        // Null yields "0". Otherwise the size counts keys, not the Integer values stored against
        // them.
        if (((ParserMethodRecordInterface) obj).getExceptionsThrown() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getExceptionsThrown().size() + "";
        }
        return res;
    }

    @Override
    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("exceptionsThrown", "exceptionThrown", ((ParserMethodRecordInterface) obj).getExceptionsThrown());
    }

    @Override
    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Exceptions Thrown", this.calculate(obj), ((ParserMethodRecordInterface) obj).getExceptionsThrown(), true);
    }

    @Override
    public Object updateComponent(Object object, Object component) {
        Hashtable<ClassReferenceInterface, Integer> exceptionsStored;
        Hashtable<String, Integer> exceptions = new Hashtable<String, Integer>();
        // For a null record the base update still runs, on an empty table.
        if (object == null) {
            return super.updateIntegerComponent(object, component, exceptions);
        } else {
            exceptionsStored = ((ParserMethodRecordInterface) object).getExceptionsThrown();
            if (exceptionsStored != null) {
                // Names replace class reference keys. Two references with one name leave a single
                // entry, and its count comes from whichever is iterated last.
                for (ClassReferenceInterface ref : exceptionsStored.keySet()) {
                    exceptions.put(ref.getName(), exceptionsStored.get(ref));
                }
            }
        }
        // When getExceptionsThrown returned null, the empty table from above is what gets passed
        // here.
        return super.updateIntegerComponent(object, component, exceptions);
    }
}
