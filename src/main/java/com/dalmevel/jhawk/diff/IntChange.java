/*
 * Holds an old and new int; isIncreased needs a strictly larger new value, so IntChange(4, 4)
 * prints the "decreased" wording.
 */
package com.dalmevel.jhawk.diff;

public class IntChange {
	int oldValue;
	int newValue;
	public IntChange(int oldValue,int newValue) {
		this.oldValue = oldValue;
		this.newValue =newValue;
	}
	public boolean isIncreased() {
		return newValue > oldValue;
	}
	public String toString() {
		String val = "The value has increased from " + this.oldValue + " to " + this.newValue;
		if (!isIncreased()) {
			val = "The value has decreased from " + this.oldValue + " to " + this.newValue;
		}
		return val;
		
	}

}
