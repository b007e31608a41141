/*
 * Top of the diff tree: a system diff holds package diffs keyed by package name, which in turn
 * hold class diffs and then method diffs. print walks the package level and lets each package
 * print its classes. describe builds text instead, but covers only the system's and its packages'
 * own property changes, not their classes.
 */
package com.dalmevel.jhawk.diff;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class SystemDiff extends BaseDiff {
	public Hashtable<String,PackageDiff> packages = new Hashtable<String,PackageDiff>();
	public void addPackage(String packageName,PackageDiff pd) {
		packages.put(packageName,pd);		
	}
	public Hashtable<String,PackageDiff> getPackages() {
		return packages;
	}
	@Override
	public void print(boolean showKeysOnly) {
		if (changed) {
			 System.out.println("The Systems are the same");
		 }
		 else {
			 super.print(showKeysOnly);// call parent version as well
			 Iterator itr = packages.entrySet().iterator();
			 while (itr.hasNext()) {
				 Map.Entry me = (Map.Entry)itr.next();
				 System.out.println((String)me.getKey() + " has changed");				
				 PackageDiff pdiff = (PackageDiff)me.getValue();
				 pdiff.print(showKeysOnly);
			 }
		 }
		
	}
	@Override
	public String toString() {
		// Defaults to full package detail with values shown rather than keys only.
		return describe(false,true);
	}
	public String describe(boolean showKeysOnly,boolean detail) {
		StringBuffer sb = new StringBuffer();
		sb.append(super.describeAll(showKeysOnly));
		// With detail false only the system's own property changes are included.
		if (detail == true) {
			Iterator itr = packages.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry me = (Map.Entry)itr.next();
				sb.append((String)me.getKey() + " has changed\n");				
				PackageDiff pdiff = (PackageDiff)me.getValue();
				sb.append(pdiff.describeAll(showKeysOnly)  + "\n");				
			}
		}
		return sb.toString();
	}
}
