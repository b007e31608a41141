/*
 * Static helpers that build GridBagConstraints for one grid cell or a horizontal span, plus
 * JLabels with a name, text and optional icon or title styling. Each constraint anchors its
 * component to the north-west corner and is one row high. The variants differ in whether the
 * component stretches, how much spare space it takes and whether it gets a 5-pixel margin on every
 * side.
 */
package com.dalmevel.jhawk.models;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class GuiFactory {
	public static final int SLOT_ZERO = 0;
	public static final int SLOT_ONE = 1;
	public static final int SLOT_TWO = 2;
	public static final int SLOT_THREE = 3;
	public static final int SLOT_ELEVEN = 11;
	public static final int SLOT_TWELVE = 12;
	public static final int SLOT_THIRTEEN = 13;

	/**
	 * Weights stay 0 and fill stays NONE, so the cell takes no spare space. The component's size
	 * is padded internally by px and py pixels beyond its minimum size.
	 */
	public static GridBagConstraints paddedConstraints(int x, int y, int px, int py) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.ipadx = px;
		gbc.ipady = py;
		gbc.insets = new Insets(5,5,5,5);
		return gbc;
	}
	
	/**
	 * Weight 1 on both axes with BOTH fill makes the component grow into any spare width and
	 * height.
	 */
	public static GridBagConstraints weightedConstraints(int x, int y) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5,5,5,5);
		return gbc;
	}

	/**
	 * Takes spare width but no spare height, and stretches across w columns. Without addInsets it
	 * has the default zero margins.
	 */
	public static GridBagConstraints spanningConstraints(int x, int y, int w, boolean addInsets) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = 1;
		gbc.weightx=1;
		gbc.weighty=0;
		if (addInsets) {
			gbc.insets = new Insets(5,5,5,5);
		}
		return gbc;
	}

	/**
	 * No weight and no fill, so the component keeps its own size and lets other cells take the
	 * spare space.
	 */
	public static GridBagConstraints fixedSizeConstraints(int x, int y, int w, boolean addInsets) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = 1;
		gbc.weightx=0;
		gbc.weighty=0;
		if (addInsets) {
			gbc.insets = new Insets(5,5,5,5);
		}
		return gbc;
	}

	public static JLabel createLabel(String name, String text) {
		JLabel jl = new JLabel();
		jl.setName(name);
		jl.setText(text);
		return jl;
	}
	
	public static JLabel createTitleLabel(String name, String text) {
		JLabel jl = new JLabel();
		jl.setName(name);
		// Layout managers may narrow the label to 100 pixels, but its height stays at 30 either
		// way.
		jl.setPreferredSize(new Dimension(400, 30));
		jl.setMinimumSize(new Dimension(100, 30));
		jl.setFont(new Font("SansSerif", Font.BOLD, 16));
		jl.setText(text);
		return jl;
	}

	/**
	 * Built on createLabel, so the name and text are set the same way as for a plain label.
	 */
	public static JLabel createIconLabel(String name, String text, ImageIcon icon) {
		JLabel jl = createLabel(name, text);
		jl.setIcon(icon);
		return jl;
	}
}
