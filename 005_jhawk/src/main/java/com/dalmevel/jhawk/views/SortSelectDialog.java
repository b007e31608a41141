/*
 * Wraps a SortTableSelectPanel in a dialog and records what the user does there in three public
 * fields, selectedIndex, accepted and modified, which callers read back. The inner listener checks
 * that each event comes from the panel and forwards it to a private handler. Each handler catches
 * any Throwable and shows it in an error dialog instead of passing it on. setSortColumns fills the
 * panel's list of fields.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.EventObject;

import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.ui.ErrorDialog;

public class SortSelectDialog extends javax.swing.JDialog {

	private static final long serialVersionUID = -9095948579674160493L;
	public int selectedIndex;

	public boolean accepted;

	public boolean modified = false;
	private javax.swing.JPanel contentPane = null;
	private SortTableSelectPanel selectPanel = null;
	SortSelectDialogListener panelListener = new SortSelectDialogListener();

	class SortSelectDialogListener implements SelectPanelListener {

		@Override
		public void orderChanged(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onSelectionChanged(e);
			}

		}

		@Override
		public void closePressed(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onClose(e);
			}

		}

		@Override
		public void declinePressed(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onDecline(e);
			}

		}

		@Override
		public void fieldSelected(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onPanelChanged(e);
			}

		}

		@Override
		public void acceptPressed(java.util.EventObject e) {
			// An accept press first disposes the dialog through onCancel and only then sets
			// modified to true, so modified is already set by the time the dialog has closed.
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onCancel(e);
			}
			if (e.getSource() == SortSelectDialog.this.getSelectPanel()) {
				SortSelectDialog.this.onAccept(e);
			}

		}

	}

	public SortSelectDialog() {
		super();
		buildUi();
	}

	private void onAccept(EventObject e) {
		try {
			setModified(true);
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	private void onDecline(EventObject e) {
		try {
			setAccepted(false);
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	/**
	 * selectedIndex follows the panel's selected field index on every fieldSelected event.
	 */
	private void onPanelChanged(EventObject e) {
		try {
			setSelectedIndex(getSelectPanel().getSelectedFieldIndex());
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	private void onClose(EventObject e) {
		try {
			dispose();
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	private void onCancel(EventObject e) {
		try {
			dispose();
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	/**
	 * accepted is set to the panel's isAscending value each time the order changes, and
	 * declinePressed resets it to false; isAccepted and wasAccepted both return this field.
	 */
	private void onSelectionChanged(EventObject e) {
		try {
			setAccepted(this.getSelectPanel().isAscending());
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}

	}

	public boolean isAccepted() {
		return accepted;
	}

	/**
	 * The nested getDialogContentPane call returns the pane that was just created, because the
	 * field is assigned before the call is made.
	 */
	private javax.swing.JPanel getDialogContentPane() {
		if (contentPane == null) {
			try {
				contentPane = new javax.swing.JPanel();
				contentPane.setName("JDialogContentPane");
				contentPane.setLayout(new GridBagLayout());
				GridBagConstraints constraints = ComponentFactory.createConstraints(0, 1);
				constraints.insets = new java.awt.Insets(9, 11, 10, 7);
				getDialogContentPane().add(getSelectPanel(), constraints);
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return contentPane;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * If construction throws, the error is shown and the field stays null.
	 */
	private SortTableSelectPanel getSelectPanel() {
		if (selectPanel == null) {
			try {
				selectPanel = new SortTableSelectPanel();
				selectPanel.setName("SortTableSelectPanel");
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return selectPanel;
	}

	private void showError(Throwable t) {
		ErrorDialog.showException(t, "Error in Sort Select Dialog", true);
	}

	private void addPanelListener() throws Exception {
		this.getSelectPanel().addSortListener(this.panelListener);
	}

	/**
	 * Building the content pane creates the select panel, so addPanelListener afterwards has a
	 * panel to register on.
	 */
	private void buildUi() {
		try {
			setName("SortSelectDialog");
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setSize(303, 244);
			setContentPane(getDialogContentPane());
			addPanelListener();
		} catch (Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	public boolean wasAccepted() {
		return this.accepted;
	}

	public boolean isModified() {
		return this.modified;
	}

	public void setAccepted(boolean accept) {
		this.accepted = accept;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	public void setSortColumns(String[] columns) {
		this.getSelectPanel().setFields(columns);
	}
}
