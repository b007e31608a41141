/*
 * Shows a table of method metrics, either for the class record that is currently selected or for
 * every method of a package, and lets the user open a single method in a dialog. setSelectedRecord
 * and setClassData both end in loadData, which picks and filters the method list and passes it to
 * showMethods. showMethods loads the model on a worker thread while the calling thread polls the
 * loading flag. One DefaultListSelectionModel is shared by the tables, so selecting a row drives
 * showRowClass, and the inner ResultsPanelListener routes mouse, selection and label-text events
 * back into the panel.
 */
package com.dalmevel.jhawk.views;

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
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.filter.CollectionFilter;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.QueryResultTableModel;
import com.dalmevel.jhawk.common.ResultsTableModel;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.MethodRecord;

public class MethodResultsPanel extends BaseResultsPanel {
	private static final long serialVersionUID = -1360776253903728982L;

	private QueryResultTableModel methodModel = null;

	private JLabel classLabel = null;

	private DefaultListSelectionModel selectionModel = null;

	private Frame dialogOwner = null;

	/**
	 * A single listener instance is registered on the selection model, the package pane and the
	 * tables; setTable depends on it being the same object so it can remove it from a table that
	 * is being replaced.
	 */
	ResultsPanelListener listener = new ResultsPanelListener();

	class ResultsPanelListener implements MouseListener, PropertyChangeListener, ListSelectionListener {

		/**
		 * Clicks are matched against each table separately, and the row passed on is the selected
		 * row of whichever table raised the event.
		 */
		public void mouseClicked(MouseEvent e) {
			if (e.getSource() == MethodResultsPanel.this.getResultsTable2() && MethodResultsPanel.this.getResultsTable2() != null) {
				MethodResultsPanel.this.handleRowClick(e, MethodResultsPanel.this.getResultsTable2().getSelectedRow());
			}
			if (e.getSource() == MethodResultsPanel.this.getResultsTable()) {
				MethodResultsPanel.this.handleRowClick(e, MethodResultsPanel.this.getResultsTable().getSelectedRow());
			}
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void propertyChange(PropertyChangeEvent evt) {
			// Only "text" changes from the package pane are re-fired, under the name
			// methodPaneLabelText, so listeners on this panel see header edits.
			if (evt.getSource() == MethodResultsPanel.this.getPackagePane() && evt.getPropertyName().equals("text")) {
				MethodResultsPanel.this.forwardLabelChange(evt);
			}
		}

		public void valueChanged(ListSelectionEvent e) {
			// getMinSelectionIndex is -1 when nothing is selected, and showRowClass ignores
			// negative indexes.
			if (e.getSource() == MethodResultsPanel.this.getSelectionModel()) {
				MethodResultsPanel.this.showRowClass(MethodResultsPanel.this.getSelectionModel().getMinSelectionIndex());
			}
		}

	}

	private JTable resultsTable2 = null;

	/**
	 * The class whose methods loadData shows; when it is null, loadData acts only if dataLoaded is
	 * set.
	 */
	ClassRecord selectedRecord;

	/**
	 * Passes true for labelVisible, so no bottom class label is added by buildLayout.
	 */
	public MethodResultsPanel(boolean isOptional) {
		this(isOptional, true);
	}

	public MethodResultsPanel(boolean isOptional, boolean labelVisible) {
		super(isOptional, labelVisible);
		title = "Methods";

		viewType = 0;
		buildLayout();
	}

	public void showMethods(Vector<MethodRecord> methodRecords) {
		MethodResultsPanel panel = this;
		// The flag is set before the worker starts, so the polling loop at the end cannot see
		// false and return before the load has begun.
		panel.setLoading(true);
		new Thread() {
			public void run() {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				try {
					sleep(500);
				} catch (InterruptedException e1) {
				}

				panel.setEnabled(false);

				int targetHeight;
				try {
					panel.getMethodModel().loadResults(methodRecords, AppContext.getMethodMetrics(), true);
					// The table height allows one spare row: 10 records with a rowHeight of 20
					// give (10 + 1) * 20 = 220, and the pane is made one row taller, 240.
					targetHeight = (panel.getMethodModel().getRowCount() + 1) * SortedListPanel.rowHeight;

					panel.getResultsPane().setSize(panel.getResultsPane().getWidth(), targetHeight + SortedListPanel.rowHeight);
					setTableSize(panel.getResultsPane().getTable(), panel.getResultsPane().getTable().getWidth(), targetHeight);

					// The label takes the source file of the first record's class; a null or empty
					// vector leaves the label unchanged.
					if (methodRecords != null && !methodRecords.isEmpty() && methodRecords.firstElement() != null) {
						panel.getClassLabel().setText(methodRecords.firstElement().getClassRecord().getSourceFile());
					}

				} catch (Exception e) {
					// Any failure while loading or sizing is shown in an error dialog, and the
					// finally block still clears the loading flag, so the caller's wait loop ends.
					panel.showError(e);
				}

				finally {
					panel.setLoading(false);
					panel.setEnabled(true);
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

				try {
					sleep(500);
				} catch (InterruptedException e1) {
				}
				panel.repaint();
			}
		}.start();

		// The caller blocks here, checking every 500 ms, until the worker clears the flag in its
		// finally block, so showMethods returns only after the load has finished or failed.
		while (panel.isLoading()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e1) {
			}
		}
	}

