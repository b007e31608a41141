package com.dalmevel.jhawk.dataviewer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Draws a trend graph of the data series held in it. The class arranges the data into a form
 * that can be drawn into the panel.
 */
public class ChartPanel extends JPanel implements MouseListener {
	/**
	 * Series are keyed by name, so drawing order follows hash order rather than insertion order.
	 */
	private static final long		serialVersionUID	= 1L;

	private static final RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	Hashtable<String, DataSeries>	series				= new Hashtable<String, DataSeries>();
	double							xScale	= 1;
	double							yScale	= 1;
	double							maxX	= 0;
	double							maxY	= 0;
	double							minX	= Double.MAX_VALUE;
	double							minY	= Double.MAX_VALUE;
	int								gridStrokeWidth		= 2;
	int								lineStrokeWidth		= 4;
	/**
	 * This count only grows: it is the longest point array seen so far, and it sets how many build
	 * labels are drawn.
	 */
	int								buildCount			= 0;
	/**
	 * These formatters are static, so a change to them affects every chart.
	 */
	public static NumberFormat		decimalFormat		= new DecimalFormat();
	public static NumberFormat		integerFormat		= null;

	static {
		// Set up the decimal formatter to output values to 2dp
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setGroupingUsed(false);

		// And an integer formatter to avoid decimal places where not required
		integerFormat = new DecimalFormat();
		integerFormat.setMaximumFractionDigits(0);
		integerFormat.setMinimumFractionDigits(0);
		integerFormat.setGroupingUsed(false);
	}

	/**
	 * Default constructor
	 */
	public ChartPanel () {
		setBackground(Color.white);
		this.addMouseListener(this);
	}

	/**
	 * Paints all series, drawing the selected one last together with the axes.
	 * 
	 * @param g
	 *            Graphics context to be updated
	 */
	@Override
	public void paintComponent (Graphics g) {
		super.paintComponent(g); // paint background

		// This clears through getGraphics() rather than through g.
		clearBackground();

		// Tidy up the graphics rendering for display
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHints(renderingHints);
		// Keep normal strokes wider for the lines
		g2d.setStroke(new BasicStroke(lineStrokeWidth));
		DataSeries selected = null;
		// Perform the actual drawing
		for (DataSeries ds : series.values()) {
			// If the series has been selected we want to save drawing it to the end
			if (ds.isSelected()) {
				// The selected series is drawn last so it sits on top of the others.
				selected = ds;
			} else {
				drawSeries(ds, g2d);
			}
		}
		// If nothing is selected pick a series and use them
		if (selected == null && series.values() != null && series.values().iterator().hasNext()) {
			// With nothing selected, the first series in hash order sets the axes.
			selected = series.values().iterator().next();
		}
		// Now draw the selected series if it exists
		if (selected != null) {
			// drawSeries recalculates the bounds from this series alone, so the axes describe the
			// series drawn last.
			drawSeries(selected, g2d);
			drawXAxis(g2d, selected.getName());
			drawYAxis(g2d, "A label");
		}
		else
		{
			clearBackground();
		}
	}

