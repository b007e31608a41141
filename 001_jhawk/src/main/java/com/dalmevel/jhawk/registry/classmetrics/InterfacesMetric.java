package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Iterator;
import java.util.Vector;

/**
 * The count comes from the constructor count; the list comes from the parent types.
 */
public class InterfacesMetric extends BaseListMetric implements JHawkMetricInterface {
	
	public String calculate(Object component){
		return calcBasic(component)+ "";
	}
	
	public int calcBasic(Object component){
		return ((ClassRecord)component).getConstructorCount();
	}
	
	public String getXML(Object component){
		// XML receives the parent-type vector unchanged, while HTML and updates use only the type
		// names.
		return createXMLElementFromVector("interfaces", "interface", ((ClassRecord)component).getParentTypes());
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";
		Vector nameList = new Vector();
    	Vector typeVector = ((ClassRecord)component).getParentTypes();
    	Iterator types;
    
    	// A null parent-type vector produces an empty name list instead of iterating.
    	if (typeVector != null){
    		types = typeVector.iterator();	
    	}else{
    		types = null;
    	}

    	if (types != null) {
    		while (types.hasNext()){ 
    			TypeReference type = (TypeReference)types.next();        
    			nameList.add(type.getName());
    		}
    	}

		result = createHTMLFeatureRow("Interfaces", calculate(component), nameList);

		return result;
	}

	/**
	 * A null component or null parent types leaves the result empty, so the update always gets a
	 * list.
	 */
	public Object updateComponent(Object component,Object oldValue){
		Vector result = new Vector();

    	if (component != null) {
    		Vector typeVector = ((ClassRecord)component).getParentTypes();
    		Iterator types; 
    		if(typeVector != null){
    			types = ((ClassRecord)component).getParentTypes().iterator();

    			while (types.hasNext()) {
    				TypeReference type = (TypeReference)types.next();        
    				result.add(type.getName());
    			}
    		}
    	}

		return super.updateComponent(component, oldValue, result);
	}

}
