/*
 * Export panel for metric data in CSV form, in which the create button only shows a not-available
 * message. The constructor lays out a column-choice panel with three check boxes, a file name
 * panel, a separator field preset to a semicolon and the create button. It then registers one
 * listener for both the button and the panel's own show event. Each time the panel is shown, the
 * three sort dialogs of the base class get the current method, class and package column headers,
 * and the system record is loaded into the controls.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.docpanels.ExternalDocumentationPanel;
import com.dalmevel.jhawk.docpanels.ThreeCheckBoxPanel;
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

public class CSVExportPanel extends ExternalDocumentationPanel{

	private static final long serialVersionUID = -5124463197463088979L;
	private JButton createButton = null;
	private FileNamePanel fileNamePanel = null;
	JTextField separatorField = null;
	/**
	 * Inner class instance created during field initialization, so it exists before initLayout
	 * runs registerListeners.
	 */
	CSVPanelEvents listener = new CSVPanelEvents();
	private ThreeCheckBoxPanel includeColumnsPanel = null;

	public CSVExportPanel(){
		initLayout();
	}

	@Override
	public void resetSelections(){
		// Indices 0, 1 and 2 are the system, package and class name boxes set up in
		// getIncludeColumnsPanel; the file name is emptied as well.
		getIncludeColumnsPanel().setCheckBoxSelected(0,false);
		getIncludeColumnsPanel().setCheckBoxSelected(1,false);
		getIncludeColumnsPanel().setCheckBoxSelected(2,false);
		getFileNamePanel().setFileName("");
	}

	private void onCreateClicked(ActionEvent e) {
		// The button never writes a file; it only opens the not-available message.
		showDemoMessage("");
	}

	private void onShown(ComponentEvent e){
		// Sort fields are refreshed on every show rather than once, so header changes made in the
		// metric configuration since construction are picked up.
		sortMethodsDialog().setSortFields(MetricConfiguration.getMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getPackageColumnHeaders());
		loadSystemRecord(systemRecord());
	}

	public void showDemoMessage(String str) {
		NotAvailableDialog.showMessage("In the full version of JHawk you can export metric data to an external file in CSV format, this function is not avaiable in the Demo version.  The sample export output from JHawk can be downloaded from the Example Software website (" +
			"http:// www.examplesoftware.example/ jhdownload.htm). ", "CSV Export function not available in Demo version");
	}

//This method initializes createButton

	private JButton getCreateButton() {
		if (createButton == null){
			createButton = new JButton();
			createButton.setName("CSVFileCreateButton");
			createButton.setText("Create CSV File");
		}
		return createButton;
	}

//This method initializes fileNamePanel

	private FileNamePanel getFileNamePanel() {
		if (fileNamePanel == null){
			fileNamePanel = new FileNamePanel();
			fileNamePanel.setName("CSVFileNamePane");
			fileNamePanel.setLabelText("CSV File");
		}
		return fileNamePanel;
	}

//This method initializes includeColumnsPanel

	private ThreeCheckBoxPanel getIncludeColumnsPanel() {
		if (includeColumnsPanel == null){
			includeColumnsPanel = new ThreeCheckBoxPanel("Include In CSV Line");
			includeColumnsPanel.setName("IncludeCSVPanel");
			includeColumnsPanel.setCheckBoxText(0,"System Name");
			includeColumnsPanel.setCheckBoxText(1,"Package Name");
			includeColumnsPanel.setCheckBoxText(2,"Class Name");
		}
		return includeColumnsPanel;
	}

//This method adds listeners to GUI components

	private void registerListeners(){
		getCreateButton().addActionListener(listener);
		addComponentListener(listener);
		// Runs last in construction, after the listeners are added, and passes the base class's
		// system record to setSystemRecord.
		setSystemRecord(systemRecord());
	}

//This method initialises this panel.

	private void initLayout(){
		setName("CSVPanel");
		GridBagConstraints gridbagconstraints1 = gridConstraints(1,3,1,1);

		add(getIncludeColumnsPanel(),gridbagconstraints1);

		GridBagConstraints gridbagconstraints2 = gridConstraints(0,4,4,1);
		gridbagconstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraints2.weightx = 0.0D;
		gridbagconstraints2.weighty = 0.0D;
		add(getFileNamePanel(),gridbagconstraints2);

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		JLabel label = new JLabel("CSV Separator");
		GridBagConstraints gridbagconstraints3 = gridConstraints(0,0,1,1);
		panel.add(label,gridbagconstraints3);

		separatorField = new JTextField();
		// Preferred and minimum size are both 48 by 24, so the grid bag layout keeps the field
		// that size instead of collapsing it when space is short.
		separatorField.setPreferredSize(new Dimension(48,24));
		separatorField.setMinimumSize(new Dimension(48,24));
		separatorField.setText(";");
		gridbagconstraints3 = gridConstraints(1,0,1,1);
		panel.add(separatorField,gridbagconstraints3);

		// gridConstraints returns a new object, so reusing the variable leaves the file panel's
		// constraints untouched.
		gridbagconstraints2 = gridConstraints(0,6,1,1);
		// The separator panel keeps its own size instead of filling its cell.
		gridbagconstraints2.fill = GridBagConstraints.NONE;
		panel.setToolTipText("Set the separator to be used in the CSV Export");
		add(panel, gridbagconstraints2);

		GridBagConstraints gridbagconstraints4 = gridConstraints(0,5,4,1);
		// The button sits in the south-east corner of its four-wide cell and does not stretch.
		gridbagconstraints4.anchor = GridBagConstraints.SOUTHEAST;
		gridbagconstraints4.fill = GridBagConstraints.NONE;
		gridbagconstraints4.weightx = 0.0D;
		gridbagconstraints4.weighty = 0.0D;
		add(getCreateButton(),gridbagconstraints4);

		registerListeners();

	}

//Inner class implements listener interfaces

	class CSVPanelEvents implements ActionListener, ComponentListener{
		
		public void actionPerformed(ActionEvent e){
			if (e.getSource() == getCreateButton())
				onCreateClicked(e);
		}

		public void componentShown(ComponentEvent e){
			// Only show events of this panel itself trigger the refresh.
			if (e.getSource() == CSVExportPanel.this)
				onShown(e);
		}
		
		public void componentHidden(ComponentEvent e){
		}
		
		public void componentMoved(ComponentEvent e){
		}
		public void componentResized(ComponentEvent e){
		}
	}
}
