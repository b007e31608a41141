/*
 * Builds a panel where the user picks a column from a combo box and a sort order from two grouped
 * radio buttons, then presses OK or Cancel. Components are created lazily by their getters.
 * initialize places them in a grid-bag layout and only then wires one shared SortSelectionListener
 * to all five controls. That listener routes each event by its source to an on...Action method.
 * The method wraps the panel in a new EventObject and calls a fire method, which forwards to the
 * single registered SortPanelListener. Callers fill the combo box with setFields and read the
 * choice back through getSelectedFieldIndex and isAscending or isDescending.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.EventObject;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 *
 * For GUI use 
 * 
 * Panel for choosing the column and order to sort on.
 */
public class SortTableSelectPanel extends JPanel {

	private static final long serialVersionUID = 8251954090389159793L;
	private JRadioButton ascendingButton = null;
	private JButton cancelButton = null;
	private JRadioButton descendingButton = null;
	private JComboBox field__ComboBox = null;
	private JLabel field_Label = null;
	private JLabel order_Label = null;
	private JButton ok_Button = null;
	private ButtonGroup sortOrderGroup = null;
	/**
	 * Holds at most one listener; each fire method returns without doing anything while it is
	 * null.
	 */
	protected transient SortPanelListener sortListener = null;

	/**
	 * One instance handles all four buttons and the combo box, telling them apart by comparing the
	 * event source with each getter's component.
	 */
	SortSelectionListener selectionHandler = new SortSelectionListener();

	public SortTableSelectPanel()

	{
		super();
		initialize();
	}

	/**
	 * Adds a sort listener.
	 * 
	 * @param newSortListener com.dalmevel.jhawk.views.SortPanelListener
	 */
	public void addSortPanelListener(SortPanelListener newSortListener) {
		// Replaces any earlier listener instead of adding to it, so only the most recently
		// registered one receives events.
		sortListener = newSortListener;
	}

	/**
	 * The event passed on has the panel as its source and drops the original ActionEvent. A
	 * Throwable from the listener is caught and shown through reportError, so it does not escape
	 * the button's action handling.
	 */
	private void onOkAction(ActionEvent e) {
		try {
			this.fireOk(new EventObject(this));
		} catch (Throwable ex) {
			reportError(ex);
		}
	}

	private void onCancelAction(ActionEvent e) {
		try {
			this.fireCancel(new EventObject(this));
		} catch (Throwable ex) {
			reportError(ex);
		}
	}

	private void onDescendingAction(ActionEvent e) {
		try {
			this.fireDescending(new EventObject(this));
		} catch (Throwable ex) {
			reportError(ex);
		}
	}

	private void onAscendingAction(ActionEvent e) {
		try {
			this.fireAscending(new EventObject(this));
		} catch (Throwable ex) {
			reportError(ex);
		}
	}

	/**
	 * Called for every item event of the combo box. A change of selection normally produces a
	 * deselect and a select event, so the listener can be told twice for one user choice.
	 */
	private void onFieldSelected(ItemEvent e) {
		try {
			this.fireFieldChanged(new EventObject(this));
		} catch (Throwable ex) {
			reportError(ex);
		}
	}

	/**
	 * The ascending and the descending actions both forward to fieldChanged, so the listener has
	 * to read isAscending or isDescending to learn which order was chosen.
	 */
	protected void fireAscending(java.util.EventObject e) {
		if (sortListener == null)
			return;
		sortListener.fieldChanged(e);
	}

	protected void fireCancel(java.util.EventObject e) {
		if (sortListener == null)
			return;
		sortListener.cancelClicked(e);
	}

	protected void fireDescending(java.util.EventObject e) {
		if (sortListener == null)
			return;
		sortListener.fieldChanged(e);
	}

	/**
	 * Combo box selection changes reach the listener through applyClicked.
	 */
	protected void fireFieldChanged(java.util.EventObject e) {
		if (sortListener == null)
			return;
		sortListener.applyClicked(e);
	}

	protected void fireOk(java.util.EventObject e) {
		if (sortListener == null)
			return;
		sortListener.okClicked(e);
	}

