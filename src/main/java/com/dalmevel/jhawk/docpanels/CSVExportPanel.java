/*
 * Builds the CSV export tab on top of ExternalDocumentationPanel and writes metrics to a file when
 * the create button is pressed. The constructor lays out the include, raw-export, file name and
 * separator controls, then registers one CSVPanelHandler that routes button, raw checkbox and
 * component-shown events to private handlers. Each time the panel is shown, loadDefaults refreshes
 * the sort fields and the system record from MetricConfiguration. exportToFile reads the chosen
 * options into a RecordWriter on a background thread, writes the raw text and whichever detail
 * sections the detail settings call for, then closes the document and re-enables the button.
 */
package com.dalmevel.jhawk.docpanels;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.output.api.RecordWriter;
import com.dalmevel.jhawk.output.text.DefaultWriterFactory;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for exporting metrics data to a CSV file.
 */
public class CSVExportPanel extends ExternalDocumentationPanel {
  private static final long serialVersionUID = -5124463197463088979L;
  private JButton createButton = null;
  private FileNamePanel fileNamePane = null;
  /**
   * Package-visible and created in buildLayout2 with a comma as its text; configureExporter reads
   * it, so it must exist before any export is configured.
   */
  JTextField separatorField = null;
  /**
   * Single listener shared by the create button, the raw checkbox and the panel itself; it is set
   * at field declaration so it exists before buildLayout2 registers it.
   */
  CSVPanelHandler handler = new CSVPanelHandler();
  private ThreeCheckBoxPanel includePanel = null;
  private RawExportPanel rawPanel = null;

  public CSVExportPanel() {
    super();
    // buildLayout2 ends by calling addListeners, so a panel made with this constructor is fully
    // wired.
    buildLayout2();
  }

  @Override
  public void resetSelections() {
    getIncludePanel().setCheckBoxSelected(0, false);
    getIncludePanel().setCheckBoxSelected(1, false);
    getIncludePanel().setCheckBoxSelected(2, false);
    getFileNamePane().setFileName("");
  }

  /**
   * A null or empty file name ignores the click, so no export thread starts without a target.
   */
  private void onCreateClicked(ActionEvent e) {
    String fileName = getFileNamePane().getFileName();
    if (fileName != null && fileName.length() > 0) {
      exportToFile(fileName);
    }
  }

  /**
   * Reloads defaults every time the panel becomes visible, so the sort dialogs track the current
   * active column headers.
   */
  private void onShown(ComponentEvent e) {
    loadDefaults();
  }

  /**
   * Pushes the active method, class and package column headers into the three sort dialogs, then
   * reloads the current system record.
   */
  public void loadDefaults() {
    sortMethodsDialog().setSortFields(MetricConfiguration.getActiveMethodColumnHeaders());
    sortClassesDialog().setSortFields(MetricConfiguration.getActiveClassColumnHeaders());
    sortPackagesDialog().setSortFields(MetricConfiguration.getActivePackageColumnHeaders());
    loadSystemRecord(systemRecord());
  }

