/*
 * Shows package metrics in a table inside a results pane, with a label pane above it and, when
 * optional, a filter button. setSystemRecord, setSystemRecordAndReset and setClassData all lead
 * into loadData, which may filter the record's packages before passing them to loadPackages.
 * loadPackages fills the shared table model on a background thread and resizes the table. One
 * listener object handles the label pane's text changes and mouse clicks on the tables, and a
 * double click opens a modal dialog for the clicked package. The tables share one lazily created
 * selection model.
 */
package com.dalmevel.jhawk.views;

import java.awt.Cursor;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.filter.AbstractMetricTableModel;
import com.dalmevel.jhawk.filter.CollectionFilter;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.MetricTableModel2;
import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.ui.ErrorDialog;

public class PackageResultsPanel2 extends BaseResultsPanel {
	private static final long serialVersionUID = -8388675386444238839L;

	/**
	 * Clicks are routed by source to the matching handler, which opens the package dialog for that
	 * table's selected row. Both source checks always run.
	 */
	class MouseAndPropertyListener
			implements java.awt.event.MouseListener, java.beans.PropertyChangeListener {
		@Override
		public void mouseClicked(java.awt.event.MouseEvent event) {
			if (event.getSource() == getResultsTable()) {
				handleSearchMouse(event);
			}
			if (event.getSource() == getTable()) {
				handleTableMouse(event);
			}
		}

		@Override
		public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
		}

		@Override
		public void mouseExited(java.awt.event.MouseEvent mouseEvent) {
		}

