package com.dalmevel.jhawk.views;

import javax.swing.JLabel;

/**
 * Caption, file name field and browse button.
 */
public class FileSelectionPanel extends FileNamePanel {

	private static final long serialVersionUID = 1L;

	public FileSelectionPanel() {
		super();
	}

	public FileSelectionPanel(int mode) {
		super(mode);
	}

	public void setLabel(String text) {
		setLabelText(text);
	}

	public void setCaption(String text) {
		setLabelText(text);
	}

	public JLabel getCaption() {
		return getNameLabel();
	}
}
