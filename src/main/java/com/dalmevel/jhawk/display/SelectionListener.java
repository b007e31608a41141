/*
 * Declares a callback that receives the selected object.
 */
package com.dalmevel.jhawk.display;

public interface SelectionListener {
	void onSelect(Object selection);
}
