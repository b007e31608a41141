/*
 * Reports the number of local method calls a class makes, as text. It lists those calls from the
 * record's local call table in XML, in an HTML row and in component updates.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
 * The count comes from the local method call count; the listed calls from getLocalMethodCalls.
 */
public class LocalMethodCallsMetric extends BaseListMetric implements JHawkMetricInterface {

		public String calculate(Object component){
			return calcBasic(component)+ "";
		}

	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfLocalMethodCalls();
	}
	
	public String getXML(Object component){
		return createXMLElementFromHashtable("localMethodCalls", "localMethodCall", ((ParserClassRecordInterface)component).getLocalMethodCalls());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Local Method Calls", calculate(component), ((ParserClassRecordInterface)component).getLocalMethodCalls(),true);

		return result;
	}

	/**
	 * A null component gets an empty Hashtable. Otherwise the record's local call table is passed
	 * directly to updateIntegerComponent, without the string-list conversion that
	 * ExternalMethodCallsMetric applies.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateIntegerComponent(component, oldValue, new Hashtable());
		else
			return super.updateIntegerComponent(component, oldValue, ((ParserClassRecordInterface)component).getLocalMethodCalls());
	}

}
