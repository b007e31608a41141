package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;

/**
 * The count comes from the operator count; the listed calls come from getCounts2.
 */
public class LocalMethodCallsMetric extends BaseListMetric implements JHawkMetricInterface {

		public String calculate(Object component){
			return calcBasic(component)+ "";
		}

	public int calcBasic(Object component){
		return ((ClassRecord)component).getOperatorCount();
	}
	
	public String getXML(Object component){
		return createXMLElementFromHashtable("localMethodCalls", "localMethodCall", ((ClassRecord)component).getCounts2());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Local Method Calls", calculate(component), ((ClassRecord)component).getCounts2(),true);

		return result;
	}

	/**
	 * A null component falls back to an empty Hashtable, so the update always receives a table.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateIntegerComponent(component, oldValue, new Hashtable());
		else
			return super.updateIntegerComponent(component, oldValue, ((ClassRecord)component).getCounts2());
	}

}
