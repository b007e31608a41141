/*
 * Paints a rounded progress bar with the percentage printed on it. The full width is drawn first
 * as a grey gradient capsule, then the part up to the given percent is painted over in a gradient
 * of the chosen colour. The colour and value are fixed by the constructor and read again on each
 * repaint.
 */
package com.dalmevel.jhawk.summary;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/*
 * draws the little sliding bar.
 */

public class BarPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private static final RenderingHints hints = new RenderingHints(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);

	// some standard colours.
	public static final Color RED = Color.red;
	public static final Color ORANGE = Color.orange;
	public static final Color GREEN = Color.green;

	private double percent = 0.0;
	private Color color;

	public BarPanel(Color color, double percent) {
		this.percent = percent;
		this.color = color;
	}

	/**
	 * draw sliding bar
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHints(hints);
		Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
		GradientPaint gp1 = new GradientPaint(0.0f, 0.0f, Color.LIGHT_GRAY,
				0.0f, (int) rect.getHeight(), Color.DARK_GRAY, false);
		GradientPaint gp2 = new GradientPaint(0.0f, 0.0f, color.brighter(),
				0.0f, (int) rect.getHeight(), color.darker(), false);
		super.paintComponent(g2);
		// The stored value is on a 0 to 100 scale, so it is scaled here to a fraction for the
		// width and cap tests.
		double percent_local = percent / 100.0;

		Rectangle bnds = super.getBounds();
		int x = bnds.width;
		int y = bnds.height;
		int o = y;
		int ds = x - o; // destination suffix.
		int os = o / 2;
		int off = os;
		// This is the width of the coloured section. The ends are half-height circles, so the
		// straight part spans the width minus the height. For example, 200x20 at 50% gives ds=180
		// and dp=90, coloured from x=10 to x=100.
		int dp = (int) ((ds + os - off) * percent_local);

		g2.setPaint(gp1);

		Font font = new Font("Arial", Font.BOLD, 12);
		g2.setFont(font);

		g2.fillOval(0, 0, y, y);
		g2.fillOval(ds, 0, y, y);

		g2.setPaint(gp2);
		// The left cap is coloured for any value above zero, and the right cap only once the value
		// reaches 100%.
		if (percent_local > 0f)
			g2.fillOval(0, 0, y, y);
		g2.setPaint(gp1);
		g2.fillRect(y / 2, 0, ds, y);
		g2.setPaint(gp2);
		g2.fillRect(y / 2, 0, dp, y);

		if (percent_local >= 1)
			g2.fillOval(ds, 0, y, y);

		FontMetrics metrics = g2.getFontMetrics();
		String str = String.format("%.1f%%", percent_local * 100);
		Rectangle2D size = metrics.getStringBounds(str, g2);

		g2.setColor(Color.BLACK);
		// The baseline is centred on the text height and raised by a fifth of it; with a height of
		// 20 and a text height of 15 it comes to 14.
		g2.drawString(str, 15, (int) ((y + size.getHeight()) / 2 - (size.getHeight() / 5)));
		
	}
}
