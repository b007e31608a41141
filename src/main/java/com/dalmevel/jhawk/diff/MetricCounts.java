/*
 * Holds three private int counters and declares no methods to reach them.
 */
package com.dalmevel.jhawk.diff;

public class MetricCounts {

	private int firstCount;
	private int secondCount;
	private int thirdCount;
	
	
}
