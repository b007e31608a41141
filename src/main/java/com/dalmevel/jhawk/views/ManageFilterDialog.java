/*
 * Shows a window holding a filter-groups panel with a Close button beneath it; JDialog's
 * no-argument constructor makes it modeless. The dialog passes the filters nowhere itself;
 * getSelectedFilters reads the panel's current table groups.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.filter.FilterList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ManageFilterDialog extends JDialog {

	private static final long serialVersionUID = 5111014277550932062L;
	class CloseButtonListener implements ActionListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent event) {
			if (event.getSource() == closeButton) {
				// Closing only disposes the window; it neither saves nor returns the filters.
				dispose();
			}
		}
	}

	FilterGroupsPanel filterPanel;
	JButton closeButton;
	CloseButtonListener listener = new CloseButtonListener();

	public ManageFilterDialog() {
		super();
		initDialog();
	}

	public FilterList getSelectedFilters() {
		return this.filterPanel.getTableGroups();
	}

	private void initDialog() {
		try {
			setName("ManageFilterDialog");
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(670, 850);
			setTitle("Manage Filters");
			setContentPane(this.buildContent());
		} catch (java.lang.Throwable exception) {
			// On failure the stack trace is printed and the dialog may lack its content.
			exception.printStackTrace();
		}
	}

	private JPanel buildContent() {
		JPanel panel;
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		this.filterPanel = new FilterGroupsPanel(null);

		// The filter panel spans three columns and ten rows with full weight, taking all spare
		// space, so the Close button at column 2, row 10 sits under its right side.
		GridBagConstraints panelConstraints = LayoutHelper.createFillConstraints(0, 0);
		panelConstraints.gridheight = 10;
		panelConstraints.gridwidth = 3;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;

		panel.add(this.filterPanel, panelConstraints);
		this.closeButton = new JButton();
		this.closeButton.setText("Close");
		this.closeButton.addActionListener(this.listener);
		panel.add(this.closeButton, LayoutHelper.createSpanConstraints(2, 10, 1, false));

		return panel;
	}
}
