/*
 * Adds an HTML export step to the shared export panel: a root-file chooser, the inherited filter
 * button and a "Create HTML" button go in rows 4 and 5 below the base layout. Clicking the button
 * starts a background thread that gets a MetricWriter from DefaultWriterFactory and configures it
 * from the panel's check boxes, sort dialogs, column choice and filter settings. It then writes
 * the system, the selected package and the selected class, each according to the matching
 * detail-level button. Each time the panel is shown, it reloads its system record into the package
 * lists.
 */
package com.dalmevel.jhawk.docpanels;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.StatusMessageInterface;
import com.dalmevel.jhawk.output.api.MetricWriter;
import com.dalmevel.jhawk.output.text.DefaultWriterFactory;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.IOException;

import javax.swing.JButton;

public class HtmlDocumentationPanel
		extends
		ExternalDocumentationPanel {
	private static final long serialVersionUID = 8284629919153318643L;
	private JButton createHtmlButton = null;
	private FileNamePanel htmlFileSelection = null;
	/**
	 * This listener handles only the Create button and show events. The base class's own listener
	 * still handles the sort buttons, the filter button and the check boxes.
	 */
	HtmlPanelListener listener = new HtmlPanelListener();

	/**
	 * HtmlDocumentationPanel constructor.
	 */
	public HtmlDocumentationPanel() {
		super();
		buildLayout4();

	}

	/**
	 * Start the generation process for an HTML
	 * 
	 * @param event
	 */
	private void startGeneration(ActionEvent event) {
		// Any null or empty name returns without generating anything.
		String outputFile = htmlFileSelection().getFileName();
		// An empty base directory is passed, so the directory comes only from formatName applied
		// to the chosen file. As in the other export panels, no file name does nothing.
		if (outputFile != null && outputFile.length() > 0)
			generateHtml(outputFile, "");
	}

	/**
	 * generates HTML into htmlFilePath, whose base directory is "baseDir"
	 * 
	 * @param htmlFilePath
	 *            java.lang.String
	 * @param baseDir
	 *            java.lang.String
	 */
	public void generateHtml(String htmlFilePath, String baseDir) {
		final String path = htmlFilePath;
		final String base = baseDir;
		final StatusMessageInterface target = this.target;
		// The button is disabled before the thread starts, so a second click cannot start another
		// run. The finally block re-enables it even if generation throws.
		createHtmlButton().setEnabled(false);

		// Run the configuration and generation on a separate thread
		// rather than the AWT Event thread.
		new Thread() {
			@Override
			public void run() {
				try {
					// The wait cursor is set first, and the sleep gives the repaint time to show
					// it before the slow writer work begins.
					HtmlDocumentationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// Sleep momentarily to let the repaint take effect:
					try {
						Thread.sleep(500);
					} catch (java.lang.InterruptedException ex) {
					}
					HtmlDocumentationPanel.this.repaint();
					createHtmlButton().setEnabled(false);
					MetricWriter generator = DefaultWriterFactory.getInstance().getMetricWriter();
					generator.setOutputSettings(HtmlDocumentationPanel.this.target);
					generator.setIncludeFooter(false);
					// The directory comes from formatName on the base and the path. If the path
					// starts with that directory, the directory plus one separator character is
					// stripped. For example, directory "out" and path "out/index.html" give
					// "index.html".
					String directory = generator.formatName(base, path);
					String fileName = path;
					if (path.startsWith(directory)) {
						fileName = path.substring(directory.length() + 1);
					}
					HtmlDocumentationPanel.this.configureGenerator(generator, directory, fileName);
					try {
						// isPackageDetailOn reads the entire-system button, so the whole system is
						// written under the root file name.
						if (HtmlDocumentationPanel.this.isPackageDetailOn()) {
							generator.writeSystem(HtmlDocumentationPanel.this.systemRecord(), fileName);
						}
						// isMethodDetailOn reads the package button. With no package selected, the
						// cast value is null and no package is written.
						if (HtmlDocumentationPanel.this.isMethodDetailOn()) {
							String packageName = (String) HtmlDocumentationPanel.this.selectedPackage();
							if (packageName != null) {
								generator.writePackage(HtmlDocumentationPanel.this.systemRecord().getPackageNamed(packageName),
										fileName);
							}
						}
						if (HtmlDocumentationPanel.this.isClassDetailOn()) {
							String className = (String) HtmlDocumentationPanel.this.selectedClass();
							String packageName = (String) HtmlDocumentationPanel.this.selectedPackage();
							// A class is written only when both a package and a class are
							// selected, because the class is looked up inside the selected
							// package.
							if (packageName != null && className != null) {
								generator.writeClass(
										HtmlDocumentationPanel.this.systemRecord().getPackageNamed(packageName).getClassNamed(className), fileName);
							}
						}
					} catch (IOException ex) {
						// Only IOException is reported here, through the error dialog. Any other
						// exception skips the rest, but the finally block still restores the
						// button and cursor.
						HtmlDocumentationPanel.this.reportError(ex);
					}
					try {
						Thread.sleep(500);
					} catch (java.lang.InterruptedException ex) {
					}
					HtmlDocumentationPanel.this.repaint();
				} finally {
					createHtmlButton().setEnabled(true);
					// Set cursor back to default
					HtmlDocumentationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		}.start();
	}

	/**
	 * @return javax.swing.JButton
	 */
	private JButton createHtmlButton() {
		if (createHtmlButton == null) {
			createHtmlButton = new JButton();
			createHtmlButton.setName("CreateHTMLButton");
			createHtmlButton.setText("Create HTML");
		}
		return createHtmlButton;
	}

	/**
	 * @return FileNamePanel
	 */
	private FileNamePanel htmlFileSelection() {
		if (htmlFileSelection == null) {
			htmlFileSelection = new FileNamePanel();
			htmlFileSelection.setName("HTMLFileSelectionPanel");
			htmlFileSelection.setLabelText("Root HTML File");

		}
		return htmlFileSelection;
	}

	/**
	 * Wire for listeners for this view
	 */
	private void wireListeners2() {

		// The sort dialogs list only the active column headers for each level. The result code
		// each dialog returns is later passed to the writer in configureGenerator.
		sortMethodsDialog().setSortFields(MetricConfiguration.getActiveMethodColumnHeaders());
		sortClassesDialog().setSortFields(MetricConfiguration.getActiveClassColumnHeaders());
		sortPackagesDialog().setSortFields(MetricConfiguration.getActivePackageColumnHeaders());

		createHtmlButton().addActionListener(listener);
		addComponentListener(listener);

		this.setSystemRecord(systemRecord());
	}

	/**
	 * Setup the HTML generator by setting all properties.
	 * 
	 * @param generator
	 *            MetricWriter
	 */
	public void configureGenerator(MetricWriter generator, String directory, String htmlFile) {
		// exportSettings stays null until the filter dialog calls setExportSettings. It is handed
		// to the writer before any column or flag is set.
		generator.write(this.exportSettings);
		// The one "all" flag decides both the column sets passed through configureOptions and the
		// verbose setting.
		boolean all = activeOrAllSelector().isSelectAllSelected();
		configureOptions(generator, all);
		generator.setVerbose(all);
		// Each include flag takes one check box or one sort dialog's accepted state, exactly as
		// paired below. Keep these pairs intact when changing either side.
		generator.setIncludeClasses(this.isPackageChecked());
		generator.setIncludeNames(this.isClassesChecked());
		generator.setIncludePackages(this.isMethodChecked());
		generator.setIncludeStaticBlocks(this.isClassesSortAscending());
		generator.setIncludeExtends(this.isMethodsSortAscending());
		generator.setIncludeInterfaces(this.isPackagesSortAscending());

		generator.setIndentWidth(this.sortClassesColumn());
		generator.setMaxDepth(this.sortMethodsColumn());
		generator.setStartRow(this.sortPackagesColumn());
		// The directory is written before the file name, matching the order in which generateHtml
		// derived them.
		generator.writeText(directory);
		generator.writeHeading(htmlFile);
	}

	/**
	 * This runs after the base constructor has laid out rows 0 to 3. The filter button is anchored
	 * south-west in column 0 and the create button south-east in column 1.
	 */
	private void buildLayout4() {
		this.setName("HTMLPanel");
		GridBagConstraints ph1 = gridConstraints(0, 4, 1, 1);
		ph1.fill = GridBagConstraints.HORIZONTAL;
		ph1.weightx = 0;
		ph1.weighty = 0;
		this.add(htmlFileSelection(), ph1);
		GridBagConstraints g = gridConstraints(0, 5, 2, 1);
		g.anchor = GridBagConstraints.SOUTHWEST;
		g.fill = GridBagConstraints.NONE;
		g.weightx = 0;
		g.weighty = 0;
		this.add(filterButton(), g);

		GridBagConstraints g2 = gridConstraints(1, 5, 2, 1);
		g2.anchor = GridBagConstraints.SOUTHEAST;
		g2.fill = GridBagConstraints.NONE;
		g2.weightx = 0;
		g2.weighty = 0;
		this.add(createHtmlButton(), g2);
		this.wireListeners2();
	}

	class HtmlPanelListener
			implements
			ActionListener,
			ComponentListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == createHtmlButton()) {
				startGeneration(e);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentHidden(ComponentEvent e) {

		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentMoved(ComponentEvent e) {

		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentResized(ComponentEvent e) {

		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentShown(ComponentEvent e) {
			if (e.getSource() == HtmlDocumentationPanel.this) {
				// This refills both package models, marks all three sort dialogs accepted and
				// hands the record to the package and class lists.
				loadSystemRecord(systemRecord());
			}
		}
	}
}
