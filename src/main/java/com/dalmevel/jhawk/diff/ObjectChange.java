/*
 * Pairs old and new values of any type; toString concatenates them, so null shows as "null".
 */
package com.dalmevel.jhawk.diff;

public class ObjectChange {
	Object oldValue;
	Object newValue;
	
	public ObjectChange(Object oldValue,Object newValue) {
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
	public String toString() {
		return "The value has changed from " + this.oldValue + " to " + this.newValue;
	}
}
