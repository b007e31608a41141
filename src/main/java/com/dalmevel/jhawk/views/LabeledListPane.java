/*
 * Pairs a bold label with a combo box in one GridBag row, weighted 1.5 to 2 so the list takes the
 * larger share of spare width. Items are appended from an array, a collection or an enumeration,
 * and the selection is read and set by index or by item. A listener re-fires label text changes
 * from the pane as "labelText". Setup failures are caught and shown through ErrorDialog instead of
 * propagating.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.metrics.LayoutUtil;

public class LabeledListPane extends MetricHolderPanel implements LabelAndListMetricDisplayInterface {

	private static final long serialVersion = 8011729840309132452L;
	private static final long serialVersionUID = serialVersion;
	private JLabel label = null;
	private JComboBox listBox = null;
	/**
	 * Attached only to the label; the combo box has no listener here.
	 */
	LabelChangeListener labelListener = new LabelChangeListener();

	public LabeledListPane() {
		super();
		initialize();
	}

	/**
	 * A failure while notifying listeners is shown through handleError rather than thrown back
	 * into the label's setText.
	 */
	private void onLabelChanged(PropertyChangeEvent e) {
		try {
			firePropertyChange("labelText", e.getOldValue(), e.getNewValue());
		} catch (java.lang.Throwable e2) {
			handleError(e2);
		}
	}

	private JLabel getLabel() {
		if (label == null) {
			// If createLabel throws, the error is shown, the field stays null and null is
			// returned; the next call tries again.
			try {

				label = LayoutUtil.createLabel("Label", "Name");
				label.setMaximumSize(new java.awt.Dimension(150, 17));
				label.setForeground(java.awt.Color.black);
				// Style 1 is Font.BOLD; minimum, preferred and maximum are all 150 x 17, fixing
				// the label width.
				label.setFont(new java.awt.Font("dialog", 1, 12));
				label.setPreferredSize(new java.awt.Dimension(150, 17));
				label.setMinimumSize(new java.awt.Dimension(150, 17));

			} catch (java.lang.Throwable e) {
				handleError(e);
			}
		}
		return label;
	}

	public String getLabelText() {
		return getLabel().getText();
	}

	private JComboBox getListBox() {
		if (listBox == null) {
			try {

				listBox = new JComboBox();
				listBox.setName("List");

				// Equal minimum, preferred and maximum sizes pin the combo box at 250 x 17.
				listBox.setPreferredSize(new java.awt.Dimension(250, 17));
				listBox.setMaximumSize(new java.awt.Dimension(250, 17));
				listBox.setMinimumSize(new java.awt.Dimension(250, 17));

			} catch (java.lang.Throwable e) {
				handleError(e);
			}
		}
		return listBox;
	}

	public int getSelectedIndex2() {
		// Returns -1 when nothing is selected.
		return getListBox().getSelectedIndex();
	}

	public Object getSelectedItem2() {
		return getListBox().getSelectedItem();
	}

	private void handleError(Throwable t) {
		ErrorDialog.showException(t, "Error in Left label with list Pane", true);
	}

	private void attachListeners() throws java.lang.Exception {
		getLabel().addPropertyChangeListener(labelListener);
	}

	private void initialize() {
		try {

			this.setName("LeftFieldWithListPane");
			this.setLayout(new GridBagLayout());
			this.setAlignmentY(0.5F);
			// 2147483647 is Integer.MAX_VALUE, leaving the maximum size unbounded.
			this.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
			this.setPreferredSize(new java.awt.Dimension(414, 25));
			this.setAlignmentX(0.5F);
			this.setSize(394, 22);
			this.setMinimumSize(new java.awt.Dimension(414, 25));
			GridBagConstraints c1 = LayoutUtil.getCellConstraints(1, 1, 1, false);
			c1.weightx = 1.5;
			c1.insets = new java.awt.Insets(4, 6, 4, 3);
			this.add(getLabel(), c1);

			GridBagConstraints c2 = LayoutUtil.getCellConstraints(2, 1, 1, false);
			c2.weightx = 2;
			c2.insets = new java.awt.Insets(0, 2, 1, 2);
			this.add(getListBox(), c2);

			// Listeners are attached after both components are added; if any step above throws,
			// the rest is skipped and the error dialog is shown.
			attachListeners();
		} catch (java.lang.Throwable e) {
			handleError(e);
		}
	}

	@Override
	public void setLabelText(String text) {

		getLabel().setText(text);
	}

	public void setSelectedIndex2(int index) {
		// JComboBox throws IllegalArgumentException for an index below -1 or at or past the item
		// count; -1 clears the selection.
		getListBox().setSelectedIndex(index);
	}

	public void setSelectedItem2(Object val) {
		getListBox().setSelectedItem(val);
	}

	@Override
	public void setItems(String[] items) {
		// Appends to the existing items without clearing them, so calling twice lists each entry
		// twice; a null array throws NullPointerException.
		for (int i = 0; i < items.length; i++) {
			getListBox().addItem(items[i]);
		}
	}

	public void addItems(Collection<String> items) {
		// Adds in iteration order and, like setItems, keeps the entries already present.
		Iterator<String> it = items.iterator();
		while (it.hasNext()) {
			getListBox().addItem(it.next());
		}
	}

	public void addItems(Enumeration<String> items) {
		while (items.hasMoreElements()) {
			getListBox().addItem(items.nextElement());
		}
	}

	class LabelChangeListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent e) {

			if (e.getSource() == LabeledListPane.this.getLabel() && e.getPropertyName().equals("text")) {
				LabeledListPane.this.onLabelChanged(e);
			}

		}
	}
}
