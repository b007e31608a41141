/*
 * A Swing panel that adds a root-file name field and a "Create HTML" button to the inherited
 * export layout, and fills the inherited package, class and method metric panels from
 * ExportSettings. The constructor runs initLayout, which places both components by grid position
 * and then calls bindListeners. One shared PanelListener sends button clicks to exportHtml and
 * reapplies the export options each time the panel is shown. Here exportHtml only shows an
 * informational dialog and writes no file.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.Dialogs.export.BaseExportPanel;
import com.dalmevel.jhawk.version.ExportSettings;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;

public class HtmlExportPanel extends BaseExportPanel
{
	private static final long serialVersionUID = 8284629919153318643L;
	/**
	 * Created lazily by getCreateHtmlButton, so the layout, the listener registration and the
	 * identity check in actionPerformed all use the same instance.
	 */
	private JButton createHtmlButton = null;
	private FileNamePanel fileSelectionPanel = null;

	/**
	 * A single object handles both the button's action events and this panel's component events;
	 * it exists before the constructor body runs, so bindListeners can register it.
	 */
	PanelListener listener = new PanelListener();

	class PanelListener implements ActionListener, ComponentListener
	{

		public void actionPerformed(ActionEvent e)
		{
			// Compared by identity against the lazily created button; action events from any other
			// source are ignored.
			if (e.getSource() == getCreateHtmlButton())
			{
				handleCreateHtml(e);
			}
		}

		public void componentResized(ComponentEvent e)
		{

		}

		public void componentMoved(ComponentEvent e)
		{

		}

		public void componentShown(ComponentEvent e)
		{
			// Refreshes the options every time this panel becomes visible, so settings changed
			// while it was hidden are shown.
			if (e.getSource() == HtmlExportPanel.this)
			{
				refreshOptions(getExportOptions());
			}
		}

		public void componentHidden(ComponentEvent e)
		{

		}
	}

	/**
		This is the default constructor
	 */
	public HtmlExportPanel()
	{
		super();
		initLayout();
	}

	private void handleCreateHtml(ActionEvent e)
	{
		// The file name comes from the selection panel and the title is passed as an empty string.
		exportHtml(getFileSelectionPanel().getFileName(), "");
	}

	/**
	 * Neither argument is used; the method only shows a message dialog saying HTML export is not
	 * available.
	 */
	public void exportHtml(String rootName, String title)
	{
		MessageDialog.showMessage("In the full version of JHawk you can export metric data to an external file in HTML format, this function is not avaiable in the Demo version.  The sample export output from JHawk can be downloaded from the Acme Tools website (http://" +
			" www.acmetools.example/ jhdownload.htm). ", "HTML Export function not available in Demo version");
	}

	private JButton getCreateHtmlButton()
	{
		if (createHtmlButton == null)
		{
			createHtmlButton = new JButton();
			createHtmlButton.setName("CreateHTMLButton");
			createHtmlButton.setText("Create HTML");
		}
		return createHtmlButton;
	}

	private FileNamePanel getFileSelectionPanel()
	{
		if (fileSelectionPanel == null)
		{
			fileSelectionPanel = new FileNamePanel();
			fileSelectionPanel.setName("HTMLFileSelectionPanel");
			fileSelectionPanel.setLabel("Root HTML File");
		}
		return fileSelectionPanel;
	}

	private void bindListeners()
	{
		getPackageMetricsPanel().setMetrics(ExportSettings.getPackageMetrics());
		getClassMetricsPanel().setMetrics(ExportSettings.getClassMetrics());
		getMethodMetricsPanel().setMetrics(ExportSettings.getMethodMetrics());
		getCreateHtmlButton().addActionListener(listener);
		addComponentListener(listener);
		// Runs after the three metric panels have received their metric lists.
		initOptions(getExportOptions());
	}

	private void initLayout()
	{
		this.setName("HTMLPanel");

		// The file field goes in row 4 and the button in row 5, each one cell wide; zero weights
		// keep both from taking extra space.
		GridBagConstraints fileSelectionPanelConstraints = createConstraints(0, 4, 1, 1);
		fileSelectionPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		fileSelectionPanelConstraints.weightx = 0.0D;
		fileSelectionPanelConstraints.weighty = 0.0D;
		add(getFileSelectionPanel(), fileSelectionPanelConstraints);

		GridBagConstraints recreateHtmlButtonConstraints = createConstraints(0, 5, 1, 1);
		recreateHtmlButtonConstraints.anchor = GridBagConstraints.SOUTHEAST;
		recreateHtmlButtonConstraints.fill = GridBagConstraints.NONE;
		recreateHtmlButtonConstraints.weightx = 0.0D;
		recreateHtmlButtonConstraints.weighty = 0.0D;
		add(getCreateHtmlButton(), recreateHtmlButtonConstraints);

		// Runs after both components are added, so the listener is attached to the same button
		// shown in the layout.
		bindListeners();

	}

}
