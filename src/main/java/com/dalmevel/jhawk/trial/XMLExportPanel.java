/*
 * Export panel for metric data in XML form, whose create button only shows a not-available
 * message. The constructor lays out an output format panel, a file name panel and the create
 * button. registerListeners then fills the three sort dialogs with the method, class and package
 * column headers, attaches one listener and passes the system record to setSystemRecord. Each
 * later show of the panel reloads the system record into the controls, but the sort fields are not
 * refreshed again.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.docpanels.ExternalDocumentationPanel;
import com.dalmevel.jhawk.docpanels.OutputFormatPanel;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;

public class XMLExportPanel extends ExternalDocumentationPanel{	

	private static final long serialVersionUID = 8284629919153318643L;
	private FileNamePanel fileSelectionPanel = null;
	/**
	 * Inner class instance made during field initialization, ahead of initLayout.
	 */
	XMLPanelEvents listener = new XMLPanelEvents();
	private JButton createButton = null;
	private OutputFormatPanel dataExportPanel = null;

	public XMLExportPanel(){
		initLayout();
	}

	private void onCreateClicked(ActionEvent e, XMLExportPanel xmlexport) {
		// No file is written; the call only opens the not-available message.
		showDemoMessage("","",xmlexport);
	}

	private void onShown(ComponentEvent e){
		// Runs on every show, so the controls reflect the system record at that moment.
		loadSystemRecord(systemRecord());
	}

	private void refreshSettings(){
		setSystemRecord(systemRecord());
	}

	public void showDemoMessage(String str, String str1, XMLExportPanel xmlexport) {
		NotAvailableDialog.showMessage("In the full version of JHawk you can export metric data to an external file in XML format, this function is not avaiable in the Demo version. " +
				"The sample export output from JHawk can be downloaded from the Example Software website (" +
			"http:// www.examplesoftware.example/ jhdownload.htm). ", "XML Export function not available in Demo version");
	}

//This method initializes createButton

	private JButton getCreateButton() {
		if (createButton == null){
			createButton = new JButton();
			createButton.setName("CreateXMLButton");
			createButton.setText("Create XML");
		}

		return createButton;
	}

//This method initializes fileSelectionPanel
	
	private FileNamePanel getFileSelectionPanel() {
		if (fileSelectionPanel == null){
			fileSelectionPanel = new FileNamePanel();
			fileSelectionPanel.setName("HTMLFileSelectionPanel");
			fileSelectionPanel.setLabelText("XML File");
		}
		return fileSelectionPanel;
	}

//This method initializes dataExportPanel

	private OutputFormatPanel getDataExportPanel() {
		if (dataExportPanel == null){
			dataExportPanel = new OutputFormatPanel();
			dataExportPanel.setName("BasicDataExportPanel");
		}
		return dataExportPanel;
	}

//This method loads the export settings and adds listeners to GUI components

	private void registerListeners(){
		// Sort fields are set once here during construction, taking the column headers as they
		// stand at that moment.
		sortMethodsDialog().setSortFields(MetricConfiguration.getMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getPackageColumnHeaders());
		getCreateButton().addActionListener(listener);
		addComponentListener(listener);
		// Called last, after the listener is attached.
		refreshSettings();
	}

//This method initialises this panel.
	
	private void initLayout(){
		setName("XMLPanel");
		// The output format panel, file panel and button use the same grid constraint arguments as
		// the column-choice, file and button cells of the CSV panel.
		GridBagConstraints gridbagconstraints1 = gridConstraints(1,3,1,1);

		add(getDataExportPanel(),gridbagconstraints1);

		GridBagConstraints gridbagconstraints2 = gridConstraints(0,4,4,1);
		gridbagconstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraints2.weightx = 0.0D;
		gridbagconstraints2.weighty = 0.0D;
		add(getFileSelectionPanel(),gridbagconstraints2);

		GridBagConstraints gridbagconstraints3 = gridConstraints(0,5,4,1);
		// Anchored south-east and not stretched, so the button keeps its own size in the corner of
		// its four-wide cell.
		gridbagconstraints3.anchor = GridBagConstraints.SOUTHEAST;
		gridbagconstraints3.fill = GridBagConstraints.NONE;
		gridbagconstraints3.weightx = 0.0D;
		gridbagconstraints3.weighty = 0.0D;
		add(getCreateButton(),gridbagconstraints3);

		registerListeners();

	}

//Inner class implements listener interfaces

	class XMLPanelEvents implements ActionListener, ComponentListener{
		
		public void actionPerformed(ActionEvent e){
			if (e.getSource() == getCreateButton())
				onCreateClicked(e,XMLExportPanel.this);
		}

		public void componentShown(ComponentEvent e){
			// Show events are filtered to this panel itself.
			if (e.getSource() == XMLExportPanel.this)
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
