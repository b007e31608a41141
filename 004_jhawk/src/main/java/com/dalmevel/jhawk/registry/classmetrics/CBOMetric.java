/*
 * Counts coupling between object classes as the number of distinct type names that a class couples
 * to. Outgoing and incoming coupling references are gathered into one set of names.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.core.references.TypeRef;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.HashSet;
import java.util.Set;

/**
*  Coupling between Object classes
**/

public class CBOMetric extends BaseIntMetric implements JHawkMetricInterface{

	public int calcBasic(Object component){

		// Because this is a set, a type named in both directions or named several times counts
		// once. For example, outgoing A, B and incoming B, C gives 3.
		Set<String> classes = new HashSet<String>();

		for (TypeRef tr: ((ClassEntry)component).getOutgoingCouplings()) {

			// Null references in either list are skipped and add nothing to the count.
			if (tr == null)
				continue;
			classes.add(tr.getName());
		}

		for (TypeRef tr: ((ClassEntry)component).getIncomingCouplings()) {

			if (tr == null)
				continue;
			classes.add(tr.getName());
		}

		return classes.size();

	}

	public String getXMLTag(){

		return "cbo";
	}

	public String getHTMLFeatureRow(Object component){

               	return createHTMLWideFeatureRow("CBO", calculate(component));

	}

}
