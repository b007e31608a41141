package com.dalmevel.jhawk.report;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * This class creates the pie charts used in the reports.
 */
public class PieChartRenderer {
    // The basic antialiasing hints to use.
    private static final RenderingHints antialiasHints = new RenderingHints(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

    // Colors for the safe, warning and danger sections, in drawing order.
    private static final Color dangerColor = Color.red;
    private static final Color warningColor = Color.orange;
    private static final Color safeColor = Color.green;
    /**
     * The index order must match riskLabels and the first three input values: safe, warning,
     * danger.
     */
    private static final Color[] riskColors = { safeColor, warningColor,
            dangerColor };

    private static final String[] riskLabels = { "SAFE", "WARNING", "DANGER" };

    /**
     * Makes a pie chart out of the three quality metric values.
     */
    public static void writeChartPng(String imgName, int[] qualities,
            String qualityCaption) {
        // A null array writes no file.
        if (qualities != null) {
            double[] qualityDouble = new double[qualities.length];
            for (int i = 0; i < qualities.length; i++) // copy over each value
            {
                qualityDouble[i] = qualities[i];
            }

            writeChartPng(imgName, qualityDouble, qualityCaption);
        }
    }

    /**
     * Creates a PNG with a pie chart out of the three quality metric values.
     */
    public static void writeChartPng(String imgName,
            double[] qualitySummaryValues, String qualityCaption) {
        RenderedImage image = renderChart(qualitySummaryValues, qualityCaption);

        // A write failure is reported on the console; the report goes on without the image.
        try {
            ImageIO.write(image, "png", new File(imgName));
        } catch (IOException e) {
            System.out.println("Could not write chart image " + imgName + ": " + e);
        }
    }

    /**
     * Returns a pie chart image out of the three quality metric values.
     */
    public static RenderedImage renderChart(int[] qualities, String caption,
            String imgName) {
        // A null array returns null. imgName is drawn as the chart label here, not used as a file
        // name.
        if (qualities != null) {
            double[] qualityDouble = new double[qualities.length];
            for (int i = 0; i < qualities.length; i++) // copy over each value
            {
                qualityDouble[i] = qualities[i];
            }

            return renderChartWithLabel(qualityDouble, caption, imgName);
        }

        return null;
    }

    public static RenderedImage renderChart(double[] qualityMetrics,
            String qualityCaption) {
        return renderChartWithLabel(qualityMetrics, qualityCaption, null);
    }

    /**
     * Returns a pie chart image out of the three quality metric values.
     */
    public static RenderedImage renderChartWithLabel(double[] qualityMetrics,
            String qualityCaption, String label) {
        int width = 180;
        int height = 250;
        int sections = 3;

        // Type 1 is BufferedImage.TYPE_INT_RGB, which has no alpha, so the white fill is needed
        // for a background.
        BufferedImage image = new BufferedImage(width, height, 1);
        Graphics2D g2d = image.createGraphics();
        g2d.setRenderingHints(antialiasHints);
        g2d.setBackground(Color.white);
        g2d.fillRect(0, 0, width, height);

        // With padding 4, the bounds are top 16, bottom 146, left 4 and right 146.
        int imgPad = 1 * 4;
        int top = imgPad * 4;
        int bottom = 150 - imgPad;
        int left = imgPad;
        int right = 150 - imgPad;

        int[] intPercent = new int[sections];

        // Only the first three values form the pie. Index 3 is read later as the record count, so
        // the array needs at least four entries. A zero total turns every share into NaN; each
        // cast then gives 0, and the remainder step is skipped, so every share shows 0%.
        double total = qualityMetrics[0] + qualityMetrics[1]
                + qualityMetrics[2];

        // Draw graph label if any was supplied.
        if (label != null) {
            g2d.setColor(Color.darkGray);
            g2d.drawString(label, left + 10, top + 10);
        }

        // Here chartWidth = min(130, 142) - 4 - 30 = 96. That centres the circle at x 27 and y 33.
        int chartWidth = Math.min(bottom - top, right - left) - imgPad - 30;
        int chartXStart = left + ((right - left) - chartWidth) / 2;
        int chartYStart = top + ((bottom - top) - chartWidth) / 2;

        int imax = 0;
        int wmax = 0;
        double cmNew = 0;
        int itemp = 0;

        for (int i = 0; i < sections; i++) {
            // Truncation can leave the percentages short of 100. With inputs 1, 1, 1 each gives
            // 33, for a sum of 99.
            int w = (int) ((qualityMetrics[i] / total) * 100);
            if (w > wmax) {
                wmax = w;
                imax = i;
            }
            itemp += w;
            intPercent[i] = w;

            // Start angles come from the running sum, so each slice begins where the previous one
            // ended.
            double startAngle = cmNew * 360 / total;

            g2d.setPaint(new GradientPaint(chartXStart, chartYStart,
                    riskColors[i].brighter(), chartWidth, chartWidth,
                    riskColors[i].darker(), false));

            g2d.fillArc(chartXStart, chartYStart, chartWidth, chartWidth,
                    (int) startAngle, (int) ((cmNew + qualityMetrics[i]) * 360 / total - startAngle));
            cmNew = cmNew + qualityMetrics[i];
        }
        if (itemp != 100 && total > 0) {
            // The shortfall goes to the largest slice. On ties that is the first largest, so the
            // 33/33/33 case shows SAFE 34%.
            intPercent[imax] = intPercent[imax] + (100 - itemp);
        }

        /*
         * Create the legend and write to buffer
         */
        Font fntStd = new Font("sansserif", Font.BOLD, 14);

        g2d.setFont(fntStd);
        // Legend lines are spaced 18 px apart, starting 18 px below the chart area: y 164, 182 and
        // 200.
        for (int i = 0; i < sections; i++) {
            g2d.setColor(riskColors[i]);
            g2d.drawString(riskLabels[i] + " " + intPercent[i] + "%",
                    left + 30, (i * 18) + (bottom + 18));
        }
        int lines = sections;
        g2d.setColor(Color.darkGray);
        // The record count is truncated to an int and drawn on the line after the three legend
        // entries, at y 218. The caption follows at y 236.
        g2d.drawString((int) qualityMetrics[3] + " Records", left + 30,
                (lines * 18) + (bottom + 18));
        g2d.drawString(qualityCaption, left + 10, (lines + 1) * 18
                + (bottom + 18));
        g2d.dispose();
        return image;
    }
}
