/*
 * Builds a dialog holding a FilterGroupsPanel over grid rows 0 to 9 and three columns, with a
 * Close button below it in column 2 of row 10. getFilters reads the panel's table groups, so it
 * relies on initialize having built the content pane.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.metrics.LayoutUtil;

public class ManageFiltersDialog extends JDialog {
	FilterGroupsPanel filterPanel;
	JButton closeButton;
	CloseListener closeListener = new CloseListener();

	public ManageFiltersDialog() {
		super();
		initialize();
	}

	public FilterList getFilters() {
		return filterPanel.getTableGroups();
	}

	private void initialize() {
		try {
			setName("ManageFilterDialog");
			// Closing the window disposes the dialog, just as the Close button does.
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(670, 850);
			setTitle("Manage Filters");
			setContentPane(createContentPane());

		} catch (java.lang.Throwable e) {
			// A failure during setup is only printed; the dialog may then lack its content and
			// filterPanel may be null.
			e.printStackTrace();
		}
	}

	private JPanel createContentPane() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new GridBagLayout());
		filterPanel = new FilterGroupsPanel(null);

		GridBagConstraints c = LayoutUtil.createConstraints(0, 0);
		c.gridheight = 10;
		c.gridwidth = 3;
		c.weightx = 1.0;
		// Weights of 1.0 in both directions give the filter panel all extra space when the dialog
		// is resized.
		c.weighty = 1.0;

		contentPanel.add(filterPanel, c);

		closeButton = new JButton();
		closeButton.setText("Close");
		closeButton.addActionListener(closeListener);

		contentPanel.add(closeButton, LayoutUtil.getCellConstraints(2, 10, 1, false));

		return contentPanel;
	}

	class CloseListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only closeButton has this listener; disposing releases the dialog's native window
			// resources.
			if (e.getSource() == closeButton) {
				dispose();
			}
		}
	}

	private static final long serialVersion = 5111014277550932062L;
	private static final long serialVersionUID = serialVersion;

}
