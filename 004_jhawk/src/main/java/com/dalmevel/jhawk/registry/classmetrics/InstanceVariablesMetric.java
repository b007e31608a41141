/*
 * Reports the number of instance variables in a class and exposes the variables themselves for
 * XML, HTML and component updates. The count comes from the entry's stored instance-variable
 * count. The XML and HTML output are built from the entry's instance-variable table, and
 * updateComponent turns that table into a map from variable name to type name.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.core.references.VariableRef;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
*  Number of Instance variables in the class
*/

public class InstanceVariablesMetric extends BaseListMetric implements JHawkMetricInterface{

	public int calcBasic(Object component){
		return ((ClassEntry) component).getInstanceVariableCount();
	}

	/**
	 * Returns the count as its decimal string, so 3 becomes "3".
	 */
	public String calculate(Object component){
		return calcBasic(component) + "";
	}


	public String getXML(Object component){

		return createXMLElementFromKeyValueArray("instanceVariables", "instanceVariable", createKeyValueListFromVariableReferenceHashtable(((ClassEntry)component).getInstanceVariables()));
	}


	public String getHTMLFeatureRow(Object component){

		return createHTMLFeatureRow("Instance Variables", calculate(component), createKeyValueListFromVariableReferenceHashtable(((ClassEntry)component).getInstanceVariables()), true);

	}

	public Object updateComponent(Object component, Object metricValue){

		Hashtable<String , String > map = new Hashtable<String , String >();

		// With no component there are no variables to read, so the empty map is passed on as it
		// is.
		if (component == null) {
			return super.updateStringComponent(component, metricValue, map);
		}

		// Keys are variable names, so two variables with the same name keep only the last type
		// seen. Hashtable also rejects a null name or a null type name.
		for (VariableRef v: ((ClassEntry)component).getInstanceVariables().values()) {
			map.put(v.getName(), v.getType().getName());
		}

		return super.updateStringComponent(component, metricValue, map);

	}


}