	public void setSelectedRecord(ClassRecord record) {
		selectedRecord = record;
		loadData();
	}

	/**
	 * Unlike showMethods, this sizes with two spare rows and a width of 60 per column: 8 rows, 5
	 * columns and a rowHeight of 20 give a 300 by 200 table and a 220-high pane.
	 */
	protected void setResultsModel(ResultsTableModel model) {
		methodModel = model;

		int targetHeight = (model.getRowCount() + 2) * SortedListPanel.rowHeight;

		getResultsTable2().setModel(getMethodModel());
		getResultsTable2().createDefaultColumnsFromModel();
		int tableWidth = model.getColumnCount() * 60;

		getResultsPane().setSize(getWidth(), targetHeight + SortedListPanel.rowHeight);

		applyRenderers(getResultsTable2(), getMethodModel().getRenderers());
		setTableSize(getResultsPane().getTable(), tableWidth, targetHeight);

		invalidate();
		repaint();
	}

	public void clearResults() {
		getResultsPane().refreshTable();
		getMethodModel().clear();
		repaint();
	}

	private void forwardLabelChange(PropertyChangeEvent evt) {
		firePropertyChange("methodPaneLabelText", evt.getOldValue(), evt.getNewValue());
	}

	/**
	 * Rebuilds the main table's columns from the method model, then assigns renderers by column
	 * position on the results pane's table.
	 */
	private void refreshTable() {
		getResultsTable().setModel(getMethodModel());
		getResultsTable().createDefaultColumnsFromModel();
		applyColumnRenderers(getResultsPane().getTable());
	}

	private void applyTableSelection() {
		getResultsTable().setSelectionModel(getSelectionModel());
	}

	private void applyResultsSelection() {
		if (getResultsTable2() != null)
			getResultsTable2().setSelectionModel(getSelectionModel());
	}

	/**
	 * Renderers are matched by column position, so the model must supply at least as many
	 * renderers as the table has columns.
	 */
	public void applyColumnRenderers(JTable table) {
		DefaultTableCellRenderer[] cellRenderers = getMethodModel().getRenderers();
		for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {
			table.getColumnModel().getColumn(col).setCellRenderer(cellRenderers[col]);
		}
	}

	@Override
	public void applyRenderers(JTable table, DefaultTableCellRenderer[] cellRenderers) {
		for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {
			table.getColumnModel().getColumn(col).setCellRenderer(cellRenderers[col]);
		}
	}

