/*
 * Chains FileSelectionListener instances into a binary tree of pairs, so that one field can hold
 * any number of listeners. Each event goes to a and then to b. Removal rebuilds only the branch
 * that held the listener.
 */
package com.dalmevel.jhawk.filebased;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

public class FileSelectionMulticaster extends AWTEventMulticaster implements FileSelectionListener {
	
	protected FileSelectionMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	public static FileSelectionListener addFileSelectionListener(FileSelectionListener a, FileSelectionListener b) {
		return (FileSelectionListener) addInternal(a, b);
		}

	protected static EventListener addInternal(EventListener a, EventListener b) {
		// Adding to null yields the other listener itself, so a lone listener is stored without a
		// wrapper.
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return new FileSelectionMulticaster(a, b);
	}

	public void fileSelected(EventObject e) {
		((FileSelectionListener) a).fileSelected(e);
		((FileSelectionListener) b).fileSelected(e);
		}

	public void fileDeselected(EventObject e) {
		((FileSelectionListener) a).fileDeselected(e);
		((FileSelectionListener) b).fileDeselected(e);
	}

	protected EventListener removeListener(FileSelectionListener oldl) {
		if (oldl == a) {
			return b;
		}
		if (oldl == b) {
			return a;
		}
		// Neither child matched directly, so both subtrees are searched. If both results are
		// unchanged, the listener was absent and this pair is kept.
		EventListener a2 = removeFileSelectionListener((FileSelectionListener) a, oldl);
		EventListener b2 = removeFileSelectionListener((FileSelectionListener) b, oldl);
		if (a2 == a && b2 == b) {
			return this;	// it's not here
		}
		return addInternal(a2, b2);
		}

		public static FileSelectionListener removeFileSelectionListener(
		FileSelectionListener l, FileSelectionListener oldl) {
		// A null chain, or the listener itself, gives null. A different plain listener is returned
		// unchanged.
		if (l == oldl || l == null) {
			return null;
		} else if (l instanceof FileSelectionMulticaster) {
			return (FileSelectionListener) ((FileSelectionMulticaster) l).removeListener(oldl);
		} else {
			return l; // it's not here
		}
	}

	
}
