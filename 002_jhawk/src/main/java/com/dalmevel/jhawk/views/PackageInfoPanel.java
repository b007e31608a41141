package com.dalmevel.jhawk.views;

/**
 * A bold name label with its value beside it.
 */
public class PackageInfoPanel extends TwoLabelLeftBoldPanel {

	private static final long serialVersionUID = 1L;
}
