package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExceptionsReferencedMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * A null table gives "0". Otherwise the value is the number of distinct entries, not the sum
     * of their counts.
     */
    public String calculate(Object obj) {
        String res;
        if (((MethodRecord) obj).getCallCounts() == null) {
            res = "0";
        } else {
            res = ((MethodRecord) obj).getCallCounts().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("exceptionsReferenced", "exceptionReferenced", ((MethodRecord) obj).getCallCounts());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Exceptions Referenced", this.calculate(obj), ((MethodRecord) obj).getCallCounts(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable<TypeReference, Integer> exceptionsCaught;
        Hashtable<String, Integer> exceptions = new Hashtable<String, Integer>();
        // A null record returns early with an empty table, so the final return runs only for a
        // non-null record.
        if (object == null) {
            return super.updateIntegerComponent(object, component, exceptions);
        } else {
            exceptionsCaught = ((MethodRecord) object).getCallCounts();
            if (exceptionsCaught != null) {
                // Names replace TypeReference keys. Two references with one name leave a single
                // entry, and its count comes from whichever is iterated last.
                for (TypeReference ref : exceptionsCaught.keySet()) {
                    exceptions.put(ref.getName(), exceptionsCaught.get(ref));
                }
            }
        }
        return super.updateIntegerComponent(object, component, exceptions);
    }
}
