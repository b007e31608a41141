/*
 * Shows three mutually exclusive radio buttons for the package, class and method levels inside a
 * titled border. The buttons are created lazily by their getters, each joining one shared
 * ButtonGroup and getting the action listener passed to the main constructor, so that constructor
 * must store the listener before buildPanel runs the getters. Callers read and drive the level
 * through the getters, the is and set methods, clearSelection and setLevelsEnabled.
 */
package com.dalmevel.jhawk.metriceditor;

import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Simple class to display three radio buttons where only one can be use at a time.
 * 
 * This is used to represent the type of metric column to add to the dashboard selection
 * 
 */

public class DetailLevelPane extends JPanel {

	private static final long serialVersionUID = 2503560601503046117L;

	private JRadioButton packageButton = null;

	private JRadioButton classButton = null;

	private JRadioButton methodButton = null;

	/**
	 * Given to each button as it is made; the constructors that take a layout or buffering flag
	 * leave it null and do not build the panel.
	 */
	ActionListener listener = null;

	private ButtonGroup buttonGroup = null;

	/**
	 * True lays the buttons out in one column, false in a row of three.
	 */
	boolean detailed = true;

	public DetailLevelPane(ActionListener listener, boolean detailed) {
		super();
		this.listener = listener;
		// The listener and layout flag are stored before buildPanel, which reads both.
		this.detailed = detailed;
		buildPanel();
	}

	public DetailLevelPane(LayoutManager layout) {
		super(layout);

	}

	public DetailLevelPane(LayoutManager layout, boolean doubleBuffered) {
		super(layout, doubleBuffered);
	}

	public DetailLevelPane(boolean doubleBuffered) {
		super(doubleBuffered);
	}

	public void clearSelection() {
		// Clearing the group is what lets all three end up unselected; the setSelected(false)
		// calls then reset each button.
		getButtonGroup().clearSelection();
		getClassButton().setSelected(false);
		getPackageButton().setSelected(false);
		getMethodButton().setSelected(false);
	}

	/**
	 * This method initialises classButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public JRadioButton getClassButton() {
		if (classButton == null) {
			classButton = new JRadioButton();
			classButton.setName("ClassButton");
			classButton.setText("Class");

			classButton.addActionListener(this.listener);
			getButtonGroup().add(classButton);
		}

		return classButton;
	}

	public boolean isClassSelected() {
		return getClassButton().isSelected();
	}

	/**
	 * This method initialises methodButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public JRadioButton getMethodButton() {
		if (methodButton == null) {
			methodButton = new JRadioButton();
			methodButton.setName("MethodButton");
			methodButton.setText("Method");
			methodButton.addActionListener(this.listener);
			getButtonGroup().add(methodButton);
		}

		return methodButton;
	}

	public boolean isMethodSelected() {
		return getMethodButton().isSelected();
	}

	public JRadioButton getPackageButton() {
		if (this.packageButton == null) {
			this.packageButton = new JRadioButton();
			this.packageButton.setName("PackageButton");
			this.packageButton.setText("Package");
			this.packageButton.addActionListener(this.listener);
			getButtonGroup().add(this.packageButton);
		}
		return this.packageButton;
	}

	public boolean isPackageSelected() {
		return getPackageButton().isSelected();
	}

	private ButtonGroup getButtonGroup() {

		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();

		}

		return buttonGroup;
	}

	private void buildPanel() {
		this.setName("DetailLevelButtonsPanel");

		if (detailed) {
			// A row count of 0 lets GridLayout add as many rows as needed for the fixed column
			// count.
			this.setLayout(new GridLayout(0, 1));
		} else {
			this.setLayout(new GridLayout(0, 3));
		}
		this.setBorder(BorderFactory.createTitledBorder("Select level for metric to add..."));

		// GridLayout places the buttons in the order added, Package, Class, Method; the name
		// passed with each is not used for placement.
		this.add(getPackageButton(), getPackageButton().getName());
		this.add(getClassButton(), getClassButton().getName());
		this.add(getMethodButton(), getMethodButton().getName());
	}

	public void setClassSelected(boolean isSelected) {
		// Selecting a button through a setter deselects the other two, since they share the group.
		getClassButton().setSelected(isSelected);
	}

	public void setMethodSelected(boolean isSelected) {
		getMethodButton().setSelected(isSelected);
	}

	public void setPackageSelected(boolean isSelected) {
		getPackageButton().setSelected(isSelected);
	}

	public void setLevelsEnabled(boolean isEnabled) {
		getMethodButton().setEnabled(isEnabled);
		getPackageButton().setEnabled(isEnabled);
		getClassButton().setEnabled(isEnabled);

	}

}
