/*
 * A titled column of three checkboxes whose labels are set by the caller and whose changes are
 * reported in two ways. A ChangeListener turns a change on box 0, 1 or 2 into onSelectMethods,
 * onSelectClasses or onSelectPackages on the registered ThreeCheckBoxListener. A
 * PropertyChangeListener re-fires label changes as checkBox1Text to checkBox3Text property changes
 * on the panel. The boxes live in one lazily built array and all accessors take a 0-based index.
 */
package com.dalmevel.jhawk.docpanels;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A panel with three checkboxes that fires an event when the state of
 * one of them changes.
 */


public class ThreeCheckBoxPanel extends JPanel {
  private static final long serialVersionUID = -3358495307230492522L;
  /**
   * Created on first use by getCheckBoxes; an index outside 0 to 2 throws
   * ArrayIndexOutOfBoundsException.
   */
  private JCheckBox[] checkBoxes = null;
  /**
   * Loop bound used by every loop over the boxes; the array itself is allocated with a fixed
   * length of 3, so the two must agree.
   */
  private static int count = 3;
  
  CheckBoxHandler checkBoxHandler = new CheckBoxHandler();
  /**
   * Transient, so listeners are not serialised with the panel; addExportListener combines the
   * current and new listener through ThreeCheckBoxMulticaster.add.
   */
  protected transient ThreeCheckBoxListener eventListener = null;

  public ThreeCheckBoxPanel(String inPars) {
    super();
    buildLayout(inPars);
  }
  
  public void addExportListener (ThreeCheckBoxListener l)
  {
    eventListener = ThreeCheckBoxMulticaster.add (eventListener, l);
  }
  
  
  /**
   * With no listener registered the event is dropped; the other two fire methods follow the same
   * rule.
   */
  protected void fireFirstBoxChanged (EventObject inPars)
  {
    if (eventListener == null) return;
    eventListener.onSelectMethods (inPars);
  }
  
  
  protected void fireSecondBoxChanged (EventObject inPars)
  {
    if (eventListener == null) return;
    eventListener.onSelectClasses (inPars);
  }
  
  
  protected void fireThirdBoxChanged (EventObject inPars)
  {
    if (eventListener == null) return;
    eventListener.onSelectPackages (inPars);
  }
  

  private JCheckBox[] getCheckBoxes() {
    if (checkBoxes == null){
      checkBoxes = new JCheckBox[3];
      for (int i = 0; i < count; i++) {
          JCheckBox box = new JCheckBox();
          box.setName("CheckBox" + i);
          box.setText("CheckBox" + i);
          box.setBounds(5, 18 + 24 * i, 200, 22);
          checkBoxes[i] = box;
      }
    }
    return checkBoxes;
  }
  public boolean isCheckBoxSelected (int index) {
    return getCheckBoxes()[index].isSelected();
  }
  public String getCheckBoxText (int index) {
    return getCheckBoxes()[index].getText();
  }
  private void addListeners() {
    for (int i = 0; i < count; i++) {
          // Both listeners go on every box: the property listener for label changes and the change
          // listener for model changes.
          getCheckBoxes()[i].addPropertyChangeListener(checkBoxHandler);
          getCheckBoxes()[i].addChangeListener(checkBoxHandler);
    }
  }
  private void buildLayout(String inPars) {
    this.setName("ThreeCheckBoxPanel");
    this.setLayout(new GridLayout(0,1));
    this.setBorder(BorderFactory.createTitledBorder(inPars));
    for (int i = 0; i < count; i++)
    {
        add(getCheckBoxes()[i], getCheckBoxes()[i].getName());  
    }
    // Listeners are added after the boxes are placed, so labels set later through setCheckBoxText,
    // such as those the CSV panel sets, raise checkBoxNText property events.
    addListeners();
  }
  public void setCheckBoxSelected (int i, boolean inPars) {
      getCheckBoxes()[i].setSelected(inPars);
  }
  public void setCheckBoxText (int i, String inPars) {
      getCheckBoxes()[i].setText(inPars);
  }
  
  public void setCheckBoxesEnabled (boolean b) {
    for (int i = 0; i < count; i++)
    {
        getCheckBoxes()[i].setEnabled(b);
    }
  }
  /**
   * Inner class to handle all the UI events
   */
  class CheckBoxHandler implements PropertyChangeListener, ChangeListener {
      /**
       * Box 0 maps to checkBox1Text, so property names are 1-based while indexes are 0-based.
       */
      public void propertyChange(PropertyChangeEvent e) {
          if (e.getSource() == getCheckBoxes()[0] && e.getPropertyName().equals("text"))
              ThreeCheckBoxPanel.this.firePropertyChange("checkBox1Text", e.getOldValue(),
                      e.getNewValue());
          if (e.getSource() == getCheckBoxes()[1] && e.getPropertyName().equals("text"))
              ThreeCheckBoxPanel.this.firePropertyChange("checkBox2Text", e.getOldValue(),
                      e.getNewValue());
          if (e.getSource() == getCheckBoxes()[2] && e.getPropertyName().equals("text"))
              ThreeCheckBoxPanel.this.firePropertyChange("checkBox3Text", e.getOldValue(),
                      e.getNewValue());
      }
      /**
       * A JCheckBox fires stateChanged on rollover, arm and press as well as on selection, so a
       * listener can be called several times per click. Each event carries the panel, not the box,
       * as its source, so listeners tell the boxes apart only by which method is called.
       */
      public void stateChanged(ChangeEvent e) {
          if (e.getSource() == getCheckBoxes()[0])
              ThreeCheckBoxPanel.this.fireFirstBoxChanged (new EventObject (ThreeCheckBoxPanel.this));
          if (e.getSource() == getCheckBoxes()[1])
              ThreeCheckBoxPanel.this.fireSecondBoxChanged (new EventObject (ThreeCheckBoxPanel.this));
          if (e.getSource() == getCheckBoxes()[2])
              ThreeCheckBoxPanel.this.fireThirdBoxChanged (new EventObject (ThreeCheckBoxPanel.this));
      }
  }
}
