/*
 * Draws a heading by hand: an optional icon, then a string at a fixed baseline point in the
 * component's font and foreground colour. The create factory gives a bold 12-point label, 24
 * pixels high. Its width is the width a plain JLabel would want for the same text, plus 10.
 */
package com.dalmevel.jhawk.views;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Heading that paints an optional image and a title at given points.
 */
public class TitleLabel extends JComponent {

	private static final long serialVersionUID = 1L;
	private String title = "";
	/**
	 * The y value is the text baseline, 18 of the 24 pixels used by create.
	 */
	private Point titleLocation = new Point(5, 18);
	private ImageIcon image = null;
	private Point imageLocation = new Point(0, 0);

	/**
	 * A bold heading label.
	 */
	public static TitleLabel create(String text) {
		TitleLabel label = new TitleLabel();
		label.setTitleFont(new Font("SansSerif", Font.BOLD, 12));
		label.setTitle(text);
		// The width comes from a JLabel in its default font, not from the bold font set above.
		label.setPreferredSize(new Dimension(new JLabel(text).getPreferredSize().width + 10, 24));
		return label;
	}

	public void setTitle(String text) {
		title = text;
		repaint();
	}

	public void setTitleText(String text) {
		setTitle(text);
	}

	public void setTitleFont(Font font) {
		setFont(font);
	}

	/**
	 * Unlike setTitle, this setter and the two image setters don't repaint, so the change shows at
	 * the next paint.
	 */
	public void setTitleLocation(Point p) {
		titleLocation = p;
	}

	public void setImage(ImageIcon icon) {
		image = icon;
	}

	public void setImageLocation(Point p) {
		imageLocation = p;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The icon is painted first, so the title draws over it where they overlap.
		if (image != null)
			image.paintIcon(this, g, imageLocation.x, imageLocation.y);
		g.setFont(getFont());
		g.setColor(getForeground());
		g.drawString(title, titleLocation.x, titleLocation.y);
	}
}
