package com.dalmevel.jhawk.views;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/**
 * ViewListener implementation that forwards events to multiple listeners.
 */
public class MulticastEventListener extends AWTEventMulticaster implements ViewListener {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            listener
	 * @param b
	 *            listener
	 */
	protected MulticastEventListener(EventListener a, EventListener b) {
		super(a, b);
	}

	/**
	 * Combines the given view listeners into a single listener.
	 * 
	 * @param a
	 *            listener
	 * @param b
	 *            listener
	 * @return single listener
	 */
	public static ViewListener combine(ViewListener a, ViewListener b) {
		// A null side returns the other listener unwrapped, so a single listener carries no
		// wrapper. Two non-null listeners are chained into a pair.
		return (ViewListener) addInternal(a, b);
	}

	protected static EventListener addInternal(EventListener a, EventListener b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return new MulticastEventListener(a, b);
	}

	/**
	 * Each event goes to a first, then b. Both sides must be ViewListeners, which combine
	 * guarantees.
	 */
	@Override
	public void onChanged(EventObject event) {
		((ViewListener) a).onChanged(event);
		((ViewListener) b).onChanged(event);
	}

	@Override
	public void onSelected(EventObject event) {
		((ViewListener) a).onSelected(event);
		((ViewListener) b).onSelected(event);
	}

	@Override
	public void onAdded(EventObject event) {
		((ViewListener) a).onAdded(event);
		((ViewListener) b).onAdded(event);
	}

	@Override
	public void onRemoved(EventObject event) {
		((ViewListener) a).onRemoved(event);
		((ViewListener) b).onRemoved(event);
	}

	@Override
	public void onCleared(EventObject event) {
		((ViewListener) a).onCleared(event);
		((ViewListener) b).onCleared(event);
	}

	/**
	 * Removes oldl at this level, or from either side. Returns this unchanged when nothing
	 * matched, so callers can test identity.
	 */
	protected EventListener removeListener(ViewListener oldl) {
		if (oldl == a) {
			return b;
		}
		if (oldl == b) {
			return a;
		}
		EventListener a2 = remove((ViewListener) a, oldl);
		EventListener b2 = remove((ViewListener) b, oldl);
		if (a2 == a && b2 == b) {
			return this;
		}
		// Rebuilt through addInternal so that a side which became null collapses to the other.
		return addInternal(a2, b2);
	}

	/**
	 * Removes listener from listener.
	 * 
	 * @param listener
	 *            parent listener
	 * @param oldListener
	 *            listener to remove
	 * @return combined or filtered listener; null when the parent listener is
	 *         null or is the listener to remove; the parent listener itself
	 *         when it is not a MulticastEventListener
	 */
	public static ViewListener remove(ViewListener listener, ViewListener oldListener) {
		// Removing a listener from itself gives null, as does removing from null.
		if (listener == oldListener || listener == null) {
			return null;
		}
		if (listener instanceof MulticastEventListener) {
			return (ViewListener) ((MulticastEventListener) listener).removeListener(oldListener);
		}
		return listener;
	}
}
