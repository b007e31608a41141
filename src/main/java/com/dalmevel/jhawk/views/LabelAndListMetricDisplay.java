/*
 * Displays a fixed-width bold label beside a fixed-width combo box, laid out in one row by
 * initLayout from the constructor. The components are created lazily by their getters. A listener
 * re-fires changes to the label's text as a labelText property change on this panel. Items can be
 * appended from an array, a collection or an enumeration, and selection is read and set through
 * pass-through accessors.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * A label on the left with a combo box list beside it.
 */
public class LabelAndListMetricDisplay extends MetricPanel implements LabelAndListMetricDisplayInterface {
	private static final long serialVersionUID = 8011729840309132452L;
	private javax.swing.JLabel label = null;
	private javax.swing.JComboBox<Object> list = null;
	LabelListener listener = new LabelListener();

	class LabelListener implements java.beans.PropertyChangeListener {
		@Override
		public void propertyChange(java.beans.PropertyChangeEvent event) {
			if (event.getSource() == LabelAndListMetricDisplay.this.getLabel() && (event.getPropertyName().equals("text")))
				LabelAndListMetricDisplay.this.onLabelTextChanged(event);
		}
	}

	public LabelAndListMetricDisplay() {
		super();
		initLayout();
	}

	/**
	 * Label text changed. Fire appropriate property change.
	 */
	private void onLabelTextChanged(java.beans.PropertyChangeEvent event) {
		try {
			firePropertyChange("labelText", event.getOldValue(), event.getNewValue());
		} catch (java.lang.Throwable theException) {
			reportError(theException);
		}
	}

	private javax.swing.JLabel getLabel() {
		if (label == null) {
			try {
				label = LayoutHelper.createLabel("Label", "Name");
				// Minimum, preferred and maximum sizes are all 150 by 17, so the label keeps that
				// size whatever space the layout offers; font style 1 is bold.
				label.setMaximumSize(new java.awt.Dimension(150, 17));
				label.setForeground(java.awt.Color.black);
				label.setFont(new java.awt.Font("dialog", 1, 12));
				label.setPreferredSize(new java.awt.Dimension(150, 17));
				label.setMinimumSize(new java.awt.Dimension(150, 17));
			} catch (java.lang.Throwable exception) {
				reportError(exception);
			}
		}
		return label;
	}

	public String getLabelText() {
		return getLabel().getText();
	}

	private javax.swing.JComboBox<Object> getList() {
		if (list == null) {
			try {
				list = new javax.swing.JComboBox<Object>();
				list.setName("List");
				// The combo box is likewise pinned to 250 by 17 pixels in all three sizes.
				list.setPreferredSize(new java.awt.Dimension(250, 17));
				list.setMaximumSize(new java.awt.Dimension(250, 17));
				list.setMinimumSize(new java.awt.Dimension(250, 17));
			} catch (java.lang.Throwable exception) {
				reportError(exception);
			}
		}
		return list;
	}

	public int getSelectedIndex2() {
		return getList().getSelectedIndex();
	}

	public Object getSelectedItem2() {
		return getList().getSelectedItem();
	}

	/**
	 * Report an error on the standard destination
	 */
	private void reportError(java.lang.Throwable theException) {
		ErrorDialog.showException(theException, "Error in Left label with list Pane", true);
	}

	/**
	 * Add event listeners.
	 */
	private void addListeners() throws Exception {
		// Only the label is watched; changes to the combo box selection are not re-fired by this
		// panel.
		getLabel().addPropertyChangeListener(listener);
	}

	private void initLayout() {
		try {
			setName("LeftFieldWithListPane");
			setLayout(new GridBagLayout());
			setAlignmentY((float) 0.5);
			setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
			setPreferredSize(new java.awt.Dimension(414, 25));
			setAlignmentX((float) 0.5);
			setSize(394, 22);
			setMinimumSize(new java.awt.Dimension(414, 25));

			GridBagConstraints gbc = LayoutHelper.createFixedConstraints(1, 1, 1, false);
			// Spare width is shared between the two cells in a 1.5 to 2.0 ratio, so 70 extra
			// pixels give 30 to the label's cell and 40 to the list's cell.
			gbc.weightx = 1.5;
			gbc.insets = new java.awt.Insets(4, 6, 4, 3);
			add(getLabel(), gbc);

			GridBagConstraints gbc1 = LayoutHelper.createFixedConstraints(2, 1, 1, false);
			gbc1.weightx = 2.0;
			gbc1.insets = new java.awt.Insets(0, 2, 1, 2);
			add(getList(), gbc1);

			addListeners();
		} catch (java.lang.Throwable exception) {
			reportError(exception);
		}
	}

	@Override
	public void setLabelText(String aLabel) {
		getLabel().setText(aLabel);
	}

	public void setSelectedIndex2(int index) {
		getList().setSelectedIndex(index);
	}

	public void setSelectedItem2(Object object) {
		getList().setSelectedItem(object);
	}

	@Override
	public void setItems(String[] items) {
		// Items are appended after any already present and nothing is cleared, so calling this
		// twice lists each item twice; a null array throws. On an empty combo box the default
		// model selects the first item added.
		for (int i = 0; i < items.length; i++) {
			getList().addItem(items[i]);
		}
	}

	/**
	 * Same appending rule as setItems, in the collection's iteration order.
	 */
	public void addItemsFromCollection(Collection<String> theCollection) {
		Iterator<String> iterator = theCollection.iterator();
		while (iterator.hasNext()) {
			getList().addItem(iterator.next());
		}
	}

	/**
	 * Consumes the enumeration, leaving it exhausted.
	 */
	public void addItemsFromEnumeration(Enumeration<String> theEnumeration) {
		while (theEnumeration.hasMoreElements()) {
			getList().addItem(theEnumeration.nextElement());
		}
	}
}
