package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.MetricTableModel;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Scrollable table of a MetricTableModel. Double-clicking a header cell sorts by that column and
 * flips the direction on each sort.
 */
public class SortedListPanel extends JPanel {

	private static final long serialVersionUID = 8652331369265797528L;

	/**
	 * TableListener
	 * Handles table events
	 */
	TableListener listener = new TableListener();
	/** 
	 * selectionModel
	 * The table's selection model
	 */
	private DefaultListSelectionModel selectionModel = null;
	private JScrollPane scrollPane = null;
	private JTable table = null;
	private boolean ascending = false;
	/**
	 * Reference to the data model for the table.
	 */
	private MetricTableModel metricModel;
	/**
	 * Reference to the table header.
	 */
	private JTableHeader tableHeader = null;
	/**
	 * Reference to an object to pass mouse events on to other objects.
	 */
	protected transient Consumer<MouseEvent> mouseListener = null;
	/**
	 * Height of table's rows.
	 */
	public static int rowHeight = 19;	
	// ================================
	// CONSTRUCTORS

	/**
	 * SortedListPanel
	 * Constructor.
	 */
	public SortedListPanel() {
		initialize();
	}
	/**
	 * refreshTable
	 * Reset the table's display
	 */
	public void refreshTable(){
		// Does nothing until a metric model has been set.
		if ( getMetricModel() != null ){
			getMetricModel().fireTableDataChanged();
			repaint();
		}
	}
	/**
	 * onModelChanged
	 * Called as a PropertyChangeListener from table
	 */
	private void onModelChanged(PropertyChangeEvent event){
		// Forwards the inner table's "model" change as "scrollPaneTableModel" from this panel, so
		// outside listeners need not watch the table itself.
		try {
			// The model on the ScrollPaneTable has changed...
			firePropertyChange("scrollPaneTableModel", event.getOldValue(), event.getNewValue());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	/**
	 * onHeaderClicked
	 * Handles a click on a header cell
	 */
	private void onHeaderClicked(MouseEvent mouseEvent) {
		try {
			// User has clicked the header (should sort by that field)
			sortColumn(mouseEvent, getTable());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void installSelectionModel() {
		try {
			getTable().setSelectionModel(getSelectionModel());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void installHeader() {
		try {
			if (getTableHeader2() != null) {
				getTable().setTableHeader(getTableHeader2());
			}
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void listenToHeader() {
		try {
			// Picks up the header created with the table. setTableHeader2 moves the mouse listener
			// onto it and puts it back on the table.
			setTableHeader2(getTable().getTableHeader());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	/**
	 * With no target set, mouse events are dropped.
	 */
	protected void forwardMouse(java.awt.event.MouseEvent e) {
		if ( mouseListener == null ) {
			return;
		}
		mouseListener.accept(e);
	}

	public boolean isAscending() {
		return ascending;
	}
	/**
	 * Return the selectionModel property value.
	 */
	public DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null) {
			try {
				selectionModel = new DefaultListSelectionModel();
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return selectionModel;
	}
	public javax.swing.JScrollPane getScrollPane() {
		if (scrollPane == null) {
			try {
				scrollPane = new JScrollPane();
				scrollPane.setName("RecordTable");
				scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// getScrollPane and getTable call each other. The recursion stops because each
				// assigns its field before calling the other.
				getScrollPane().setViewportView(getTable());
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return scrollPane;
	}

	/**
	 * Return the table property value.
	 */
	public JTable getTable() {
		if (table == null) {
			try {
				table = new JTable();
				table.setName("ScrollPaneTable");
				getScrollPane().setColumnHeaderView(table.getTableHeader());
				getScrollPane().getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
				table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				table.setMaximumSize(new Dimension(4096, 200000));
				table.setPreferredScrollableViewportSize(new Dimension(1024, 1024));
				table.setAutoCreateColumnsFromModel(true);
				table.setPreferredSize(new Dimension(604, 24000));
				table.setMinimumSize(new Dimension(0, 0));
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return table;
	}


	public TableModel getModel2() {
		return getTable().getModel();
	}
	public int getSelectedRow2() {
		return getTable().getSelectedRow();
	}
	/**
	 * getMetricModel
	 * Lets clients get a reference to the metrics model.
	 */
	public MetricTableModel getMetricModel(){ 
		return metricModel; 
	}
	/**
	 * getTableHeader2
	 * Helper method
	 */
	private JTableHeader getTableHeader2() {
		return tableHeader;
	}
	private void reportError(Throwable e) {
		ErrorDialog.showException(e, "Error in Sorted List Panel", true);
	}


	private void addListeners() throws Exception {
		getTable().addPropertyChangeListener(listener);
		installSelectionModel();
		listenToHeader();
	}
	private void initialize() {
		try {
			setName("SortedListPanel");
			setLayout(new java.awt.GridBagLayout());
			this.add(getScrollPane(), LayoutUtil.createConstraints(0, 0));

			addListeners();
		} catch (java.lang.Throwable e) {
			reportError(e);
		}
	}


	/**
	 * setAscending
	 * Sets the sort order
	 */
	public void setAscending(boolean newValue) {
		boolean oldValue = ascending;
		ascending = newValue;
		// The property name is "isAscending", and old and new values are passed as Booleans.
		firePropertyChange ("isAscending", new Boolean (oldValue), new Boolean (ascending));
	}
	public void setModel3(TableModel model) {
		getTable().setModel(model);
	}
	/**
	 * setMetricModel
	 * Called to set the data model used in the table's display.
	 */
	public void setMetricModel(MetricTableModel b) {
		metricModel = b;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Height is one row more than the row count, e.g. 100 rows give 101 * 19 = 1919 pixels. b
		// must not be null; it is already stored by this point.
		getTable().setSize(new Dimension(getTable().getWidth(), (b.getRowCount()+1) * rowHeight));
		// The model must extend AbstractTableModel. Replacing it fires the table's "model" change,
		// which onModelChanged re-fires.
		getTable().setModel((javax.swing.table.AbstractTableModel)b);
		getTable().repaint();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	/**
	 * setTableHeader2
	 * Helper method
	 */
	private void setTableHeader2(JTableHeader newValue) {
		// The identity check keeps the listener from being added twice to the same header.
		if (tableHeader != newValue) {
			try {
				if (tableHeader != null) {
					tableHeader.removeMouseListener(listener);
				}
				tableHeader = newValue;
				if (tableHeader != null) {
					tableHeader.addMouseListener(listener);
				}
				installHeader();
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
	}
	/**
	 * sortColumn
	 * Sort by the clicked column on a double click
	 */
	public void sortColumn(
			final MouseEvent event, final JTable table) {
		int clicks = event.getClickCount();
		// Only a click count of exactly 2 sorts; single and triple clicks are ignored.
		if (clicks == 2) {
			// Sorting runs on its own thread so the click handler returns at once. The table stays
			// disabled until the finally block.
			new Thread() {
				@Override
				public void run() {
					// Set the cursors to wait on the list and content panel
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// Block table listener
					table.setEnabled(false);
					SortedListPanel.this.setEnabled(true);
					try {
						// Half-second pauses before and after the sort make each double-click take
						// at least one second.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						;
					}
					repaint();
					try {
						// Change the model on the event thread, so a second double-click's sort
						// and the painting of the table wait for this one.
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								int i = table.getColumnModel().getColumnIndexAtX(event.getX());
								int j = table.convertColumnIndexToModel(i);

								if (j != -1) {
									// The direction flips whichever column is clicked. Since
									// ascending starts false, the first sort is ascending. The
									// table model must be a MetricTableModel, or the cast fails
									// and is reported.
									setAscending(!isAscending());
									((MetricTableModel) getModel2()).sortByColumn(j, isAscending());
								}
							}
						});
					} catch (InvocationTargetException exception) {
						// what the sort itself threw, such as the failed cast
						reportError(exception.getCause());
					} catch (Exception exception) {
						reportError(exception);
					} finally {
						// Re-enables the table and resets the cursors even if the sort throws.
						SortedListPanel.this.setEnabled(true);
						table.setEnabled(true);


						// Reset the cursors to default
						table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						SortedListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						;
					}
					SortedListPanel.this.repaint();
					table.repaint();
				}
			}.start();
		}
	}
	class TableListener implements java.awt.event.MouseListener,
	java.beans.PropertyChangeListener  {

		@Override
		public void mouseClicked(java.awt.event.MouseEvent e) {
			// Only clicks on the header currently tracked by setTableHeader2 trigger a sort.
			if (e.getSource() == SortedListPanel.this.getTableHeader2()) {
				SortedListPanel.this.onHeaderClicked(e);
			}
		}

		@Override
		public void mouseEntered(java.awt.event.MouseEvent e) {
			;
		}

		@Override
		public void mouseExited(java.awt.event.MouseEvent e) {
			;
		}

		@Override
		public void mousePressed(java.awt.event.MouseEvent e) {
			;
		}

		@Override
		public void mouseReleased(java.awt.event.MouseEvent e) {
			;
		}
		@Override
		public void propertyChange(java.beans.PropertyChangeEvent e) {
			// Listen for changes in the ScrollPaneTable's Model property...
			if ((e.getSource() == SortedListPanel.this.getTable())
					&& (e.getPropertyName().equals("model"))) {
				SortedListPanel.this.onModelChanged(e);
			}
		}
	}
}