		@Override
		public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
		}

		@Override
		public void mouseReleased(java.awt.event.MouseEvent mouseEvent) {
		}

		@Override
		public void propertyChange(java.beans.PropertyChangeEvent event) {
			// Only the "text" property of the package pane is relayed; other property changes,
			// including those from tables this listener is attached to, are ignored.
			if (event.getSource() == getPackagePane() && event.getPropertyName().equals("text")) {
				handleTextChange(event);
			}
		}
	}

	MouseAndPropertyListener listener = new MouseAndPropertyListener();
	private JTable table = null;
	private DefaultListSelectionModel selectionModel = null;
	private AbstractMetricTableModel model = null;

	public PackageResultsPanel2(boolean label) {
		this(label, true);
	}

	public PackageResultsPanel2(boolean label, boolean optional) {
		super(label, optional);
		title = "Packages";
		viewType = 2;
		initComponents();
	}

	/**
	 * Blocks the caller until loading ends. The flag is set before the thread starts, and the loop
	 * below polls it every 500 ms. The method returns once the thread's finally block clears the
	 * flag, possibly before the thread's closing repaint.
	 */
	public void loadPackages(final java.util.Vector<PackageRecord> packages) {

		final PackageResultsPanel2 panel = this;

		class ProgressThread extends Thread {
			@Override
			public void run() {
				// Pauses 500 ms with the wait cursor showing before disabling the panel; an
				// interruption only ends the pause early.
				panel.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}

				panel.setEnabled(false);
				panel.setLoading(true);

				try {

					// Loads into whatever model getPackageModel returns, creating one if none
					// exists yet.
					panel.getPackageModel().load(packages, AppContext.getSettings(), true);

					// Height reserves one extra row: with a rowHeight of 20 and 10 packages, the
					// table gets (10+1)*20 = 220 and the pane 240.
					int height = (panel.getPackageModel().getRowCount() + 1) * SortedListPanel.rowHeight;

					panel.getResultsPane().setSize(panel.getResultsPane().getWidth(), height + SortedListPanel.rowHeight);

					int width = panel.getResultsPane().getResultsTable().getWidth();

					setTableSize(panel.getResultsPane().getResultsTable(), width, height);

				} catch (Exception e) {

					// A failure while loading or sizing is shown in the error dialog and not
					// rethrown; the finally block still re-enables the panel and restores the
					// cursor.
					panel.showError(e);

				} finally {
					panel.setLoading(false);
					panel.setEnabled(true);
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}

				panel.repaint();
			}
		}
		// The flag is set here, before start, so the wait loop below cannot see false before the
		// thread has run.
		panel.setLoading(true);
		(new ProgressThread()).start();

		// Wait until the loading thread has finished
		while (panel.isLoading()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Stores the record and reloads only when it is non-null; a null leaves the current table
	 * contents as they are.
	 */
	public void setSystemRecord(SystemRecord l) {
		this.packageRecord = l;
		if (packageRecord != null) {
			this.loadData();
		}
	}

	public void setPackageModel(MetricTableModel2 tableModel) {

		model = tableModel;
		int height = (getPackageModel().getRowCount() + 1) * SortedListPanel.rowHeight;

		getTable().setModel(getPackageModel());
		getTable().createDefaultColumnsFromModel();

		// Width is a fixed 60 per column, so a 5-column model gets 300, while the pane keeps this
		// panel's current width.
		int width = getPackageModel().getColumnCount() * 60;
		getResultsPane().setSize(getWidth(), height + SortedListPanel.rowHeight);
		// Renderers are applied after createDefaultColumnsFromModel, because rebuilding the
		// columns replaces the column objects that carry them.
		applyRenderers(getTable(), getPackageModel().getCellRenderers());
		setTableSize(getResultsPane().getResultsTable(), width, height);
		invalidate();
		repaint();
	}

	/** Clear model data. */
	public void clearModel() {
		getPackageModel().clear();
	}

	/**
	 * Errors, including any thrown while the dialog is open, are shown in the error dialog and not
	 * passed back to the event dispatcher.
	 */
	private void handleTableMouse(java.awt.event.MouseEvent event) {
		try {
			if (getTable() != null) {
				openPackageDialog(event, getTable().getSelectedRow());
			}
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void handleSearchMouse(java.awt.event.MouseEvent event) {
		try {
			openPackageDialog(event, getResultsTable().getSelectedRow());
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void handleTextChange(java.beans.PropertyChangeEvent event) {

		try {
			// Re-fires the pane's text change under the name "classPaneNameText" so that listeners
			// on this panel receive it.
			firePropertyChange("classPaneNameText", event.getOldValue(), event.getNewValue());
		} catch (Throwable e) {
			showError(e);
		}

	}

	private void refreshSearchModel() {

		try {

			getResultsTable().setModel(getPackageModel());
			getResultsTable().createDefaultColumnsFromModel();
			applyCellRenderers(getResultsPane().getResultsTable());
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void applySearchSelection() {

		try {
			getResultsTable().setSelectionModel(getSelectionModel());
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void refreshTableModel() {

		try {
			if (getTable() != null) {
				getTable().setModel(getPackageModel());
			}
			getTable().createDefaultColumnsFromModel();
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void applyTableSelection() {

		try {
			if (getTable() != null) {
				getTable().setSelectionModel(getSelectionModel());
			}
		} catch (Throwable e) {
			showError(e);
		}
	}

	private void updateTableListeners() {
		try {
			setTable(getResultsPane().getResultsTable());
		} catch (Throwable e) {
			showError(e);
		}
	}

	/**
	 * Expects the renderer array to have at least one entry per column; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void applyCellRenderers(JTable table) {
		DefaultTableCellRenderer[] renderers = getPackageModel().getCellRenderers();
		for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {
			table.getColumnModel().getColumn(col).setCellRenderer(renderers[col]);
		}
	}

	@Override
	public void applyRenderers(JTable table, DefaultTableCellRenderer[] renderers) {
		for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {

			table.getColumnModel().getColumn(col).setCellRenderer(renderers[col]);
		}
	}

	/**
	 * Created once and reused, so every table given it shares one selection state.
	 */
	public DefaultListSelectionModel getSelectionModel() {

		if (selectionModel == null) {
			try {
				selectionModel = new DefaultListSelectionModel();
			} catch (Throwable e) {
				showError(e);
			}
		}

		return this.selectionModel;
	}

	/**
	 * Created lazily; setSystemRecordAndReset nulls the field so that the next call yields a fresh
	 * empty model.
	 */
	private AbstractMetricTableModel getPackageModel() {
		if (model == null) {
			try {
				model = new AbstractMetricTableModel();
			} catch (Throwable e) {
				showError(e);
			}
		}

		return model;
	}

	private javax.swing.JTable getTable() {
		return table;
	}

	/**
	 * @param e
	 *            java.lang.Throwable
	 */
	private void showError(Throwable e) {
		ErrorDialog.showException(e, "Error in Package Results Panel", true);
	}

	private void addListeners() throws Exception {
		getPackagePane().addPropertyChangeListener(listener);
		getResultsTable().addMouseListener(listener);
		// No table is tracked yet at this point, so this call does nothing. updateTableListeners
		// then tracks the results table, and setTable applies the selection model and the table
		// model.
		applyTableSelection();
		updateTableListeners();
		applySearchSelection();
		refreshSearchModel();
		refreshTableModel();
	}

	/**
	 * Initializes the components.
	 */
	private void initComponents() {
		try {

			setName("PackageResultsPanel");
			setLayout(new java.awt.GridBagLayout());
			setSize(515, 289);
			add(getPackagePane(), getLabelConstraints());

			if (isOptional()) {
				add(getFilterButton(), getValueConstraints());
			}

			add(getResultsPane(), getWideConstraints());
			addListeners();
		} catch (Throwable e) {
			showError(e);
		}
		// Runs even if the setup above threw, so the results table always gets the model and its
		// renderers.
		getResultsPane().getResultsTable().setModel(getPackageModel());
		applyRenderers(getResultsPane().getResultsTable(), getPackageModel().getCellRenderers());
	}

	public boolean isEmpty3() {
		return getPackageModel().getRowCount() < 1;
	}

	/**
	 * Acts only on a double click with a selected row. A throwaway Frame owns the modal dialog,
	 * which blocks until closed. The Frame is disposed afterwards even if the dialog throws.
	 */
	public void openPackageDialog(java.awt.event.MouseEvent event, int index) {

		if (event.getClickCount() == 2) {

			if (index > -1) {

				Frame owner = new Frame();
				try {
					PackageRecordDialog dialog = new PackageRecordDialog(owner,
							getPackageModel().getPackageRecord(index));
					dialog.setModal(true);
					dialog.setVisible(true);
				} finally {
					owner.dispose();
				}
			}

		}
	}

	public void setPackageName(String packageName) {
		getPackagePane().setText(packageName);
	}

	/**
	 * Sets the table.
	 * 
	 * @param table
	 *            The table to set
	 */
	private void setTable(javax.swing.JTable table) {

		// Moves the listener from the previous table to the new one; passing the table already
		// tracked changes nothing.
		if (this.table != table) {
			try {
				if (this.table != null) {
					this.table.removePropertyChangeListener(listener);
					this.table.removeMouseListener(listener);
				}

				this.table = table;

				if (this.table != null) {
					this.table.addPropertyChangeListener(listener);
					this.table.addMouseListener(listener);
				}

				applyTableSelection();
				refreshTableModel();
			} catch (Throwable e) {
				showError(e);
			}
		}
	}

	public void clearPackageSelection() {
		setSystemRecordAndReset((SystemRecord) null);
	}

	public void setSystemRecordAndReset(SystemRecord l) {
		this.packageRecord = l;
		// Dropping the model makes getPackageModel build a new empty one. resultsPane is cleared
		// too, while the tracked table stays the same object and is pointed at the new model.
		model = null;
		resultsPane = null;

		getTable().setModel(getPackageModel());
		getTable().createDefaultColumnsFromModel();
		applyRenderers(getTable(), getPackageModel().getCellRenderers());

		if (packageRecord != null) {
			this.loadData();
		}

		this.invalidate();
		this.repaint();
	}

	@Override
	public void loadData() {
		if (packageRecord != null) {

			Vector v = packageRecord.getPackages();
			// The model is cleared before filtering. If the filter throws a JHawkWarningException,
			// the table stays empty and only a stack trace is printed.
			getPackageModel().clear();

			// When isEmpty() is false, the packages pass through the collection filter from
			// metricData; otherwise all of them are loaded unfiltered.
			if (!isEmpty()) {

				if (v != null) {
					CollectionFilter cf = this.metricData.getCollectionFilter();

					try {
						Vector classes = (Vector) cf.apply(v);
						if (classes != null) {
							loadPackages((Vector<PackageRecord>) classes);
						}

					} catch (JHawkWarningException e) {
						e.printStackTrace();
					}
				}
			} else {
				if (v != null) {
					loadPackages((Vector<PackageRecord>) v);
				}
			}
		}

	}

	@Override
	public void setClassData(FilterList systemRecords) {

		// With global metric data enabled, the given records are ignored; otherwise non-null
		// records are merged into this panel's data. The table is reloaded in both cases.
		if (AppContext.useGlobalMetricData()) {
			this.metricData = AppContext.getGlobalMetricData();
		} else {
			if (systemRecords != null) {
				this.mergeData(systemRecords);
			}
		}
		loadData();
	}
}
