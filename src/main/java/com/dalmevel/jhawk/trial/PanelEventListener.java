/*
 * Listener contract for panel events, with separate callbacks for selection changes and data
 * changes, each receiving a plain EventObject.
 */
package com.dalmevel.jhawk.trial;

import java.util.EventListener;
import java.util.EventObject;

public interface PanelEventListener extends EventListener{

	public void onSelectionChanged(EventObject newEvent);

	public void onDataChanged(EventObject newEvent);
	
}
