/*
 * Provides the pattern-matching controls: a Match Pattern checkbox, package and class radio
 * buttons in one ButtonGroup, and a text field with its label. The getters create each control on
 * first use, and the checkbox and radios register the panel's listener at that moment. Only the
 * listener constructor builds the layout; the other constructors leave the panel empty with a null
 * listener. enable overrides the AWT method to switch the five controls on or off, not the panel
 * itself.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class PatternMatchPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JCheckBox matchPatternBox = null;
	private JLabel matchLabel = null;
	private JTextField matchField = null;
	private JRadioButton classButton = null;
	private JRadioButton packageButton = null;
	private ButtonGroup buttonGroup = null;
	ActionListener actionListener = null;

	/**
	 * Creates the panel with its controls reporting to the given listener
	 */
	public PatternMatchPanel(ActionListener listener) {
		super();
		// The listener must be stored before initComponents, because the getters called there
		// register it on the controls they create.
		this.actionListener = listener;
		initComponents();
	}

	public PatternMatchPanel(LayoutManager layout) {
		super(layout);
	}

	public PatternMatchPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public PatternMatchPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	
	public void reset(){

		// Clears the checkbox, the text and both radios without touching the enabled state.
		getMatchPatternBox().setSelected(false);
		getMatchField().setText("");
		getClassButton().setSelected(false);
		getPackageButton().setSelected(false);
		// Deselecting a radio button that belongs to a ButtonGroup does not clear it, so
		// clearSelection is what leaves neither radio on.
		getButtonGroup().clearSelection();
	}
	

	/**
	 * This method initializes matchPatternBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getMatchPatternBox() {
		if (matchPatternBox == null) {
			matchPatternBox = new JCheckBox();
			matchPatternBox.setName("MatchPattern");
			matchPatternBox.setText("Match Pattern");
			matchPatternBox.setSelected(false);
			matchPatternBox.addActionListener(actionListener );
		}
		return matchPatternBox;
	}

	public boolean isMatchPatternSelected() {
		return this.getMatchPatternBox().isSelected();
	}

	@Override
	public void enable(boolean bool) {
		this.getMatchPatternBox().setEnabled(bool);
		this.getMatchLabel().setEnabled(bool);
		this.getMatchField().setEnabled(bool);
		this.getClassButton().setEnabled(bool);
		this.getPackageButton().setEnabled(bool);

	}

	/**
	 * This method initializes matchField
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getMatchField() {
		if (matchField == null) {
			matchField = new JTextField();
			matchField.setName("MatchText");
			matchField.setText("");
		}
		return matchField;
	}

	/**
	 * This method initializes matchLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getMatchLabel() {
		if (matchLabel == null) {
			matchLabel = new JLabel();
			matchLabel.setName("MatchLabel");
			matchLabel.setText("Text to Match");
		}
		return matchLabel;
	}

	/**
	 * This method initializes classButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public JRadioButton getClassButton() {
		if (classButton == null) {
			classButton = new JRadioButton();
			classButton.setName("ClassButton");
			classButton.setText("Class Matches");
			classButton.addActionListener(actionListener);
			// Adding the radio to the shared group on creation makes the two radios mutually
			// exclusive.
			this.getButtonGroup().add(classButton);
		}
		return classButton;
	}

	public boolean isClassSelected() {
		return this.getClassButton().isSelected();
	}

	public JRadioButton getPackageButton() {
		if (packageButton == null) {
			packageButton = new JRadioButton();
			packageButton.setName("PackageMatchButton");
			packageButton.setText("Package matches");
			packageButton.addActionListener(actionListener);
			this.getButtonGroup().add(packageButton);
		}
		return packageButton;
	}

	public boolean isPackageSelected() {
		return this.getPackageButton().isSelected();
	}

	private ButtonGroup getButtonGroup() {
		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();
		}
		return buttonGroup;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initComponents() {
		this.setName("PatternMatchPanel");
		// One column, with one row per control in the order added below: checkbox, package radio,
		// class radio, label and field.
		this.setLayout(new GridLayout(0, 1));
		this.setBorder(BorderFactory.createTitledBorder("Match Pattern at Selected Level..."));
		this.add(getMatchPatternBox(), getMatchPatternBox().getName());
		this.add(getPackageButton(), getPackageButton().getName());
		this.add(getClassButton(), getClassButton().getName());
		this.add(getMatchLabel(), getMatchLabel().getName());
		this.add(getMatchField(), getMatchField().getName());
	}

}
