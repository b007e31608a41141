/*
 * Reports how many interfaces a class implements and lists their names for XML, HTML and component
 * updates. The count is the entry's stored interface count. The HTML row and updateComponent both
 * map the entry's interface TypeRefs to their names before handing them to the base class.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.core.references.TypeRef;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Vector;

public class InterfacesMetric extends BaseListMetric implements JHawkMetricInterface{


	/**
	 * Returns the count as a string, so 2 becomes "2".
	 */
	public String calculate(Object component){
		return calcBasic(component) + "";
	}

	public int calcBasic(Object component){
		return ((ClassEntry) component).getInterfaceCount();
	}

	public String getXML(Object component){
		return createXMLElementFromVector("interfaces", "interface", ((ClassEntry) component).getInterfaces());
	}


	public String getHTMLFeatureRow(Object component){
		Vector<String> v = new Vector<String>();
		Vector<TypeRef> vt = ((ClassEntry)component).getInterfaces();
		// A null interface list leaves the name list empty, so the row still shows the count, just
		// with no names.
		if (vt != null) {
			for (TypeRef item: vt) {
				
				v.add(item.getName());
			}
		}

		return createHTMLFeatureRow("Interfaces", calculate(component), v);

	}


	public Object updateComponent(Object component, Object metricValue){
		Vector<String> v = new Vector<String>();
		// Every path hands the same vector to the base class. It holds names only when the
		// component and its interface list are both non-null, and otherwise it is empty.
		if (component != null) {
			if (((ClassEntry)component).getInterfaces() != null) {
				for (TypeRef item: ((ClassEntry)component).getInterfaces()) {
					v.add( item.getName());
				}
				return super.updateComponent(component, metricValue, v);
			} else
			return super.updateComponent(component, metricValue, v);
		}
		return super.updateComponent(component, metricValue, v);
	}


}
