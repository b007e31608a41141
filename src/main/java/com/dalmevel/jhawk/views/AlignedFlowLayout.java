package com.dalmevel.jhawk.views;

import java.awt.FlowLayout;

/**
 * Flow layout whose alignment is set after creation.
 */
public class AlignedFlowLayout extends FlowLayout {

	private static final long serialVersionUID = 1L;
}
