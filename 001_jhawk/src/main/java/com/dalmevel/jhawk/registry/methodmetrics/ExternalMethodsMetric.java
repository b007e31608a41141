package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.MethodCall;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExternalMethodsMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * A null table gives "0". Otherwise the value is the number of distinct calls, not the sum of
     * their counts.
     */
    public String calculate(Object obj) {
        String res;
        if (((MethodRecord) obj).getCounts() == null) {
            res = "0";
        } else {
            res = ((MethodRecord) obj).getCounts().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("externalMethodsCalled", "externalMethodCalled", ((MethodRecord) obj).getCounts());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("External Methods Called", this.calculate(obj), ((MethodRecord) obj).getCounts(), true);
    }


    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            // Keys become MethodCall strings, so the integer update sees string keys.
            componentTable = createStringListFromRefs(((MethodRecord) object).getCounts());
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }

    /**
     * Public, and never returns null; a null table yields an empty one. Calls with equal
     * toString() text merge into one entry, and the count kept is the last one iterated.
     */
    public Hashtable<String, Integer> createStringListFromRefs(Hashtable<MethodCall, Integer> refs) {
        Hashtable<String, Integer> result = new Hashtable<String, Integer>();
        if (refs == null) {
            return result;
        }
        for (MethodCall call : refs.keySet()) {
            if (call != null) {
                result.put(call.toString(), refs.get(call));
            }
        }
        return result;
    }


}
