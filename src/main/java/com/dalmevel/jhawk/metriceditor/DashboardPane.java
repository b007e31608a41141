/*
 * Edits a list of dashboard records in a Swing table and writes them out through
 * DashboardPersistence on request. The constructor loads the stored rows, then buildLayout puts
 * the table and its buttons above a split divider and the metric picker, row-count field and entry
 * save button below it. The table model is the live copy of the records: getRecords reads back
 * from it, and each add, delete, move or replace goes through that model or swaps in a new one
 * through setRecords. One shared single-selection model stays on the table across model swaps, and
 * its changes load the chosen record into the picker through showRecord. The inner
 * DashboardListener handles every button, and the addingNew flag decides whether an entry save may
 * reuse an existing name.
 */
package com.dalmevel.jhawk.metriceditor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.exception.MetricException;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.metriccolumns.MetricSelection;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.table.DashboardRecord;
import com.dalmevel.jhawk.table.LevelTableModel;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.LeftFieldWithLabelPanel;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Editor for dashboard records. The upper half is the record table, and the lower half is a metric
 * picker and row-count field for the selected or new record. Saving an entry changes only the
 * table; "Save Details to Store" writes every record through DashboardPersistence.
 */
public class DashboardPane extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7345356085060250541L;

	private static final String saveEntryText = "Save Entry Changes";
	private static final String saveNewEntryText = "Save New Entry";

	JScrollPane tableScroll;

	JButton upButton;

	JButton downButton;

	JButton addRecordButton;

	JButton deleteButton;

	MainWindowInterface detailListener;

	DashboardMetricsPanel metricSelect;

	JPanel bottomPanel;

	JLabel infoLabel;

	JButton saveEntryButton;

	JButton saveDetailsButton;

	int selectedIndex;

	/**
	 * Message set by isDuplicate when it refuses a save; the entry save handler shows it in the
	 * error dialog.
	 */
	String errorMessage;

	DashboardListener handler = new DashboardListener();

	DefaultListSelectionModel selectionModel;

	/**
	 * True after Add Record is pressed, until a save succeeds or a record is shown; while set, an
	 * entry save whose name matches an existing record is refused instead of replacing it.
	 */
	boolean addingNew = false;

	DetailLevelPane detailLevelPane;

	/**
	 * Rows as loaded at construction; they seed the first table model, and later changes live only
	 * in the table's model, read through getRecords.
	 */
	DashboardRecord[] records = new DashboardRecord[0];

	/**
	 * Record built by prepareNewRecord from the editor fields; the save handler, replaceRecord and
	 * addRecord all read it from here.
	 */
	DashboardRecord newRecord;

	/**
	 * Record last picked in the table; getCurrentRecord returns it when no new record is being
	 * added.
	 */
	DashboardRecord selectedRecord;

	JTable table;

	LeftFieldWithLabelPanel rowCountField;

	/**
	 * Load up the records that have already been entered
	 */
	public DashboardPane() {
		// Loading must come first because buildLayout builds the table model from records and
		// shows the first one.
		records = DashboardPersistence.loadRows();

		buildLayout();
	}

	/**
	 * Handler for selection changes in the table
	 * 
	 * @param e
	 */
	public void onSelectionChanged(javax.swing.event.ListSelectionEvent e) {
		// The source is the shared model from getSelectionModel, so the cast holds;
		// getMinSelectionIndex gives the single selected row.
		DefaultListSelectionModel model = (DefaultListSelectionModel) e.getSource();
		int index = model.getMinSelectionIndex();

		// -1 means nothing is selected, and the editor keeps what it already shows.
		if (index == -1) {
			return;
		}

		// Choosing an existing row leaves add mode, so a later entry save may replace a record
		// with the same name.
		addingNew = false;

		// The selection model does not know the row count, so buildLayout can select row 0 of an
		// empty table; this check stops that index from being used.
		if (getRecords() != null && getRecords().length > 0) {

			selectedRecord = getRecords()[index];

			showRecord(selectedRecord);
		}
	}

	/**
	 * Build up the layout
	 */
	public void buildLayout() {
		this.setLayout(new GridBagLayout());

		GridBagConstraints builderConstraints1 = LayoutUtil.createSpanConstraints(0, 0, 3, false);
		builderConstraints1.insets = new Insets(2, 2, 2, 2);

		TitleLabel topLabel = new TitleLabel();
		topLabel.setPreferredSize(new java.awt.Dimension(400, 30));
		topLabel.setMinimumSize(new java.awt.Dimension(100, 30));
		topLabel.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 16));
		topLabel.setTitle("Add Dashboard table criteria");
		topLabel.setTitleLocation(new java.awt.Point(5, 18));
		this.add(topLabel, builderConstraints1);

		// table showing the selection

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
		GridBagConstraints tableConstraints = LayoutUtil.createConstraints(0, 1);
		tableConstraints.gridheight = 8;
		tableConstraints.gridwidth = 3;

		topPanel.setMinimumSize(new Dimension(100, 100));

		table = new JTable();
		table.setName("Preferences Table");
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		table.setMaximumSize(new Dimension(4096, 200000));
		table.setPreferredScrollableViewportSize(new Dimension(1024, 1024));
		table.setAutoCreateColumnsFromModel(true);
		table.setPreferredSize(new Dimension(604, 1024));
		table.setBounds(0, 0, 604, 158);
		table.setMinimumSize(new Dimension(0, 0));
		// The table model wraps the loaded records; from here on getRecords reads them back from
		// this model.
		table.setModel(new LevelTableModel(records));
		table.createDefaultColumnsFromModel();
		// The shared selection model is installed before any listener is added, so the same model
		// keeps serving after setRecords swaps in a new table model.
		table.setSelectionModel(getSelectionModel());

		tableScroll = new JScrollPane();
		tableScroll.setName("Scroll Pane for table");
		tableScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tableScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

		tableScroll.setViewportView(table);

		// The scroll pane takes a 5 by 7 cell area with weight 3.0 both ways, so it gets most of
		// the upper panel's spare room while the button row stays at its natural height.
		GridBagConstraints buttonConstraints = LayoutUtil.createConstraints(0, 0);
		buttonConstraints.gridheight = 7;
		buttonConstraints.gridwidth = 5;
		buttonConstraints.weightx = 3.0;
		buttonConstraints.weighty = 3.0;

		topPanel.add(tableScroll, buttonConstraints);

		// Row 10 lies below the scroll pane's rows 0 to 6, so the five buttons sit in one row
		// under the table in columns 0 to 4.
		int ngridy = 10;

		upButton = createButton("Up");

		buttonConstraints = LayoutUtil.createSpanConstraints(0, ngridy, 1, false);

		topPanel.add(upButton, buttonConstraints);

		downButton = createButton("Down");
		buttonConstraints = LayoutUtil.createSpanConstraints(1, ngridy, 1, false);
		topPanel.add(downButton, buttonConstraints);

		addRecordButton = createButton("Add Record");
		buttonConstraints = LayoutUtil.createSpanConstraints(2, ngridy, 1, false);
		topPanel.add(addRecordButton, buttonConstraints);

		deleteButton = createButton("Delete Record");
		buttonConstraints = LayoutUtil.createSpanConstraints(3, ngridy, 1, false);
		topPanel.add(deleteButton, buttonConstraints);

		saveDetailsButton = new JButton();
		saveDetailsButton.setText("Save Details to Store");
		saveDetailsButton.addActionListener(this.handler);

		buttonConstraints = LayoutUtil.createSpanConstraints(4, ngridy, 1, false);
		buttonConstraints.anchor = GridBagConstraints.NORTHEAST;
		topPanel.add(saveDetailsButton, buttonConstraints);

		// add the split panels to the system

		bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
		GridBagConstraints confConstraints = LayoutUtil.createConstraints(0, 11);
		confConstraints.gridheight = 10;
		confConstraints.gridwidth = 5;
		// Split vertically with the divider 200 pixels down: the record list on top, the editor
		// for one record below.
		JSplitPane tablePan = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		tablePan.setName("SplitTablePanel");
		tablePan.setDividerLocation(200);
		tablePan.setTopComponent(topPanel);
		tablePan.setBottomComponent(bottomPanel);

		this.add(tablePan, confConstraints);

		// configure the bottom side panel

		int yPos = 0;

		GridBagConstraints metricConstraints = DashboardPane.createConstraints(0, yPos, 1, 1);
		metricConstraints.gridheight = 8;
		metricConstraints.gridwidth = 3;
		// The picker is created here with the method registry's ordered metrics; later
		// getMetricSelect calls pass null and get this same instance back.
		JPanel metricPan = getMetricSelect(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());
		bottomPanel.add(metricPan, metricConstraints);

		// The picker spans eight grid rows, so the row-count field and entry save button go on row
		// 8 below it.
		yPos += 8;

		rowCountField = new LeftFieldWithLabelPanel();
		rowCountField.setLabelText("Number of rows");

		bottomPanel.add(rowCountField, LayoutUtil.createSpanConstraints(0, yPos, 1, false));

		saveEntryButton = new JButton();
		saveEntryButton.setText(saveEntryText);
		saveEntryButton.addActionListener(this.handler);

		GridBagConstraints saveConstraints = LayoutUtil.createSpanConstraints(2, yPos, 1, false);
		saveConstraints.anchor = GridBagConstraints.NORTHEAST;
		bottomPanel.add(saveEntryButton, saveConstraints);

		// The listener is attached only after the picker and row-count field exist, because the
		// selection event runs showRecord, which uses both.
		getSelectionModel().addListSelectionListener(handler);
		// Selecting row 0 fires onSelectionChanged, which shows the first record when there is
		// one.
		getSelectionModel().setSelectionInterval(0, 0);

		// Shows the first record again directly; with no records the editor is left empty.
		if (records.length > 0) {
			showRecord(records[0]);
		}
	}

	/**
	 * Creates the picker on the first call only; metrics is used just then, and later calls, often
	 * with null, return the existing panel.
	 */
	public DashboardMetricsPanel getMetricSelect(JHawkMetricInterface[] metrics) {
		if (metricSelect == null) {
			metricSelect = new DashboardMetricsPanel(metrics);
			metricSelect.setName("MetricSelect");
		}

		return metricSelect;
	}

	public void setRowsChanged(int rows) {
	}

	/**
	 * Every button made here reports to the shared handler, whose actionPerformed tells them apart
	 * by event source.
	 */
	public JButton createButton(String text) {
		JButton button = new JButton();
		button.setText(text);
		button.addActionListener(handler);

		return button;
	}

	/**
	 * Loads a record into the editor. Level 0 clicks Method, 1 clicks Class and 2 clicks Package,
	 * which loads that level's metrics; any other level leaves the level buttons as they were.
	 */
	public void showRecord(DashboardRecord record) {
		// Reuses the picker made in buildLayout, so this must not run before that panel exists.
		metricSelect = getMetricSelect(null);
		// Clearing first keeps the previous record's current metric from carrying over.
		metricSelect.clearCurrentMetric();

		switch (record.getLevel()) {
		case 0:
			// doClick fires the button's action listeners as a user click would, so the picker
			// reacts to the level change before the metrics are selected.
			metricSelect.metricTypeSelector.getMethodButton().doClick();
			break;

		case 1:
			metricSelect.metricTypeSelector.getClassButton().doClick();
			break;

		case 2:
			metricSelect.metricTypeSelector.getPackageButton().doClick();
			break;

		default:
			break;

		}

		// Each shown metric is marked in the picker, then the order metric becomes its current
		// metric and the lists are redrawn.
		for (JHawkMetricInterface metric : record.getShownMetrics()) {
			metricSelect.selectMetric(metric);
		}

		metricSelect.setCurrentMetric(record.getOrderMetric());
		metricSelect.refreshLists();

		// The count is shown as text; prepareNewRecord parses it back with Integer.parseInt when
		// the entry is saved.
		this.rowCountField.setFieldText(record.getShownCount() + "");

		// Showing any record, even right after Add Record, leaves add mode.
		addingNew = false;
	}

	/**
	 * Called by addRecord with the new record before the table is updated; it does nothing here.
	 */
	public void onRecordSaved(DashboardRecord record) {

	}

	/**
	 * Set the handler for a detail listener
	 * 
	 * @param l
	 */
	public void setDetailListener(MainWindowInterface l) {
		this.detailListener = l;
	}

	/**
	 * Set the records for the library, replace current set and refresh
	 * 
	 * @param records
	 */
	public void setRecords(DashboardRecord[] records) {
		// A new model replaces the old one, so getRecords reads from it from here on; the shared
		// selection model is set again so its listener keeps receiving changes.
		table.setModel(new LevelTableModel(records));
		table.createDefaultColumnsFromModel();
		table.setSelectionModel(getSelectionModel());

		// The row kept in the shared selection model, or 0 when nothing is selected, picks the
		// record loaded into the editor.
		int index = this.getSelectionModel().getMinSelectionIndex();

		index = index < 0 ? 0 : index;

		if (getRecords().length > 0) {
			showRecord(getRecords()[index]);
		}
	}

	/**
	 * Built once in single-selection mode and reused for every table model, so only one row is
	 * ever selected and the listener added in buildLayout survives setRecords.
	 */
	private DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();
			selectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		}

		return selectionModel;
	}

	/**
	 * Receives both the pane's button clicks and the table's selection changes.
	 */
	class DashboardListener implements ActionListener, ListSelectionListener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {

			// Each branch tests the event source on its own; a click matches at most one button.
			if (e.getSource() == upButton) {
				int row = table.getSelectedRow();

				((LevelTableModel) table.getModel()).moveUp(row);
				// Moves the selected row up, then selects row - 1 so the selection follows it; at
				// row 0 the selection stays put, and with no selection (-1) selectRow does
				// nothing.
				selectRow(row > 0 ? row - 1 : row);
			}

			if (e.getSource() == downButton) {
				int row = table.getSelectedRow();
				((LevelTableModel) table.getModel()).moveDown(row);
				// The selection moves down with the row unless it is already last or absent; e.g.
				// with 3 records and row 2 selected it stays on 2.
				selectRow(row != -1 && row < getRecords().length - 1 ? row + 1 : row);
			}

			if (e.getSource() == deleteButton) {
				int row = table.getSelectedRow();

				if (row == -1) {
					return;
				}

				DashboardRecord toDelete = getRecords()[row];

				String message = "Are you sure you want to delete the " + toDelete.getName()
						+ " row?";

				// Only Yes goes ahead, as YES_OPTION and OK_OPTION share one value; No, Cancel or
				// closing the dialog leave the records unchanged.
				int ret = JOptionPane.showConfirmDialog(null, message);

				if (ret == JOptionPane.OK_OPTION) {
					// The remaining records become a new table model through setRecords, which
					// also reloads the editor.
					DashboardRecord[] newRecords = removeRecord(toDelete);
					setRecords(newRecords);
				}
			}

			if (e.getSource() == addRecordButton) {

				// Enter add mode: the next entry save is refused if its name already exists,
				// instead of replacing that record.
				addingNew = true;

				// Only the picker's current metric is cleared here; the row-count field keeps its
				// text.
				getMetricSelect(null).clearCurrentMetric();

			}

			if (e.getSource() == saveEntryButton) {

				try {
					// Builds newRecord from the picker and row-count field; a bad count is
					// reported and the save stops.
					prepareNewRecord();
				} catch (NumberFormatException exception) {
					ErrorDialog.showError("Number of rows must be a whole number",
							"Error saving new dashboard record");
					return;
				}

				// isDuplicate returns true when the save may go ahead; false means a name clash in
				// add mode, with errorMessage already set.
				if (!isDuplicate(newRecord)) {
					ErrorDialog.showError(errorMessage, "Error saving new dashboard record");
				} else {
					try {

						// In edit mode a record with the same name is replaced in place, otherwise
						// the new record is appended; e.g. editing record A and saving replaces A,
						// while Add Record with a name not yet present appends it.
						if (!replaceRecord(newRecord)) {
							// doing a new thing
							addRecord();
						}
						// Cleared only after a successful replace or append; a MetricException
						// keeps add mode on.
						addingNew = false;
					} catch (MetricException exception) {
						ErrorDialog.showError(exception.getMessage(), "Error saving new metric");

					}
				}
			}

			if (e.getSource() == saveDetailsButton) {
				saveRecords();
			}

		}

		/**
		 * Returns false when a new record is being added and a record with the
		 * same metric name already exists
		 */
		private boolean isDuplicate(DashboardRecord record) {
			// Scans all records by name; a match blocks the save only when addingNew is set, so in
			// edit mode a matching name is accepted and later replaced.
			DashboardRecord[] records = getRecords();

			for (int i = 0; i < records.length; i++) {

				if (records[i].getName().equals(record.getName())) {
					if (addingNew) {
						errorMessage = "Dashboard Table Record for this metric already exists";
						return false;
					}
				}

			}

			return true;
		}

		public boolean replaceRecord(DashboardRecord record) {

			// Replaces the first record whose name matches newRecord's by writing into the array
			// from getRecords and redrawing; returns false when no name matches, so the caller
			// appends.
			DashboardRecord[] records = getRecords();

			for (int i = 0; i < records.length; i++) {

				if (records[i].getName().equals(newRecord.getName())) {
					records[i] = record;
					refreshTable();

					return true;
				}

			}

			return false;

		}

		/**
		 * Selects the row, loads its record into the editor and redraws the table; -1 is ignored.
		 */
		private void selectRow(int row) {
			if (row != -1) {
				getSelectionModel().setSelectionInterval(row, row);
				showRecord(getRecords()[row]);
				refreshTable();
			}
		}

		/**
		 * Sets the same model again and calls updateUI so the table repaints rows changed inside
		 * the model's array.
		 */
		private void refreshTable() {
			table.setModel((LevelTableModel) table.getModel());
			table.updateUI();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.
		 * ListSelectionEvent)
		 */
		public void valueChanged(ListSelectionEvent e) {

			// Table selection changes go straight to the pane's handler.
			onSelectionChanged(e);
		}

	}

	/**
	 * Save the current records back to the registry
	 */
	public void saveRecords() {

		// Reads from the table model, so it writes the moves, deletions and saved entries made
		// since loading.
		DashboardPersistence.saveRows(this.getRecords());
	}

	/**
	 * Add a new record to the metric selection
	 * 
	 * @throws MetricException
	 */
	public void addRecord() throws MetricException {

		// Appending builds an array one longer: e.g. 2 records become 3, with newRecord at index
		// 2.
		DashboardRecord[] copy = getRecords();

		DashboardRecord[] newRecords = new DashboardRecord[copy.length + 1];

		for (int i = 0; i < copy.length; i++) {
			newRecords[i] = copy[i];
		}

		newRecords[copy.length] = newRecord;

		onRecordSaved(newRecord);

		// Installing the longer array as a new model is what makes the added record visible and
		// returned by getRecords.
		setRecords(newRecords);
	}

	/**
	 * Prepare the details for a new record
	 */
	public void prepareNewRecord() {
		// The picker's current metric becomes the new record's main metric; the record also takes
		// the picker's selected metrics and the typed row count.
		JHawkMetricInterface main = getMetricSelect(null).currentMetric;

		// Empty or non-numeric row-count text makes Integer.parseInt throw NumberFormatException.
		// The level follows the main metric's key.
		newRecord = new DashboardRecord(MetricSelection.keyType(main.getMetricColumnDetail().getKey()),
				Integer.parseInt(rowCountField.getFieldText()), main, getMetricSelect(null).getSelectedMetrics());
	}

	/**
	 * Find the index of the selected metric
	 * 
	 * @param metrics
	 * @param metric
	 * @return
	 */

	public int indexOfMetric(JHawkMetricInterface[] metrics, JHawkMetricInterface metric) {

		// Matches by column-detail key, not by object identity; returns the first matching index,
		// or -1 when none matches or metrics is empty.
		int i = -1;

		for (int a = 0; a < metrics.length; a++) {

			if (metrics[a].getMetricColumnDetail().getKey().equals(
					metric.getMetricColumnDetail().getKey())) {
				i = a;
				break;
			}
		}

		return i;
	}

	/**
	 * Return the current records without the given record
	 * 
	 * @param record
	 * @return
	 */
	public DashboardRecord[] removeRecord(DashboardRecord record) {

		// The result is one shorter and keeps the others' order; records are compared by identity,
		// so only the given object is dropped.
		DashboardRecord[] records = getRecords();
		DashboardRecord[] recs = new DashboardRecord[records.length - 1];

		int i = 0;

		for (DashboardRecord existRecord : records) {

			if (existRecord != record) {
				recs[i++] = existRecord;
			}
		}

		return recs;
	}

	// GETTERS

	/**
	 * return the current set of records
	 * 
	 * @return
	 */
	public DashboardRecord[] getRecords() {
		// The table model is the source of the records, so this reflects every edit made through
		// the pane.
		return ((LevelTableModel) table.getModel()).getRows();
	}

	public void actionPerformed(java.awt.event.ActionEvent event) {
	}

	/**
	 * Returns the record being built while in add mode, otherwise the record last selected in the
	 * table.
	 */
	private DashboardRecord getCurrentRecord() {

		if (addingNew) {
			return newRecord;
		}

		return selectedRecord;
	}

	/**
	 * Return the button pane for viewing detailed types
	 * 
	 * @return
	 */
	protected DetailLevelPane getDetailLevelPane() {
		// Created on first use with this pane as its listener and the one-column layout.
		if (detailLevelPane == null) {
			detailLevelPane = new DetailLevelPane(this, true);
			detailLevelPane.setName("DetailLevelButtonPane");
		}

		return detailLevelPane;
	}

	/**
	 * Return a new constraint item with the settings defined
	 * 
	 * @param xpos
	 * @param ypos
	 * @param width
	 * @param height
	 * @return
	 */
	public static GridBagConstraints createConstraints(int xpos, int ypos, int width, int height) {
		// Starts from LayoutUtil's constraints at the given cell, then sets the span, a west
		// anchor and 5-pixel insets on every side.
		GridBagConstraints gc = LayoutUtil.createConstraints(xpos, ypos);
		gc.gridheight = height;
		gc.gridwidth = width;
		gc.anchor = GridBagConstraints.WEST;

		gc.insets = new java.awt.Insets(5, 5, 5, 5);
		return gc;
	}

}
