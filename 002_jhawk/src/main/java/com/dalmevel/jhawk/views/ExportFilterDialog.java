package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.interfaces.ExportSourceInterface;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.LayoutUtil;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Filter choice for a results table or an export: "Use" passes the current filter groups to the
 * owner, "Clear" passes null, "Cancel" leaves them; all three close the dialog.
 */
public class ExportFilterDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	private ExportSourceInterface owner;
	private ExportSettings settings;
	private JButton useButton = new JButton("Use these filters");
	private JButton clearButton = new JButton("Clear filters");
	private JButton cancelButton = new JButton("Cancel");

	public ExportFilterDialog(ExportSourceInterface owner, int level, ExportSettings settings, boolean modal) {
		this.owner = owner;
		this.settings = settings;
		setModal(modal);
		setName("SelectFilterDialog");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Select Filter");
		JPanel panel = new JPanel(new GridBagLayout());
		int groups = settings == null ? 0 : settings.getGroupCount();
		panel.add(new JLabel(groups + " filter group(s) set"), LayoutUtil.createConstraints(0, 0, 3, true));
		panel.add(useButton, LayoutUtil.createConstraints(0, 1, 1, true));
		panel.add(clearButton, LayoutUtil.createConstraints(1, 1, 1, true));
		panel.add(cancelButton, LayoutUtil.createConstraints(2, 1, 1, true));
		useButton.addActionListener(this);
		clearButton.addActionListener(this);
		cancelButton.addActionListener(this);
		setContentPane(panel);
		pack();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == useButton)
			owner.setExportSettings(settings);
		if (e.getSource() == clearButton)
			owner.setExportSettings(null);
		dispose();
	}
}
