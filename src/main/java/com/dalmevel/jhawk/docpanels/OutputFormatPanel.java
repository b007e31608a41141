/*
 * Radio-button pair choosing between the standard output format and the interchange format, with
 * standard preselected. Both buttons are created lazily, share one ButtonGroup and are stacked in
 * one column by the constructor; callers read the choice through isStandardSelected or
 * isInterchangeSelected.
 */
package com.dalmevel.jhawk.docpanels;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class OutputFormatPanel extends JPanel {

  private static final long serialVersionUID = 8389782949154739511L;
  private JRadioButton interchangeButton = null;
  private ButtonGroup buttonGroup = null;
  
  private JRadioButton standardButton = null;

  public OutputFormatPanel() {
    super();
    buildLayout();
  }

  private ButtonGroup getButtonGroup() {
      if (buttonGroup == null) {
        buttonGroup = new ButtonGroup();
      }
      return buttonGroup;
  }
  private JRadioButton getStandardButton() {
      if (standardButton == null) {
        standardButton = new JRadioButton();
        standardButton.setName("basicDataPlusButton");
        standardButton.setText("Standard format");
        // Standard starts selected, so isInterchangeSelected returns false until the choice
        // changes.
        standardButton.setSelected(true);
        getButtonGroup().add(standardButton);
      }
      return standardButton;
  }
  public boolean isStandardSelected () {
      return getStandardButton().isSelected();
  }
  
  private JRadioButton getInterchangeButton() {
      if (interchangeButton == null) {
        interchangeButton = new JRadioButton();
        interchangeButton.setName("getBasicButtonGroup");
        interchangeButton.setText("JHawk Interchange format");
        getButtonGroup().add(interchangeButton);
      }
      return interchangeButton;
  }
  public boolean isInterchangeSelected () {
      return getInterchangeButton().isSelected();
  }

  
  private void buildLayout () {
      this.setLayout(new GridLayout(0, 1));
      this.setBorder(BorderFactory.createTitledBorder("Output format"));
      this.setName("getBasicDataOnlyButtonPanel");
      add(getStandardButton(), getStandardButton().getName());
      add(getInterchangeButton(), getInterchangeButton().getName());

  }
  /**
   * Setting either button true deselects the other through the group; setting the selected one
   * false has no effect.
   */
  public void setStandardSelected (boolean inPars) {
      getStandardButton().setSelected(inPars);
  }
  public void setInterchangeSelected (boolean inPars) {
      getInterchangeButton().setSelected(inPars);
  }
  
}
