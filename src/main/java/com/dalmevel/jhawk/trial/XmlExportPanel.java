/*
 * Lays out an XML export screen on the inherited documentation panel: an output format panel, a
 * file name panel and a Create XML button, placed with the superclass's gridConstraints. The
 * constructor calls buildLayout, which adds the components and then runs initializeState. That
 * step fills the superclass's method, class and package sort dialogs with column headers from
 * MetricConfiguration and registers one XmlPanelListener for button clicks and visibility changes.
 * Clicking Create exports nothing; it opens a NotAvailableDialog with a fixed message and title.
 * Each time the panel is shown, the current system record is reloaded.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.docpanels.OutputFormatPanel;
import com.dalmevel.jhawk.docpanels.ExternalDocumentationPanel;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;

public class XmlExportPanel extends ExternalDocumentationPanel {
	private static final long serialVersionUID = 8284629919153318643L;

	private FileNamePanel fileSelectionPanel = null;
	XmlPanelListener listener = new XmlPanelListener();

	private JButton createButton = null;

	private OutputFormatPanel basicDataPanel = null;

	public XmlExportPanel() {
		buildLayout();
	}

	/**
	 * Runs on every componentShown event for this panel and reloads the system record the
	 * superclass currently holds.
	 */
	private void onComponentShown(ComponentEvent newEvent) {
		loadSystemRecord(systemRecord());
	}

	private void refreshSettings() {
		setSystemRecord(systemRecord());
	}
	private void onCreateClicked(ActionEvent newEvent, XmlExportPanel xPanel) {
		
		showUnavailableMessage("", "", xPanel);
	}

	/**
	 * Opens a modeless NotAvailableDialog through showMessage with a fixed text and title, then
	 * returns at once.
	 */
	public void showUnavailableMessage(String outputFileName, String status,
			XmlExportPanel xPanel) {
		String message = "In the full version of JHawk you can export metric data to an external file in XML format, this function is not avaiable in the Demo version. The sample export output from JHawk can be downloaded from the Example Software website (http:// www.examplesoftware.example/ jhdownload.htm). ";
		NotAvailableDialog.showMessage(message,
				"XML Export function not available in Demo version");

	}

	/**
	 * Gets the create XML button.
	 * 
	 * @return The create XML button.
	 */
	private javax.swing.JButton getCreateButton() {
		// Lazy and cached, so the identity test in XmlPanelListener matches the button the
		// listener was added to.
		if (createButton == null) {
			createButton = new javax.swing.JButton();
			createButton.setName("CreateXMLButton");
			createButton.setText("Create " + "XML");
		}
		return createButton;
	}

	private FileNamePanel getFileSelectionPanel() {
		if (fileSelectionPanel == null) {
			fileSelectionPanel = new FileNamePanel();
			fileSelectionPanel.setName("HTMLFileSelectionPanel");
			fileSelectionPanel.setLabelText("XML File");
		}
		return fileSelectionPanel;
	}

	private OutputFormatPanel getBasicDataPanel() {
		if (basicDataPanel == null) {
			basicDataPanel = new OutputFormatPanel();
			basicDataPanel.setName("BasicDataExportPanel");
		}
		return basicDataPanel;
	}

	/**
	 * Sort fields come from MetricConfiguration's column headers, and the same listener is
	 * attached to the button and to this panel itself.
	 */
	private void initializeState() {
		sortMethodsDialog().setSortFields(
				MetricConfiguration.getMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getPackageColumnHeaders());
		getCreateButton().addActionListener(listener);
		this.addComponentListener(listener);
		refreshSettings();

	}

	private void buildLayout() {

		this.setName("XMLPanel");

		GridBagConstraints basicDataPanelConstraint = gridConstraints(1, 3, 1, 1);
		add(getBasicDataPanel(), basicDataPanelConstraint);

		// The file panel spans four columns in row 4 and stretches only horizontally; its zero
		// weights keep it from taking extra space.
		GridBagConstraints filePanelConstraint = gridConstraints(0, 4, 4, 1);
		filePanelConstraint.fill = GridBagConstraints.HORIZONTAL;
		filePanelConstraint.weightx = 0.0;
		filePanelConstraint.weighty = 0.0;

		add(getFileSelectionPanel(), filePanelConstraint);

		GridBagConstraints constraintsCreateButton = gridConstraints(0, 5, 4, 1);
		// The button sits alone in row 5, pinned to the bottom-right corner of its cell at its
		// natural size.
		constraintsCreateButton.anchor = GridBagConstraints.SOUTHEAST;
		constraintsCreateButton.fill = GridBagConstraints.NONE;
		constraintsCreateButton.weightx = 0.0;
		constraintsCreateButton.weighty = 0.0;
		add(getCreateButton(), constraintsCreateButton);

		// Called once from the constructor. It loads metric names from MetricConfiguration and registers
		// the listeners.
		initializeState();

	}

	class XmlPanelListener implements ActionListener, ComponentListener {

		/**
		 * Invoked when an action occurs.
		 */
		public void actionPerformed(ActionEvent e) {

			if (e.getSource() == getCreateButton()) {
				onCreateClicked(e, XmlExportPanel.this);
			}
		}

		/**
		 * Invoked when the component's position changes.
		 */
		public void componentMoved(ComponentEvent e) {
		}

		/**
		 * Invoked when the component's size changes.
		 */
		public void componentResized(ComponentEvent e) {
		}

		/**
		 * Invoked when the component has been made visible.
		 */
		public void componentShown(ComponentEvent e) {
			// Only visibility changes of this panel itself trigger a reload.
			if (e.getSource() == XmlExportPanel.this) {
				onComponentShown(e);
			}
		}

		/**
		 * Invoked when the component has been made invisible.
		 */
		public void componentHidden(ComponentEvent e) {
		}
	}

}
