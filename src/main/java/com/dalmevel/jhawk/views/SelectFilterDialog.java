/*
 * Lets the user pick filters for an export: a filter-groups panel is built from the given filter
 * list, with its detail level set from filterIndex and optionally locked, and sits above three
 * buttons. Use passes the panel's current table groups to the callback's setExportSettings, and
 * Clear passes null. Cancel, or closing the window, passes nothing, and every button disposes the
 * dialog.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.interfaces.ExportSourceInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SelectFilterDialog extends JDialog {

	private static final long serialVersionUID = 5111014277550932062L;
	class SelectFilterListener implements ActionListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent event) {
			// The three checks are separate ifs, but an event has one source, so at most one
			// branch runs; the callback is always called before dispose.
			if (event.getSource() == useFiltersButton) {
				getCallback().setExportSettings(getSelectedFilters());
				dispose();
			}
			if (event.getSource() == clearFiltersButton) {
				// Null is the value handed over for clearing, so the callback must accept it.
				getCallback().setExportSettings(null);
				dispose();
			}
			if (event.getSource() == cancelButton) {
				dispose();
			}
		}
	}

	ExportSourceInterface callback;
	JButton useFiltersButton;
	JButton clearFiltersButton;
	JButton cancelButton;
	FilterGroupsPanel filterPanel;
	SelectFilterListener listener = new SelectFilterListener();
	int filterIndex;

	public SelectFilterDialog(ExportSourceInterface callback, int filterIndex, FilterList filterGroup, boolean levelLocked) {
		super();
		this.callback = callback;
		// Stored before initDialog, because buildContent reads it to set the panel's detail level.
		this.filterIndex = filterIndex;
		initDialog(filterGroup, levelLocked);
	}

	public FilterList getSelectedFilters() {
		return this.filterPanel.getTableGroups();
	}

	private void initDialog(FilterList filterGroup, boolean levelLocked) {
		try {
			setName("SelectFilterDialog");
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(670, 850);
			setTitle("Select Filter");
			setContentPane(this.buildContent(filterGroup, levelLocked));
		} catch (java.lang.Throwable exception) {
			exception.printStackTrace();
		}
	}

	private JPanel buildContent(FilterList filterGroup, boolean levelLocked) {
		JPanel panel;
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		this.filterPanel = new FilterGroupsPanel(filterGroup);
		this.filterPanel.setDetailLevel(this.filterIndex, levelLocked);

		GridBagConstraints panelConstraints = LayoutHelper.createFillConstraints(0, 0);
		panelConstraints.gridheight = 10;
		panelConstraints.gridwidth = 3;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;

		panel.add(this.filterPanel, panelConstraints);
		this.useFiltersButton = new JButton();
		this.useFiltersButton.addActionListener(this.listener);
		this.useFiltersButton.setText("Use these filters");
		// The buttons fill columns 0, 1 and 2 of row 10, directly under the filter panel that
		// spans those three columns and rows 0 to 9.
		panel.add(this.useFiltersButton, LayoutHelper.createSpanConstraints(0, 10, 1, false));
		this.clearFiltersButton = new JButton();
		this.clearFiltersButton.setText("Clear filters");
		this.clearFiltersButton.addActionListener(this.listener);
		panel.add(this.clearFiltersButton, LayoutHelper.createSpanConstraints(1, 10, 1, false));
		this.cancelButton = new JButton();
		this.cancelButton.setText("Cancel");
		this.cancelButton.addActionListener(this.listener);
		panel.add(this.cancelButton, LayoutHelper.createSpanConstraints(2, 10, 1, false));

		return panel;
	}

	private ExportSourceInterface getCallback() {
		return this.callback;
	}
}
