/*
 * Preference page that edits the list of dashboard records in an SWT table, working on an
 * in-memory array that reaches DashboardPersistence only in performOk. The constructor loads the
 * rows and their names. createContents builds a wrapper panel and calls createControls, which lays
 * out the table, its viewer and the Edit, Add New and Remove buttons. Each add, edit or remove
 * changes the records array and resets the viewer's input, so the table always shows the current
 * array. On OK the rows are saved and any open JHawkViewer recomputes its metrics.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.table.DashboardRecord;
import com.dalmevel.jhawk.eclipse.Activator;
import com.dalmevel.jhawk.eclipse.ui.views.JHawkViewer;

import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DashboardTablePreferencesPage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * The constructor replaces this with the rows loaded from DashboardPersistence; each add or
	 * remove then swaps in a new array rather than resizing the old one.
	 */
	DashboardRecord[] records = new DashboardRecord[]{};
	DashboardRecord editedRecord;
	DashboardRecord pendingRecord;
	JTable swingTable;
	DefaultListSelectionModel selectionModel;
	TableViewer tableViewer;
	Table table;
	int editIndex;

	/**
	 * Filled only in the constructor, from the records as loaded, and passed to every
	 * DashboardRecordDialog.
	 */
	String recordNames[];

	/**
	 * These strings become the viewer's column properties, matched to the five table columns by
	 * position; the header texts shown to the user are set separately in createTable.
	 */
	String[] columnNames = { "#", "Level", "# Shown", "Order Metric",
			"Metrics Shown" };

	// Buttons for editing the dashboard records
	private Button addButton, removeButton, editButton;

	public DashboardTablePreferencesPage() {
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		records = DashboardPersistence.loadRows();
		if (records != null) {
			recordNames = new String[records.length];
			for (int i = 0; i < records.length; i++) {
				recordNames[i] = records[i].getName();
			}
		}
		setDescription("Edit JHawk preferences relating to Dashboard Tables");
	}

	protected void createControls(Composite parent) {

		parent.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));

		// This five-column layout replaces the two-column one that createContents gave this
		// composite; the table spans two of the columns and the button box takes one.
		GridLayout layout = new GridLayout(5, false);
		layout.marginWidth = 4;
		parent.setLayout(layout);

		// create and configure the table
		createTable(parent);
		// create and configure the table viewer
		createTableViewer();

		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new RecordLabelProvider());
		tableViewer.setInput(records);

		createButtons(parent);
	}

	private void createButtons(Composite parent) {
		// All three buttons sit in a one-column box beside the table, and each handler acts on the
		// viewer's current selection.
		Composite buttons = new Composite(parent, SWT.NONE);
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		GridLayout boxLayout = new GridLayout();
		boxLayout.marginHeight = 0;
		boxLayout.marginWidth = 0;
		buttons.setLayout(boxLayout);
		editButton = new Button(buttons, SWT.PUSH);
		editButton.setText("Edit");
		editButton.setLayoutData(buttonLayoutData(editButton));
		editButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				editOrAddRecord(false);
			}
		});

		addButton = new Button(buttons, SWT.PUSH);

		addButton.setText("Add New");
		addButton.setLayoutData(buttonLayoutData(addButton));
		addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				editOrAddRecord(true);
			}
		});

		removeButton = new Button(buttons, SWT.PUSH);

		removeButton.setText("Remove");
		removeButton.setLayoutData(buttonLayoutData(removeButton));
		removeButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				removeRecord();
			}
		});
	}

	protected void removeRecord() {

		DashboardRecord recordToRemove = getSelectedRecord();
		if (recordToRemove == null) {
			return;
		}
		// Records are matched by identity, not name, and the new array is sized for exactly one
		// removal.
		DashboardRecord[] newRecords = new DashboardRecord[records.length - 1];
		int index = 0;
		// For example, with three records and the second one selected, the copy keeps records 0
		// and 2 at indices 0 and 1.
		for (int i = 0; i < records.length; i++) {
			if (records[i] != recordToRemove) {
				newRecords[index++] = records[i];
			}
		}

		this.records = newRecords;

		// The input is reset because the viewer still holds a reference to the old array.
		tableViewer.setInput(records);
		tableViewer.refresh();
	}

	protected void editOrAddRecord(boolean create) {

		DashboardRecord currentRecord = getSelectedRecord();
		// The row is found by identity; it stays -1 when nothing is selected, which gets past the
		// check below only when create is true, and then the row is not used.
		int rowToEdit = -1;
		for (int i = 0; i < records.length; i++) {
			if (records[i] == currentRecord) {
				rowToEdit = i;
			}
		}

		// Edit with no selection does nothing, while Add New opens the dialog even without one,
		// passing the selected record or null.
		if (currentRecord != null || create) {
			DashboardRecordDialog d = new DashboardRecordDialog(getShell(),
					"Edit Dashboard record: ", currentRecord, create,
					recordNames);
			d.showDialog();
			// A cancelled dialog leaves records unchanged, although the table is still refreshed.
			if (!d.cancelled) {
				DashboardRecord editedRecord = d.getRecord();
				if (create) {
					// Appends at the end: with three records the new array has length four, the
					// old records are copied to slots 0 to 2, and the new one goes in slot 3.
					DashboardRecord[] tempRecords = new DashboardRecord[records.length + 1];
					tempRecords[records.length] = editedRecord;
					for (int i = 0; i < records.length; i++) {
						tempRecords[i] = records[i];
					}
					records = tempRecords;
				} else {
					// An edit replaces the entry in place in the existing array.
					records[rowToEdit] = editedRecord;
				}
				tableViewer.setInput(records);
			}
			tableViewer.refresh();
		}
	}

	private static GridData buttonLayoutData(Button button) {
		// Each button fills its column horizontally, so all three line up at the width of the
		// widest.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		return data;
	}

	protected DashboardRecord getSelectedRecord() {

		ISelection selection = tableViewer.getSelection();

		// The table is created with SWT.SINGLE, so the first element is the only selected record.
		if (selection != null && !selection.isEmpty()
				&& selection instanceof StructuredSelection) {

			return (DashboardRecord) ((StructuredSelection) selection)
					.getFirstElement();
		}
		return null;
	}

	private void createTable(Composite parent) {
		// create the table control
		table = new Table(parent, SWT.SINGLE | SWT.BORDER
				| SWT.FULL_SELECTION);

		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		data.horizontalSpan = 2;
		table.setLayoutData(data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		TableColumn column = new TableColumn(table, SWT.CENTER, 0);
		column.setText("#");
		column.setWidth(25);

		column = new TableColumn(table, SWT.LEFT, 1);
		column.setText("Level");
		column.setWidth(70);

		column = new TableColumn(table, SWT.LEFT, 2);
		column.setText("Rows");
		column.setWidth(50);

		column = new TableColumn(table, SWT.LEFT, 3);
		column.setText("Order Metric");
		column.setWidth(140);

		column = new TableColumn(table, SWT.LEFT, 4);
		column.setText("Metrics Shown");
		column.setWidth(420);
	}

	private void createTableViewer() {

		tableViewer = new TableViewer(table);
		// Hash lookup lets the viewer map records to table items through the records' equals and
		// hashCode.
		tableViewer.setUseHashlookup(true);
		tableViewer.setColumnProperties(columnNames);
	}

	public List<String> getColumnNames() {
		return Arrays.asList(columnNames);
	}

	public void init(IWorkbench workbench) {

	}

	@Override
	public boolean performOk() {
		// Rows are persisted only here, so changes made before Cancel is pressed are never
		// written.
		DashboardPersistence.saveRows(records);

		// An open viewer is refreshed so that it reflects the rows just saved.
		if (JHawkViewer.current != null) {
			JHawkViewer.current.refreshMetrics();
		}

		super.performOk();

		// Returns true whatever super.performOk returns, so the dialog always accepts OK.
		return true;
	}

	protected Control createContents(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);

		// This inner composite receives the table and buttons from createControls, which sets its
		// own layout on it in place of the one set here.
		Composite buttonPanel = new Composite(panel, SWT.NONE);

		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		buttonPanel.setLayout(layout);

		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);

		data.horizontalSpan = 2;

		buttonPanel.setLayoutData(data);

		createControls(buttonPanel);

		return panel;
	}

}
