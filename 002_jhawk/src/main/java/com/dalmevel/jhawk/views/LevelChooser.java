package com.dalmevel.jhawk.views;

import java.awt.Color;

/**
 * Button that picks the colour shown for one metric level.
 */
public class LevelChooser extends ColourSelectPanel {

	private static final long serialVersionUID = 1L;

	public void setLabel(String text) {
		setButtonText(text);
	}

	public void setPanelBackground(Color c) {
		setButtonBackground(c);
	}

	public void setColour(Color c) {
		setIllustrativeBackground(c);
	}

	public Color getColour() {
		return getIllustrativeBackground();
	}
}
