/*
 * Reports a class's depth of inheritance by reading the depth stored on the parsed entry and
 * raising any value of zero or below to 1.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.InnerClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class DITMetric extends BaseIntMetric implements JHawkMetricInterface{

	public int calcBasic(Object component){
		int depth = -1;

		// An InnerClassEntry is read through its own type, and any other component is cast to
		// ClassEntry.
		if (((component != null) && (component instanceof InnerClassEntry)))
			depth = ((InnerClassEntry) component).getInheritanceDepth();
		else
			depth = ((ClassEntry) component).getInheritanceDepth();

		// A stored depth of 0 or less reports as 1, so callers never see a result below 1.
		if (depth <= 0)
			return 1;
		else
			return depth;
	}


	public String getXMLTag(){

		return "dit";
	}

		public String getHTMLFeatureRow(Object component){

                return createHTMLWideFeatureRow("DIT", calculate(component));

        }

}
