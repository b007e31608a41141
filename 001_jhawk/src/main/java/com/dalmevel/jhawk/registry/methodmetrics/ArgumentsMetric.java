package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
 * Reports a method's parameters: XML and HTML list them, and updateComponent keys them as strings.
 */
public class ArgumentsMetric extends BaseListMetric implements JHawkMetricInterface {


    public String calculate(Object obj) {
        MethodRecord rec = (MethodRecord) obj;
        return rec.getLoopCount() + "";
    }

    public String getXML(Object obj) {
        StringBuffer strBuf = new StringBuffer("");
        // The parameter list element is written before the numberOfArguments tag, so it comes
        // first in the XML output.
        strBuf.append(this.createXMLElementFromVariableReferenceArray("arguments", "argument", ((MethodRecord) obj).getParameters()));
        strBuf.append(createSimpleTag("numberOfArguments", this.calculate(obj)));
        return strBuf.toString();
    }


    public String getHTMLFeatureRow(Object obj) {
        return createHTMLFeatureRow("Arguments", this.calculate(obj), createKeyValueListFromVariableReferenceList(((MethodRecord) obj).getParameters()), true);
    }


    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        // A null record still reaches the base update, with an empty table.
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            componentTable = createKeyValueListFromVariableReferenceList(((MethodRecord) object).getParameters());
        }
        // String-valued update, unlike the Hashtable-count metrics here, which call
        // updateIntegerComponent.
        return super.updateStringComponent(object, component, componentTable);
    }


}
