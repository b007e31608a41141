/*
 * Builds the XML export tab on ExternalDocumentationPanel and writes header documents for the
 * system, a package or a class. The constructor adds the output format panel, the file name field
 * and the buttons, then addListeners loads the active sort fields and registers an XMLPanelHandler
 * on the create button and on the panel's show events. A create click with a non-empty file name
 * calls exportToFile, which runs a HeaderWriter on a background thread, configured from the
 * current settings, and re-enables the button when done.
 */
package com.dalmevel.jhawk.docpanels;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.output.api.HeaderWriter;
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

/**
 * Panel for exporting metrics data to an XML file.
 */
public class XMLExportPanel extends ExternalDocumentationPanel {
  private static final long serialVersionUID = 8284629919153318643L;
  private FileNamePanel fileSelectionPane = null;
  /**
   * Shared listener set at field declaration so it exists before buildLayout3 registers it.
   */
  XMLPanelHandler handler = new XMLPanelHandler();
  private JButton createButton = null;
  private OutputFormatPanel basicDataPanel = null;

  public XMLExportPanel() {
    // buildLayout3 ends by calling addListeners, so construction also loads the sort fields and
    // reapplies the current system record.
    buildLayout3();
  }

  /**
   * The panel is passed on explicitly and becomes the target of every call in the export thread;
   * this path always passes an empty title.
   */
  private void onCreateClicked(ActionEvent e, XMLExportPanel panel) {
    String fileName = getFileSelectionPane().getFileName();
    if (fileName != null && fileName.length() > 0)
      exportToFile(fileName, "", panel);
  }

  /**
   * Showing this panel only reloads the system record; the sort fields are loaded once, during
   * construction.
   */
  private void onShown(ComponentEvent e) {
    loadSystemRecord(systemRecord());
  }

  private void applyConfig() {
    this.setSystemRecord(systemRecord());
  }

  /**
   * The create button is disabled before the worker starts, and the finally block re-enables it
   * and restores the default cursor even if a write throws. The output format is read here on the
   * calling thread and captured as basic, which is true for the interchange format.
   */
  public void exportToFile(final String path, final String heading, final XMLExportPanel panel) {
    panel.getCreateButton().setEnabled(false);
    final String fileName = path;
    final String title = heading;
    final boolean basic = getBasicDataPanel().isInterchangeSelected();
    // the export runs on its own thread so the UI stays responsive
    Thread t = new Thread() {
      public void run() {
        try {
          panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          try {
            // The 500 ms pauses around the work give the wait cursor time to show; an interrupt
            // only shortens them.
            Thread.sleep(500);
          } catch (InterruptedException e) {
          }
          panel.repaint();
          panel.getCreateButton().setEnabled(false);
          HeaderWriter writer = DefaultWriterFactory.getInstance().getHeaderWriter();
          panel.configureExporter(writer, title, fileName);
          // One try covers all three writes, so an IOException in an earlier header skips the
          // later ones before being reported.
          try {
            // Each detail flag adds its header in turn, all to the same fileName: system, then the
            // selected package, then the selected class. The package and class headers are skipped
            // when the needed selection is null.
            if (panel.isPackageDetailOn()) {
              writer.writeSystemHeader(panel.systemRecord(), basic, fileName);
            }
            if (panel.isMethodDetailOn()) {
              String packageName = (String)panel.selectedPackage();
              if (packageName != null) {
                writer.writePackageHeader(panel.systemRecord().getPackageNamed(packageName), basic, fileName);
              }
            }
            if (panel.isClassDetailOn()) {
              String className = (String)panel.selectedClass();
              String packageName = (String)panel.selectedPackage();
              if (packageName != null && className != null) {
                writer.writeClassHeader(panel.systemRecord().getPackageNamed(packageName).getClassNamed(className),
                    basic,
                    fileName);
              }
            }
          } catch (IOException e) {
            reportError(e);
          }
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
          }
          panel.repaint();
        }
        finally {
          panel.getCreateButton().setEnabled(true);
          panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
      }
    };
    t.start();
  }


  private JButton getCreateButton() {
    if (createButton == null) {
      createButton = new JButton();
      createButton.setName("CreateXMLButton");
      createButton.setText("Create XML");
    }
    return createButton;
  }

  private FileNamePanel getFileSelectionPane() {
    if (fileSelectionPane == null) {
      fileSelectionPane = new FileNamePanel();
      fileSelectionPane.setName("HTMLFileSelectionPanel");
      fileSelectionPane.setLabelText("XML File");
    }
    return fileSelectionPane;
  }

  private OutputFormatPanel getBasicDataPanel() {
    if (basicDataPanel == null) {
      basicDataPanel = new OutputFormatPanel();
      basicDataPanel.setName("BasicDataExportPanel");
    }
    return basicDataPanel;
  }

  /**
   * Besides registering the handler, this loads the active column headers into the three sort
   * dialogs and reapplies the system record.
   */
  private void addListeners() {
    sortMethodsDialog().setSortFields(MetricConfiguration.getActiveMethodColumnHeaders());
    sortClassesDialog().setSortFields(MetricConfiguration.getActiveClassColumnHeaders());
    sortPackagesDialog().setSortFields(MetricConfiguration.getActivePackageColumnHeaders());
    getCreateButton().addActionListener(handler);
    addComponentListener(handler);
    applyConfig();
  }

  /**
   * Export settings are written first, then the active-or-all options; verbose follows the active
   * choice, and the title is written last.
   */
  public void configureExporter(HeaderWriter writer, String title, String filename) {
    boolean active = activeOrAllSelector().isSelectActiveSelected();
    writer.write(exportSettings);
    configureOptions(writer, active);
    writer.setVerbose(active);
    writer.setIncludeClasses(isPackageChecked());
    writer.setIncludeNames(isClassesChecked());
    writer.setIncludePackages(isMethodChecked());
    writer.writeTitle(title);
  }

  /**
   * Adds the format panel, the file name field and the filter and create buttons, then wires
   * listeners last so the handler lands on components that already exist.
   */
  private void buildLayout3() {
    setName("XMLPanel");
    GridBagConstraints gridBagConstraints;

    gridBagConstraints = gridConstraints(1, 3, 1, 1);
    add(getBasicDataPanel(), gridBagConstraints);

    gridBagConstraints = gridConstraints(0, 4, 4, 1);
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(getFileSelectionPane(), gridBagConstraints);

    gridBagConstraints = gridConstraints(0, 5, 2, 1);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(filterButton(), gridBagConstraints);

    gridBagConstraints = gridConstraints(1, 5, 2, 1);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(getCreateButton(), gridBagConstraints);
    addListeners();
  }

  class XMLPanelHandler implements ActionListener, ComponentListener {
    /**
     * Only the create button is routed; the enclosing panel is passed so onCreateClicked works
     * against this instance.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == getCreateButton())
        onCreateClicked(e, XMLExportPanel.this);
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

    /**
     * Reacts only when this panel itself is shown.
     */
    public void componentShown(ComponentEvent e) {
      if (e.getSource() == XMLExportPanel.this)
        onShown(e);
    }
  }
}
