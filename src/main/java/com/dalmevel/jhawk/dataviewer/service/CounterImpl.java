/*
 * Holds a mutable integer count behind the Leveled interface, through a getter and setter.
 */
package com.dalmevel.jhawk.dataviewer.service;

import com.dalmevel.jhawk.interfaces.Leveled;

public class CounterImpl implements Leveled {

	int count = 0;
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
		
	}

}
