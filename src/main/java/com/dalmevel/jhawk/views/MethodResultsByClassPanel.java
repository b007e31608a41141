/*
 * Shows a package list and a class list above a MethodResultsPanel, and drives the results from a
 * parsed system record. When the panel is shown, the package list fills with the record's sorted
 * package names. Choosing a package fills the class list and stores that package's record;
 * choosing a class looks it up in the stored package record and passes it to the results panel.
 * systemRecord and packageRecord carry this shared state, and the two setters replace them. Nearly
 * every step catches Throwable and hands it to reportError, so a failure shows an error dialog
 * instead of propagating.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.UniqueListModel;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.TreeSet;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MethodResultsByClassPanel extends JPanel {

	private static final long serialVersionUID = 1L;
private TitleLabel packagesLabel = null;
  private TitleLabel classesLabel = null;
  private JList packageList = null;
  private JList classList = null;
  private JScrollPane packageScrollPane = null;
  private JScrollPane classScrollPane = null;
  private MethodResultsPanel methodResults = null;
  private ParserSystemRecordInterface systemRecord = null;
  private UniqueListModel classListModel = null;
  /**
   * One listener handles both lists' selection events and this panel's component events, and its
   * valueChanged tells the lists apart by event source.
   */
  PanelListener listener = new PanelListener();
  private UniqueListModel packageListModel = null;
  private ParserPackageRecordInterface packageRecord = null;
  private boolean includeDetails = true;

public MethodResultsByClassPanel() {
    // By default the method results include details.
    this(true);
}

public MethodResultsByClassPanel(boolean includeDetails) {
  super();
  // This must be set before buildLayout, which creates the MethodResultsPanel that reads it.
  this.includeDetails = includeDetails;
  buildLayout();
}
/**
 * Clears the method results and both lists.
 */
public void reset() {
  // Only the displays are cleared. systemRecord and packageRecord keep their values until the
  // setters replace them.
  getMethodResults().refresh();
  getPackageListModel().clear();
  getClassListModel().clear();
}

private void applyPackageRecord(ParserPackageRecordInterface aPackageRecord) {
  try {
    setPackageRecord(aPackageRecord);
    
  } catch (Throwable exception) {
    reportError(exception);
  }
}
/**
 * Fills the package list with all package names of the system record.
 * @return java.lang.String[]
 */
private String[] loadPackageNames(ComponentEvent event) {
  String[] list = null;
  try {
   // TreeSet iterates in sorted order, so the array and the list come out sorted. If this call
   // throws, list stays null and the package list keeps its old contents.
   TreeSet names = getSystemRecord().getAllPackageNames();
   list = (String[]) names.toArray(new String[names.size()]);
   setPackageNames(list);
  } catch (Throwable exception) {
    reportError(exception);
  }
  return list;
}

private void setPackageNames(String[] aList) {
  try {
    getPackageListModel().replaceAll(aList);
  } catch (Throwable exception) {
    reportError(exception);
  }
}
/**
 * Fills the class list with the classes of the selected package.
 * @param event javax.swing.event.ListSelectionEvent
 */
private String[] loadClassNames(ListSelectionEvent event) {
  String[] list = null;
  try {
    // With nothing selected, JList.getSelectedValue returns null, and that null is passed on as
    // the package name.
    String selectedPackage = (String) getPackageList().getSelectedValue();
    list = getSystemRecord().getClassesForPackageNamed(selectedPackage);
    setClassNames(list);
  } catch (Throwable exception) {
    reportError(exception);
  }
  return list;
}

private void setClassNames(String[] aList) {
  try {
    getClassListModel().replaceAll(aList);
  } catch (Throwable exception) {
    reportError(exception);
  }
}

/**
 * This runs after loadClassNames for the same event, so the class list is refilled before
 * packageRecord switches to the newly selected package.
 */
