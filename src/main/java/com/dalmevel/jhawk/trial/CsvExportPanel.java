/*
 * Lays out the CSV export settings: three check boxes for the columns to include, a file name
 * field, a separator field and a create button, all placed with the inherited gridConstraints
 * helper. One EventHandler gets both the button clicks and the panel's own show events. Clicking
 * the button only opens a not-available message. Each time the panel is shown, the three inherited
 * sort dialogs reload their fields from MetricConfiguration and the inherited system record is
 * loaded again, so the settings follow the current configuration.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.docpanels.ThreeCheckBoxPanel;
import com.dalmevel.jhawk.docpanels.ExternalDocumentationPanel;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * CsvExportPanel.java
 *
 * Provides the view and simple interactions for the
 * CSV file settings.
 */
public class CsvExportPanel extends ExternalDocumentationPanel {

	private static final long serialVersionUID = -5124463197463088979L;

	private JButton createButton = null;
	private FileNamePanel namePanel = null;
	 /**
	  * Package-visible and created directly in initComponents rather than lazily; it starts with
	  * ";" as its text.
	  */
	 JTextField separatorField = null;
	/**
	 * A single handler serves both the create button and this panel, telling the two apart by the
	 * event source.
	 */
	EventHandler listener = new EventHandler();
	private ThreeCheckBoxPanel columnPanel = null;

	/**
	 * initComponents adds every component first and registers the listeners last.
	 */
	public CsvExportPanel() {
		super();
		initComponents();
	}

	/**
	 * Clears the three column boxes by index 0 to 2 and empties the file name. The separator text
	 * is left as it is.
	 */
	@Override
	public void resetSelections() {
		getColumnPanel().setCheckBoxSelected(0, false);
		getColumnPanel().setCheckBoxSelected(1, false);
		getColumnPanel().setCheckBoxSelected(2, false);
		getNamePanel().setFileName("");
	}

	/**
	 * No file is written; the click only leads to the not-available message.
	 */
	private void onCreateClicked(ActionEvent evt) {
		showDemoMessage("");
	}

	/**
	 * Runs on every show, so the sort dialogs always list the current method, class and package
	 * column headers before the system record is reloaded.
	 */
	private void refreshValues(ComponentEvent evt) {
		sortMethodsDialog().setSortFields(MetricConfiguration.getMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getPackageColumnHeaders());
		loadSystemRecord(systemRecord());
	}

	/**
	 * Shows a fixed title and message through NotAvailableDialog.
	 */
	public void showDemoMessage(String btnName) {
		NotAvailableDialog.showMessage("In the full version of JHawk you can export metric data to an external file in CSV format, " +
				"this function is not avaiable in the Demo version.  The sample export output from JHawk can be " +
				"downloaded from the Sample Vendor website (http:// www.samplevendor.example/ jhdownload.htm). ",
				"CSV Export function not available in Demo version" );
	}

	/**
	 * The button that triggers the CSV file creation.
	 * @return A configured button
	 */
	private JButton getCreateButton() {
		// Built once and then reused, which matters because actionPerformed matches the event
		// source against this instance by identity.
		if (createButton == null) {
			createButton = new JButton();
			createButton.setName("CSVFileCreateButton");
			createButton.setText("Create CSV File");
		}
		return createButton;
	}

	/**
	 *
	 * The name of the file to create.
	 * @return A configured file name panel
	 */
	private FileNamePanel getNamePanel() {
		if (namePanel == null) {
			namePanel = new FileNamePanel();
			namePanel.setName("CSVFileNamePane");
			namePanel.setLabelText("CSV File");
		}
		return namePanel;
	}

	/**
	 * The box indices 0, 1 and 2 set here are the ones resetSelections clears.
	 */
	private ThreeCheckBoxPanel getColumnPanel() {
		if (columnPanel == null) {
			columnPanel = new ThreeCheckBoxPanel("Include In CSV Line");
			columnPanel.setName("IncludeCSVPanel");
			columnPanel.setCheckBoxText(0, "System Name");
			columnPanel.setCheckBoxText(1, "Package Name");
			columnPanel.setCheckBoxText(2, "Class Name");
		}
		return columnPanel;
	}

	private void addListeners() {
		getCreateButton().addActionListener(listener);
		addComponentListener(listener);

		// Passes the record from the inherited systemRecord() to the inherited setter.
		setSystemRecord(systemRecord());
	}

	/**
	 * Lay out the components of the panel.
	 */
	private void initComponents() {

		setName("CSVPanel");

		GridBagConstraints constraints = gridConstraints(1, 3, 1, 1);
		add(getColumnPanel(), constraints);

		constraints = gridConstraints(0, 4, 4, 1);
		// Horizontal fill stretches the name panel across its cell, and zero weights keep it from
		// taking spare space.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 0;
		constraints.weighty = 0;
		add(getNamePanel(), constraints);

		JPanel separatorPanel = new JPanel();
		separatorPanel.setLayout(new GridBagLayout());
		separatorPanel.add(new JLabel("CSV Separator"), gridConstraints(0, 0, 1, 1) );
		separatorField = new JTextField();
		// Preferred and minimum sizes are both 48 by 24, so GridBagLayout keeps the field usable
		// even when space runs short.
		separatorField.setPreferredSize(new Dimension(48, 24));
		separatorField.setMinimumSize(new Dimension(48, 24));
		separatorField.setText(";");

		constraints = gridConstraints(1, 0, 1, 1);
		separatorPanel.add(separatorField, constraints);

		constraints = gridConstraints(0, 6, 1, 1);
		// With NONE the separator panel stays at its preferred size.
		constraints.fill = GridBagConstraints.NONE;
		separatorPanel.setToolTipText("Set the separator to be used in the CSV Export");

		add(separatorPanel, constraints);

		constraints = gridConstraints(0, 5, 4, 1);
		// Together with fill NONE and zero weights, the button keeps its natural size in the lower
		// right corner of its cell.
		constraints.anchor = GridBagConstraints.SOUTHEAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0;
		constraints.weighty = 0;
		add(getCreateButton(), constraints);

		addListeners();
	}

	/**
	 * Listener class to handle events from the panel.
	 */
	class EventHandler implements ActionListener, ComponentListener {
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == getCreateButton())
				onCreateClicked(evt);
		}
		public void componentHidden(ComponentEvent evt) {
		}
		public void componentMoved(ComponentEvent evt) {
		}
		public void componentResized(ComponentEvent evt) {
		}
		/**
		 * Reacts only when this panel itself is shown, not a child component.
		 */
		public void componentShown(ComponentEvent evt) {
			if (evt.getSource() == CsvExportPanel.this)
				refreshValues(evt);
		}
	}

}
