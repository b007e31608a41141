/*
 * Declares the two callbacks FileSelectionPane fires: fileSelected on Clear and fileDeselected on
 * Analyse.
 */
package com.dalmevel.jhawk.filebased;

import java.util.EventListener;
import java.util.EventObject;

public interface FileSelectionListener extends EventListener {

	public abstract void fileSelected(EventObject e);
	public abstract void fileDeselected(EventObject e);

}
