/*
 * Wraps a sort-field selection panel in a dialog and records the user's choices in public fields
 * that the caller reads after the dialog closes. The panel's events reach the dialog through one
 * listener that acts only on events whose source is that panel: field changes update accepted,
 * apply stores the selected field index as the result code, OK disposes the dialog and then marks
 * the sort as changed, cancel clears accepted, and close disposes. Every handler shows exceptions
 * in an error dialog instead of throwing them.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.metrics.LayoutUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.EventObject;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for choosing how results are sorted.
 */
public class SortSelectDialog extends JDialog {

	private static final long serialVersionUID = -9095948579674160493L;
	/**
	 * Public and read by callers directly; holds the field index chosen on apply.
	 */
	public int resultCode;
	public boolean accepted;
	/**
	 * Only OK sets this; cancel changes accepted, not this flag.
	 */
	public boolean sortChanged = false;
	private JPanel contentPane = null;
	private SortTableSelectPanel sortTablePanel = null;
	SortDialogListener listener = new SortDialogListener();

	public SortSelectDialog() {
		initGui();

	}

	private void onOk(EventObject evt) {
		try {
			setSortChanged(true);
		} catch (Throwable t) {
			handleError(t);
		}
	}

	private void onCancel(EventObject evt) {
		try {
			setAccepted(false);
		} catch (Throwable t) {
			handleError(t);
		}
	}

	private void onApplySort(EventObject evt) {
		try {
			setResultCode(getSortTablePanel().getSelectedFieldIndex());
		} catch (Throwable t) {
			handleError(t);
		}
	}

	private void onClose(EventObject evt) {
		try {
			dispose();
		} catch (Throwable t) {
			handleError(t);
		}
	}

	private void onDismiss(EventObject evt) {
		try {
			dispose();
		} catch (Throwable t) {
			handleError(t);
		}
	}

	private void onFieldChanged(EventObject evt) {
		try {
			// accepted follows the panel's ascending choice, and cancel clears it again.
			setAccepted(getSortTablePanel().isAcceptable());
		} catch (Throwable t) {
			handleError(t);
		}
	}

	public boolean isAccepted() {
		return accepted;
	}
	/**
	 * Return the ContentPane property value.
	 * @return JPanel
	 */
	private JPanel getDialogContentPane() {
		if (contentPane == null) {
			try {
				contentPane = new JPanel();
				contentPane.setName("JDialogContentPane");
				contentPane.setLayout(new GridBagLayout());
				GridBagConstraints gbc = LayoutUtil.createConstraints(0, 1);
				gbc.insets =
					new Insets(9, 11, 10, 7);
				// The inner getDialogContentPane call returns the pane just created, since the
				// field is already assigned.
				getDialogContentPane().add(
					getSortTablePanel(),
					gbc);
			} catch (Throwable t) {
				handleError(t);
			}
		}
		return contentPane;

	}

	public int getResultCode() {
		return resultCode;
	}
	/**
	 * Return the SortTablePanel property value.
	 * @return SortTableSelectPanel
	 */
	private SortTableSelectPanel getSortTablePanel() {
		// If construction throws, the error dialog is shown and this returns null.
		if (sortTablePanel == null) {
			try {
				sortTablePanel = new SortTableSelectPanel();
				sortTablePanel.setName("SortTableSelectPanel");
			} catch (Throwable t) {
				handleError(t);
			}
		}
		return sortTablePanel;
	}
	/**
	 * @param exception java.lang.Throwable
	 */
	private void handleError(Throwable exception) {
		ErrorDialog.showException(
			exception,
			"Error in Sort Select Dialog",
			true);
	}

	private void bindListeners() throws Exception {
		getSortTablePanel().addSortPanelListener(listener);
	}

	/**
	 * The content pane is built before bindListeners, and both use the same lazily built sort
	 * panel; any failure is reported rather than thrown from the constructor.
	 */
	private void initGui() {
		try {
			setName("SortSelectDialog");
			setDefaultCloseOperation(
				javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(303, 244);
			setContentPane(getDialogContentPane());
			bindListeners();

		} catch (Throwable exception) {
			handleError(exception);
		}
	}

	/**
	 * Reads the same field as isAccepted.
	 */
	public boolean isConfirmed() {
		return accepted;
	}
	/**
	 * @return boolean
	 */
	public boolean isSortChanged() {
		return sortChanged;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}
	/**
	 * @param newSortChanged boolean
	 */
	public void setSortChanged(boolean newSortChanged) {
		sortChanged = newSortChanged;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setSortFields(String[] fields) {
		getSortTablePanel().setFields(fields);
	}
	class SortDialogListener implements SortPanelListener {

		@Override
		public void fieldChanged(EventObject evt) {
			if (evt.getSource() == getSortTablePanel())
				onFieldChanged(evt);
		}

		@Override
		public void okClicked(EventObject evt) {
			// Disposes first, then marks the sort as changed; the flags stay readable on the
			// disposed dialog.
			if (evt.getSource() == getSortTablePanel())
				onDismiss(evt);
			if (evt.getSource() == getSortTablePanel())
				onOk(evt);
		}
		@Override
		public void cancelClicked(EventObject evt) {
			if (evt.getSource() == getSortTablePanel())
				onCancel(evt);
		}

		@Override
		public void applyClicked(EventObject evt) {
			if (evt.getSource() == getSortTablePanel())
				onApplySort(evt);
		}

		@Override
		public void closeClicked(EventObject evt) {
			if (evt.getSource() == getSortTablePanel())
				onClose(evt);
		}
	}

}
