/*
 * Shows class metric rows in a table, either the classes of one ClassInfo or every class from
 * classSource when allClasses is set, optionally narrowed by a threshold filter. loadData picks
 * the source and the filter and hands a Vector of ClassEntry to loadRows, which fills the
 * ClassTableModel on a background thread while the caller waits on the loading flag. One
 * ResultsPanelListener serves both tables: row selection updates the package label, a double click
 * opens a class detail dialog, and header text changes are re-fired as "classPaneNameText". The
 * constructor's initialize must run before reset or applyModel, since those use the table that
 * bindListeners installs through setTable.
 */
package com.dalmevel.jhawk.views;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import com.dalmevel.jhawk.analysis.ClassTableModel;
import com.dalmevel.jhawk.analysis.MetricFilter2;
import com.dalmevel.jhawk.analysis.MetricResultTableModel;
import com.dalmevel.jhawk.analysis.ThresholdFilterSet;
import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.util.ErrorReporter;

public class ClassResultsPanel extends ResultsPanel {

	private static final long serialVersion = -6935998971618214126L;
	/**
	 * Created lazily by getResultModel and set back to null by reset, so getResultModel always
	 * yields a model, but after reset it is a fresh, empty ClassTableModel.
	 */
	private ClassTableModel resultModel = null;
	private JLabel packageLabel = null;
	/**
	 * Lazily created by getSelectionModel and put on both the main table and the results table, so
	 * a selection in either reaches the same listener.
	 */
	private DefaultListSelectionModel selectionModel = null;
	/**
	 * Registered as mouse, property and selection listener at once; its handlers tell the sources
	 * apart by comparing event sources.
	 */
	ResultsPanelListener listener = new ResultsPanelListener();
	/**
	 * Changed only through setTable, which moves the listener registrations from the old table to
	 * the new one.
	 */
	private JTable table = null;
	/**
	 * When non-null, loadData takes its rows from this class info's classes instead of from
	 * classSource.
	 */
	private ClassInfo classInfo = null;

	public ClassResultsPanel(boolean addAllFlag) {
		this(addAllFlag, true);
	}

	public ClassResultsPanel(boolean addAllFlag, boolean hasRowSelectionFlag) {
		super(addAllFlag, hasRowSelectionFlag);
		title = "Classes";
		initialize();
	}

	protected void setResultModel(ClassTableModel clearModel) {
		resultModel = clearModel;
		reset();

	}

	/**
	 * Sizes from the row and column counts: with 9 rows the height is (9 + 1) * ROW_HEIGHT, and
	 * with 5 columns the width passed to resizeTable is 5 * 60 = 300. The pane gets one more
	 * ROW_HEIGHT beyond that height.
	 */
	protected void applyModel(MetricResultTableModel model) {
		this.resultModel = model;
		int h = (int) (getResultModel().getRowCount() + 1) * Constants.ROW_HEIGHT;
		getTable().setModel(getResultModel());
		// Columns are rebuilt from the new model so the column count matches it before cell
		// renderers are set per column.
		getTable().createDefaultColumnsFromModel();
		int w = getResultModel().getColumnCount() * 60;
		getResultsPane().setSize(getWidth(), h + Constants.ROW_HEIGHT);
		applyCellRenderers(getTable(), getResultModel().getCellRenderers());
		this.resizeTable(getResultsPane().getResultTable(), w, h);
		invalidate();
		repaint();
	}

	/**
	 * A null class info is stored but loads nothing and leaves the table and package label as they
	 * were.
	 */
	public void setClassInfo(ClassInfo classData) {
		classInfo = classData;

		if (classInfo != null) {
			loadData();
			setPackageName(classData.getPackageName());
		}
	}

	/**
	 * Empties both the pane's table and the model but keeps the model instance and classInfo, so a
	 * later loadData refills the same model.
	 */
	public void refresh() {
		getResultsPane().clearTable();
		getResultModel().clear();
		repaint();
	}

	/**
	 * Re-fires a header "text" change under this panel's own property name, so listeners on the
	 * panel need not watch the header.
	 */
	private void onPanelNameChanged(PropertyChangeEvent event) {
		firePropertyChange("classPaneNameText", event.getOldValue(), event.getNewValue());
	}

	private void setupTable() {

		getMainTable().setModel(getResultModel());
		getMainTable().createDefaultColumnsFromModel();

		applyRenderers(getResultsPane().getResultTable());

	}

	private void setupSelectionModel() {
		getMainTable().setSelectionModel(getSelectionModel());
	}

	private void applySelectionModel() {
		if (getTable() != null) {
			getTable().setSelectionModel(getSelectionModel());
		}
	}

