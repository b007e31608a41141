/*
 * Static helpers that pass each request for GridBagConstraints or a JLabel on to LayoutHelper;
 * several names lead to the same helper method, and only the four-argument createFillConstraints
 * changes the result it gets back.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * GridBagConstraints and label factory used by the window's panels (the names they call, over
 * table.LayoutHelper).
 */
public class LayoutUtil {

	/**
	 * Gives the same constraints as getConstraints.
	 */
	public static GridBagConstraints createConstraints(int x, int y) {
		return LayoutHelper.createFillConstraints(x, y);
	}

	public static GridBagConstraints createConstraints(int x, int y, int padx, int pady) {
		return LayoutHelper.createPaddedConstraints(x, y, padx, pady);
	}

	/**
	 * Shares its helper with createSpanConstraints; a boolean fourth argument, rather than an int,
	 * selects this overload over the padded one.
	 */
	public static GridBagConstraints createConstraints(int x, int y, int w, boolean insets) {
		return LayoutHelper.createSpanConstraints(x, y, w, insets);
	}

	public static GridBagConstraints createSpanConstraints(int x, int y, int w, boolean insets) {
		return LayoutHelper.createSpanConstraints(x, y, w, insets);
	}

	/**
	 * Same helper as getCellConstraints.
	 */
	public static GridBagConstraints createGridConstraints(int x, int y, int w, boolean insets) {
		return LayoutHelper.createFixedConstraints(x, y, w, insets);
	}

	public static GridBagConstraints getCellConstraints(int x, int y, int w, boolean insets) {
		return LayoutHelper.createFixedConstraints(x, y, w, insets);
	}

	public static GridBagConstraints getConstraints(int x, int y) {
		return LayoutHelper.createFillConstraints(x, y);
	}

	/**
	 * Takes the fill constraints for the cell and then sets the span, so a w of 3 covers three
	 * grid columns.
	 */
	public static GridBagConstraints createFillConstraints(int x, int y, int w, boolean insets) {
		GridBagConstraints c = LayoutHelper.createFillConstraints(x, y);
		c.gridwidth = w;
		return c;
	}

	public static JLabel createLabel(String name, String text) {
		return LayoutHelper.createLabel(name, text);
	}

	public static JLabel createIconLabel(String name, String text, ImageIcon icon) {
		return LayoutHelper.createIconLabel(name, text, icon);
	}
}
