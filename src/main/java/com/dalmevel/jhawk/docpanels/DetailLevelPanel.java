/*
 * Three mutually exclusive radio buttons choosing whether details are generated for a package's
 * classes, a class's methods or the entire system. Each button is created lazily by its getter and
 * joined to one shared ButtonGroup on creation, and only the no-argument constructor builds the
 * layout. The is and set methods read and write single button states, while clearSelection and
 * setButtonsEnabled act on all three.
 */
package com.dalmevel.jhawk.docpanels;

import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DetailLevelPanel extends JPanel
{
  private static final long serialVersionUID = 2503560601503046117L;

  private JRadioButton classButton = null;
  private JRadioButton entireSystemButton = null;
  private JRadioButton packageButton = null;
  private ButtonGroup buttonGroup = null;
  
  public DetailLevelPanel()
  {
    super();
    buildLayout ();
  }


  /**
   * This and the two constructors below skip buildLayout, so such a panel holds no buttons; later
   * getter calls create them but never add them to the panel.
   */
  public DetailLevelPanel(LayoutManager layout)
  {
    super(layout);
  }


  public DetailLevelPanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }


  public DetailLevelPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }
  
  
  /**
   * In a ButtonGroup, setSelected(false) on the selected button has no effect, so the group's
   * clearSelection is what actually leaves none selected.
   */
  public void clearSelection ()
  {
	  getClassButton().setSelected(false);
	  getPackageButton().setSelected(false); 
	  getEntireSystemButton().setSelected(false);
	  getButtonGroup().clearSelection();
  }


  public JRadioButton getClassButton() {
  if (classButton == null) {
    classButton = new JRadioButton();
    classButton.setName("ClassButton");
    classButton.setText("All methods in selected class");
    // Joining the shared group on creation keeps the three choices exclusive no matter which
    // getter runs first.
    getButtonGroup().add(classButton);
  }
      return classButton;
}
  
  
  public boolean isClassSelected ()
  {
    return getClassButton().isSelected();
  }
  


  private JRadioButton getEntireSystemButton() {
  if (entireSystemButton == null) {
    entireSystemButton = new JRadioButton();
    entireSystemButton.setName("EntireSystemButton");
    entireSystemButton.setText("Entire System");
    getButtonGroup().add(entireSystemButton);
  }
      return entireSystemButton;
}
  
  
  public boolean isEntireSystemSelected ()
  {
    return getEntireSystemButton().isSelected();
  }
  
  

  private JRadioButton getPackageButton() {
  if (packageButton == null) {
    packageButton = new JRadioButton();
    packageButton.setName("PackageButton");
    packageButton.setText("All classes in selected package");
    getButtonGroup().add(packageButton);
  }
      return packageButton;
}
  
  
  public boolean isPackageSelected ()
  {
    return getPackageButton().isSelected();
  }
  


  private ButtonGroup getButtonGroup() {
  if (buttonGroup == null) {
    buttonGroup = new ButtonGroup();
  }
      return buttonGroup;
}
  
  
  private void buildLayout() {
    this.setName("DetailLevelButtonsPanel");
    // GridLayout(0,1) stacks the buttons in one column, in the order package, class, entire
    // system.
    this.setLayout(new GridLayout(0,1));
    this.setBorder(BorderFactory.createTitledBorder("Generate details for..."));
    add(getPackageButton(), getPackageButton().getName());
    add(getClassButton(), getClassButton().getName());
    add(getEntireSystemButton(), getEntireSystemButton().getName());
  }
  
  
  /**
   * Passing true deselects the other two through the group; passing false to the selected button
   * is ignored by the group.
   */
  public void setClassSelected (boolean inPars)
  {
    getClassButton().setSelected(inPars);
  }
  
  
  public void setEntireSystemSelected (boolean inPars)
  {
    getEntireSystemButton().setSelected(inPars);
  }
  
  
  public void setPackageSelected (boolean inPars)
  {
    getPackageButton().setSelected(inPars);
  }
  /**
   * Enables or disables all three buttons without changing which one is selected.
   */
  public void setButtonsEnabled (boolean inPars)
  {
	  getEntireSystemButton().setEnabled(inPars);
	  getPackageButton().setEnabled(inPars);
	  getClassButton().setEnabled(inPars);
	  
  }
  
}
