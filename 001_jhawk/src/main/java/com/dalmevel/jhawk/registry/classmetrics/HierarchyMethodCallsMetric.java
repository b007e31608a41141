package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
 * The reported count and the listed field counts come from different getters.
 */
public class HierarchyMethodCallsMetric extends BaseListMetric implements JHawkMetricInterface {
	
	/**
	 * No calcBasic override; the count text comes straight from getLinesOfCode2.
	 */
	public String calculate(Object component){
		return ((ClassRecord)component).getLinesOfCode2() + "";
	}
		
	public String getXML(Object component){
		return createXMLElementFromHashtable("hierarchyMethodCalls", "hierarchyMethodCall", ((ClassRecord)component).getFieldCounts());	
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Hierarchy Method Calls", calculate(component), ((ClassRecord)component).getFieldCounts(),true);

		return result;
	}

	/**
	 * A null component falls back to an empty Hashtable, so the update always receives a table.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateIntegerComponent(component, oldValue, new Hashtable());
		else
			return super.updateIntegerComponent(component, oldValue, ((ClassRecord)component).getFieldCounts());
	}

}
