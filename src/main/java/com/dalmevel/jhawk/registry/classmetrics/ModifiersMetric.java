/*
 * Reports a class's modifiers: the count as text, and the record's modifier vector as modifier
 * elements inside a modifiers element in XML and as the list of an HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Unlike the list metrics beside it, this extends BaseMetric and defines no updateComponent of its
 * own.
 */
public class ModifiersMetric extends BaseMetric implements JHawkMetricInterface {
	
	public String calculate(Object component){
		return calcBasic(component)+ "";
	}
	
	/**
	 * The count is the modifier count, not the size of the listed modifiers.
	 */
	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfModifiers();
	}
	
	public String getXML(Object component){
		return createXMLElementFromVector("modifiers", "modifier", ((ParserClassRecordInterface)component).getModifiers());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Modifiers", calculate(component), ((ParserClassRecordInterface)component).getModifiers());

		return result;
	}

}
