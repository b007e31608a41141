/*
 * Builds bold caption labels; both factory methods go through setCaption.
 */
package com.dalmevel.jhawk.views;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A bold label used as the caption of a panel.
 */
public class CaptionLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public static CaptionLabel create(String caption) {
		CaptionLabel label = new CaptionLabel();
		label.setCaption(caption);
		return label;
	}

	public static CaptionLabel createCaption(String caption) {
		return create(caption);
	}

	public void setCaption(String caption) {
		setText(caption);
		// Derives from the current font, keeping its family and size and making only the style
		// bold.
		setFont(getFont().deriveFont(Font.BOLD));
	}
}