private ParserPackageRecordInterface loadPackage(ListSelectionEvent event) {
  ParserPackageRecordInterface record = null;
  try {
    String packageName = (String) getPackageList().getSelectedValue();

    record = getSystemRecord().getPackageNamed(packageName);
    applyPackageRecord(record);
  } catch (Throwable exception) {
    reportError(exception);
  }
  return record;
}
/**
 * Shows the selected class, only once the selection has stopped adjusting.
 */
private ParserClassRecordInterface loadClass(ListSelectionEvent event) {
  ParserClassRecordInterface record = null;
  try {
    // Only the final non-adjusting event of a selection change loads a record. Events flagged as
    // still adjusting load nothing.
    if (!event.getValueIsAdjusting()) {
      String className = (String) getClassList().getSelectedValue();

      // If no package was applied yet, getPackageRecord supplies a new record from the parser
      // factory, and the lookup runs against that.
      record = getPackageRecord().getClassNamed(className);
      showClassRecord(record);
    }
  } catch (Throwable exception) {
    reportError(exception);
  }
  return record;
}

private void showClassRecord(ParserClassRecordInterface aRecord) {
  try {
    getMethodResults().setClassRecord(aRecord);
  } catch (Throwable exception) {
    reportError(exception);
  }
}

/**
 * Runs on every class list event, adjusting or not, so the class label is blanked before loadClass
 * shows the new class.
 */
private void clearMethodResults(ListSelectionEvent event) {
  try {
    getMethodResults().setClassLabelText(new String());
  } catch (Throwable exception) {
    reportError(exception);
  }
}

/**
 * addListeners calls this after the listeners are attached, and it is the only place the list gets
 * its UniqueListModel.
 */
private void bindPackageModel() {
  try {
    getPackageList().setModel(getPackageListModel());
  } catch (Throwable exception) {
    reportError(exception);
  }
}

private void bindClassModel() {
  try {
    getClassList().setModel(getClassListModel());
  } catch (Throwable exception) {
    reportError(exception);
  }
}

/**
 * Each lazy getter creates its object on first call. If creation fails, the error is reported, the
 * field stays null and the getter returns null.
 */
