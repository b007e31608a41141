/*
 * Adds an HTML file-name field and a Create HTML button below the layout inherited from
 * ExternalDocumentationPanel. Pressing the button shows a not-available dialog instead of writing
 * any file. The constructor builds the layout, and building the layout ends by wiring the
 * listeners. A single inner listener handles both the button click and the panel being shown, and
 * on being shown it reloads the system record.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.docpanels.ExternalDocumentationPanel;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;

public class HtmlExportPanel extends ExternalDocumentationPanel {

	private static final long serialVersionUID = 8284629919153318643L;
	private JButton createHtmlButton = null;
	private FileNamePanel htmlFileSelectionPanel = null;
	/**
	 * One instance serves as both the action listener and the component listener. It must exist
	 * before buildLayout wires it, which holds because field initializers run before the
	 * constructor body.
	 */
	HtmlPanelListener listener = new HtmlPanelListener();
	public HtmlExportPanel() {
		super();
		buildLayout();
	}
	private void onCreateHtml(ActionEvent actionEvent) {
		// The chosen file name is passed in, but showDemoMessage ignores both of its arguments and
		// always shows the same fixed text.
		showDemoMessage(getHtmlFileSelectionPanel().getFileName(), "");
	}

	public void showDemoMessage(String fileName,String title) {
		NotAvailableDialog.showMessage("In the full version of JHawk you can export metric data to an external file in HTML format, this function is not avaiable in the Demo version.  The sample export output from JHawk can be downloaded from the Northwind Software website (http:// www.northwind.example/ jhdownload.htm). ", 
				"HTML Export function not available in Demo version");
	}

	/**
	 * Creates the button lazily on the first call, so every later call returns the same instance.
	 * This includes the source comparison in the listener.
	 */
	private JButton getCreateHtmlButton() {
		if (this.createHtmlButton == null) {
			this.createHtmlButton = new JButton();
			this.createHtmlButton.setName("CreateHTMLButton");
			this.createHtmlButton.setText("Create HTML");
		}
		return this.createHtmlButton;
	}

	private FileNamePanel getHtmlFileSelectionPanel(){
		if (htmlFileSelectionPanel == null) {
			htmlFileSelectionPanel = new FileNamePanel();
			htmlFileSelectionPanel.setName("HTMLFileSelectionPanel");
			htmlFileSelectionPanel.setLabelText("Root HTML File");
		}
		return htmlFileSelectionPanel;
	}
	
	/**
	 * Loads the method, class and package sort dialogs with column headers from
	 * MetricConfiguration, then registers the listener and applies the current system record. It
	 * runs last in buildLayout, so the button it binds to already exists.
	 */
	private void bindListeners(){
		sortMethodsDialog().setSortFields(MetricConfiguration.getMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getPackageColumnHeaders());
		getCreateHtmlButton().addActionListener(listener);
		addComponentListener(listener);
		setSystemRecord(systemRecord());

	}
	
	private void buildLayout() {
		this.setName("HTMLPanel");
		GridBagConstraints gridBagConstraints3;
		// Places the file field at column 0, row 4, in a single cell, stretched horizontally but
		// given no extra weight.
		gridBagConstraints3 = gridConstraints(0, 4, 1, 1);
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.weightx = 0.0D;
		gridBagConstraints3.weighty = 0.0D;

		this.add(getHtmlFileSelectionPanel(), gridBagConstraints3);
		gridBagConstraints3 = gridConstraints(0, 5, 1, 1);
		// The button sits in row 5, anchored to the bottom-right of its cell and not stretched.
		gridBagConstraints3.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints3.fill = GridBagConstraints.NONE;
		gridBagConstraints3.weightx = 0.0D;
		gridBagConstraints3.weighty = 0.0D;
		this.add(getCreateHtmlButton(), gridBagConstraints3);

		bindListeners();
	}
	class HtmlPanelListener implements ActionListener, ComponentListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == getCreateHtmlButton()){
				onCreateHtml(event);
			}

		}

		@Override
		public void componentHidden(ComponentEvent e) {
		}

		@Override
		public void componentMoved(ComponentEvent e) {
		}

		@Override
		public void componentResized(ComponentEvent e) {
		}

		@Override
		public void componentShown(ComponentEvent e) {
			// Reloads the record only when this panel itself is shown, so its data matches the
			// current system record each time it is revisited.
			if (e.getSource() == HtmlExportPanel.this)
				loadSystemRecord(systemRecord());
		}

	}
}
