/*
 * Lays out an optional filter combo box above a vertical split pane. The graph filter panel sits
 * in the top scroll pane and the list filter panel in the bottom one, each scrolling vertically as
 * needed. The divider starts 300 pixels down and can be collapsed with one click.
 */
package com.dalmevel.jhawk.views;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import com.dalmevel.jhawk.metrics.LayoutUtil;

public class SplitResultsPanel extends JPanel
{

  private static final long serialVersionUID = -7345356085060250541L;
  JScrollPane gaugeScrollPane;
  JScrollPane tableScrollPane;
  boolean enabled = true;

  public SplitResultsPanel(JComboBox filterCombo, JPanel graphFilterPanel, JPanel listFilterPanel, boolean enabled)
  {
    this.enabled = enabled;
    layoutComponents(filterCombo, graphFilterPanel, listFilterPanel);
  }

  public void layoutComponents(JComboBox filterCombo, JPanel graphFilterPanel, JPanel listFilterPanel)
  {
    setLayout(new GridBagLayout());
    // With no combo box, row 0 stays empty and the split pane still goes in row 1.
    if (filterCombo != null)
      add(filterCombo, LayoutUtil.createConstraints(0, 0, 1, true));
    gaugeScrollPane = createScrollPane(graphFilterPanel, "Scroll Pane for gauges");
    tableScrollPane = createScrollPane(listFilterPanel, "Scroll Pane for tables");
    JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, gaugeScrollPane, tableScrollPane);
    splitPane.setOneTouchExpandable(true);
    splitPane.setDividerLocation(300);
    add(splitPane, LayoutUtil.createConstraints(0, 1));

    // A 100 × 50 minimum lets the divider move until either pane is 50 pixels tall.
    Dimension minimumSize = new Dimension(100, 50);
    gaugeScrollPane.setMinimumSize(minimumSize);
    tableScrollPane.setMinimumSize(minimumSize);
  }

  /**
   * The same string is used as the component name and as its tooltip.
   */
  private JScrollPane createScrollPane(JPanel scrollPanel, String name_or_tooltip)
  {
    JScrollPane result = new JScrollPane(scrollPanel);
    result.setName(name_or_tooltip);
    result.setToolTipText(name_or_tooltip);
    result.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    return result;
  }

}
