/*
 * Reports a class's instance variables. The count comes from the record, and the listing comes
 * from the record's instance variable table, turned into key/value pairs for the XML and the HTML
 * row. Component updates instead build a fresh table mapping each variable's name to its type's
 * name and pass that to updateStringComponent.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * The count comes from the instance variable count; the listed variables from the variable table.
 */
public class InstanceVariablesMetric extends BaseListMetric implements JHawkMetricInterface {

	public int calcBasic(Object component) {
        return ((ParserClassRecordInterface)component).getNumberOfInstanceVariables();
	}

        public String calculate(Object component){
                return calcBasic(component) + "";
        }

    public String getXML(Object component){
    	// XML and HTML both build key/value pairs from the same instance variable table.
    	return createXMLElementFromKeyValueArray("instanceVariables", "instanceVariable",
                createKeyValueListFromInstanceVariableReferenceHashtable(((ParserClassRecordInterface)component).getInstanceVariables()));
    }

    public String getHTMLFeatureRow(Object component){
    	String result = "";

        result = createHTMLFeatureRow("Instance Variables", calculate(component), createKeyValueListFromInstanceVariableReferenceHashtable(((ParserClassRecordInterface)component).getInstanceVariables()),true);

        return result;
    }

    /**
     * A null component leaves the table empty, so updateStringComponent is still called with a
     * table rather than null.
     */
    public Object updateComponent(Object component,Object oldValue){
		Hashtable updateTable = new Hashtable();
		if (component != null) {
			Hashtable records = ((ParserClassRecordInterface)component).getInstanceVariables();
			Iterator iterator = records.values().iterator();
			
			// variable name -> name of its type
			while(iterator.hasNext()){
				// Only the table's values are read and its keys are ignored. Each value must be a
				// VariableInfo or the cast throws, and if two variables share a name, only the
				// last one put is kept.
				VariableInfo instanceVariable =(VariableInfo)iterator.next();
				updateTable.put(instanceVariable.getName(), instanceVariable.getType().getName());
			}
		}

		return super.updateStringComponent(component, oldValue, updateTable);
    }

}
