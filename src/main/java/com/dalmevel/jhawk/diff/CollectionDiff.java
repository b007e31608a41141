/*
 * Records how one keyed collection differs between two versions: entries added, removed, unchanged
 * or changed in value, plus an optional size note. describe turns these into text, and BaseDiff
 * relies on it returning an empty string when nothing differs.
 */
package com.dalmevel.jhawk.diff;

import java.util.Hashtable;
import java.util.Iterator;

public class CollectionDiff {
	Hashtable<String,String> added = new Hashtable<String,String>();
	Hashtable<String,String> removed = new Hashtable<String,String>();
	/**
	 * Only the keys matter here; values are empty strings and only the count is reported.
	 */
	Hashtable<String,String> unchanged = new Hashtable<String,String>();
	/**
	 * Maps each key to a ready-made "was/now" message built by addChanged.
	 */
	Hashtable<String,String> changed = new Hashtable<String,String>();
	String sizeMessage = null;
	

	public CollectionDiff() {}
	public Hashtable<String, String> getAdded() {
		return added;
	}
	public void setAdded(Hashtable<String,String> added) {
		this.added = added;
	}
	public Hashtable<String, String> getRemoved() {
		return removed;
	}
	public void setRemoved(Hashtable<String,String> removed) {
		this.removed = removed;
	}
	public void addAdded(String key,String value) {
		added.put(key, value);
	}
	public void addRemoved(String key,String value) {
		removed.put(key, value);
	}
	public void addUnchanged(String key) {
		unchanged.put(key, "");
	}
	
	public Hashtable<String, String> getUnchanged() {
		return unchanged;
	}
	public void setUnchanged(Hashtable<String,String> unchanged) {
		this.unchanged = unchanged;
	}
	public void compareSizes(int oldSize,int newSize) {
		// Only a real difference sets the note; compareSizes(3, 4) stores " - size has changed -
		// was 3 now 4", while equal sizes leave it null.
		if (oldSize != newSize) sizeMessage = " - size has changed - was " + oldSize + " now " + newSize;
	}
	/**
	 * The property argument is not stored; entries are keyed by key alone, so a second change to
	 * the same key replaces the first.
	 */
	public void addChanged(String property,String key,String oldValue,String newValue) {	
		changed.put(key, " - value has changed - was " + oldValue + " now " + newValue + "");
	}
	public String toString() {
		return describe(false);
	}
	public String describe(boolean showKeysOnly) {
		StringBuffer sb = new StringBuffer("");
		if (sizeMessage != null) sb.append(sizeMessage + "\n");
		if (added.size() > 0) {
			sb.append(" The following " + added.size() + " were added -\n");
			Iterator itr = added.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String)itr.next();
				sb.append(" + " + formatEntry(key,added, showKeysOnly));
			}
			sb.append("\n");
		}
		if (removed.size() > 0) {
			sb.append(" The following " + removed.size() + " were removed -\n");
			Iterator itr = removed.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String)itr.next();
				sb.append(" - " + formatEntry(key,removed,showKeysOnly));
			}	
			sb.append("\n");
			
		}
		if (changed.size() > 0) {
			sb.append(" The following have changed -\n");
			Iterator itr = changed.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String)itr.next();
				// Changed entries always include their message, regardless of showKeysOnly.
				sb.append(" - " + formatEntry(key,changed,false));			
			}	
			sb.append("\n");
		}
		// The unchanged tally is appended only after some difference was written, so a collection
		// with only unchanged keys yields an empty string.
		if (sb.length() > 0) {
			sb.append(" and " + this.unchanged.size() + " remained the same\n");
		}
		return sb.toString();
	}
	public String formatEntry(String key,Hashtable<String,String> ht,boolean showKeysOnly) {
		if (showKeysOnly)
			return key + "\n";
		else
			return key + " : " + ht.get(key) + "\n";
	}
}
