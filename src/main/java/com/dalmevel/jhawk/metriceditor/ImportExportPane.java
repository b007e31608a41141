/*
 * Lets the user export settings to a named file and import them from another, refreshing the
 * preferences tables after an import. The constructor stacks a title, a note, the export file
 * field and button, and the import file field and button in grid rows 0 to 7, with both buttons
 * reporting to one inner ButtonListener. An import loads the file into MetricConfiguration and
 * then, if setMetricsPane has supplied a PreferencesPanel, refreshes its system, package, class
 * and method tables from the new column details. Export hands the file name to
 * DashboardPersistence.saveToFile. Both actions do nothing when their file name is null or empty.
 */
package com.dalmevel.jhawk.metriceditor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.exception.MetricException;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.views.FileNamePanel;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImportExportPane extends JPanel {

	private static final long serialVersionUID = -3885414101222578317L;

	/**
	 * Set through setMetricsPane; while null, an import updates the configuration without
	 * refreshing any tables.
	 */
	public PreferencesPanel metricsPane = null;

	JButton exportButton = null;

	JButton importButton = null;

	FileNamePanel exportField;

	FileNamePanel importField;

	ButtonListener listener = new ButtonListener();

	public ImportExportPane() {
		this.setName("ImportExportPane");
		this.setLayout(new GridBagLayout());

		GridBagConstraints builderConstraints1 = LayoutUtil.createSpanConstraints(0, 0, 1, false);
		builderConstraints1.insets = new Insets(2, 2, 2, 2);

		TitleLabel topLabel = TitleLabel.create(
				"Import and export your settings from/to external property files");
		topLabel.setPreferredSize(new java.awt.Dimension(400, 30));
		topLabel.setMinimumSize(new java.awt.Dimension(100, 30));
		topLabel.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 16));
		topLabel.setTitleLocation(new java.awt.Point(5, 18));
		this.add(topLabel, builderConstraints1);

		this.add(new JLabel(" (These settings can be used by this product, the Eclipse product, the command line version and the JHawk Data Viewer)"), PreferencesPanel.createConstraints(0,
				1, 4, 4, false, false));

		exportField = new FileNamePanel();
		this.add(exportField, PreferencesPanel.createConstraints(0, 2, 4, 4, false, false));

		exportField.setLabelText("Export Properties to File ");
		// The export field starts with a default file name, so Export works without typing one.
		exportField.setFileName("jhawk.properties");

		exportButton = new JButton();
		exportButton.setName("ExportButton");
		exportButton.setText("Export");
		this.add(exportButton, PreferencesPanel.createConstraints(0, 3, 4, 4, false, false));
		exportButton.addActionListener(listener);

		// Empty label filling grid row 4 between the export and import groups.
		this.add(new JLabel(), PreferencesPanel.createConstraints(0, 4, 4, 4, false, false));

		importField = new FileNamePanel(0);
		importField.setLabelText("Import Properties from File");
		this.add(importField, PreferencesPanel.createConstraints(0, 5, 4, 4, false, false));

		importButton = new JButton();
		importButton.setName("ImportButton");
		importButton.setText("Import");
		this.add(importButton, PreferencesPanel.createConstraints(0, 6, 4, 4, false, false));
		importButton.addActionListener(listener);

		this.add(new JLabel(), PreferencesPanel.createConstraints(0, 7, 4, 4, false, true));

	}

	/**
	 * Import the settings from the field value into the system
	 * 
	 * @throws MetricException
	 * @throws JHawkException
	 */

	public void importSettings() throws MetricException, JHawkException {

		// A null or empty name skips the import; MetricException and JHawkException from loading
		// pass to the caller, which reports them.
		String value = importField.getFileName();

		if (value != null && value.length() > 0) {
			// The file is loaded fully before setProperties runs, so a failed load leaves the
			// current configuration in place.
			MetricConfiguration.setProperties(MetricConfiguration.loadPropertiesFile(value));

			// refresh panels

			if (this.metricsPane != null) {

				// Each preferences table is rebuilt from the configuration just installed.
				this.metricsPane.getSystemPanel().refreshTable(MetricConfiguration.getSystemColumnDetails());
				this.metricsPane.getPackagePanel().refreshTable(MetricConfiguration.getPackageColumnDetails());
				this.metricsPane.getClassPanel().refreshTable(MetricConfiguration.getClassColumnDetails());
				this.metricsPane.getMethodPanel().refreshTable(MetricConfiguration.getMethodColumnDetails());
			}

		}
	}

	/**
	 * Export the jhawk environment to a property file
	 */

	public void exportSettings() {

		String fname = exportField.getFileName();

		// Nothing is written when the name is null or empty.
		if (fname != null && fname.length() > 0) {
			try {
				DashboardPersistence.saveToFile(fname);
			} catch (IOException e) {
				// A failed write is reported to the user and on the error stream.
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "Could not export settings to " + fname + ": " + e.getMessage(),
						"Export", JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	public void setMetricsPane(PreferencesPanel pane) {

		this.metricsPane = pane;
	}

	/**
	 * Routes clicks from the two buttons to exportSettings or importSettings by event source.
	 */
	class ButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			if (e.getSource() == exportButton) {

				exportSettings();
			}

			if (e.getSource() == importButton) {
				// exportSettings handles its own IOException, so only the import branch needs
				// error handling here.
				try {
					importSettings();
				} catch (MetricException e1) {

					// Import failures are reported to the user, and the panes are not refreshed.
					e1.printStackTrace();
					JOptionPane.showMessageDialog(ImportExportPane.this, "Could not import settings: " + e1.getMessage(),
							"Import", JOptionPane.ERROR_MESSAGE);
				} catch (JHawkException e1) {

					e1.printStackTrace();
					JOptionPane.showMessageDialog(ImportExportPane.this, "Could not import settings: " + e1.getMessage(),
							"Import", JOptionPane.ERROR_MESSAGE);
				}
			}

		}

	}

}
