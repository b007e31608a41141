package com.dalmevel.jhawk.views;

import java.util.EventListener;
import java.util.EventObject;

/**
 * ViewListener.java
 *
 *
 *  Interface for events to notify the application that the selection in the given
 *  list has been changed.
 *  
 */
public interface ViewListener extends EventListener {
		/**
		 * Implementers must define all five methods, with empty bodies for events they do not use.
		 */
		public void onChanged(EventObject event);
		public void onSelected(EventObject event);
		public void onAdded(EventObject event);
		public void onRemoved(EventObject event);
		public void onCleared(EventObject event);
}
