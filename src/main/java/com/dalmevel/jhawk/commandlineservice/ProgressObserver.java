/*
 * Prints console progress each time an observed object notifies it, counting notifications against
 * a total fixed at construction.
 */
package com.dalmevel.jhawk.commandlineservice;

import java.util.Observable;
import java.util.Observer;

public class ProgressObserver implements Observer {
	int processedCount;
	int totalCount;

	public ProgressObserver(int total) {
		this.processedCount = 0;
		this.totalCount = 0;
		this.totalCount = total;
	}

	public void update(Observable observable, Object arg) {
		// The count is tested before it is incremented, so the first call prints "0 of N
		// processed", calls 2 to 100 print dots, and call 101 prints "100 of N".
		if (this.processedCount % 100 == 0) {
			System.out.println();
			System.out.println(this.processedCount + " of  " + this.totalCount + " processed");
			System.out.println();
		} else {
			System.out.print(".");
		}
		this.processedCount += 1;
	}
}
