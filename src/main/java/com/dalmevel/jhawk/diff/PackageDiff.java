/*
 * Adds per-class diffs keyed by class name to the base property diff. When changed is false, print
 * writes the package's own changes, then each class name with "has changed" followed by that
 * class's diff; when true it prints a single sameness line.
 */
package com.dalmevel.jhawk.diff;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class PackageDiff extends BaseDiff {
	public Hashtable<String,ClassDiff> classes = new Hashtable<String, ClassDiff>();
	
	public void addClass(String className,ClassDiff cd) {
		classes.put(className,cd);		
	}
	public Hashtable<String,ClassDiff> getClasses() {
		return classes;
	}
	@Override
	public void print(boolean showkeysonly) {
		 if (changed) {
			 System.out.println("The Packages are the same");
		 }
		 else {
			 super.print(showkeysonly);
			 Iterator itr = classes.entrySet().iterator();
			 while (itr.hasNext()) {
				 Map.Entry me = (Map.Entry)itr.next();
				 System.out.println((String)me.getKey() + " has changed");				
				 ClassDiff cdiff = (ClassDiff)me.getValue();
				 cdiff.print(showkeysonly);
			 }
		 }
		
	}
	
}
