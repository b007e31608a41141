package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Shows the owning package name and one row per registered metric for a class record. The values
 * are filled in when the window opens.
 */
public class ClassInfoDialog extends BaseDialog {

	
  private JPanel contentPane = null;
  private JButton closeButton = null;

	private static final long serialVersionUID = -2787294432870871924L;
DialogListener listener = new DialogListener();
  private TwoLabelLeftBoldPanel packageInfo = null;
  private ParserClassRecordInterface classRecord = null;

public ClassInfoDialog(java.awt.Frame owner) {
  super(owner);
  initializeDialog();
}
/**
 * @return ParserClassRecordInterface
 */
public ParserClassRecordInterface getClassRecord() {
  if (classRecord == null) {
    // A blank record is created lazily for callers that read the record before one is set.
    classRecord = MetricConfiguration.getParserFactory().createClassRecord();
  }
  return classRecord;
}
/**
 * Return the CloseButton property value.
 * @return JButton
 */
private JButton getCloseButton() {
  if (closeButton == null) {
    closeButton = new JButton();
    closeButton.setName("CloseButton");
    closeButton.setText("Close");
  }
  return closeButton;
}
/**
 * Return the ContentPane property value.
 * @return JPanel
 */
private JPanel buildContentPane() {
  if (contentPane == null) {
    contentPane = new JPanel();
    contentPane.setName("JDialogContentPane");
    contentPane.setLayout(new GridBagLayout());

    // contentPane is already set here, so buildContentPane returns it without rebuilding. Package
    // info takes row 1 and spans two columns.
    buildContentPane().add(getPackageInfo(), createSpanConstraints(1, 1, 2));
    int lastRow = 2;

		// One row per metric, the close button goes below the last one
		JHawkMetricInterface[] metrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
		// Metric rows start at row 2, showing "." until the record is set. The returned row is the
		// one the close button is placed in.
		lastRow = layoutMetrics(buildContentPane(), metrics, classRecord, lastRow);
		
    buildContentPane().add(getCloseButton(), createRowConstraints(lastRow));
  }
  return contentPane;
}
/**
 * @return TwoLabelLeftBoldPanel
 */
private TwoLabelLeftBoldPanel getPackageInfo() {
  if (packageInfo == null) {
    packageInfo = new TwoLabelLeftBoldPanel();
    packageInfo.setName("PackageInfo");
    packageInfo.setLabelText("Package Name");
    packageInfo.setValueText(".");
  }
  return packageInfo;
}

private void addListeners() {
  getCloseButton().addActionListener(listener);
  addWindowListener(listener);
}
/**
 * Initialize the class.
 */
private void initializeDialog() {
  setName("JavaParserClassRecordDialog");
  setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
  setSize(445, 526);
  setTitle("Class Information");
  setContentPane(buildContentPane());
  addListeners();
}
/**
 * @param newClassRecord ParserClassRecordInterface
 */
public void setClassRecord(ParserClassRecordInterface newClassRecord) {
  ParserClassRecordInterface oldClassRecord = classRecord;
  classRecord = newClassRecord;
  // Listeners must use this exact property name, "aClassRecord".
  firePropertyChange("aClassRecord", oldClassRecord, newClassRecord);
}
/**
 * Shows the package name and metrics of the class record.
 */
void populateFromRecord() {
  // Runs only when the window opens, so setClassRecord must be called before the dialog is shown.
  if (getClassRecord() != null) {
    ParserClassRecordInterface record = getClassRecord();
    getPackageInfo().setValueText(record.getOwningPackage().getName());
    updateMetrics((ParserBasicRecordInterface) record);
  }
}






class DialogListener implements java.awt.event.ActionListener, java.awt.event.WindowListener {
  
	  
	  @Override
	  public void actionPerformed(java.awt.event.ActionEvent event) {
	  
	    if (event.getSource() == getCloseButton()) dispose();
	  } 
	  
	  @Override
	  public void windowActivated(WindowEvent e) {
		  
	  }
	  
	  @Override
	  public void windowClosed(WindowEvent e) {
		  
	  }
	  @Override
	  public void windowClosing(WindowEvent e) {
		  
	  }
	  @Override
	  public void windowDeactivated(WindowEvent e) {
		  
	  }
	  @Override
	  public void windowDeiconified(WindowEvent e) {
		  
	  }
	  @Override
	  public void windowIconified(WindowEvent e) {
		  
	  }
	  @Override
	  public void windowOpened(WindowEvent event) {

	    if (event.getSource() == ClassInfoDialog.this) populateFromRecord();
	  }
};
}
