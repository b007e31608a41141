/*
 * Shows method metric results in a table and keeps a class-name label in step with the selected
 * row. Results come from either one class record or, in system view, the whole system record.
 * refreshResults picks the source, may pass it through the threshold manager of the current
 * metrics source, and hands the vector to loadMethods, which fills the shared MethodTableModel on
 * a worker thread while the caller waits on the busy flag. One inner listener opens a details
 * dialog on double click, updates the class label on selection, and re-fires header label text
 * changes as methodPaneLabelText.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.MethodTableModel;
import com.dalmevel.jhawk.metrics.ThresholdManager;
import com.dalmevel.jhawk.metrics.TopMethodsTableModel;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class MethodResultsPanel extends ResultsPanel {
	private static final long serialVersionUID = -1360776253903728982L;
	private MethodTableModel methodTableModel = null;
	private JLabel classLabel = null;
	private DefaultListSelectionModel selectionModel = null;
	/**
	 * A single listener instance, so setTable can remove exactly what it added.
	 */
	ResultsListener listener = new ResultsListener();
	private JTable table = null;
	/**
	 * When set, refreshResults reads methods from this record instead of the system record.
	 */
	ParserClassRecordInterface classRecord;

	public MethodResultsPanel(boolean details) {
		this(details, true);
	}

	public MethodResultsPanel(boolean details, boolean labelEnabled) {
		super(details, labelEnabled);
		typeName = "Methods";
		scope = 0;
		buildLayout();
	}

	/**
	 * Loads the methods into the table on a background thread and waits while the panel is busy.
	 */
	public void loadMethods(final Vector<ParserMethodRecordInterface> methods) {
		// Captured so the anonymous thread can call the panel's methods explicitly.
		final MethodResultsPanel panel = this;

		Thread thr = new Thread() {
			@Override
			public void run() {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					// Waits half a second before disabling the panel; an interruption only cuts
					// the pause short.
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				panel.setEnabled(false);
				panel.setBusy(true);

				try {
					panel.getMethodTableModel().load(methods,
							MetricConfiguration.getActiveMethodColumnDetails(), true);
					// Height is one row per method plus one, e.g. 10 methods give 11 rows of
					// SortedListPanel.rowHeight; the table panel gets one further row on top.
					int th = (panel.getMethodTableModel().getRowCount() + 1)
							* SortedListPanel.rowHeight;
					panel.getTablePanel()
							.setSize(panel.getTablePanel().getWidth(), th + SortedListPanel.rowHeight);
					MethodResultsPanel.this.resizeTable(panel.getTablePanel().getTable(),
							panel.getTablePanel().getTable().getWidth(), th);
					// The label shows the owning class of the first method; an empty or null
					// vector leaves the label unchanged.
					if (methods != null && !methods.isEmpty()
							&& methods.firstElement() != null)
						panel.getClassLabel()
								.setText(
										((ParserMethodRecordInterface) methods
												.firstElement())
												.getOwningClass().uniqueName());
				} catch (Exception e) {
					panel.handleError(e);
				} finally {
					// Cleared in finally so the waiting loop in the caller ends even when loading
					// throws.
					panel.setBusy(false);
					panel.setEnabled(true);

					panel.setCursor(Cursor
							.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				panel.repaint();
			}
		};
		// Set before the thread starts so the loop below cannot see a stale false and return
		// before loading begins.
		panel.setBusy(true);
		thr.start();
		// Blocks the calling thread, polling every 500 ms, until the worker clears the busy flag,
		// so the call returns only after the table has been loaded.
		while (panel.isBusy()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Each new record triggers a full reload through refreshResults.
	 */
	public void setClassRecord(ParserClassRecordInterface rec) {
		classRecord = rec;
		refreshResults();
	}

	protected void showResults(TopMethodsTableModel model) {
		// Replaces the panel's model, so later getMethodTableModel calls return this top-methods
		// model.
		methodTableModel = model;
		// Height covers the rows plus two, and width allows 60 pixels per column, e.g. 8 columns
		// and 20 rows give 480 wide by 22 rows high.
		int th = (model.getRowCount() + 2) * SortedListPanel.rowHeight;
		getTable().setModel(getMethodTableModel());
		getTable().createDefaultColumnsFromModel();
		int twidth = model.getColumnCount() * 60;
		getTablePanel().setSize(getWidth(), th + SortedListPanel.rowHeight);
		setColumnRenderers(getTable(), getMethodTableModel()
				.getCellRenderers());
		this.resizeTable(getTablePanel().getTable(), twidth, th);

		this.invalidate();
		this.repaint();

	}
	/**
	 * Clears the visible table and empties the current model without replacing it, unlike reset.
	 */
	public void refresh() {
		getTablePanel().clearTable();
		getMethodTableModel().reset();
		repaint();
	}

	/**
	 * Re-fires header label text changes under methodPaneLabelText so listeners on this panel see
	 * them.
	 */
	private void onLabelTextChanged(PropertyChangeEvent pce) {
		firePropertyChange("methodPaneLabelText", pce.getOldValue(), pce
				.getNewValue());
	}

	private void updateTableModel() {
		getResultsTable().setModel(getMethodTableModel());
		getResultsTable()
				.createDefaultColumnsFromModel();
		applyColumnRenderers(getTablePanel().getTable());

	}

	private void setTableSelectionModel() {
		getResultsTable().setSelectionModel(getSelectionModel());
	}

	private void updateSelectionModel() {
		if (getTable() != null) {
			getTable().setSelectionModel(getSelectionModel());
		}
	}

	/**
	 * Expects the model to supply a renderer for every column index of the table.
	 */
	public void applyColumnRenderers(JTable table) {
		DefaultTableCellRenderer[] crs = getMethodTableModel()
				.getCellRenderers();
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++)
			table.getColumnModel().getColumn(i).setCellRenderer(crs[i]);
	}

	@Override
	public void setColumnRenderers(JTable table, DefaultTableCellRenderer[] crs) {
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++)
			table.getColumnModel().getColumn(i).setCellRenderer(crs[i]);
	}

	private DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();
		}
		return selectionModel;
	}

	/**
	 * Created lazily; reset and showResults replace the field, so callers should fetch the model
	 * through this getter rather than keep a reference.
	 */
	public MethodTableModel getMethodTableModel() {
		if (methodTableModel == null) {
			methodTableModel = new MethodTableModel();
		}
		return methodTableModel;
	}

	private JLabel getClassLabel() {
		if (classLabel == null) {
			classLabel = new JLabel();
			classLabel.setName("PackageClassLabel");
			classLabel.setText("Class and Package Name                ");
		}
		return classLabel;
	}

	private JTable getTable() {
		return table;
	}

	private void handleError(Throwable t) {
		ErrorDialog.showException(t, "Error in Method Results Panel", true);
	}

	/**
	 * Listeners go on the selection model and header label first; setTable then attaches the mouse
	 * and property listeners to the table before the model and selection model are applied to the
	 * results table.
	 */
	private void attachListeners() {
		getSelectionModel().addListSelectionListener(listener);
		getHeaderLabel().addPropertyChangeListener(listener);

		updateSelectionModel();
		setTable(getTablePanel().getTable());
		updateTableModel();
		setTableSelectionModel();
	}

	/**
	 * The class label is added only outside compact view, while attachListeners runs in both
	 * cases, so the table field is set for later calls such as reset.
	 */
	private void buildLayout() {
		setName("MethodResultsPanel");

		this.setLayout(new GridBagLayout());
		this.add(getHeaderLabel(), headerConstraints());

		if (isToolBarVisible()) {
			this.add(getToolBar(), this.toolBarConstraints());
		}
		this.add(getTablePanel(), tablePanelConstraints());
		if (!compactView)
			this.add(getClassLabel(), this.classLabelConstraints());
		attachListeners();

		getTablePanel().getTable().setModel(getMethodTableModel());
		setColumnRenderers(getTablePanel().getTable(), getMethodTableModel()
				.getCellRenderers());

	}

	/**
	 * A filtered view with no rows does not count as empty; only an unfiltered view without rows
	 * does.
	 */
	public boolean hasNoResults() {
		return (getMethodTableModel().getRowCount() < 1) && isUnfiltered();
	}

	public void setClassLabelText(String newText) {
		getClassLabel().setText(newText);
	}

	/**
	 * Opens the details dialog for the method in the given row on a double click.
	 */
	public void onRowDoubleClick(MouseEvent me, int idx) {
		// JTable reports -1 when no row is selected. The dialog is owned by this panel's frame.
		if (me.getClickCount() == 2 && idx > -1) {
			MethodRecordDialog mdd = new MethodRecordDialog(JOptionPane.getFrameForComponent(this));
			mdd.setMethodRecord(getMethodTableModel().getMethodRecord(
					idx));
			mdd.setVisible(true);
		}
	}

	public void setHeaderText(String newText) {
		getHeaderLabel().setLabelText(newText);
	}

	/**
	 * Moves the listeners from the old table to the new one so a table never holds them twice;
	 * passing the current table does nothing.
	 */
	private void setTable(JTable newTable) {
		if (table != newTable) {
			if (table != null) {
				table.removeMouseListener(listener);
				table.removePropertyChangeListener(listener);
			}
			table = newTable;
			if (table != null) {
				table.addMouseListener(listener);
				table.addPropertyChangeListener(listener);
			}
			updateSelectionModel();
		}
	}

	/**
	 * Index -1 means no selection and leaves the label unchanged.
	 */
	public void updateLabelForRow(int idx) {
		if (idx > -1) {
			ParserMethodRecordInterface pmri = getMethodTableModel()
					.getMethodRecord(idx);
			getClassLabel().setText(pmri.getOwningClass().uniqueName());
		}
	}

	/**
	 * Dropping the model makes getMethodTableModel create a fresh empty one; needs the table set
	 * by buildLayout.
	 */
	public void reset() {
		methodTableModel = null;
		currentResults = null;
		getTable().setModel(getMethodTableModel());
		getTable().createDefaultColumnsFromModel();
		setColumnRenderers(getTable(), getMethodTableModel()
				.getCellRenderers());
		this.invalidate();
		this.repaint();
	}

	/**
	 * Reloads the methods, filtered through the thresholds unless unfiltered results are shown.
	 */
	@Override
	public void refreshResults() {
		// Does nothing when there is no class record and the panel is not a system view.
		if (classRecord != null || systemView) {
			Vector methods = new Vector();
			if (classRecord != null)
				methods = classRecord.getMethods();
			else if (systemView && systemRecord != null)
				methods = systemRecord.getAllMethods();
			// The filtered path filters the class record's methods or, in system view with no
			// record, every method of the system. The unfiltered system view loads every method
			// of the system.
			if (!isUnfiltered()) {
				if (methods != null) {
					ThresholdManager tm = metricsSource.getThresholdManager();
					try {
						Vector ms = (Vector) tm.filterMethods(methods);
						// The model is reset only after filtering succeeds; the unfiltered system
						// branch below loads without resetting it.
						getMethodTableModel().reset();
						loadMethods(ms);
					} catch (JHawkException e) {
						// A filter failure is only printed, and the table keeps its previous
						// contents.
						e.printStackTrace();
					}
				}
			} else {
				if (systemView) {
					loadMethods(systemRecord.getAllMethods());
				} else {
					getMethodTableModel().reset();
					loadMethods(methods);
				}
			}
		}

	}

	@Override
	public void setMethodSource(ExportSettings mso) {
		// A configured method filter for the matching view replaces the given source; mso is
		// applied only when that filter is off, and results are reloaded in every case.
		if (systemView && MetricConfiguration.isAllMethodsFilterEnabled()) {
			metricsSource = new ExportSettings(MetricConfiguration.getAllMethodsFilter().getGroups());
		} else if (!systemView && MetricConfiguration.isMethodFilterEnabled()) {
			metricsSource = new ExportSettings(MetricConfiguration.getMethodFilter().getGroups());
		} else if (mso != null)
			applySourceOptions(mso);

		refreshResults();
	}
	class ResultsListener implements MouseListener, PropertyChangeListener,
			ListSelectionListener {
		@Override
		public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
			// Clicks on either the panel's own table or the inherited results table are forwarded
			// with that table's selected row.
			if (mouseEvent.getSource() == getTable()
					&& getTable() != null)
				onRowDoubleClick(mouseEvent, getTable()
						.getSelectedRow());
			else if (mouseEvent.getSource() == getResultsTable())
				onRowDoubleClick(mouseEvent, getResultsTable().getSelectedRow());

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
		public void propertyChange(java.beans.PropertyChangeEvent pce) {
			if (pce.getSource() == getHeaderLabel()
					&& pce.getPropertyName().equals("text"))
				onLabelTextChanged(pce);
		}
		@Override
		public void valueChanged(ListSelectionEvent lse) {
			// The lowest selected index is used, so with several rows selected the label follows
			// the top one.
			if (lse.getSource() == getSelectionModel())
				updateLabelForRow(getSelectionModel()
						.getMinSelectionIndex());

		}
	}

}
