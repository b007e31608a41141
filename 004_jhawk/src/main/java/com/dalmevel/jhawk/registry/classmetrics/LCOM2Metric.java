/*
 * Computes lack of cohesion by comparing each method with every other method of the class on the
 * fields they access. Each ordered pair that shares a field adds one to a shared count, and each
 * pair that shares none adds one to an unshared count. The result is unshared minus shared,
 * floored at zero.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.core.references.VariableRef;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.MethodInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Set;
import java.util.Vector;

/**
*  Lack of cohesion in methods 2
**/

public class LCOM2Metric extends BaseDoubleMetric implements JHawkMetricInterface{


	public double calcBasic(Object component){

		ClassEntry ce = (ClassEntry) component;
		int nopac = 0 ;  // Number of methods that have no accesses to fields
		int npac = 0;  //  Number of methods that have access to fields
		int accesses = 0;
		boolean shared = false;


		Vector<MethodInfo> methods = ce.getMethods();
		for (MethodInfo mi: methods) {
			// A method with no access table counts once as unshared and is never compared from its
			// own side.
			if (mi.getVariableAccesses() == null) {
				++nopac;
				continue;
			}

			Set<VariableRef> myvars = mi.getVariableAccesses().keySet();

			for (MethodInfo mi1: methods) {
				// Pairs are ordered, so every unlike pair is seen twice, once from each method.
				if (mi1.equals(mi))
					continue; 
				shared = false;
				if (mi1.getVariableAccesses() != null) {
					for (VariableRef v: myvars) {
						if (mi1.getVariableAccesses().containsKey(v)) {
							shared = true;
							break;
						}
					}
				}
				if (shared) {
					++accesses;
				} else {
					++nopac;
				}
			}
		}
					
		
		// For example, take three methods where only A and B share a field. That gives shared 2
		// (A-B and B-A) and unshared 4, so the result is 2.0.
		if (accesses>nopac) 
			return 0.0;
		else
			return Double.valueOf(nopac - accesses);
	}

	public String getXMLTag(){

		return "lcom2";
	}

	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("LCOM2", calculate(component));

	}

}
