/*
 * Reports a method record's argument count as text, XML and an HTML row, and passes its argument
 * list to the base string update. Every entry point casts its input to
 * ParserMethodRecordInterface, so any other object type raises ClassCastException.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.ArrayList;

public class ArgumentsMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * Returns getNumberOfArguments as a decimal string, so 3 becomes "3". The number is read as
     * stored and is not recomputed from getArguments.
     */
    public String calculate(Object obj) {
        ParserMethodRecordInterface rec = (ParserMethodRecordInterface) obj;
        return rec.getNumberOfArguments() + "";
    }

    public String getXML(Object obj) {
        StringBuffer strBuf = new StringBuffer("");
        // The arguments element comes first and the numberOfArguments tag follows it directly,
        // with no separator between them.
        strBuf.append(this.createXMLElementFromVariableReferenceArray("arguments", "argument", ((ParserMethodRecordInterface) obj).getArguments()));
        strBuf.append(createSimpleTag("numberOfArguments", this.calculate(obj)));
        return strBuf.toString();
    }


    public String getHTMLFeatureRow(Object obj) {
        return createHTMLFeatureRow("Arguments", this.calculate(obj), createKeyValueListFromVariableReferenceList(((ParserMethodRecordInterface) obj).getArguments()), true);
    }


    public Object updateComponent(Object object, Object component) {
        ArrayList componentTable;
        // A null record still reaches the base update, with an empty list.
        if (object == null) {
            componentTable = new ArrayList();
        } else {
            componentTable = createKeyValueListFromVariableReferenceList(((ParserMethodRecordInterface) object).getArguments());
        }
        return super.updateStringComponent(object, component, componentTable);
    }


}
