/*
 * Reports a method record's variable declarations. calcBasic reads the declaration count and
 * calculate turns it into text. getXML emits the count tag, a line separator and then the
 * variablesDeclared table, and the HTML row lists that same table. updateComponent converts the
 * table with createKeyValueListFromClassReferenceHashtable and feeds the result to the base string
 * update, not the integer one.
 */
package com.dalmevel.jhawk.registry.methodmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class VariableDeclarationsMetric extends BaseListMetric implements JHawkMetricInterface {


    /**
     * The count is read as stored from getNumberOfVariableDeclarations and is not recomputed from
     * the entries in getVariablesDeclared.
     */
    public int calcBasic(Object obj) {
        return ((ParserMethodRecordInterface) obj).getNumberOfVariableDeclarations();
    }


    public String calculate(Object obj) {
        return calcBasic(obj) + "";
    }

    public String getXML(Object obj) {
        ParserMethodRecordInterface rec = (ParserMethodRecordInterface) obj;
        StringBuffer strBuf = new StringBuffer("");
        strBuf.append(this.createSimpleTag("numberOfVariableDeclarations", this.calcBasic(obj)));
        strBuf.append(lineSeparator);
        strBuf.append(this.createXMLElementFromHashtable("variablesDeclared", "variableDeclared", rec.getVariablesDeclared()));
        return strBuf.toString();
    }

    public String getHTMLFeatureRow(Object obj) {
        return this.createHTMLFeatureRow("Variable Declarations", this.calculate(obj), ((ParserMethodRecordInterface) obj).getVariablesDeclared(), true);
    }

    public Object updateComponent(Object object, Object component) {
        Hashtable componentTable;
        if (object == null) {
            componentTable = new Hashtable();
        } else {
            Hashtable table = ((ParserMethodRecordInterface) object).getVariablesDeclared();
            componentTable = createKeyValueListFromClassReferenceHashtable(table);
        }
        return super.updateStringComponent(object, component, componentTable);
    }


}
