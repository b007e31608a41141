package com.dalmevel.jhawk.views;

import java.util.EventObject;

/**
 * Told of the choices made in the sort panel.
 */
public interface SortPanelListener extends java.util.EventListener {

	public void fieldChanged(EventObject evt);

	public void okClicked(EventObject evt);

	public void cancelClicked(EventObject evt);

	public void applyClicked(EventObject evt);

	public void closeClicked(EventObject evt);
}
