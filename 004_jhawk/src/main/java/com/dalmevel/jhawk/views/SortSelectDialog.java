/*
 * Wraps a SortTableSelectPanel in a dialog and turns the panel's view events into public state
 * that a caller reads after the dialog closes: the chosen sort index, a confirmed flag and a
 * cancelled flag. The panel is built lazily and placed in the content pane, and the inner listener
 * is registered on it during construction. setSortColumns passes the column names straight to the
 * panel. Every handler catches Throwable and reports it through ErrorReporter.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.analysis.GridBagHelper;
import com.dalmevel.jhawk.diagnostics.ErrorReporter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class SortSelectDialog extends JDialog {

	private static final long serialVersionUID = -9095948579674160493L;

	/**
	 * This is written only when the panel raises onRemoved, which copies the panel's selected
	 * index into it. It stays 0 until then.
	 */
	public int selectedIndex;

	/**
	 * This is set from the panel's isSelectionConfirmed on onChanged and reset to false on
	 * onAdded. isOk and isConfirmed both return it.
	 */
	public boolean confirmed;

	/**
	 * This becomes true only through onSelected, which sets it after the dialog has already been
	 * disposed.
	 */
	public boolean cancelled = false;

	private JPanel contentPane = null;

	private SortTableSelectPanel selectPanel = null;

	SortSelectDialogListener listener = new SortSelectDialogListener();

	public SortSelectDialog() {
		super();
		initialize();
	}

	private void onApply(java.util.EventObject eventObject) {
		try {
			setCancelled(true);
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onReset(java.util.EventObject eventObject) {
		try {
			setConfirmed(false);
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onSortChanged(java.util.EventObject eventObject) {
		try {
			this.setSelectedIndex(getSelectPanel().getSelectedIndex());
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onClose(java.util.EventObject eventObject) {
		try {
			dispose();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onDispose(java.util.EventObject eventObject) {
		try {
			dispose();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onSelectionAdded(java.util.EventObject eventObject) {
		try {
			this.setConfirmed(getSelectPanel().isSelectionConfirmed());
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	/**
	 * @return boolean
	 */
	public boolean isOk() {
		return confirmed;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getDialogContentPane() {
		if (contentPane == null) {
			try {
				contentPane = new JPanel();
				contentPane.setName("JDialogContentPane");
				contentPane.setLayout(new GridBagLayout());
				// GridBagHelper places the select panel at cell (0, 1), and fixed insets are added
				// around it.
				GridBagConstraints gbc = GridBagHelper.cellConstraints(0, 1);
				gbc.insets= new Insets(9, 11, 10, 7);
				this.getDialogContentPane().add(getSelectPanel(), gbc);
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return contentPane;
	}

	/**
	 * @return int
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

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
		ErrorReporter.report(t, "Error in Sort Select Dialog", true);
	}

	private void registerListener() throws Exception {
			getSelectPanel().addViewListener(listener);
	}

	private void initialize() {
		try {
			setName("SortSelectDialog");
			// Closing the dialog from the window frame disposes it without changing confirmed or
			// cancelled.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(303, 244);
			setContentPane(getDialogContentPane());
			registerListener();
		} catch (java.lang.Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	/**
	 * @return boolean
	 */
	public boolean isConfirmed() {
		return confirmed;
	}

	/**
	 * @param newValue
	 *            boolean
	 */
	public void setConfirmed(boolean newValue) {
		this.confirmed = newValue;
	}

	/**
	 * @return Returns the cancelled.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * @param cancelled
	 *            The cancelled to set.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * @param selection
	 */
	public void setSelectedIndex(int selection) {
		selectedIndex = selection;
	}

	/**
	 * @param sortColumns
	 */
	public void setSortColumns(String[] sortColumns) {
		getSelectPanel().setSortColumns(sortColumns);
	}

	/**
	 * Each method ignores events whose source is not this dialog's select panel.
	 */
	class SortSelectDialogListener implements ViewListener {
		@Override
		public void onAdded(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onReset(e);
		};

		@Override
		public void onChanged(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onSelectionAdded(e);
		};

		@Override
		public void onCleared(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onClose(e);
		};

		@Override
		public void onRemoved(java.util.EventObject e) {
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onSortChanged(e);
		};

		@Override
		public void onSelected(java.util.EventObject e) {
			// onSelected disposes the dialog first and then sets cancelled to true. The flag can
			// still be read after dispose.
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onDispose(e);
			if (e.getSource() == SortSelectDialog.this.getSelectPanel())
				onApply(e);
		};
	};

}
