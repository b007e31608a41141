package com.dalmevel.jhawk.docpanels;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/**
 * An event multicaster that allows objects that implement ThreeCheckBoxListener
 * to subscribe to particular listener events.
 */
public class ThreeCheckBoxMulticaster extends AWTEventMulticaster implements ThreeCheckBoxListener {

    /**
     * a and b are the inherited AWTEventMulticaster fields. Either one may itself be a
     * multicaster, so chains form a tree.
     */
    protected ThreeCheckBoxMulticaster(EventListener a, EventListener b) {
        super(a, b);
    }

	/**
	 * Adds listener-a with listener-b and
	 * returns the resulting multicast listener.
	 * 
	 * @param a, listener-a
	 * @param b, listener-b
	 * @return ThreeCheckBoxListener - The resulting multicast listener from adding
	 * listener-a and listener-b together.
	 */
	public static ThreeCheckBoxListener add(ThreeCheckBoxListener a, ThreeCheckBoxListener b) {
		// The cast holds because addInternal returns a, b or a new ThreeCheckBoxMulticaster.
		// Adding two nulls returns null.
		return (ThreeCheckBoxListener) addInternal(a, b);
	}
	
	/**
	 * Returns the resulting multicast listener from adding listener-a
	 * and listener-b together.  If listener-a is NULL, it returns b;
	 * if listener-b is null, it returns a;
	 * if neither a nor b is null, it returns a new ThreeCheckBoxMulticaster
	 * holding both.
	 * 
	 * @param a, the EventListener assigned to a
	 * @param b, the EventListener assigned to b
	 * @return EventListener - the resulting multicast listener from
	 * adding listener-a and listener-b together.
	 */
    protected static EventListener addInternal(EventListener a, EventListener b) {
        // This static method hides the AWTEventMulticaster version, so chains built through add
        // consist of ThreeCheckBoxMulticaster nodes. a keeps its place and is called before b.
        if (a == null) return b;
        if (b == null) return a;
        return new ThreeCheckBoxMulticaster(a, b);
    }
	
	/**
	 * Forwards the event to both listeners.
	 * 
	 * @param obj, an EventObject which describes the event
	 */
	@Override
	public void onSelectMethods(EventObject obj) {
        ((ThreeCheckBoxListener) a).onSelectMethods(obj);
        ((ThreeCheckBoxListener) b).onSelectMethods(obj);
	}
	
	/**
	 * Forwards the event to both listeners.
	 * 
	 * @param obj, an EventObject which describes the event
	 */
	@Override
	public void onSelectClasses(EventObject obj) {
        ((ThreeCheckBoxListener) a).onSelectClasses(obj);
        ((ThreeCheckBoxListener) b).onSelectClasses(obj);
	}
	
	/**
	 * Forwards the event to both listeners.
	 * 
	 * @param obj, an EventObject which describes the event
	 */	
	@Override
	public void onSelectPackages(EventObject obj) {
		((ThreeCheckBoxListener) a).onSelectPackages(obj);
		((ThreeCheckBoxListener) b).onSelectPackages(obj);
	}
	
   /**
     * Removes old as a listener and returns the resulting multicast listener.
     * @param  oldl the listener being removed
     * @return   resulting listener
     */
    protected EventListener remove(ThreeCheckBoxListener oldl) {
        // Matching is by identity. When a direct child matches, this node is dropped and its
        // sibling is returned.
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        EventListener a2 = (a instanceof ThreeCheckBoxMulticaster) ? ((ThreeCheckBoxMulticaster) a).remove(oldl) : a;
        EventListener b2 = (b instanceof ThreeCheckBoxMulticaster) ? ((ThreeCheckBoxMulticaster) b).remove(oldl) : b;
        // Nothing was removed below, so the chain is returned unchanged.
        if (a2 == a && b2 == b) {
            return this;	// it's not here
        }
        // The node is rebuilt from the reduced halves, and addInternal collapses a null half.
        return addInternal(a2, b2);
    }
	
	/**
	 * Removes the old listener from l and returns the
	 * resulting multicast listener.
	 * 
	 * @param l, the listener to remove from
	 * @param oldl, the listener to remove
	 * @return ThreeCheckBoxListener - the resulting multicast listener from removing
	 * oldl from l
	 */
    public static ThreeCheckBoxListener remove(ThreeCheckBoxListener l, ThreeCheckBoxListener oldl) {
        // Removing a listener from null, or removing the only listener, gives null.
        if ((l == oldl) || (l == null))
	   return null;
	// A single listener that is not oldl is returned as it is.
	if (l instanceof ThreeCheckBoxMulticaster) {
	    return (ThreeCheckBoxListener) ((ThreeCheckBoxMulticaster)l).remove(oldl);
	}
        return l;		// it's not here
    }

}
