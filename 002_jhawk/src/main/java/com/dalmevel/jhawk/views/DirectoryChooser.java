package com.dalmevel.jhawk.views;

/**
 * Label, directory field and browse button.
 */
public class DirectoryChooser extends FileNameChooserPanel {

	private static final long serialVersionUID = 1L;

	public void setLabel(String text) {
		setLabelText(text);
	}

	public void setDirectory(String dir) {
		setFileName(dir);
	}

	public String getDirectory() {
		return getFileName();
	}
}
