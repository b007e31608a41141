/*
 * Reports a class's hierarchy method calls. The count text comes from the record's call count,
 * while the XML, the HTML row and component updates all use the record's hierarchy call table.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
 * The reported count and the listed calls come from different getters.
 */
public class HierarchyMethodCallsMetric extends BaseListMetric implements JHawkMetricInterface {
	
	/**
	 * No calcBasic override; the count text comes straight from getNumberOfHierarchyMethodCalls.
	 */
	public String calculate(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfHierarchyMethodCalls() + "";
	}
		
	/**
	 * The outer tag hierarchyMethodCalls and the item tag hierarchyMethodCall are passed along
	 * with the record's call table.
	 */
	public String getXML(Object component){
		return createXMLElementFromHashtable("hierarchyMethodCalls", "hierarchyMethodCall", ((ParserClassRecordInterface)component).getHierarchyMethodCalls());	
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Hierarchy Method Calls", calculate(component), ((ParserClassRecordInterface)component).getHierarchyMethodCalls(),true);

		return result;
	}

	/**
	 * A null component can't supply a table, so an empty Hashtable is passed. Otherwise the
	 * record's hierarchy call table goes unchanged to updateIntegerComponent.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateIntegerComponent(component, oldValue, new Hashtable());
		else
			return super.updateIntegerComponent(component, oldValue, ((ParserClassRecordInterface)component).getHierarchyMethodCalls());
	}

}
