package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ClassReferencesMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * A null table gives "0". Otherwise the value is the number of distinct keys, not the sum of
     * their counts; keys with counts 3 and 5 give "2".
     */
    public String calculate(Object obj) {
        String res;
        if (((MethodRecord) obj).getOperandCounts() == null) {
            res = "0";
        } else {
            res = ((MethodRecord) obj).getOperandCounts().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("classesReferenced", "classReferenced", ((MethodRecord) obj).getOperandCounts());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Classes Referenced", this.calculate(obj), ((MethodRecord) obj).getOperandCounts(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            Hashtable refs = ((MethodRecord) object).getOperandCounts();
            // The base update is given name-keyed entries, so TypeReference keys are replaced by
            // their names first.
            componentTable = convertClassKeysToStrings(refs);
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }

    /**
     * Never returns null. References sharing a name collapse to one entry, and the count kept is
     * whichever Hashtable iteration reaches last.
     */
    private Hashtable<String, Integer> convertClassKeysToStrings(Hashtable<TypeReference, Integer> refs) {
        Hashtable<String, Integer> result = new Hashtable<String, Integer>();
        if (refs == null) {
            return result;
        }
        for (TypeReference ref : refs.keySet()) {
            result.put(ref.getName(), refs.get(ref));
        }
        return result;
    }
}
