/*
 * Reports the variables a method record references. countVariableReferences supplies the single
 * number used by both calculate and the XML count tag, and getXML surrounds that tag with three
 * tables. The HTML row and updateComponent use only the variablesReferenced table. updateComponent
 * hands the record's own table to the base integer update, whereas VariableDeclarationsMetric
 * converts its table first and uses the string update.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class VariableReferencesMetric extends BaseListMetric implements JHawkMetricInterface {

    /**
     * The count is read as stored from getNumberOfVariableReferences rather than counted from any
     * of the three tables.
     */
    private int countVariableReferences(Object obj) {
        return  ((ParserMethodRecordInterface) obj).getNumberOfVariableReferences();
    }


    public String calculate(Object obj) {
        return  countVariableReferences(obj) + "";
    }


    public String getXML(Object obj) {

        ParserMethodRecordInterface rec = (ParserMethodRecordInterface) obj;
        StringBuffer strBuf = new StringBuffer("");
        // Output order: instance references, local instance references, the count tag, a line
        // separator, then the variables referenced table.
        strBuf.append(this.createXMLElementFromInstanceVariableReferenceHashtable("instanceVariablesReferenced", "instanceVariableReferenced", rec.getInstanceVariablesReferenced()));
        strBuf.append(this.createXMLElementFromInstanceVariableReferenceHashtable("localInstanceVariablesReferenced", "localInstanceVariableReferenced", rec.getLocalInstanceVariablesReferenced()));
        // This uses countVariableReferences rather than calculate, so createSimpleTag receives the
        // raw int instead of its string form.
        strBuf.append(this.createSimpleTag("numberOfVariableReferences", this.countVariableReferences(obj)));
        strBuf.append(lineSeparator);
        strBuf.append(this.createXMLElementFromHashtable("variablesReferenced", "variableReferenced", rec.getVariablesReferenced()));
        return strBuf.toString();
    }


    public String getHTMLFeatureRow(Object obj) {
        // Only the variables referenced table is listed here; the two instance-variable tables appear in
        // XML alone.
        return this.createHTMLFeatureRow("Variable References", this.calculate(obj), ((ParserMethodRecordInterface) obj).getVariablesReferenced(), true);
    }


    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        // A null record gets an empty table so that the base update still runs. A record whose
        // getVariablesReferenced returns null passes null on unchanged.
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            componentTable = ((ParserMethodRecordInterface) object).getVariablesReferenced();
        }
        return super.updateIntegerComponent(object, component, componentTable);
    }


}
