/*
 * Holds a raw-export checkbox and three grouped radio buttons for package, class or method data.
 * The buttons are created lazily, share one ButtonGroup and start disabled from buildLayout. The
 * checkbox has no listener here, so an owner such as the CSV panel must listen on getRawCheckBox
 * and call setButtonsEnabled. Only the no-argument constructor builds the layout.
 */
package com.dalmevel.jhawk.docpanels;

import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *  Options for exporting package, class or method data in raw format
 */
public class RawExportPanel extends JPanel
{
  private static final long serialVersionUID = 2503560601503046117L;

  private JRadioButton classButton = null;
  private JRadioButton methodButton = null;
  private JRadioButton packageButton = null;
  private JCheckBox rawCheckBox = null;
  private ButtonGroup buttonGroup = null;
  
  public RawExportPanel()
  {
    super();
    buildLayout ();
  }


  public RawExportPanel(LayoutManager layout)
  {
    super(layout);
  }


  public RawExportPanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }


  public RawExportPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }
  
  
  /**
   * The group is cleared first because setSelected(false) on a grouped, selected button is
   * ignored; the per-button calls also create any button not yet made.
   */
  public void clearSelection ()
  {
	  getButtonGroup().clearSelection();
	  getClassButton().setSelected(false);
	  getPackageButton().setSelected(false); 
	  getMethodButton().setSelected(false);
  }

  /**
   * Exposed so the owner can attach a listener and read its state; the checkbox is not part of the
   * button group.
   */
  public JCheckBox getRawCheckBox() 
  {
	  if (rawCheckBox == null) 
	  {
		  rawCheckBox = new JCheckBox();
		  rawCheckBox.setName("RawCheckBox");
		  rawCheckBox.setText("Export data in raw format");
	  }
	  return rawCheckBox;
  }
  

  public JRadioButton getClassButton() 
  {
	  if (classButton == null) {
		  classButton = new JRadioButton();
		  classButton.setName("ClassButton");
		  classButton.setText("Export class data");
		  getButtonGroup().add(classButton);
	  }
	  return classButton;
  }
  
  
  public boolean isClassSelected ()
  {
	  return getClassButton().isSelected();
  }
  

  private JRadioButton getMethodButton() 
  {
	  if (methodButton == null) {
		  methodButton = new JRadioButton();
		  methodButton.setName("MethodButton");
		  methodButton.setText("Export Method data");
		  getButtonGroup().add(methodButton);
	  }
	  return methodButton;
  }
  
  
  public boolean isMethodSelected ()
  {
	  return getMethodButton().isSelected();
  }
  


  private JRadioButton getPackageButton() {
  if (packageButton == null) {
    packageButton = new JRadioButton();
    packageButton.setName("PackageButton");
    packageButton.setText("Export Package data");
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
  
  
  private void buildLayout() 
  {
	  this.setName("RawExportPanel");
	  this.setLayout(new GridLayout(0,1));
	  this.setBorder(BorderFactory.createTitledBorder("Export data in raw format..."));
	  add(getRawCheckBox(), getRawCheckBox().getName());
	  add(getPackageButton(), getPackageButton().getName()); 
	  add(getClassButton(), getClassButton().getName());  
	  add(getMethodButton(), getMethodButton().getName()); 
	  // The buttons start disabled with none selected, so no raw section is chosen until the
	  // checkbox enables them and the user picks one.
	  setButtonsEnabled(false);
  }
  
  
  public void setClassSelected (boolean inPars)
  {
    getClassButton().setSelected(inPars);
  }
  
  
  public void setMethodSelected (boolean inPars)
  {
	  getMethodButton().setSelected(inPars);
  }
  
  
  public void setPackageSelected (boolean inPars)
  {
    getPackageButton().setSelected(inPars);
  }
  
  
  /**
   * Leaves the checkbox and the current selection untouched.
   */
  public void setButtonsEnabled (boolean inPars)
  {
	  getPackageButton().setEnabled(inPars);
	  getClassButton().setEnabled(inPars);
	  getMethodButton().setEnabled(inPars);
  }
  
}
