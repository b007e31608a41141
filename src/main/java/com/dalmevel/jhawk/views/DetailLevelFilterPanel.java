/*
 * Offers one choice among warning, danger and warning plus danger filter levels as radio buttons,
 * and maps that choice to an int. Each button is created lazily by its getter through
 * createButton. createButton attaches the listener given to the constructor and adds the button to
 * one shared ButtonGroup, so at most one button can be selected. The listener must be stored
 * before initLayout runs, because the getters called there create the buttons and bind the
 * listener to them.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class DetailLevelFilterPanel extends javax.swing.JPanel
{
    private static final long serialVersionUID = 1L;
	private javax.swing.JRadioButton warningButton = null;
	private javax.swing.JRadioButton dangerButton = null;
	private javax.swing.JRadioButton warningAndDangerButton = null;
	private javax.swing.ButtonGroup buttonGroup = null;
	ActionListener listener = null;
	
	/**
	 * DetailLevelFilterPanel constructor.
	 */
	public DetailLevelFilterPanel(ActionListener listener) {
		this.listener = listener;
		initLayout();
	}

	/**
	 * @param arg0
	 */
	public DetailLevelFilterPanel(java.awt.LayoutManager arg0) {
		// These constructors skip initLayout, so the panel shows no buttons and the listener stays
		// null.
		super(arg0);
	}

	/**
	 * @param arg0
	 * @param arg1
	 */
	public DetailLevelFilterPanel(java.awt.LayoutManager arg0, boolean arg1) {
		super(arg0, arg1);
	}

	/**
	 * @param arg0
	 */
	public DetailLevelFilterPanel(boolean arg0) {
		super(arg0);
	}

	public void clearSelection() {
		// Clearing the group is what unselects the chosen button; inside a ButtonGroup,
		// setSelected(false) on its own does not deselect the selected button.
		getButtonGroup().clearSelection();
		getWarningButton().setSelected(false);
		getWarningAndDangerButton().setSelected(false);
		getDangerButton().setSelected(false);
	}

	public javax.swing.JRadioButton getWarningButton() {
		if (warningButton == null) {
			warningButton = createButton("WarningButton","Warning");
		}
		return warningButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isWarningSelected() {
		return getWarningButton().isSelected();
	}

	public javax.swing.JRadioButton getDangerButton() {
		if (dangerButton == null) {
			dangerButton = createButton("DangerButton","Danger");
		}
		return dangerButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isDangerSelected() {
		return getDangerButton().isSelected();
	}

	public javax.swing.JRadioButton getWarningAndDangerButton() {
		if (warningAndDangerButton == null) {
			warningAndDangerButton = createButton("WarningAndDangerButton","Warning + Danger");
		}
		return warningAndDangerButton;
	}
	/**
	 * @see AbstractButton#isSelected
	 */
	public boolean isWarningAndDangerSelected() {
		return getWarningAndDangerButton().isSelected();
	}
	
	/* 
	 * Create a button.
	 */
	private JRadioButton createButton(String name, String text)
	{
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
		// Zero rows and one column stack the buttons vertically in the order they are added;
		// GridLayout ignores the name passed as the constraint.
		setLayout(new GridLayout(0,1));
		setBorder(javax.swing.BorderFactory.createTitledBorder("Select Filter Level ..."));
		add(getWarningButton(), getWarningButton().getName());
		add(getDangerButton(), getDangerButton().getName());
		add(getWarningAndDangerButton(), getWarningAndDangerButton().getName());
	}

	/**
	 * Method to set the enabled state of the 
	 * radio buttons to the given value.
	 * @see AbstractButton#setEnabled(boolean)
	 * @param enabled button should be enabled.
	 */
	public void setButtonsEnabled(boolean enabled)
	{
		getDangerButton().setEnabled(enabled);
		getWarningAndDangerButton().setEnabled(enabled);
		getWarningButton().setEnabled(enabled);
		// Unlike DetailLevelPanel.setButtonsEnabled, this also changes the enabled state of the
		// panel itself, not just its buttons.
		this.setEnabled(enabled);
	}

	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setWarningSelected(boolean selected) {
		getWarningButton().setSelected(selected);
	}
	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setDangerSelected(boolean selected) {
		getDangerButton().setSelected(selected);
	}
	/**
	 * @param selected
	 * @see AbstractButton#setSelected
	 */
	public void setWarningAndDangerSelected(boolean selected) {
		getWarningAndDangerButton().setSelected(selected);
	}
	
	/**
	 * Danger is checked first and gives 0; warning gives 1. Anything else gives 2, including no
	 * selection at all, so after clearSelection the result is 2, the same as warning plus danger.
	 */
	public int getFilterLevel() {
		// Get the filter level to apply: 0 danger, 1 warning, 2 warning + danger
		if (getDangerButton().isSelected())
			return 0;
		else if (getWarningButton().isSelected())
			return 1;
		else 
			return 2;
	}
}
