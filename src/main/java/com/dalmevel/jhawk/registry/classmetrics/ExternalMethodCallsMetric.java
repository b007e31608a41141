/*
 * Reports how many external methods a class calls, as text. It lists those calls from the class
 * record's table of external method calls in XML, in an HTML row and in component updates.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

public class ExternalMethodCallsMetric extends BaseListMetric implements JHawkMetricInterface {
	
	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfExternalMethodsCalled();
	}	

	/**
	 * The count is turned into its decimal text by appending an empty string.
	 */
	public String calculate(Object component){
		return calcBasic(component) + "";
	}
			
	public String getXML(Object component){
		return createXMLElementFromHashtable("externalMethodCalls", "externalMethodCall", ((ParserClassRecordInterface)component).getAllExternalMethodsCalled());	
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("External Method Calls", calculate(component), ((ParserClassRecordInterface)component).getAllExternalMethodsCalled(),true);

		return result;
	}

	/**
	 * A null component can't supply a table, so an empty Hashtable is passed. Otherwise the call
	 * table is first converted with createStringListFromHashtable, unlike the hierarchy and local
	 * call metrics, which pass their table directly.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateIntegerComponent(component, oldValue, new Hashtable());
		else
			return super.updateIntegerComponent(component, oldValue, createStringListFromHashtable(((ParserClassRecordInterface)component).getAllExternalMethodsCalled()));
	}

}
