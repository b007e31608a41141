/*
 * Draws a three-slice pie chart of safe, warning and danger counts, with a percentage legend, an
 * optional record count and a footer, inside a titled bevel border. The values array must hold at
 * least three entries in that order. A fourth entry, if present, is printed as the record count.
 */
package com.dalmevel.jhawk.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PieChartPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final RenderingHints antialiasHints = new RenderingHints(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);

	private static final Color DANGER_COLOR = Color.red;

	private static final Color WARNING_COLOR = Color.orange;

	private static final Color SAFE_COLOR = Color.green;

	private static final int SEVERITY_COUNT = 3;

	private static final Color[] SEVERITY_COLORS = { SAFE_COLOR, WARNING_COLOR,
			DANGER_COLOR };

	private static final String[] SEVERITY_LABELS = { "SAFE", "WARNING",
			"DANGER" };

	String title;

	String footer;

	double[] values;

	public PieChartPanel(String title, String footer, double[] values) {
		this.title = title;
		this.values = values;
		this.footer = footer;
	}

	/**
	 * The int counts are copied into a new double array; a null array leaves values null.
	 */
	public PieChartPanel(String title, String footer, int[] values) {
		this.title = title;
		if (values != null) {
			this.values = new double[values.length];
			for (int i = 0; i < values.length; i++)
				this.values[i] = values[i];
		}
		this.footer = footer;
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHints(antialiasHints);
		super.paintComponent(g2);
		int pad = 4;

		int ht = pad * 4;

		int lt = pad;

		int bt = 150 - pad;

		int rt = 150 - pad;

		int[] percents = new int[SEVERITY_COUNT];

		setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createBevelBorder(javax.swing.border.BevelBorder.RAISED),
				title));

		setMinimumSize(new Dimension(200, 250));

		setPreferredSize(new Dimension(200, 250));
		double total = values[0] + values[1] + values[2];
		// With a 150-pixel box and a pad of 4, the diameter is min(130, 142) - 34 = 96, and the
		// pie is drawn at (27, 33).
		int diameter = Math.min(bt - ht, rt - lt) - pad - 30;
		int x = lt + (rt - lt - diameter) / 2;
		int y = ht + (bt - ht - diameter) / 2;
		double value = 0.0D;
		int percent = 0;
		int sum = 0;
		int maximumIndex = 0;
		for (int i = 0; i < SEVERITY_COUNT; i++) {
			// Percentages are truncated, so counts of 1, 1 and 1 give 33 each. The missing 1 is
			// later added to the last non-empty slice, which gives danger 34.
			percent = (int) (values[i] / total * 100D);
			// the rounding remainder goes to the last non-empty slice
			if (percent > 0)
				maximumIndex = i;
			sum += percent;
			percents[i] = percent;
			// Each slice starts where the previous one ended, with the running total converted
			// into degrees.
			double origin = value * 360D / total;
			g2.setPaint(new GradientPaint(x, y,
					SEVERITY_COLORS[i].brighter(), diameter, diameter,
					SEVERITY_COLORS[i].darker(), false));
			g2.fillArc(x, y, diameter, diameter, (int) origin, (int) ((value + values[i])
					* 360D / total - origin));
			value += values[i];
		}
		// When the total is 0, the divisions give NaN, which casts to 0. No arcs are filled, and
		// all percentages stay 0 without adjustment.
		if (sum != 100 && total > 0) {
			percents[maximumIndex] += 100 - sum;
		}
		g2.setFont(new Font("sansserif", Font.BOLD, 14));
		for (int i = 0; i < SEVERITY_COUNT; i++) {
			g2.setColor(SEVERITY_COLORS[i]);
			// Legend lines start 18 pixels below the pie box and move down 18 pixels per severity.
			// The record count and the footer follow on the next two steps.
			g2.drawString((String) SEVERITY_LABELS[i] + " " + percents[i]+"%", lt + 30, bt + 18 + 18 * i);
		}

		g2.setColor(Color.darkGray);
		if (values.length > 3) {
			g2.drawString((int) values[3]+" Records", lt + 30, bt + 18 + 54);
		}
		g2.drawString(footer, lt + 10, bt + 18 + 72);

	}
}
