package com.dalmevel.jhawk.views;

/**
 * Sizes shared by the result tables.
 */
public class TableSizes {

	public static final int ROW_HEIGHT = 19;
}