private UniqueListModel getClassListModel() {
  if (classListModel == null) {
    try {
      classListModel = new UniqueListModel();
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return classListModel;
}

private TitleLabel getPackagesLabel() {
  if (packagesLabel == null) {
    try {
      packagesLabel = TitleLabel.create("Packages");
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return packagesLabel;
}

private TitleLabel getClassesLabel() {
  if (classesLabel == null) {
    try {
      classesLabel = TitleLabel.create("Classes");
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return classesLabel;
}

private javax.swing.JList getPackageList() {
  if (packageList == null) {
    try {
      packageList = new javax.swing.JList();
      packageList.setName("JList1");
      packageList.setBounds(0, 0, 338, 116);
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return packageList;
}

private javax.swing.JList getClassList() {
  if (classList == null) {
    try {
      classList = new javax.swing.JList();
      classList.setName("JList2");
      classList.setBounds(0, 0, 160, 120);
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return classList;
}

private javax.swing.JScrollPane getPackageScrollPane() {
  if (packageScrollPane == null) {
    try {
      packageScrollPane = new javax.swing.JScrollPane();
      packageScrollPane.setName("JScrollPane1");
      // The nested getter call returns the pane just assigned, because the field is already set.
      getPackageScrollPane().setViewportView(getPackageList());
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return packageScrollPane;
}

private javax.swing.JScrollPane getClassScrollPane() {
  if (classScrollPane == null) {
    try {
      classScrollPane = new javax.swing.JScrollPane();
      classScrollPane.setName("JScrollPane2");
      getClassScrollPane().setViewportView(getClassList());
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return classScrollPane;
}

public MethodResultsPanel getMethodResults() {
  if (methodResults == null) {
    try {
      // The first call happens inside buildLayout, which is why includeDetails must already hold
      // its final value.
      methodResults = new MethodResultsPanel(false, includeDetails);
      methodResults.setName("methodResults");
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return methodResults;
}

private UniqueListModel getPackageListModel() {
  if (packageListModel == null) {
    try {
      packageListModel = new UniqueListModel();
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return packageListModel;
}
/**
 * @return com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface
 */
private ParserPackageRecordInterface getPackageRecord() {
  // Falls back to a new record from the configured parser factory when no package has been
  // applied.
  if (packageRecord == null) {
    try {
      packageRecord = MetricConfiguration.getParserFactory().createPackageRecord();
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return packageRecord;
}
/**
 * @return com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface
 */
public ParserSystemRecordInterface getSystemRecord() {
  // Without an earlier setSystemRecord call, the first access creates a new record from the parser
  // factory and keeps it until setSystemRecord replaces it.
  if (systemRecord == null) {
    try {
      systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
    } catch (Throwable exception) {
      reportError(exception);
    }
  }
  return systemRecord;
}
/**
 * @return com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface
 */
public ParserSystemRecordInterface obtainSystemRecord() {
  // Same as getSystemRecord, including its lazy creation.
  return getSystemRecord();
}
/**
 * @param exception java.lang.Throwable
 */
private void reportError(Throwable exception) {
  // Every catch block in this class ends here, so errors show up as a dialog titled for this panel
  // rather than as thrown exceptions.
  ErrorDialog.showException(exception, "Error in Method Results by class Panel", true);
}

/**
 * Failures are thrown rather than caught here and are left to the catch in buildLayout.
 */
private void addListeners() throws Exception {
  getClassList().addListSelectionListener(listener);
  addComponentListener(listener);
  getPackageList().addListSelectionListener(listener);

  bindPackageModel();
  bindClassModel();
}

private void buildLayout() {
  
  try {
	    this.setName("MethodResultsByClassPanel");
	    
	    this.setLayout(new GridBagLayout());
	    this.setSize(742, 414);
	    
	    // Packages list
	    this.add(getPackageScrollPane(), LayoutUtil.createConstraints(1, 2));
	    
	    // Classes list
	    this.add(getClassScrollPane(), LayoutUtil.createConstraints(2, 2));
	    
	    // Packages Label
	    this.add(getPackagesLabel(), LayoutUtil.createConstraints(1, 1, 1, false));

	    // Classes Label
	    this.add(getClassesLabel(), LayoutUtil.createConstraints(2, 1, 1, false));
	    
	    // gridwidth 2 lets the results panel span two grid columns, the width of the two lists
	    // side by side.
	    GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints(1, 3);
	    gridBagConstraints.gridwidth = 2;
	    
	    this.add(getMethodResults(), gridBagConstraints);
	    // Listeners and models are attached last, after every component they refer to exists.
	    addListeners();
	  } catch (Throwable exception) {
	    reportError(exception);
	  }
}
/**
 * @param aPackageRecord com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface
 */
public void setPackageRecord(ParserPackageRecordInterface aPackageRecord) {
  // Nothing is refreshed here, so the class list and results keep their contents until the next
  // selection.
  packageRecord = aPackageRecord;
}
/**
 * @param newSystemRecord com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface
 */
public void setSystemRecord(ParserSystemRecordInterface newSystemRecord) {
  // Only stores the record. The package list is reread from it the next time the panel is shown.
  systemRecord = newSystemRecord;
}



/**
 * Routes events by source to the loader methods. Only componentShown and valueChanged do any work.
 */
class PanelListener implements ComponentListener, ListSelectionListener {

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
	public void componentShown(ComponentEvent event) {
		// Runs each time this panel becomes shown, so the package names are reread from the
		// current system record every time.
		if (event.getSource() == MethodResultsByClassPanel.this) loadPackageNames(event);
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		// For the class list, the label is cleared before loadClass runs. For the package list,
		// the class names load before loadPackage replaces packageRecord.
		if (event.getSource() == getClassList()) clearMethodResults(event);
	    if (event.getSource() == getPackageList()) loadClassNames(event);
	    if (event.getSource() == getPackageList()) loadPackage(event);
	    if (event.getSource() == getClassList()) loadClass(event);
	}
};

}