	/**
	 * Renderers are matched to columns by index, so the model must return at least as many
	 * renderers as the table has columns, or the array access throws.
	 */
	public void applyRenderers(JTable table) {
		DefaultTableCellRenderer[] cellRenderers = getResultModel().getCellRenderers();
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(cellRenderers[i]);
		}
	}

	public DefaultListSelectionModel getSelectionModel() {

		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();

		}
		return selectionModel;
	}

	private ClassTableModel getResultModel() {

		if (resultModel == null) {

			resultModel = new ClassTableModel();
		}
		return resultModel;
	}

	private JLabel getPackageLabel() {
		if (packageLabel == null) {
			packageLabel = new JLabel();
			packageLabel.setName("packageLabel");
			packageLabel.setText("Package name");
		}
		return packageLabel;
	}

	private JTable getTable() {
		return table;
	}

	private void handleError(Throwable e) {
		ErrorReporter.report(e, "Error in Class Results Panel", true);
	}

	/**
	 * At construction table is still null, so the first applySelectionModel does nothing; setTable
	 * then attaches the listener to the results table and gives it the shared selection model, and
	 * setupSelectionModel does the same for the main table.
	 */
	private void bindListeners() {
		getSelectionModel().addListSelectionListener(listener);
		getHeaderPanel().addPropertyChangeListener(listener);
		getMainTable().addMouseListener(listener);
		applySelectionModel();
		setTable(getResultsPane().getResultTable());
		setupTable();
		setupSelectionModel();
	}

	/**
	 * Components are added in grid order: header, optional selection pane, results pane, then the
	 * package label unless hidePackageLabel is set. After bindListeners the results table gets the
	 * model and renderers once more.
	 */
	private void initialize() {
		setName("ClassResultsPanel");
		this.setLayout(new GridBagLayout());
		this.add(getHeaderPanel(), getHeaderConstraints());
		if (showsSelectionPane()) {
			this.add(getSelectionPane(), getSelectionPaneConstraints());
		}
		this.add(getResultsPane(), getResultsPaneConstraints());
		if (!hidePackageLabel) {
			this.add(getPackageLabel(), getPackageLabelConstraints());
		}

		bindListeners();
		getResultsPane().getResultTable().setModel(getResultModel());
		applyCellRenderers(getResultsPane().getResultTable(), getResultModel().getCellRenderers());

	}

	/**
	 * An empty table with an active filter does not count as empty, since the filter may have
	 * excluded every class.
	 */
	public boolean isEmpty() {
		return (getResultModel().getRowCount() < 1 && isUnfiltered());
	}

	/**
	 * Only a double click on a selected row opens the dialog; a row index of -1 means no row is
	 * selected. The dialog's owner frame is found from this panel's ancestors.
	 */
	public void handleRowClick(MouseEvent e, int selectedRow) {
		if (e.getClickCount() == 2 && selectedRow > -1) {
			ClassDetailDialog dialog = new ClassDetailDialog(JOptionPane.getFrameForComponent(this));
			dialog.setClassEntry(getResultModel().getClassAt(selectedRow));
			dialog.setVisible(true);
		}

	}

	public void setHeaderText(String t) {
		getHeaderPanel().setName2(t);
	}

	/**
	 * Passing the current table again does nothing; otherwise the listeners are removed from the
	 * old table first, so they are not left on a table that is no longer shown.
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
			applySelectionModel();
		}

	}

	/**
	 * Receives the lowest selected index; -1 for an empty selection leaves the package label
	 * unchanged. The label shows the package of the selected entry's owner.
	 */
	public void showSelectedRow(int selectedRow) {
		if (selectedRow > -1) {
			ClassEntry cd = getResultModel().getClassAt(selectedRow);
			setPackageName(cd.getOwner().getPackageName());
		}

	}

	public void setPackageName(String name) {
		getPackageLabel().setText(name);
		getPackageLabel().invalidate();
		getPackageLabel().repaint();

	}

	/**
	 * Drops the model and cached rows; getResultModel then builds a new empty ClassTableModel that
	 * is installed with fresh columns and renderers. Needs table to be set, which bindListeners
	 * does during construction.
	 */
	public void reset() {
		resultModel = null;
		cachedRows = null;
		getTable().setModel(getResultModel());
		getTable().createDefaultColumnsFromModel();
		applyCellRenderers(getTable(), getResultModel().getCellRenderers());
		invalidate();
		repaint();
	}

	@Override
	public void loadData() {
		// Does nothing unless there is a class info or allClasses is set; classInfo wins when both
		// hold.
		if (classInfo != null || allClasses) {

			Collection newData = new Vector<ClassEntry>();

			if (classInfo != null) {
				newData = classInfo.getClasses();
			} else if (allClasses) {
				newData = classSource.getAllClasses();
			}
			// With a filter active the filtered classes replace the table contents. If the filter
			// throws ConfigException the stack trace is printed and the table keeps its previous
			// rows, because clearing happens only after filtering succeeds. A null class
			// collection loads nothing.
			if (!isUnfiltered()) {
				if (newData != null) {
					ThresholdFilterSet filterSet = activeFilter.getFilterSet();
					try {
						newData = (Vector) filterSet.filterClasses(newData);

						getResultModel().clear();

						loadRows((Vector) newData, newData.size());
					} catch (ConfigException e) {
						e.printStackTrace();
					}

				}
			} else {
				// Unfiltered all-classes data is passed straight to loadRows without clearing the
				// model first.
				if (allClasses) {
					loadRows(classSource.getAllClasses(), classSource.getAllClasses().size());
				} else {
					setPackageName(classInfo.getPackageName());
					getResultModel().clear();
					loadRows((Vector<ClassEntry>) newData, newData.size());
				}

			}

		}
	}

	@Override
	public void onFilterChanged(MetricFilter2 filter) {
		if (allClasses && JHawkConfig.isAllClassesFilterEnabled()) {
			activeFilter = JHawkConfig.getAllClassesFilter();
		} else if (!allClasses && JHawkConfig.isClassFilterEnabled()) {
			activeFilter = JHawkConfig.getClassFilter();
		} else {
			if (filter != null) {
				setFilter(filter);
			}

		}

		loadData();

	}

	/**
	 * Mouse entered, exited, pressed and released are ignored; only clicks, header text changes
	 * and selection changes do anything.
	 */
	class ResultsPanelListener implements MouseListener, PropertyChangeListener, ListSelectionListener {

		@Override
		public void mouseClicked(MouseEvent e) {
			// Clicks are checked against both the current results table and the main table, so
			// either can open the detail dialog.
			if (e.getSource() == getTable()) {
				if (getTable() != null) {
					handleRowClick(e, getTable().getSelectedRow());
				}
			}
			if (e.getSource() == getMainTable()) {
				handleRowClick(e, getMainTable().getSelectedRow());
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {

		}

		@Override
		public void mouseExited(MouseEvent e) {

		}

		@Override
		public void mousePressed(MouseEvent e) {

		}

		@Override
		public void mouseReleased(MouseEvent e) {

		}

		@Override
		public void propertyChange(PropertyChangeEvent e) {
			if (e.getSource() == getHeaderPanel() && e.getPropertyName().equals("text")) {
				onPanelNameChanged(e);
			}
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			if (e.getSource() == getSelectionModel()) {
				showSelectedRow(getSelectionModel().getMinSelectionIndex());
			}

		}

	}

	/**
	 * A size of -1 skips loading. Otherwise the model is loaded on a new thread while the calling
	 * thread blocks, polling every 500 ms, until the loading flag is cleared.
	 */
	public void loadRows(final Vector<ClassEntry> newData, final int size) {
		if (size != -1) {
			final ClassResultsPanel panel = this;
			final Thread t = new Thread() {
				@Override
				public void run() {
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
					}
					panel.setEnabled(false);
					panel.setLoading(true);
					try {
						panel.getResultModel().load(newData, size, JHawkConfig.getOrderedClassMetrics(), true);

						// Table height is (rows + 1) * ROW_HEIGHT, so 20 rows give 21 *
						// ROW_HEIGHT; the pane is made one ROW_HEIGHT taller and the table keeps
						// its current width.
						int h = (int) (panel.getResultModel().getRowCount() + 1) * Constants.ROW_HEIGHT;
						panel.getResultsPane().setSize(panel.getResultsPane().getWidth(), h + Constants.ROW_HEIGHT);

						resizeTable(panel.getResultsPane().getResultTable(),
								panel.getResultsPane().getResultTable().getWidth(), h);

					} catch (Exception e) {
						panel.handleError(e);
					} finally {
						// Runs even when the load throws, which is what lets the waiting loop in
						// the caller end.
						panel.setLoading(false);
						panel.setEnabled(true);
						panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
					}
					panel.repaint();

				}
			};
			// Set before start so the wait loop below cannot see false before the thread sets the
			// flag itself and return at once.
			panel.setLoading(true);
			t.start();
			// wait while the loading thread reports that it is busy
			while (panel.isLoading()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
			}
		}

	}
}
