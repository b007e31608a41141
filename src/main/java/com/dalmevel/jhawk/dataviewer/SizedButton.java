/*
 * A JButton that, on every paint, makes itself opaque, resizes itself to its stored width and
 * height, and fills its area, inset by two pixels, with the foreground colour over the normal
 * button painting.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A simple extension which makes a button paint as the right sort of size
 *
 */
public class SizedButton extends JButton{
	private static final long serialVersionUID = 1L;
	int width = 28;
	int height = 40;
	
	public SizedButton(int i, int j) {
		super();
		width = i;
		height = j;
	}
	public SizedButton(String text) {
		super(text);
	}
	public SizedButton(String text, Icon icon) {
		super(text, icon);
	}
	public SizedButton(Icon icon) {
		super(icon);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		setOpaque(true);
		// Only the two-int constructor changes the size from its default of 28 by 40.
		setSize(width, height);
		Graphics2D g2d = ((Graphics2D)g);
		g2d.setColor(getForeground());
		g2d.fillRect(2,2,(getWidth()-4), (getHeight()-4));
	}

}
