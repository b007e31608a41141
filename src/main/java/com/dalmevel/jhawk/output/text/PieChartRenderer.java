/*
 * Draws a three-slice risk pie chart with a legend into a 180 by 250 RGB image, and can save it as
 * a PNG. The int overloads widen the values to double and pass them to the double versions.
 * saveChart renders with an empty time string and writes the image through ImageIO. Entries 0 to 2
 * of data are the SAFE, WARNING and DANGER amounts, whose sum sets the slice sizes. Entry 3 is a
 * record count printed under the legend, so data needs at least four entries.
 */
package com.dalmevel.jhawk.output.text;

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

public class PieChartRenderer {
  private static final RenderingHints RENDERING_HINTS =
      new RenderingHints(
          RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

  private static final Color RED = Color.red;
  private static final Color ORANGE = Color.orange;
  private static final Color GREEN = Color.green;
  /**
   * Data index 0, 1 and 2 pairs with these colours and with the labels below, in this order.
   */
  private static final Color[] RISK_COLORS = new Color[] {GREEN, ORANGE, RED};
  private static final String[] RISK_LABELS = new String[] {"SAFE", "WARNING", "DANGER"};

  public static void saveChart(String fileName, int[] data, String label) {
    // Null data writes no file.
    if (data != null) {
      double[] dataDouble = new double[data.length];
      for (int c = 0; c < data.length; c++) dataDouble[c] = data[c];
      saveChart(fileName, dataDouble, label);
    }
  }

  public static void saveChart(String fileName, double[] data, String label) {
    RenderedImage image = renderChart(data, "", label);
    try {
      ImageIO.write(image, "png", new File(fileName));
    } catch (IOException e) {
      // A write failure is only printed, and the caller gets no exception.
      System.out.println("Could not write chart file " + fileName + ": " + e);
    }
  }

  public static RenderedImage renderChart(
      int[] data, String timeString, String label) {
    // Null data gives a null image instead of a chart.
    if (data != null) {
      double[] dataDouble = new double[data.length];
      for (int c = 0; c < data.length; c++) dataDouble[c] = data[c];
      return renderChart(dataDouble, timeString, label);
    } else return null;
  }

  public static RenderedImage renderChart(double[] data, String timeString) {
    // A null label skips the title text.
    return renderChart(data, timeString, null);
  }

  public static RenderedImage renderChart(double[] data, String timeString, String label) {

    int w = 180;
    int h = 250;

    int riskCount = 3;
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHints(RENDERING_HINTS);

    g.setBackground(Color.WHITE);
    g.fillRect(0, 0, w, h);

    int gap = 4;

    int top = gap * 4;
    // Worked layout: top is 16, bottom and right are both 180 - 4 - 30 = 146, and left is 4.
    int bottom = w - gap - 30;

    int left = gap;
    int right = w - gap - 30;

    int[] percents = new int[riskCount];

    double total = data[0] + data[1] + data[2];

    if (label != null) {
      g.setColor(Color.darkGray);
      g.drawString(label, (left + 10), (top + 10));
    }

    // With these sizes the diameter is min(130, 142) - 34 = 96, and pieLeft and pieTop come to 27
    // and 33, which centres the pie in the box.
    int diameter =
        Math.min(bottom - top, right - left) - gap - 30;

    int pieLeft = left + (right - left - diameter) / 2;

    int pieTop = top + (bottom - top - diameter) / 2;

    double pos = 0.0;

    // The loop keeps the first slice with the highest percentage, and after the loop that slice
    // takes what truncation lost, so {1, 1, 1} shows SAFE 34%, WARNING 33% and DANGER 33%; a zero
    // total makes every percentage 0 and skips that correction.
    int largestPercent = 0;
    int largest = 0;
    int percSum = 0;
    for (int c = 0; c < riskCount; c++) {
      int percent = (int) (data[c] / total * 100);
      if (percent > largestPercent) {
        largestPercent = percent;
        largest = c;
      }
      percSum += percent;
      percents[c] = percent;

      // The start angle is the running total scaled to 360 degrees, and the extent is the end
      // angle minus the unrounded start, so {1, 1, 1} draws 0+120, 120+120 and 240+120.
      double arcPos = (pos * 360) / total;
      GradientPaint gradient =
          new GradientPaint(
              pieLeft,
              pieTop,
              RISK_COLORS[c].brighter(),
              diameter,
              diameter,
              RISK_COLORS[c].darker(),
              false);
      g.setPaint(gradient);
      g.fillArc(
          pieLeft,
          pieTop,
          diameter,
          diameter,
          (int) arcPos,
          (int) (((pos + data[c]) * 360) / total - arcPos));
      pos += data[c];
    }
    // fix rounding
    if (percSum != 100 && total > 0) percents[largest] += (100 - percSum);

    g.setFont(new Font("sansserif", Font.BOLD, 14));
    for (int c = 0; c < riskCount; c++) {
      g.setColor(RISK_COLORS[c]);
      String caption = RISK_LABELS[c] + " " + percents[c] + "%";
      // Legend rows sit at y 164, 182 and 200, the record line at 218 and the time string at 236,
      // all inside the 250-pixel height.
      g.drawString(caption, (left + 30), (bottom + c * 18 + 18));
    }

    g.setColor(Color.darkGray);
    // Entry 3 is cast to int, so 12.7 prints as "12 Records".
    String baseLine = (int) data[3] + " Records";
    g.drawString(baseLine, (left + 30), bottom + riskCount * 18 + 18);
    g.drawString(timeString, (left + 10), bottom + (riskCount + 1) * 18 + 18);

    g.dispose();

    return image;
  }
}
