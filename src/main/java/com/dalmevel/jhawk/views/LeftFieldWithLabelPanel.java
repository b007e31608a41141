/*
 * Lays out a fixed-width label to the left of a text field in a grid-bag panel, and exposes the
 * text of each through getters and setters. Both components are created lazily by their getters.
 * initialize adds them and then registers a listener on the label. From then on, label text
 * changes are re-fired as property changes of the panel itself. Exceptions during setup are handed
 * to an error dialog instead of being thrown.
 */
package com.dalmevel.jhawk.views;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 * For GUI use 
 * 
 * A label and text field combination.
 */
public class LeftFieldWithLabelPanel extends JPanel {

	private static final long serialVersionUID = 1837370730002637187L;

	/**
	 * Registered on the label only by addListeners, after getLabel has already set the default
	 * text, so that default text produces no panel event.
	 */
	LabelChangeListener changeListener = new LabelChangeListener();

	private JLabel label = null;

	private JTextField textField = null;

	public LeftFieldWithLabelPanel()

	{
		super();
		initialize();
	}

	/**
	 * Fires the label 1 text change.
	 *
	 * @param evt the label's text change event
	 */
	private void fireLabel1TextChange(java.beans.PropertyChangeEvent evt) {
		try {
			firePropertyChange("JLabel1Text", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	/**
	 * Fires the label text change.
	 *
	 * @param evt the label's text change event
	 */
	private void fireLabelTextChange(java.beans.PropertyChangeEvent evt) {
		try {
			firePropertyChange("labelText", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private JLabel getLabel() {
		if (label == null) {
			try {
				label = new JLabel();
				label.setName("Label");
				// Preferred, minimum and maximum sizes are all 100 by 14, so the label column
				// keeps the same width whatever text it holds, and longer text is cut short.
				label.setPreferredSize(new Dimension(100, 14));
				label.setText("JLabel1");
				label.setMaximumSize(new Dimension(100, 14));
				label.setMinimumSize(new Dimension(100, 14));
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return label;
	}

	public String getLabelText() {
		return getLabel().getText();
	}

	public JTextField getTextField() {
		if (textField == null) {
			try {
				textField = new JTextField();
				textField.setName("TextField");
				textField.setMargin(new Insets(0, 0, 0, 0));
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return textField;
	}

	public String getFieldText() {
		return getTextField().getText();
	}

	private void reportError(Throwable e) {
		com.dalmevel.jhawk.ui.ErrorDialog.showException(e, "Error in Left Field with label Panel", true);
	}

	private void addListeners() throws Exception {
		getLabel().addPropertyChangeListener(changeListener);
	}

	private void initialize() {
		try {
			setName("LeftFieldWithLabelPanel");
			setLayout(new GridBagLayout());
			setSize(289, 32);
			GridBagConstraints constraintsJLabel1 = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(0, 0, 0, 18);
			constraintsJLabel1.anchor = GridBagConstraints.WEST;
			add(getLabel(), constraintsJLabel1);

			GridBagConstraints constraintsTextField = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,0,2,false);
			// ipadx and ipady are added to the field's minimum size, so it is laid out at least
			// 198 pixels wider and 12 pixels taller than its own minimum.
			constraintsTextField.ipadx = 198;
			constraintsTextField.ipady = 12;
			add(getTextField(), constraintsTextField);

			addListeners();
		} catch (Throwable e) {

			reportError(e);
		}
	}

	/**
	 * Goes through the label, so once initialize has run, the change reaches panel listeners
	 * through LabelChangeListener.
	 */
	public void setLabelText(String text) {
		getLabel().setText(text);
	}

	public void setFieldText(String text) {
		getTextField().setText(text);
	}

	class LabelChangeListener implements PropertyChangeListener {

		/**
		 * Passes text changes of the label on as property changes of the panel.
		 *
		 * @param e the property change event
		 */
		public void propertyChange(PropertyChangeEvent e) {
			// Both tests are the same, so each label text change is passed on twice: first as
			// JLabel1Text, then as labelText, each with the label's old and new values.
			if (e.getSource() == getLabel() && e.getPropertyName().equals("text")) {
				fireLabel1TextChange(e);
			}
			if (e.getSource() == getLabel() && e.getPropertyName().equals("text")) {
				fireLabelTextChange(e);
			}
		}
	}
}
