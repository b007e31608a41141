package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class VariableDeclarationsMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * calculate and getXML both use this, so the count they report is always the same. It is read
     * separately from the declarations table, not taken from its size.
     */
    public int calcBasic(Object obj) {
        return ((MethodRecord) obj).getVariableDeclarationCount();
    }


    public String calculate(Object obj) {
        return calcBasic(obj) + "";
    }

    public String getXML(Object obj) {
        MethodRecord rec = (MethodRecord) obj;
        StringBuffer strBuf = new StringBuffer("");
        // The count tag is written first, then a line separator, then the list; ArgumentsMetric
        // uses the opposite order.
        strBuf.append(this.createSimpleTag("numberOfVariableDeclarations", this.calcBasic(obj)));
        strBuf.append(lineSeparator);
        strBuf.append(this.createXMLElementFromHashtable("variablesDeclared", "variableDeclared", rec.getVariableDeclarations()));
        return strBuf.toString();
    }

    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Variable Declarations", this.calculate(obj), ((MethodRecord) obj).getVariableDeclarations(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            Hashtable table = ((MethodRecord) object).getVariableDeclarations();
            // Keys go through createKeyValueListFromClassReferenceHashtable, and the update is
            // string-valued, not integer-valued.
            componentTable = createKeyValueListFromClassReferenceHashtable(table);
        }
        return super.updateStringComponent(object, component, componentTable);
    }


}
