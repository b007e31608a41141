/*
 * Factories for GridBagLayout constraints and JLabels used when laying out panels. Each
 * constraints method anchors its cell at the top left of a one-row-high area and differs in how
 * the cell grows: padded cells keep their size plus internal padding, fill cells take spare space
 * in both directions, span cells stretch horizontally across w columns and fixed cells do not
 * grow.
 */
package com.dalmevel.jhawk.table;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class LayoutHelper
{
  public static final int FILL_NONE = 0;
  public static final int FILL_BOTH = 1;
  public static final int FILL_HORIZONTAL = 2;
  public static final int FILL_VERTICAL = 3;
  public static final int ROW_WIDE = 11;
  public static final int ROW_SPAN = 12;
  public static final int ROW_FIXED = 13;
  /**
   * Set up the GridBagConstraints for a single cell at the given gridx,gridy
   * with padx, pady and some insets around it.
   *  */
  public static GridBagConstraints createPaddedConstraints(int x,int y, int padx, int pady)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;

    c.gridx = x;
    c.gridy = y;
    c.gridwidth = 1;
    c.gridheight = 1;

    c.ipadx = padx;
    c.ipady = pady;

    // Five pixels of space on every side of the cell.
    c.insets = new Insets(5, 5, 5, 5);
    return c;
  }

  public static GridBagConstraints createFillConstraints(int x,int y)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = 1;
    c.gridheight = 1;

    // Weights of 1 let this cell share the container's extra width and height with other weighted
    // cells.
    c.weightx = 1;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5, 5, 5, 5);
    return c;
  }

  public static GridBagConstraints createSpanConstraints(int x,int y,int w,boolean insets)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = w;
    c.gridheight = 1;

    c.weightx = 1;
    c.weighty = 0;
    // Without insets the constraint keeps the GridBagConstraints default of zero margins.
    if(insets)
      {
        c.insets = new Insets(5, 5, 5, 5);
      }
    return c;
  }

  public static GridBagConstraints createFixedConstraints(int x,int y,int w,boolean insets)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.NONE;
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = w;
    c.gridheight = 1;

    // Zero weights and no fill keep the component at its preferred size within the w columns.
    c.weightx = 0;
    c.weighty = 0;
    if(insets)
      {
        c.insets = new Insets(5, 5, 5, 5);
      }
    return c;
  }






  public static JLabel createLabel(String name,String text)
  {
    JLabel lab = new JLabel();
    lab.setName(name);
    lab.setText(text);
    return lab;
  }

  public static JLabel createStyledLabel(String name,String text)
  {
    JLabel lab = new JLabel();
    lab.setName(name);
    // Preferred size 400 by 30 pixels with a 100 by 30 minimum, in bold 16-point SansSerif, for
    // heading text.
    lab.setPreferredSize(new Dimension(400, 30));
    lab.setMinimumSize(new Dimension(100, 30));
    lab.setFont(new Font("SansSerif", Font.BOLD, 16));
    lab.setText(text);
    return lab;
  }

  public static JLabel createIconLabel(String name,String text,ImageIcon icon)
  {
    // Reuses createLabel for the name and text, then adds the icon.
    JLabel lab = createLabel(name,text);
    lab.setIcon(icon);
    return lab;
  }
}
