/*
 * Declares a mutable integer count.
 */
package com.dalmevel.jhawk.display;

public interface Counter {
	int getCount();

	void setCount(int count);
}
