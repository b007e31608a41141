/*
 * Settings pane with an export path field, an import path field and a button for each, laid out in
 * one GridBagLayout column through PreferencesPanel.createConstraints. A shared inner listener
 * tells the two buttons apart by event source. Each button shows a not-available dialog instead of
 * reading or writing a properties file. The PreferencesPanel passed to setSettingsHandler is only
 * stored.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Pane for importing and exporting settings from/to property files.
 * 
 */
public class ImportExportPane extends JPanel
{
	private static final long serialVersionUID = -3885414101222578317L;

	/**
	 * Set through setSettingsHandler and null until then; no method shown here reads it.
	 */
	PreferencesPanel settingsHandler = null;

	
    JButton exportButton = null;
    JButton importButton = null;
    
	FileNamePanel exportPathField;
	FileNamePanel importPathField;
	ImportExportListener listener = new ImportExportListener();
	


	/**
	 * Constructs a new ImportExportPane.
	 */
	public ImportExportPane()
	{
		// The buttons are created before layout, so the identity checks in the listener compare
		// against these same instances.
		exportButton = new JButton();
		importButton = new JButton();
		
		this.setName("ImportExportPane");
		this.setLayout(new GridBagLayout());

		JLabel exportHeading = new JLabel("Import and export your settings from/to external property files");
		// The heading keeps the label's default font name but becomes bold and two points larger
		// than the default size.
		exportHeading.setFont(new Font(exportHeading.getFont().getName(),Font.BOLD,exportHeading.getFont().getSize()+2));
		this.add(exportHeading, PreferencesPanel.createConstraints(1, 1, 4, 4, false, false));
		JLabel exportHeadingCaption = new JLabel(" (These settings can be used by this product, the command line version and the Eclipse product)");
		this.add(exportHeadingCaption, PreferencesPanel.createConstraints(1, 2, 4, 4, false, false));

		
		exportPathField = new FileNamePanel();
		exportPathField.setLabelText(" Export Properties to File ");
		// The export field starts filled with the default name jhawk.properties, while the import
		// field below starts empty.
		exportPathField.setFileName("jhawk.properties");
		this.add(exportPathField, PreferencesPanel.createConstraints(1, 4, 4, 4, false, false));

		exportButton.setName("ExportButton");
		exportButton.setText("Export");
		this.add(exportButton,  PreferencesPanel.createConstraints(1, 5, 4, 4, false, false));
		exportButton.addActionListener(listener);
		
		// An empty label fills row 6, leaving a blank gap between the export controls and the
		// import controls.
		this.add(new JLabel(), PreferencesPanel.createConstraints(1, 6, 4, 4, false, false));

		importPathField = new FileNamePanel(0);
		importPathField.setLabelText("Import Properties from File");
		this.add(importPathField, PreferencesPanel.createConstraints(1, 7, 4, 4, false, false));

		importButton.setName("ImportButton");
		importButton.setText("Import");
		this.add(importButton, PreferencesPanel.createConstraints(1, 8, 4, 4, false, false));
		importButton.addActionListener(listener);

	}
	/**
	 * Shows fixed text and a fixed title; nothing is read from importPathField.
	 */
	public void showImportDemoMessage() {
		NotAvailableDialog.showMessage("In the full version of JHawk you can import a set of preferences from an external file,"
				+ " this function is not avaiable in the Demo version", 
				"Import function not available in Demo version");

	
	}

	/**
	 * Shows fixed text and a fixed title; nothing is written to the path in exportPathField.
	 */
	public void showExportDemoMessage() {
		NotAvailableDialog.showMessage("In the full version of JHawk you can export a set of preferences to an external file,"
				 				+ " this function is not avaiable in the Demo version", 
				 				"Export function not available in Demo version");
		
	}

	public void setSettingsHandler(PreferencesPanel panel) {
		
		settingsHandler = panel;
	}
	class ImportExportListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent event) {
			// The two checks are separate ifs rather than else-if, but an event has one source, so
			// at most one message appears per click.
			if (event.getSource() == exportButton){
				showExportDemoMessage();
			}
			
			if (event.getSource() == importButton){
				showImportDemoMessage();
			}
		}
		
	}
}
