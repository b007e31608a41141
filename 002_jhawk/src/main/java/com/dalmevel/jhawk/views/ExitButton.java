package com.dalmevel.jhawk.views;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

/**
 * Round image button of the status bar and the Welcome tab.
 */
public class ExitButton extends CircleButton {

	private static final long serialVersionUID = 1L;

	public void setButtonImage(ImageIcon icon) {
		setIcon(icon);
	}

	public void addButtonListener(ActionListener l) {
		addActionListener(l);
	}
}