	/**
	 * Draw the X-Axis as it is operating on a fixed timed data series we want to show build numbers
	 * but doing so in a scalable manner.
	 */
	private void drawXAxis (Graphics2D g2d, String label) {
		g2d.setStroke(new BasicStroke(1));
		// Bottom of the chart
		int axisY = getHeight() - bottomMargin + 4;
		// Ends of the chart
		int axisXEnd = (getWidth() - rightMargin);
		int axisXStart = leftMargin;
		// The length includes both end pixels. For example, width 400 gives end 390, start 60 and
		// length 331; with five builds the labels are 82.75 pixels apart.
		int axisLength = axisXEnd - axisXStart + 1;
		// A cursor to position the text out under the axis
		double cursor = axisXStart;
		// The distance between labels depends on the number of builds
		double step = (axisLength * 1.0) / ((buildCount - 1) * 1.0);
		// Draw a line under the chart
		g2d.drawLine(axisXStart, axisY, axisXEnd, axisY);
		int x;
		// Get a font context to write labels
		FontMetrics fm = g2d.getFontMetrics();
		int fontHeight = fm.getHeight() - 2;
		// Draw build labels against each sampled data point
		for (int i = 0; i < buildCount; i++) {
			x = (int) (Math.round(cursor));
			// The tickmarks underneath the axis
			g2d.drawLine(x, axisY, x, axisY + 2);
			String buildLabel = (i + 1) + "";
			g2d.drawString(buildLabel, x - (fm.stringWidth(buildLabel) / 2), axisY + 3 + fontHeight);
			cursor += step;
			// Prevent possible double counting
			if (i == buildCount - 2) {
				// The last label is snapped to the axis end so rounding errors cannot leave it
				// short.
				cursor = axisXEnd;
			}
		}
		// The caption is centred on the axis length measured from x = 0, not from the left margin.
		String yLabel = "Builds (y-axis - " + label + ") ";
		// Add the axis caption below the build labels
		g2d.drawString(yLabel, (axisLength - fm.stringWidth(yLabel)) / 2, axisY + 3 + (fontHeight * 2));
		// Reset the stroke for the rest of the drawing
		g2d.setStroke(new BasicStroke(gridStrokeWidth));
	}

	/**
	 * Draw labels and ticks along the Y Axis
	 */
	private void drawYAxis (Graphics2D g2d, String title) {
		// Vertical axis line...
		g2d.setStroke(new BasicStroke(1));
		// Line starts at left edge
		int axisX = leftMargin - 4;
		// Bottom, top, length
		int axisYEnd = (getHeight() - bottomMargin);
		int axisYStart = topMargin;
		// For example, height 300 gives end 260, start 10 and length 251, so nine gaps of about
		// 27.9 pixels. A range of 10 to 100 steps 10 per tick.
		int axisLength = axisYEnd - axisYStart + 1;
		// Track the cursor for placing tick marks along the axis
		double cursor = axisYStart;
		// Calc the gap between tick marks, and the value step between them
		double step = (axisLength * 1.0) / (yTickCount - 1);
		double yStep = (maxY - minY) / (yTickCount - 1);
		double yValue = maxY;
		// Draw the yAxis
		g2d.drawLine(axisX, axisYStart, axisX, axisYEnd);
		int y;
		FontMetrics fm = g2d.getFontMetrics();
		int fontHeight = fm.getHeight() - 2;
		// For larger values replace the decimal formatter
		NumberFormat formatter = decimalFormat;
		// Ranges wider than 10 get whole-number labels; smaller ranges get two decimal places.
		if (maxY - minY > 10) formatter = integerFormat;

		// Write out the labels
		for (int i = 0; i < yTickCount; i++) {
			y = (int) (Math.round(cursor));
			g2d.drawLine(axisX - 2, y, axisX, y);
			String tickLabel = formatter.format(yValue);
			g2d.drawString(tickLabel, axisX - (fm.stringWidth(tickLabel) + 3), y + (fontHeight / 2));
			cursor += step;
			if (i == yTickCount - 2) {
				// The bottom tick is snapped to the axis end and labelled exactly minY, so
				// accumulated steps cannot drift.
				cursor = axisYEnd;
				yValue = minY;
			} else {
				yValue -= yStep;
			}
		}
		g2d.setStroke(new BasicStroke(gridStrokeWidth));
	}

	/**
	 * Margins around the chart and the number of ticks on the Y Axis
	 */
	public static int	leftMargin		= 60;

	public static int	bottomMargin	= 40;

	public static int	rightMargin		= 10;

	public static int	topMargin		= 10;

	public static int	yTickCount		= 10;

