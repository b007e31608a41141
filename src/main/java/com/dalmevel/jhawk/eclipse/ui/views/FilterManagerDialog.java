/*
 * Shows a three-column grid of labels, one row per filter level, with the filter file name and the
 * group count read from MetricConfiguration when the dialog area is built. Only a Close button is
 * offered and any button press just closes the dialog, so nothing shown here can be edited.
 */
package com.dalmevel.jhawk.eclipse.ui.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.FilterGroupList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Lists the filter file of each level and the number of filter groups it holds.
 */
public class FilterManagerDialog extends Dialog {

	public FilterManagerDialog(Shell parent) {
		super(parent);
	}

	/**
	 * The return code of open is ignored because the dialog has nothing to confirm or cancel.
	 */
	public void showDialog() {
		open();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Manage Filters");
	}

	protected Control createDialogArea(Composite parent) {
		Composite panel = (Composite) super.createDialogArea(parent);
		panel.setLayout(new GridLayout(3, false));
		addRow(panel, "Package", MetricConfiguration.getPackageFilterFile(), MetricConfiguration.getPackageFilter());
		addRow(panel, "Class", MetricConfiguration.getClassFilterFile(), MetricConfiguration.getClassFilter());
		addRow(panel, "Method", MetricConfiguration.getMethodFilterFile(), MetricConfiguration.getMethodFilter());
		addRow(panel, "All Classes", MetricConfiguration.getAllClassesFilterFile(), MetricConfiguration.getAllClassesFilter());
		addRow(panel, "All Methods", MetricConfiguration.getAllMethodsFilterFile(), MetricConfiguration.getAllMethodsFilter());
		return panel;
	}

	private void addRow(Composite panel, String level, String file, FilterGroupList filter) {
		new Label(panel, SWT.NONE).setText(level);
		// A null file shows as an empty cell and a null filter as "0 groups", so a level with no
		// filter still gets its row.
		new Label(panel, SWT.NONE).setText(file == null ? "" : file);
		new Label(panel, SWT.NONE).setText((filter == null ? 0 : filter.getGroupCount()) + " groups");
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/**
	 * Close is the only button created, so every id closes the dialog.
	 */
	protected void buttonPressed(int buttonId) {
		close();
	}
}
