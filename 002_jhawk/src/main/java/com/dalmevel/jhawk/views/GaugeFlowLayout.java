package com.dalmevel.jhawk.views;

import java.awt.FlowLayout;

/**
 * Lays the gauges out in rows.
 */
public class GaugeFlowLayout extends FlowLayout {

	private static final long serialVersionUID = 1L;
}
