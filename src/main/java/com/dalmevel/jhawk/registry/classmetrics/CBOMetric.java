package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Counts distinct names of the classes that use this class or that it uses within the system.
 */
public class CBOMetric extends BaseIntMetric implements JHawkMetricInterface {

	public int calcBasic(Object component){
		int result = 0;
		// The set merges names found in both lists. Example: inward {A}, used {A, B} gives 2.
		Set set = new HashSet();
		Set types = ((ParserClassRecordInterface)component).allInwardClassReferences();
		Iterator iterator = types.iterator();

		while(iterator.hasNext()){
			ClassReferenceInterface type = (ClassReferenceInterface)iterator.next();
			// Null entries are skipped, so they never add to the count.
			if(type != null){
				set.add(type.getName());
			}
		}

		types = ((ParserClassRecordInterface)component).allSystemClassesReferenced();
        iterator = types.iterator();

        // Same pass over used types; a repeated name adds nothing.
        while(iterator.hasNext()){
            ClassReferenceInterface type = (ClassReferenceInterface)iterator.next();
            if(type != null){
                set.add(type.getName());
            }
        }

		result = set.size();

		return result;
	}

	public String getXMLTag(){
		return "cbo";
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("CBO", calculate(component));

		return result;
	}

}