	/**
	 * Created once and then handed to both tables, so a selection made in either table reaches the
	 * same selection listener.
	 */
	private DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();
		}
		return selectionModel;
	}

	/**
	 * Created on first use; resetModel nulls the field so that the next call builds a new, empty
	 * model.
	 */
	public QueryResultTableModel getMethodModel() {
		if (methodModel == null) {
			methodModel = new QueryResultTableModel();
		}
		return methodModel;
	}

	private JLabel getClassLabel() {
		if (classLabel == null) {
			classLabel = new JLabel();
			classLabel.setName("PackageClassLabel");
			classLabel.setText("Class and Package Name                ");
		}
		return classLabel;
	}

	private JTable getResultsTable2() {
		return resultsTable2;
	}

	private void showError(Throwable exception) {
		ErrorDialog.showException(exception, "Error in Method Results Panel", true);
	}

	/**
	 * The selection and mouse listeners are attached first, then setTable picks up the results
	 * pane's table, and the shared selection model is applied to the main table last.
	 */
	private void bindListeners() {
		getSelectionModel().addListSelectionListener(listener);
		getPackagePane().addPropertyChangeListener(listener);
		getResultsTable().addMouseListener(listener);

		// During construction resultsTable2 is still null, so this call does nothing; setTable
		// below applies the shared selection model once that table is known.
		applyResultsSelection();

		setTable(getResultsPane().getTable());
		refreshTable();
		applyTableSelection();
	}

	/**
	 * The filter button is added only for optional panels, and the bottom class label only when
	 * labelVisible is false.
	 */
	private void buildLayout() {

		setName("MethodResultsPanel");
		setLayout(new GridBagLayout());

		add(getPackagePane(), getLabelConstraints());

		if (isOptional()) {
			add(getFilterButton(), getValueConstraints());
		}

		add(getResultsPane(), getWideConstraints());

		if (labelVisible == false) {
			add(getClassLabel(), getBottomConstraints());
		}

		bindListeners();

		getResultsPane().getTable().setModel(getMethodModel());
		applyRenderers(getResultsPane().getTable(), getMethodModel().getRenderers());
	}

	public boolean isEmptyResults() {
		return getMethodModel().getRowCount() < 1 && isEmpty();
	}

	public void setLabelText(String text) {
		getClassLabel().setText(text);
	}

	/**
	 * Only a double click on a selected row opens a dialog; single clicks and row -1 are ignored.
	 * The owner Frame is created on the first double click and reused afterwards.
	 */
	public void handleRowClick(MouseEvent e, int row) {
		MethodRecord methodRecord;
		if (e.getClickCount() == 2 && row > -1) {
			if (dialogOwner == null) {
				dialogOwner = new Frame();
			}
			MethodRecordDialog methodRecordDialog = new MethodRecordDialog(dialogOwner);
			methodRecord = getMethodModel().getResultAt(row);
			methodRecordDialog.setMethodRecord(methodRecord);
			methodRecordDialog.setVisible(true);
		}
	}

	public void setHeaderText(String text) {
		getPackagePane().setFieldText(text);
	}

	/**
	 * Listeners move from the old table to the new one, and nothing is done when the same table is
	 * passed again.
	 */
	private void setTable(JTable newTable) {
		if (resultsTable2 != newTable) {

			if (resultsTable2 != null) {
				resultsTable2.removeMouseListener(listener);
				resultsTable2.removePropertyChangeListener(listener);
			}
			resultsTable2 = newTable;
			if (resultsTable2 != null) {
				resultsTable2.addMouseListener(listener);
				resultsTable2.addPropertyChangeListener(listener);
			}
			applyResultsSelection();
		}
	}

	public void showRowClass(int currentIndex) {
		MethodRecord methodRecord;
		if (currentIndex > -1) {
			methodRecord = getMethodModel().getResultAt(currentIndex);
			getClassLabel().setText(methodRecord.getClassRecord().getSourceFile());
		}
	}

	/**
	 * After methodModel is nulled, getMethodModel builds an empty model, which the second table
	 * gets with new columns and renderers.
	 */
	public void resetModel() {
		methodModel = null;
		resultsPane = null;

		getResultsTable2().setModel(getMethodModel());
		getResultsTable2().createDefaultColumnsFromModel();

		applyRenderers(getResultsTable2(), getMethodModel().getRenderers());

		invalidate();
		repaint();
	}

	@Override
	public void loadData() {

		// Nothing happens when no class is selected and dataLoaded is false.
		if (selectedRecord != null || dataLoaded) {
			// The vector named columns holds method records: the selected class's methods, or an
			// empty vector when no class is selected.
			Vector columns = new Vector();
			if (selectedRecord != null) {
				columns = selectedRecord.getMethods();
			}

			// When isEmpty reports false, the methods first pass through the metricData filter; a
			// JHawkWarningException is printed and the model is left as it was.
			if (!isEmpty()) {
				CollectionFilter filter;

				if (columns != null) {
					filter = metricData.getFilter();
					try {
						columns = (Vector) filter.filter(columns);
						getMethodModel().clear();
						showMethods(columns);
					} catch (JHawkWarningException e) {
						e.printStackTrace();
					}
				}

			} else {
				// With dataLoaded, every method of packageRecord is shown unfiltered and the
				// selected class is ignored; without it, the model is cleared and the selected
				// class's methods are shown unfiltered.
				if (dataLoaded) {
					showMethods(packageRecord.getMethodRecords());
				} else {
					getMethodModel().clear();
					showMethods(columns);
				}
			}
		}
	}

	@Override
	public void setClassData(FilterList data) {
		// The first case that holds wins: the loaded metric data when dataLoaded is set and some
		// exists, the default data when dataLoaded is not set and some exists, otherwise a merge
		// of the given non-null data. loadData runs in every case.
		if (dataLoaded && AppContext.hasLoadedMetricData()) {
			metricData = AppContext.getLoadedMetricData();

		} else if (!dataLoaded && AppContext.hasDefaultMetricData()) {
			metricData = AppContext.getDefaultMetricData();

		} else if (data != null) {
			mergeData(data);
		}
		loadData();
	}

}
