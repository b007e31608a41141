/*
 * Shows the system's package names in a list above a nested ClassResultsPanel for the chosen
 * package. Each time this panel is shown, its listener reloads the names from the system record
 * into a UniqueListModel. Selecting a name looks the package up in the system record and hands it
 * to the class panel. The child components are created lazily by their getters. The constructor
 * sets showDetails before initialize() runs, because the class panel is built from that flag
 * during initialize.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.TreeSet;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.filter.UniqueListModel;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;

public class PackageResultsPanel extends JPanel
{

  private static final long serialVersionUID = 715945803003392853L;
  private JList packageList = null;
  private CaptionLabel packagesLabel = null;
  private SystemRecord systemRecord = null;
  private UniqueListModel namesModel = null;
  /**
   * One listener object serves both the panel's component events and the list's selection events.
   */
  ResultsListener resultsListener = new ResultsListener();
  private PackageRecord packageRecord = null;
  private JScrollPane packageScrollPane = null;
  private ClassResultsPanel classResultsPane = null;
  private boolean showDetails = true;

  public PackageResultsPanel()
  {
    this(true);
  }

  public PackageResultsPanel(boolean showDetails)
  {
    super();
    this.showDetails = showDetails;
    initialize();
  }

  /**
   * Refreshes the class panel and empties the name list; the names come back the next time the
   * panel is shown.
   */
  public void reset()
  {
    getClassResultsPane().refresh();
    getNamesModel().clear();
  }

  private void onPackageSelected(javax.swing.event.ListSelectionEvent event)
  {
    // A package is looked up by the selected name, so the list entries must be names the system
    // record can resolve.
    setPackageRecord(getSystemRecord().getPackage((String) getPackageList().getSelectedValue()));
  }

  private String[] refreshPackages(ComponentEvent event)
  {
    // Names come out of the TreeSet in its sorted order, so the list shows them sorted.
    TreeSet allNames = getSystemRecord().getAllNames();
    String[] names = (String[]) allNames.toArray(new String[allNames.size()]);
    setPackageNames(names);
    return names;
  }

  private void setPackageNames(String[] names)
  {
    getNamesModel().replaceAll(names);
  }

  private void bindModel()
  {
    getPackageList().setModel(getNamesModel());
  }

  /**
   * When no package has been selected yet, a new one is created through AppContext instead of
   * returning null.
   */
  public PackageRecord getPackageRecord()
  {
    if (packageRecord == null)
    {
      packageRecord = AppContext.getInstance().createPackageRecord();
    }
    return packageRecord;
  }

  /**
   * Getter for classResultsPane
   */
  public ClassResultsPanel getClassResultsPane()
  {
    if (classResultsPane == null)
    {
      // Passes false and this panel's showDetails flag through to the nested class panel.
      classResultsPane = new ClassResultsPanel(false, showDetails);
      classResultsPane.setName("ClassResultsPane");
    }
    return classResultsPane;
  }

  /**
   * Getter for packageScrollPane
   */
  private JScrollPane getPackageScrollPane()
  {
    if (packageScrollPane == null)
    {
      packageScrollPane = new JScrollPane();
      packageScrollPane.setName("PackageScrollPane");
      packageScrollPane.setViewportView(getPackageList());
    }
    return packageScrollPane;
  }

  /**
   * Accessor for the property packageList.
   */
  private JList getPackageList()
  {
    if (packageList == null)
    {
      packageList = new JList();
      packageList.setName("packageList");
      packageList.setBackground(SystemColor.window);
      packageList.setBounds(0, 0, 399, 62);
    }
    return packageList;
  }

  /**
   * Accessor for the property packagesLabel.
   */
  private CaptionLabel getPackagesLabel()
  {
    if (packagesLabel == null)
    {
      packagesLabel = CaptionLabel.create("Packages");
    }
    return packagesLabel;
  }

  private UniqueListModel getNamesModel()
  {
    if (namesModel == null)
    {
      namesModel = new UniqueListModel();
    }
    return namesModel;
  }
  
  /**
   * Falls back to a system record created through AppContext when none has been set.
   */
  public SystemRecord getSystemRecord()
  {
    if (systemRecord == null)
    {
      systemRecord = AppContext.getInstance().createSystemRecord();
    }
    return systemRecord;
  }

  /**
   * The list's model is bound here, after the list exists, so later replaceAll calls on the model
   * show up in the list.
   */
  private void registerListeners()
  {
    this.addComponentListener(resultsListener);
    getPackageList().addListSelectionListener(resultsListener);
    bindModel();
  }

  /**
   * Lays out the panel and registers its listeners.
   */
  private void initialize()
  {
    this.setName("ClassResultsTab");
    this.setLayout(new GridBagLayout());
    this.setSize(672, 339);

    // The scroll pane sits in column 1, row 2, with the class panel below it in row 3 and the
    // caption spanning the top row.
    java.awt.GridBagConstraints constraintspackageScrollPane = ComponentFactory.createConstraints(1, 2);
    constraintspackageScrollPane.ipadx = 627;
    constraintspackageScrollPane.ipady = 43;
    constraintspackageScrollPane.insets = new java.awt.Insets(4, 11, 10, 12);
    add(getPackageScrollPane(), constraintspackageScrollPane);

    add(getClassResultsPane(), ComponentFactory.createConstraints(1, 3));
    add(getPackagesLabel(), ComponentFactory.createConstraints(0, 0, 3, true));
    registerListeners();
  }

  /**
   * Keeps the record and forwards it to the class panel, which shows that package's results.
   */
  public void setPackageRecord(PackageRecord packageRecord)
  {
    this.packageRecord = packageRecord;
    getClassResultsPane().setPackageRecord(packageRecord);
  }

  /**
   * Sets the systemRecord.
   */
  public void setSystemRecord(SystemRecord systemRecord)
  {
    // Does not reload the list; new names appear when the panel is next shown.
    this.systemRecord = systemRecord;
  }

  class ResultsListener implements javax.swing.event.ListSelectionListener, ComponentListener
  {
    public void componentHidden(ComponentEvent e)
    {}

    public void componentMoved(ComponentEvent e)
    {}

    public void componentResized(ComponentEvent e)
    {}

    public void componentShown(ComponentEvent event)
    {
      // Only this panel's own show event reloads the names; show events from other sources are
      // ignored.
      if (event.getSource() == PackageResultsPanel.this)
      {
        refreshPackages(event);
      }
    }

    /**
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent event)
    {
      if (event.getSource() == getPackageList())
      {
        onPackageSelected(event);
      }
    }
  }

}
