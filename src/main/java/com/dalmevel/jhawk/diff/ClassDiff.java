/*
 * Adds per-method diffs keyed by signature to the base property diff. Its print writes output only
 * when changed is false, printing its own changes and then each method diff.
 */
package com.dalmevel.jhawk.diff;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ClassDiff extends BaseDiff {
	public Hashtable<String,MethodDiff> methods = new Hashtable<String,MethodDiff>();
	public void addMethod(String signature,MethodDiff md) {
		methods.put(signature,md);		
	}
	public Hashtable<String,MethodDiff> getMethods() {
		return methods;
	}
	@Override
	public void print(boolean showkeys) {		
		if (!changed) {		
			super.print(showkeys);
			Iterator itr = methods.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry me = (Map.Entry)itr.next();
				MethodDiff mdiff = (MethodDiff)me.getValue();
				mdiff.print(showkeys);
			}			
		}
		
	}
	
	
}