	/**
	 * Plot out the points in a data series
	 */
	private void drawSeries (DataSeries ds, Graphics2D g2d) {
		// Copy the data locally
		Color c = ds.getColour();
		// dataPoints must be non-null. Null entries are gaps: no line is drawn into the first
		// point after a gap.
		DataPoint[] dataPoints = ds.getPoints();

		updateBounds(dataPoints);
		boolean missing = false;
		g2d.setColor(c);

		int lastY = getHeight() - (bottomMargin);
		int y;
		int lastX = leftMargin;
		// If the first point is null, the line starts at the left margin on the bottom edge.
		if (dataPoints != null && dataPoints[0] != null) {
			y = getHeight() - (bottomMargin + (int) ((dataPoints[0].getY() - minY) * yScale));
			lastY = y;
		}
		int x = lastX;
		y = lastY;
		DataPoint d = null;
		for (int i = 1; i < dataPoints.length; i++) {
			d = dataPoints[i];
			if (d != null) {
				x = leftMargin + (int) ((d.getX() - minX) * xScale);
				y = getHeight() - (bottomMargin + (int) ((d.getY() - minY) * yScale));
				if (!missing) {
					g2d.drawLine(lastX, lastY, x, y);
					drawPoint(g2d, lastX, lastY, c);
				}
				missing = false;
				lastX = x;
				lastY = y;
			} else {
				missing = true;
			}
		}
		drawPoint(g2d, x, y, c);
	}

	private void drawPoint (Graphics2D g2d, int x, int y, Color c) {
		// Draw the points
		g2d.setColor(getBackground());
		// A background-coloured ring under a smaller coloured ring keeps each point visible where
		// lines cross.
		g2d.drawOval(x - 3, y - 3, 6, 6);
		g2d.setColor(c);
		g2d.drawOval(x - 2, y - 2, 4, 4);
	}

	/**
	 * As we just use the component repaint facility we need to clear the JComponent explicitly..
	 */
	protected void clearBackground () {
		Graphics g = this.getGraphics();
		g.setColor(getBackground());
		g.fillRect(0, 0, this.getSize().width, this.getSize().height);
		g.dispose();
	}

	@Override
	public void mouseClicked (MouseEvent e) {
	}

	@Override
	public void mouseEntered (MouseEvent e) {
	}

	@Override
	public void mouseExited (MouseEvent e) {
	}

	@Override
	public void mousePressed (MouseEvent e) {
	}

	@Override
	public void mouseReleased (MouseEvent e) {
	}

	public void setSeries (Hashtable<String, DataSeries> series2) {
		series = series2;
		repaint();
	}

	public Hashtable<String, DataSeries> getSeries () {
		return series;
	}

	public void updateBounds (DataPoint[] dataPoints) {

		// Bounds are reset on every call, so they reflect only the points passed in. Null entries
		// are skipped.
		maxX = -Double.MAX_VALUE;
		maxY = -Double.MAX_VALUE;
		minX = Double.MAX_VALUE;
		minY = Double.MAX_VALUE;

		for (int i = 0; i < dataPoints.length; i++) {
			if (dataPoints[i] != null) {
				double x = dataPoints[i].getX();
				double y = dataPoints[i].getY();
				if (x > maxX) maxX = x;
				if (y > maxY) maxY = y;
				if (x < minX) minX = x;
				if (y < minY) minY = y;
			}
		}
		if (dataPoints.length > buildCount) {
			buildCount = dataPoints.length;
		}
		// Take care with some coincidences
		if (maxX == minX) {
			// When all points share one value, the minimum becomes 0 so the range is not zero. If
			// every y is 0, the y minimum becomes -1.
			minX = maxX - minX;
		}
		if (maxY == minY) {
			minY = maxY - minY;
			if (maxY == 0) {
				minY = -1;
			}
		}

		// For example, width 400 minus 70 of margins is 330 pixels; with x from 1 to 5 that gives
		// 82.5 pixels per unit.
		xScale = (getWidth() - (leftMargin + rightMargin)) / (maxX - minX);
		yScale = (getHeight() - (topMargin + bottomMargin)) / (maxY - minY);
	}

	public void deselectAll () {
		for (DataSeries ds : series.values()) {
			if (ds.isSelected()) ds.setSelected(false);
		}
	}

	/**
	 * If several series are selected, this returns the first one in hash order.
	 */
	public DataSeries getSelected () {
		for (DataSeries ds : series.values()) {
			if (ds.isSelected()) return (ds);
		}
		return null;
	}
}
