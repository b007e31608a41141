package com.dalmevel.jhawk.views;

/**
 * Help > About dialog of the main window.
 */
public class AboutBox extends JHawkAboutBox {

	private static final long serialVersionUID = 1L;
}
