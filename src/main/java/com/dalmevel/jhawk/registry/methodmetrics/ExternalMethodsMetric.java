/*
 * Reports the external methods a method record calls. calculate counts the keys of
 * getExternalMethodsCalled, and getXML and getHTMLFeatureRow render that table. updateComponent
 * converts the table through createStringListFromRefs before the base integer update. Unlike the
 * getName conversions in the class and exception metrics, keys here become each reference's
 * toString text.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExternalMethodsMetric extends BaseListMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        String res;
        // A null table gives "0". Otherwise the result is the number of keys, so three references
        // give "3".
        if (((ParserMethodRecordInterface) obj).getExternalMethodsCalled() == null) {
            res = "0";
        } else {
            res = ((ParserMethodRecordInterface) obj).getExternalMethodsCalled().size() + "";
        }
        return res;
    }


    public String getXML(Object obj) {
        return this.createXMLElementFromHashtable("externalMethodsCalled", "externalMethodCalled", ((ParserMethodRecordInterface) obj).getExternalMethodsCalled());
    }


    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("External Methods Called", this.calculate(obj), ((ParserMethodRecordInterface) obj).getExternalMethodsCalled(), true);
    }


    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            // Keys become method reference strings, so the integer update sees string keys.
            componentTable = createStringListFromRefs(((ParserMethodRecordInterface) object).getExternalMethodsCalled());
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }

    /**
     * A null table yields an empty result. Each count is copied under the reference's toString
     * text, so two references that print alike end up as one entry holding the count of whichever
     * is iterated last.
     */
    public Hashtable<String, Integer> createStringListFromRefs(Hashtable<ExternalMethodReferenceInterface, Integer> refs) {
        Hashtable<String, Integer> result = new Hashtable<String, Integer>();
        if (refs == null) {
            return result;
        }
        for (ExternalMethodReferenceInterface call : refs.keySet()) {
            if (call != null) {
                result.put(call.toString(), refs.get(call));
            }
        }
        return result;
    }


}
