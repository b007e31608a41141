/*
 * Offers one choice among package, class and method levels as three radio buttons, and maps that
 * choice to an int detail level. The buttons are created lazily by their getters through
 * createButton, which binds the listener passed to the constructor and adds each button to one
 * shared ButtonGroup. The main constructors store the listener, the layout flag and the title
 * before calling initLayout, which reads all three.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class DetailLevelPanel extends javax.swing.JPanel {

	private static final long serialVersionUID = 2503560601503046117L;
	private javax.swing.JRadioButton packageButton = null;
	private javax.swing.JRadioButton classButton = null;
	private javax.swing.JRadioButton methodButton = null;
	private javax.swing.ButtonGroup buttonGroup = null;
	ActionListener listener = null;
	boolean detailed = true;
	private String title;
	
	public DetailLevelPanel(ActionListener listener, boolean detailed) {
		// A null title makes initLayout use its default border title.
		this(listener,detailed,null);
	}

	public DetailLevelPanel(ActionListener listener, boolean detailed, String title) {
		this.listener = listener;
		this.detailed = detailed;
		this.title = title;
		initLayout();
	}

	/**
	 * @param arg0
	 */
	public DetailLevelPanel(java.awt.LayoutManager arg0) {
		// These constructors skip initLayout, so no buttons are added, the listener stays null and
		// detailed keeps its default of true.
		super(arg0);
	}

	/**
	 * @param arg0
	 * @param arg1
	 */
	public DetailLevelPanel(java.awt.LayoutManager arg0, boolean arg1) {
		super(arg0, arg1);
	}

	/**
	 * @param arg0
	 */
	public DetailLevelPanel(boolean arg0) {
		super(arg0);
	}

	public void clearSelection() {
		// Clearing the group does the unselecting; inside a ButtonGroup, setSelected(false) does
		// not deselect the selected button.
		getButtonGroup().clearSelection();
		getClassButton().setSelected(false);
		getPackageButton().setSelected(false);
		getMethodButton().setSelected(false);
	}

	public javax.swing.JRadioButton getClassButton() {
		if (classButton == null) {
			classButton = createButton("ClassButton","Class");
		}
		return classButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isClassSelected() {
		return getClassButton().isSelected();
	}

	public javax.swing.JRadioButton getMethodButton() {
		if (methodButton == null) {
			methodButton = createButton("MethodButton","Method");
		}
		return methodButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isMethodSelected() {
		return getMethodButton().isSelected();
	}

	public javax.swing.JRadioButton getPackageButton() {
		if (packageButton == null) {
			packageButton = createButton("PackageButton","Package");
		}
		return packageButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isPackageSelected() {
		return getPackageButton().isSelected();
	}
	
	/* 
	 * Create a button.
	 */
	public JRadioButton createButton(String name, String text)
	{
		// Because this method is public, callers can build extra buttons that share this panel's
		// listener and group. A button made this way is not added to the panel.
		JRadioButton button = new JRadioButton();
		button.setName(name);
		button.setText(text);
		button.addActionListener(listener);
		getButtonGroup().add(button);
		return button;
	}
	
	private javax.swing.ButtonGroup getButtonGroup() {
		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();
		}
		return buttonGroup;
	}

	/*
	 * Initial layout of the screen
	 */
	private void initLayout() {
		setName("DetailLevelButtonsPanel");
		// Detailed stacks the three buttons in a single column; otherwise three columns place them
		// side by side in one row.
		if(detailed){
			setLayout(new GridLayout(0,1));
		}else{
			setLayout(new GridLayout(0,3));
		}
		if(title==null){
			title = "Select level for metric to add...";
		}
		setBorder(BorderFactory.createTitledBorder(title));
		add(getPackageButton(), getPackageButton().getName());
		add(getClassButton(), getClassButton().getName());
		add(getMethodButton(), getMethodButton().getName());
	}

	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setClassSelected(boolean selected) {
		getClassButton().setSelected(selected);
	}
	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setMethodSelected(boolean selected) {
		getMethodButton().setSelected(selected);
	}
	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setPackageSelected(boolean selected) {
		getPackageButton().setSelected(selected);
	}
	
	/**
	 * Method to set the enabled state of the 
	 * radio buttons to the given value.
	 * @param enabled button should be enabled.
	 * @see AbstractButton#setEnabled(boolean)
	 */
	public void setButtonsEnabled(boolean enabled)
	{
		// Only the buttons change state; the panel's own enabled state is left unchanged.
		getMethodButton().setEnabled(enabled);
		getPackageButton().setEnabled(enabled);
		getClassButton().setEnabled(enabled);
	}

	/**
	 * Checked in package, class, method order; the group allows only one selection, so at most one
	 * branch can match. With nothing selected, as after clearSelection, the result is -1.
	 */
	public int getDetailLevel() {
		// Get the detail level to apply: 2 package, 1 class, 0 method, -1 none
		if (isPackageSelected())
			return 2;
		else if (isClassSelected())
			return 1;
		else if (isMethodSelected())
			return 0;
		else 
			return -1;
	}
}
