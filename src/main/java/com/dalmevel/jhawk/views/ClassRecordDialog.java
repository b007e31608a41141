/*
 * Dialog that shows one class record: the name of its owning package, one row per metric
 * registered for classes, and a Close button. The content is built once in the constructor, with
 * the metrics laid out against the record held at that moment. The values are filled in only when
 * the window opens, through populatePackageInfo and updateMetrics, so a record given to
 * setClassRecord before the dialog is shown is the one displayed.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

public class ClassRecordDialog extends BaseDialog {
	private static final long serialVersionUID = -2787294432870871924L;
	private JPanel contentPanel = null;
	private JButton closeButton = null;
	/**
	 * Shared by the Close button and the window; each handler checks the event source.
	 */
	ClassRecordDialogListener listener = new ClassRecordDialogListener();
	private TwoLabelLeftBoldPanel packageInfo = null;
	/**
	 * Class record on display; getClassRecord creates a default one from the parser factory
	 * whenever this is null.
	 */
	private ParserClassRecordInterface NClassType = null;

	class ClassRecordDialogListener implements ActionListener, WindowListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == getCloseButton())
				dispose();
		}

		@Override
		public void windowActivated(WindowEvent event) {
		}

		@Override
		public void windowClosed(WindowEvent event) {
		}

		@Override
		public void windowClosing(WindowEvent event) {
		}

		@Override
		public void windowDeactivated(WindowEvent event) {
		}

		@Override
		public void windowDeiconified(WindowEvent event) {
		}

		@Override
		public void windowIconified(WindowEvent event) {
		}

		@Override
		public void windowOpened(WindowEvent event) {
			// Values load when the window first opens, so a record set after that is not shown
			// until populatePackageInfo runs again.
			if (event.getSource() == ClassRecordDialog.this)
				populatePackageInfo();
		}
	}

	public ClassRecordDialog(Frame owner) {
		super(owner);
		initDialog();
	}

	public ParserClassRecordInterface getClassRecord() {
		// getContentPanel calls this while the constructor runs, so a default record exists from
		// then on unless setClassRecord replaces it.
		if (NClassType == null)
			NClassType = MetricConfiguration.getParserFactory().createClassRecord();
		return NClassType;
	}

	private JButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new JButton();
			closeButton.setName("CloseButton");
			closeButton.setText("Close");
		}
		return closeButton;
	}

	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setName("JDialogContentPane");
			contentPanel.setLayout(new GridBagLayout());
			// The package name row takes row 1, which is why the metric rows start at row 2.
			getContentPanel().add(getPackageInfo(), createSpanConstraints(1, 1, 2));   	    
	    
			int startRow = 2;
			
			JHawkMetricInterface[] orderedListHawkMetrics =
	    		MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
			int closeRow = layoutMetrics(getContentPanel(),
									     orderedListHawkMetrics,
									     getClassRecord(),
									     startRow);
			
			// The row returned by layoutMetrics is where the Close button is placed.
			getContentPanel().add(getCloseButton(), createRowConstraints(closeRow));
		}
		return contentPanel;
	}

	private TwoLabelLeftBoldPanel getPackageInfo() {
		if (packageInfo == null) {
			packageInfo = new TwoLabelLeftBoldPanel();
			packageInfo.setName("PackageInfo");
			packageInfo.setLabelText("Package Name");
			// Shows "." until populatePackageInfo puts in the owning package's name.
			packageInfo.setValueText(".");
		}
		return packageInfo;
	}

	private void addListeners() {
		getCloseButton().addActionListener(listener);
		addWindowListener(listener);
	}

	private void initDialog() {
		setName("JavaParserClassRecordDialog");
		// Closing from the title bar disposes the dialog just as the Close button does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setSize(445, 526);
		setTitle("Class Information");
		// Building the content pane here creates the Close button, so addListeners afterwards
		// attaches to that same button.
		setContentPane(getContentPanel());
		addListeners();
	}

	public void setClassRecord(ParserClassRecordInterface record) {
		ParserClassRecordInterface old = NClassType;
		NClassType = record;
		// firePropertyChange sends nothing when the old and new values are equal and non-null.
		firePropertyChange("aClassRecord", old, record);
	}

	void populatePackageInfo() {
		// getClassRecord replaces a null record with one from the factory, so this test fails only
		// if the factory itself returns null.
		if (getClassRecord() != null) {
			ParserClassRecordInterface record = getClassRecord();
			getPackageInfo().setValueText(record.getOwningPackage().getName());
			updateMetrics((ParserBasicRecordInterface)record);
		}
	}
}
