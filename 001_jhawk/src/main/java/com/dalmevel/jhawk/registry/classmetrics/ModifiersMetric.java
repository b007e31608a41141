package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Extends BaseMetric, not a list base, and supplies its own calculate and XML.
 */
public class ModifiersMetric extends BaseMetric implements JHawkMetricInterface {
	
	public String calculate(Object component){
		return calcBasic(component)+ "";
	}
	
	/**
	 * The count is the operand count, not the size of the listed field names.
	 */
	public int calcBasic(Object component){
		return ((ClassRecord)component).getOperandCount();
	}
	
	public String getXML(Object component){
		return createXMLElementFromVector("modifiers", "modifier", ((ClassRecord)component).getFieldNamesList());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Modifiers", calculate(component), ((ClassRecord)component).getFieldNamesList());

		return result;
	}

}
