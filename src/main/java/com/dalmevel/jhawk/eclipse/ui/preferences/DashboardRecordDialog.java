/*
 * Builds a JFace dialog whose level combo, row spinner, order combo and metric list are filled
 * from the metric registry of the chosen level, then turns the selections into a new
 * DashboardRecord on OK. createDialogArea seeds the widgets from the given record when editing, or
 * from defaults when creating. showMetrics refills the order combo and the shown list on every
 * level change and keeps the metrics array aligned with their item indices, which okPressed relies
 * on to map selections back to metric objects.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.DashboardRecord;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Edits one dashboard record (or a new one): level, rows shown, order metric and metrics shown.
 */
public class DashboardRecordDialog extends Dialog {

	/**
	 * Stays true unless open returns OK, so closing the window and pressing Cancel both count as
	 * cancelled.
	 */
	public boolean cancelled = true;

	String title;
	DashboardRecord record;
	boolean create;
	String[] recordNames;
	Combo levelCombo, orderCombo;
	Spinner countSpinner;
	List shownList;
	JHawkMetricInterface[] metrics;

	public DashboardRecordDialog(Shell parent, String title, DashboardRecord record, boolean create, String[] recordNames) {
		super(parent);
		this.title = title;
		this.record = record;
		this.create = create;
		this.recordNames = recordNames;
	}

	public void showDialog() {
		cancelled = open() != OK;
	}

	/**
	 * Returns the record passed to the constructor until OK is pressed; okPressed then replaces it
	 * with a newly built record.
	 */
	public DashboardRecord getRecord() {
		return record;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite panel = (Composite) super.createDialogArea(parent);
		panel.setLayout(new GridLayout(2, false));
		new Label(panel, SWT.NONE).setText("Level");
		levelCombo = new Combo(panel, SWT.READ_ONLY);
		levelCombo.setItems(RecordLabelProvider.LEVELS);
		new Label(panel, SWT.NONE).setText("Rows");
		countSpinner = new Spinner(panel, SWT.BORDER);
		countSpinner.setMinimum(1);
		new Label(panel, SWT.NONE).setText("Order Metric");
		orderCombo = new Combo(panel, SWT.READ_ONLY);
		new Label(panel, SWT.NONE).setText("Metrics Shown");
		shownList = new List(panel, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		shownList.setLayoutData(new GridData(200, 150));
		levelCombo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				showMetrics(null);
			}
		});
		// With create set, a given record is ignored and the defaults apply: level index 1, which
		// is "Class" in LEVELS, and 10 rows.
		boolean edit = record != null && !create;
		levelCombo.select(edit ? record.getLevel() : 1);
		countSpinner.setSelection(edit ? record.getShownCount() : 10);
		showMetrics(edit ? record : null);
		return panel;
	}

	private void showMetrics(DashboardRecord shown) {
		metrics = DashboardRecord.getRegistry(levelCombo.getSelectionIndex()).getOrderedListOfMetrics();
		orderCombo.removeAll();
		shownList.removeAll();
		for (int i = 0; i < metrics.length; i++) {
			String header = metrics[i].getMetricColumnDetail().getColumnHeader();
			orderCombo.add(header);
			shownList.add(header);
			if (shown != null) {
				// Metrics are matched by identity, so a record's metrics must be the same objects
				// the registry returns.
				if (metrics[i] == shown.getOrderMetric()) {
					orderCombo.select(i);
				}
				for (JHawkMetricInterface m : shown.getShownMetrics()) {
					if (m == metrics[i]) {
						shownList.select(i);
					}
				}
			}
		}
		// A level change passes null, so no order metric is selected yet and the first one is
		// chosen by default.
		if (orderCombo.getSelectionIndex() < 0 && metrics.length > 0) {
			orderCombo.select(0);
		}
	}

	protected void okPressed() {
		int[] selected = shownList.getSelectionIndices();
		JHawkMetricInterface[] shown = new JHawkMetricInterface[selected.length];
		for (int i = 0; i < selected.length; i++) {
			shown[i] = metrics[selected[i]];
		}
		record = new DashboardRecord(levelCombo.getSelectionIndex(), countSpinner.getSelection(),
				metrics[orderCombo.getSelectionIndex()], shown);
		super.okPressed();
	}
}
