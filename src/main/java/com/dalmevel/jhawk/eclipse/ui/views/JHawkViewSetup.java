package com.dalmevel.jhawk.eclipse.ui.views;

import org.eclipse.ui.part.ViewPart;

/**
 * Makes the viewer of a newly built JHawk view the one the preference pages refresh.
 */
public class JHawkViewSetup {

	public void apply(ViewPart view) {
		JHawkViewer.current = JHawkViewer.currentViewer = ((JHawkPluginView) view).getViewer();
	}
}
