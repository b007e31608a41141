/*
 * Radio-button pair choosing whether all metrics or only active metrics are used, with All
 * selected by default. The buttons are created lazily, share one ButtonGroup and are stacked in a
 * single column by the no-argument constructor; the other constructors leave the panel empty.
 */
package com.dalmevel.jhawk.docpanels;

import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MetricsColumnsPanel extends JPanel {

  private static final long serialVersionUID = 8389782949154739511L;
  private JRadioButton selectAllButton = null;
  private ButtonGroup buttonGroup = null;
  
  private JRadioButton selectActiveButton = null;

  public MetricsColumnsPanel() {
    super();
    buildLayout();
  }
  public MetricsColumnsPanel(LayoutManager layout) {
    super(layout);
  }
  public MetricsColumnsPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }
  public MetricsColumnsPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  private ButtonGroup getButtonGroup() {
    if (buttonGroup == null) {
      buttonGroup = new ButtonGroup();
    }
    return buttonGroup;
  }
  private JRadioButton getSelectActiveButton() {
    if (selectActiveButton == null) {
      selectActiveButton = new JRadioButton();
      selectActiveButton.setName("SelectActiveButton");
      selectActiveButton.setText("Select Active Metrics only");
      getButtonGroup().add(selectActiveButton);
    }
    return selectActiveButton;
  }
  public boolean isSelectActiveSelected () {
    return getSelectActiveButton().isSelected();
  }
  
  private JRadioButton getSelectAllButton() {
    if (selectAllButton == null) {
      selectAllButton = new JRadioButton();
      selectAllButton.setName("SelectAllButton");
      // All is preselected, so isSelectActiveSelected returns false until the user or
      // setSelectActive changes it.
      selectAllButton.setSelected(true);
      selectAllButton.setText("Select All Metrics");
      getButtonGroup().add(selectAllButton);
    }
    return selectAllButton;
  }
  public boolean isSelectAllSelected () {
    return getSelectAllButton().isSelected();
  }
  
  private void buildLayout () {
    this.setLayout(new GridLayout(0, 1));
    this.setBorder(BorderFactory.createTitledBorder("Select Active/All Metrics"));
    this.setName("ActiveOrAllColumnsPanel");
    add(getSelectAllButton(), getSelectAllButton().getName());
    add(getSelectActiveButton(), getSelectActiveButton().getName());
  }
  /**
   * Passing true moves the group's choice to this button; passing false to the selected button
   * leaves it selected, since a ButtonGroup ignores that.
   */
  public void setSelectActive (boolean inPars) {
    getSelectActiveButton().setSelected(inPars);
  }
  public void setSelectAll (boolean inPars) {
    getSelectAllButton().setSelected(inPars);
  }
  
}
