/*
 * Collects the property-level differences found for one compared item, in separate tables for int,
 * double, object and nested collection changes, each keyed by property name. The add methods wrap
 * old and new values in change objects, and adding the same property again replaces the earlier
 * entry. describeAll and print render the double, int and list tables in that order; object
 * changes reach callers only through getObjectChanges. Subclasses read the changed flag in their
 * own print methods.
 */
package com.dalmevel.jhawk.diff;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class BaseDiff {
	Hashtable<String,IntChange> intChanges = new Hashtable<String, IntChange>();
	Hashtable<String,ObjectChange> objectChanges = new Hashtable<String,ObjectChange>();
	Hashtable<String,DoubleChange> doubleChanges = new Hashtable<String, DoubleChange>();
	Hashtable<String,CollectionDiff> listChanges = new Hashtable<String, CollectionDiff>();

	boolean changed;
	
	
	
	public Hashtable<String, IntChange> getIntChanges() {
		return intChanges;
	}
	/**
	 * Replaces the table reference itself, so later addIntChange calls write into the caller's
	 * table.
	 */
	public void setIntChanges(Hashtable<String,IntChange> intChanges) {
		this.intChanges = intChanges;
	}
	public Hashtable<String, ObjectChange> getObjectChanges() {
		return objectChanges;
	}
	public void setObjectChanges(Hashtable<String,ObjectChange> objectChanges) {
		this.objectChanges = objectChanges;
	}
	public Hashtable<String, DoubleChange> getDoubleChanges() {
		return doubleChanges;
	}
	public void setDoubleChanges(Hashtable<String,DoubleChange> doubleChanges) {
		this.doubleChanges = doubleChanges;
	}
	public Hashtable<String, CollectionDiff> getListChanges() {
		return listChanges;
	}
	public void setListChanges(Hashtable<String, CollectionDiff> listChanges) {
		this.listChanges = listChanges;
	}
	public boolean getChanged() {
		return changed;
	}
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
	public void addObjectChange(String property,String oldValue,String newValue) {
		objectChanges.put(property,new ObjectChange(oldValue,newValue));		
	}
	public void addDoubleChange(String property,double oldValue,double newValue) {
		doubleChanges.put(property,new DoubleChange(oldValue,newValue));
	}
	public void addIntChange(String property,int oldValue,int newValue) {
		intChanges.put(property,new IntChange(oldValue,newValue));
	}
	public void addListChange(String property, CollectionDiff listDiff) {
		listChanges.put(property, listDiff);
	}
	/**
	 * Emits two lines per property, the name with "has changed" and the change's own wording;
	 * order follows Hashtable iteration, not insertion.
	 */
	public String describeDoubleChanges() {
		StringBuffer sb = new StringBuffer("");
		Iterator itr = doubleChanges.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry me = (Map.Entry)itr.next();
			sb.append((String)me.getKey() + " has changed\n");
			DoubleChange dc = (DoubleChange)me.getValue();
			sb.append(dc.toString() + "\n");
		}
		return sb.toString();
	}
	public String describeIntChanges() {
		StringBuffer sb = new StringBuffer("");
		Iterator itr = intChanges.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry me = (Map.Entry)itr.next();
			sb.append((String)me.getKey() + " has changed\n");
			IntChange ic = (IntChange)me.getValue();
			sb.append(ic.toString() + "\n");
		}
		return sb.toString();
	}
	public String describeListChanges(boolean showKeys) {
		StringBuffer sb = new StringBuffer("");
		Iterator itr = listChanges.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry me = (Map.Entry)itr.next();
			CollectionDiff ld = (CollectionDiff)me.getValue();
			String s = ld.describe(showKeys);
			// A collection whose describe returns an empty string has nothing to report, so it is
			// left out entirely.
			if (s.length() > 0) {
				// For a list named methods that grew from 3 to 4 entries, this yields "The methods
				// list has changed  - size has changed - was 3 now 4" followed by the rest of its
				// description.
				sb.append("The " + (String)me.getKey() + " list has changed ");
				sb.append(s + "\n");
			}
		}
		return sb.toString();
	}
	/**
	 * Each section gets its own println, so an empty section still leaves a blank line.
	 */
	public void print(boolean showkeys) {
		System.out.println(describeDoubleChanges());
		System.out.println(describeIntChanges());
		System.out.println(describeListChanges(showkeys));
		
	}
	public String describeAll(boolean showkeys) {
		StringBuffer sb = new StringBuffer("");
		sb.append(describeDoubleChanges());
		sb.append(describeIntChanges());
		sb.append(describeListChanges(showkeys));
		return sb.toString();
	}
}
