/*
 * Combines PanelEventListener objects into a binary tree of AWTEventMulticaster nodes, so one
 * reference can forward onDataChanged and onSelectionChanged to every listener in it. combine adds
 * a listener, and the static without removes one by identity, rebuilding only the branches that
 * change.
 */
package com.dalmevel.jhawk.trial;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/**
 * ListenerMulticaster.java
 *
 * Hand-crafted multi-cast implementation of AWTEventMulticaster.
 *
 */
public class ListenerMulticaster extends AWTEventMulticaster implements PanelEventListener {

	protected ListenerMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	public static PanelEventListener combine(PanelEventListener a, PanelEventListener b) {
		return (PanelEventListener)addInternal(a, b);
	}

	protected static EventListener addInternal(EventListener a, EventListener b) {
		// When either side is null the other is returned, so combining with null creates no node.
		if (a == null)  return b;
		if (b == null)  return a;
		return new ListenerMulticaster(a, b);
	}

	/**
	 * Sends the event to the a subtree before the b subtree.
	 */
	public void onDataChanged(EventObject e) {
		((PanelEventListener)a).onDataChanged(e);
		((PanelEventListener)b).onDataChanged(e);
	}

	public void onSelectionChanged(EventObject e) {
		((PanelEventListener)a).onSelectionChanged(e);
		((PanelEventListener)b).onSelectionChanged(e);
	}

	/**
	 * Remove the given listener from this multicaster.
	 */
	protected EventListener without(PanelEventListener oldl) {
		// Removing a direct child collapses this node into the remaining branch.
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		EventListener a2 = (a instanceof ListenerMulticaster) ? ((ListenerMulticaster)a).without(oldl) : a;
		EventListener b2 = (b instanceof ListenerMulticaster) ? ((ListenerMulticaster)b).without(oldl) : b;
		// Neither branch changed, so the listener is absent and this tree is kept.
		if (a2 == a && b2 == b) {
			return this;    // it's not here
		}
		return addInternal(a2, b2);
	}

	public static PanelEventListener without(PanelEventListener a, PanelEventListener b) {
		// Returns null when a is the listener being removed or is null. A plain listener that is
		// not b comes back unchanged.
		return (a == b || a == null) ? null : ((a instanceof ListenerMulticaster) ? (PanelEventListener)((ListenerMulticaster)a).without(b) : a);
	}
}
