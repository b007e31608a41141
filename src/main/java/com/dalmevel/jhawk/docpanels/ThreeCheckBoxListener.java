package com.dalmevel.jhawk.docpanels;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Callbacks for the three detail-level check boxes. ThreeCheckBoxMulticaster chains several of
 * these into one listener.
 */
public interface ThreeCheckBoxListener extends EventListener{

	/**
	 * Receives notification of a check box selection.
	 * 
	 * @param obj, an EventObject which describes the event
	 */
	void onSelectMethods(EventObject obj);
	
	/**
	 * Receives notification of a check box selection.
	 * 
	 * @param obj, an EventObject which describes the event
	 */
	void onSelectClasses(EventObject obj);
	
	/**
	 * Receives notification of a check box selection.
	 * 
	 * @param obj, an EventObject which describes the event
	 */	
	void onSelectPackages(EventObject obj);	
}
