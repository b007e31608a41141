package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Iterator;
import java.util.Vector;

/**
 * The count comes from the interface count; the list comes from the interfaces.
 */
public class InterfacesMetric extends BaseListMetric implements JHawkMetricInterface {
	
	public String calculate(Object component){
		return calcBasic(component)+ "";
	}
	
	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfInterfaces();
	}
	
	public String getXML(Object component){
		// XML receives the interface vector unchanged, while HTML and updates use only the type
		// names.
		return createXMLElementFromVector("interfaces", "interface", ((ParserClassRecordInterface)component).getInterfaces());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";
		Vector nameList = new Vector();
    	Vector typeVector = ((ParserClassRecordInterface)component).getInterfaces();
    	Iterator types;
    
    	// A null interface vector produces an empty name list instead of iterating.
    	if (typeVector != null){
    		types = typeVector.iterator();	
    	}else{
    		types = null;
    	}

    	if (types != null) {
    		while (types.hasNext()){ 
    			ClassReferenceInterface type = (ClassReferenceInterface)types.next();        
    			nameList.add(type.getName());
    		}
    	}

		result = createHTMLFeatureRow("Interfaces", calculate(component), nameList);

		return result;
	}

	/**
	 * A null component or null interfaces leaves the result empty, so the update always gets a
	 * list.
	 */
	public Object updateComponent(Object component,Object oldValue){
		Vector result = new Vector();

    	if (component != null) {
    		Vector typeVector = ((ParserClassRecordInterface)component).getInterfaces();
    		Iterator types; 
    		if(typeVector != null){
    			types = ((ParserClassRecordInterface)component).getInterfaces().iterator();

    			while (types.hasNext()) {
    				ClassReferenceInterface type = (ClassReferenceInterface)types.next();        
    				result.add(type.getName());
    			}
    		}
    	}

		return super.updateComponent(component, oldValue, result);
	}

}
