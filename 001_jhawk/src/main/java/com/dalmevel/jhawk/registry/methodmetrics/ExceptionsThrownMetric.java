package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExceptionsThrownMetric extends BaseListMetric implements JHawkMetricInterface {
    @Override
    public String calculate(Object obj) {
        String res;
        if (((MethodRecord) obj).getFieldCounts() == null) {
            res = "0";
        } else {
            res = ((MethodRecord) obj).getFieldCounts().size() + "";
        }
        return res;
    }

    @Override
    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("exceptionsThrown", "exceptionThrown", ((MethodRecord) obj).getFieldCounts());
    }

    @Override
    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Exceptions Thrown", this.calculate(obj), ((MethodRecord) obj).getFieldCounts(), true);
    }

    @Override
    public Object updateComponent(Object object, Object component) {
        Hashtable<TypeReference, Integer> exceptionsStored;
        Hashtable<String, Integer> exceptions = new Hashtable<String, Integer>();
        // A null record returns early with an empty table, so the final return runs only for a
        // non-null record.
        if (object == null) {
            return super.updateIntegerComponent(object, component, exceptions);
        } else {
            exceptionsStored = ((MethodRecord) object).getFieldCounts();
            if (exceptionsStored != null) {
                // Names replace TypeReference keys. Two references with one name leave a single
                // entry, and its count comes from whichever is iterated last.
                for (TypeReference ref : exceptionsStored.keySet()) {
                    exceptions.put(ref.getName(), exceptionsStored.get(ref));
                }
            }
        }
        return super.updateIntegerComponent(object, component, exceptions);
    }
}