	private JRadioButton getAscendingButton() {
		if (ascendingButton == null) {
			try {
				ascendingButton = new JRadioButton();
				ascendingButton.setName("AscendingButton");
				// Ascending starts selected. Both radio buttons join sortOrderGroup, so selecting
				// one clears the other.
				ascendingButton.setSelected(true);
				ascendingButton.setText("Ascending");
				getSortOrderGroup().add(ascendingButton);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return ascendingButton;
	}

	public boolean isAscending() {
		return getAscendingButton().isSelected();
	}

	private JButton getCancelButton() {
		if (cancelButton == null) {
			try {
				cancelButton = new JButton();
				cancelButton.setName("CancelButton");
				cancelButton.setText("Cancel");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return cancelButton;
	}

	private JRadioButton getDescendingButton() {
		if (descendingButton == null) {
			try {
				descendingButton = new JRadioButton();
				descendingButton.setName("DescendingButton");
				descendingButton.setText("Descending");
				getSortOrderGroup().add(descendingButton);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return descendingButton;
	}

	public boolean isDescending() {
		return getDescendingButton().isSelected();
	}

	public JComboBox getFieldComboBox() {
		if (field__ComboBox == null) {
			try {
				field__ComboBox = new JComboBox<>();
				field__ComboBox.setName("FieldSelectionComboBox");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return field__ComboBox;
	}

	/**
	 * Returns -1 when the combo box is empty or has no selection, for example before setFields has
	 * been called.
	 */
	public int getSelectedFieldIndex() {
		return getFieldComboBox().getSelectedIndex();
	}

	private JLabel getColumnLabel() {
		if (field_Label == null) {
			try {
				field_Label = com.dalmevel.jhawk.table.LayoutHelper.createLabel("JLabel1","Sort on Column..");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return field_Label;
	}

	private JLabel getOrderLabel() {
		if (order_Label == null) {
			try {
				order_Label = com.dalmevel.jhawk.table.LayoutHelper.createLabel("JLabel2","Sort Order");
				order_Label.setVerticalTextPosition(SwingConstants.TOP);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return order_Label;
	}

	private JButton getOkButton() {
		if (ok_Button == null) {
			try {
				ok_Button = new JButton();
				ok_Button.setName("OKButton");
				ok_Button.setText("OK");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return ok_Button;
	}

	private ButtonGroup getSortOrderGroup() {
		if (sortOrderGroup == null) {
			try {
				sortOrderGroup = new ButtonGroup();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return sortOrderGroup;
	}

	private void reportError(Throwable e) {
		com.dalmevel.jhawk.ui.ErrorDialog.showException(e, "Error in Sort Table Select Panel", true);
	}

	private void addListeners() throws Exception {
		this.getOkButton().addActionListener(selectionHandler);
		this.getCancelButton().addActionListener(selectionHandler);
		this.getDescendingButton().addActionListener(selectionHandler);
		this.getAscendingButton().addActionListener(selectionHandler);
		this.getFieldComboBox().addItemListener(selectionHandler);
	}

	private void initialize() {
		try {
			setName("SortTableSelectPanel");
			setLayout(new GridBagLayout());
			setSize(268, 200);

			GridBagConstraints constraintsField = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints( 1,1,2,false);
			constraintsField.anchor = GridBagConstraints.WEST;
			// ipadx is added to the component's minimum width. Here the column label gets 161
			// extra pixels, and the rows below get 128, 194, 169 and 162.
			constraintsField.ipadx = 161;
			constraintsField.ipady = 3;
			constraintsField.insets = new Insets(6, 6, 3, 8);
			add(getColumnLabel(), constraintsField);

			GridBagConstraints constraintsField__ComboBox = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,2,2,false);
			constraintsField__ComboBox.anchor = GridBagConstraints.WEST;
			constraintsField__ComboBox.ipadx = 128;
			constraintsField__ComboBox.ipady = 4;
			constraintsField__ComboBox.insets = new Insets(4, 6, 3, 8);
			add(getFieldComboBox(), constraintsField__ComboBox);

			GridBagConstraints constraintsOrder = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,3,2,false);
			constraintsOrder.anchor = GridBagConstraints.WEST;
			constraintsOrder.ipadx = 194;
			constraintsOrder.ipady = 3;
			constraintsOrder.insets = new Insets(3, 6, 3, 8);
			add(getOrderLabel(), constraintsOrder);

			GridBagConstraints constraintsAscendingButton = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,4,2,false);
			constraintsAscendingButton.anchor = GridBagConstraints.WEST;
			constraintsAscendingButton.ipadx = 169;
			constraintsAscendingButton.ipady = 3;
			constraintsAscendingButton.insets = new Insets(4, 6, 3, 8);
			add(getAscendingButton(), constraintsAscendingButton);

			GridBagConstraints constraintsGridBagConstraints = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,5,2,false);
			constraintsGridBagConstraints.anchor = GridBagConstraints.WEST;
			constraintsGridBagConstraints.ipadx = 162;
			constraintsGridBagConstraints.ipady = 3;
			constraintsGridBagConstraints.insets = new Insets(3, 6, 10, 8);
			add(getDescendingButton(), constraintsGridBagConstraints);

			GridBagConstraints constraintsOk_Button = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(1,6,1,false);
			constraintsOk_Button.anchor = GridBagConstraints.WEST;
			constraintsOk_Button.ipadx = 34;
			constraintsOk_Button.ipady = 2;
			// OK is anchored west in its cell and Cancel east in the next one. The large inner
			// insets, 40 on OK's right and 41 on Cancel's left, keep a gap between the two
			// buttons.
			constraintsOk_Button.insets = new Insets(10, 6, 10, 40);
			add(getOkButton(), constraintsOk_Button);

			GridBagConstraints constraintsCancelButton = com.dalmevel.jhawk.table.LayoutHelper.createSpanConstraints(2,6,1,false);
			constraintsCancelButton.anchor = GridBagConstraints.EAST;
			constraintsCancelButton.ipadx = 12;
			constraintsCancelButton.ipady = 2;
			constraintsCancelButton.insets = new Insets(10, 41, 10, 11);
			add(getCancelButton(), constraintsCancelButton);

			// Listeners are attached last, so the default ascending selection made in
			// getAscendingButton fires no event to a sort listener.
			addListeners();
		} catch (Throwable e) {
			reportError(e);
		}
	}

	/**
	 * Removes a sort listener.
	 * 
	 * @param newSortListener com.dalmevel.jhawk.views.SortPanelListener
	 */
	public void removeSortPanelListener(SortPanelListener newSortListener) {
		// Clears the listener only when the argument is the same instance as the one held; any
		// other argument leaves it in place.
		if (sortListener == newSortListener)
			sortListener = null;
	}

	public void setAscending(boolean b) {
		getAscendingButton().setSelected(b);
	}

	public void setDescending(boolean b) {
		getDescendingButton().setSelected(b);
	}

	public void setSelectedFieldIndex(int index) {
		getFieldComboBox().setSelectedIndex(index);
	}

	/**
	 * Replaces the combo box items with the given field names.
	 * 
	 * @param names String[]
	 */
	public boolean isAcceptable() {
		return isAscending();
	}

	public void setFields(String names[]) {
		// removeAllItems and each addItem can fire item events, which reach a registered listener
		// as field changes. Adding the first item to the emptied box also selects it.
		getFieldComboBox().removeAllItems();
		// A null array throws NullPointerException here; an empty array leaves the box empty with
		// selected index -1.
		for (int k = 0; k < names.length; k++)
			getFieldComboBox().addItem(names[k]);
	}

	/**
	 * Handles Selection Changes from user
	 * 
	 *
	 */
	class SortSelectionListener implements ActionListener, ItemListener {

		public void actionPerformed(ActionEvent e) {
			// These are separate ifs rather than else-ifs, but each source is one distinct
			// component, so at most one branch runs per event.
			if (e.getSource() == getOkButton())
				onOkAction(e);

			if (e.getSource() == getCancelButton())
				onCancelAction(e);

			if (e.getSource() == getDescendingButton())
				onDescendingAction(e);

			if (e.getSource() == getAscendingButton())
				onAscendingAction(e);
		}

		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == getFieldComboBox())
				onFieldSelected(e);
		}
	}
}