  /**
   * The create button is disabled before the worker starts, so a second click cannot start a
   * parallel export; the worker's finally block re-enables it and restores the default cursor even
   * if writing throws.
   */
  public void exportToFile(final String fileName) {
    getCreateButton().setEnabled(false);
    // the export runs on its own thread so the UI stays responsive
    Thread t = new Thread() {
      public void run() {
        try {
          // The 500 ms sleeps before the work and after closing give the wait cursor time to be
          // seen; an interrupt only cuts the pause short.
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
          }
          ;
          repaint();
          getCreateButton().setEnabled(false);
          // The writer is obtained from DefaultWriterFactory and configured from the current UI
          // state before anything is written.
          RecordWriter writer = DefaultWriterFactory.getInstance().getRecordWriter();
          configureExporter(writer);
          try {
            // An IOException here is reported and the export still carries on with the detail
            // sections.
            writer.writeRawText(fileName);
          } catch (IOException e) {
            reportError(e);

          }
          // System details are written when package detail is on or raw export is checked; method
          // detail writes the selected package and class detail the selected class, each skipped
          // when its selection is null.
          if (isPackageDetailOn() || getRawPanel().getRawCheckBox().isSelected()) {
            writer.writeSystemDetails(systemRecord());
          }
          if (isMethodDetailOn()) {
            String packageName = (String)selectedPackage();
            if (packageName != null) {
              writer.writePackageDetails(systemRecord().getPackageNamed(packageName));
            }
          }
          if (isClassDetailOn()) {
            String className = (String)selectedClass();
            String packageName = (String)selectedPackage();
            if (packageName != null && className != null) {
              writer.writeClassDetails(systemRecord().getPackageNamed(packageName).getClassNamed(className));
            }
          }
          try {
            // closeDocument runs even after a reported IOException from writeRawText; its own
            // failure is reported the same way.
            writer.closeDocument();
          } catch (IOException e) {
            reportError(e);
          }
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
          }
          ;
          repaint();
        }
        finally {
          getCreateButton().setEnabled(true);
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
      }
    };
    t.start();
  }

  private JButton getCreateButton() {
    if (createButton == null) {
      createButton = new JButton();
      createButton.setName("CSVFileCreateButton");
      createButton.setText("Create CSV File");
    }
    return createButton;
  }

  private FileNamePanel getFileNamePane() {
    if (fileNamePane == null) {
      fileNamePane = new FileNamePanel();
      fileNamePane.setName("CSVFileNamePane");
      fileNamePane.setLabelText("CSV File");
    }
    return fileNamePane;
  }

  private ThreeCheckBoxPanel getIncludePanel() {
    if (includePanel == null) {
      includePanel = new ThreeCheckBoxPanel("Include In CSV Line");
      includePanel.setName("IncludeCSVPanel");
      includePanel.setCheckBoxText(0, "System Name");
      includePanel.setCheckBoxText(1, "Package Name");
      includePanel.setCheckBoxText(2, "Class Name");
    }
    return includePanel;
  }

  private RawExportPanel getRawPanel() {
    if (rawPanel == null) {
      rawPanel = new RawExportPanel();
      rawPanel.setName("RawPanel");
      rawPanel.getRawCheckBox().addActionListener(handler);
    }
    return rawPanel;
  }

  /**
   * Checking raw enables the package/class/method radio buttons and disables the include
   * checkboxes and detail-level buttons, unchecking does the reverse, and the first detail-level
   * checkbox is set opposite to the raw state. The sort buttons are only touched when raw turns
   * on, when all three are disabled. The fields are read directly, which holds because
   * buildLayout2 creates both panels before this listener can fire.
   */
  private void onRawToggled(ActionEvent event) {
    // raw export disables the other export options
    boolean status = rawPanel.getRawCheckBox().isSelected();
    rawPanel.setButtonsEnabled(status);
    includePanel.setCheckBoxesEnabled(!status);
    detailLevelButtonPane().setButtonsEnabled(!status);
    detailLevelPanel().setCheckBoxSelected(0, !status);
    if (status) {
      sortPackagesButton().setEnabled(false);
      sortMethodsButton().setEnabled(false);
      sortClassesButton().setEnabled(false);
    }

  }

  /**
   * The raw checkbox gets the same handler inside getRawPanel, so all three event sources end up
   * on one listener.
   */
  private void addListeners() {
    getCreateButton().addActionListener(handler);
    addComponentListener(handler);
    setSystemRecord(systemRecord());
  }

  /**
   * Copies the UI state into the writer in order: export settings first, then options for the
   * active-or-all choice, with verbose following that same choice, then the three include
   * checkboxes by index, the detail and sort choices, the separator and the raw section flags.
   */
  public void configureExporter(RecordWriter writer) {
    writer.write(exportSettings);
    boolean active = activeOrAllSelector().isSelectActiveSelected();
    configureOptions(writer, active);
    writer.setVerbose(active);
    writer.setIncludeMetrics(getIncludePanel().isCheckBoxSelected(0));
    writer.setIncludeMethods(getIncludePanel().isCheckBoxSelected(1));
    writer.setIncludeSystem(getIncludePanel().isCheckBoxSelected(2));
    writer.setIncludeClasses(isPackageChecked());
    writer.setIncludeNames(isClassesChecked());
    writer.setIncludePackages(isMethodChecked());
    writer.setIncludeStaticBlocks(isClassesSortAscending());
    writer.setIncludeExtends(isMethodsSortAscending());
    writer.setIncludeInterfaces(isPackagesSortAscending());
    writer.setIndentWidth(sortClassesColumn());
    writer.setMaxDepth(sortMethodsColumn());
    // The separator field's text goes to the writer unchanged; nothing here checks it for empty or
    // multi-character values.
    writer.setSeparator(separatorField.getText());
    writer.configureSections
        (getRawPanel().isPackageSelected(),
            getRawPanel().isClassSelected(),
            getRawPanel().isMethodSelected());
  }

  /**
   * Adds the include, raw, file name and separator controls and the filter and create buttons to
   * the inherited grid, then calls addListeners last so the handler lands on components that
   * already exist.
   */
  private void buildLayout2() {
    setName("CSVPanel");
    GridBagConstraints gridBagConstraints;

    gridBagConstraints = gridConstraints(1, 3, 1, 1);
    add(getIncludePanel(), gridBagConstraints);

    gridBagConstraints = gridConstraints(2, 3, 1, 1);
    add(getRawPanel(), gridBagConstraints);

    gridBagConstraints = gridConstraints(0, 4, 3, 1);
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(getFileNamePane(), gridBagConstraints);

    // The separator label and field sit in their own GridBagLayout panel so they are added as one
    // cell; the field is fixed at 48x24 and starts as a comma.
    JPanel someExtras = new JPanel();
    someExtras.setLayout(new java.awt.GridBagLayout());
    someExtras.add(new JLabel("CSV Separator"), gridConstraints(0, 0, 1, 1));
    separatorField = new JTextField();
    separatorField.setPreferredSize(new Dimension(48, 24));
    separatorField.setMinimumSize(new Dimension(48, 24));
    separatorField.setText(",");
    gridBagConstraints = gridConstraints(1, 0, 1, 1);
    someExtras.add(separatorField, gridBagConstraints);
    gridBagConstraints = gridConstraints(0, 5, 1, 1);
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    someExtras.setToolTipText("Set the separator to be used in the CSV Export");
    add(someExtras, gridBagConstraints);

    gridBagConstraints = gridConstraints(0, 6, 2, 1);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(filterButton(), gridBagConstraints);

    gridBagConstraints = gridConstraints(1, 6, 2, 1);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    add(getCreateButton(), gridBagConstraints);
    addListeners();
  }

  /**
   * Inner class to handle all the UI events
   */
  class CSVPanelHandler implements ActionListener, ComponentListener {
    /**
     * Dispatches by event source because the same handler is registered on both the create button
     * and the raw checkbox.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == getCreateButton())
        onCreateClicked(e);
      if (e.getSource() == getRawPanel().getRawCheckBox())
        onRawToggled(e);

    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

    /**
     * Only shows of this panel itself trigger onShown; hidden, moved and resized events are
     * ignored.
     */
    public void componentShown(ComponentEvent e) {
      if (e.getSource() == CSVExportPanel.this)
        onShown(e);
    }
  }
}
