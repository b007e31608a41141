/*
 * Holds an old and new double; toString says "increased" only when the new value is strictly
 * larger, so equal values get the decreased wording.
 */
package com.dalmevel.jhawk.diff;

public class DoubleChange {
	double oldValue;
	double newValue;
	public DoubleChange(double oldValue,double newValue) {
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
