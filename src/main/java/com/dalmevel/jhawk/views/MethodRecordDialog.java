/*
 * Shows a parsed method's package, class and method-level metric values in a read-only dialog with
 * a close button. Construction lays out the labels and one set of metric rows from the method
 * registry's ordered list, with placeholder values. When the window is first opened,
 * refreshDetails fills in the names and metric values from the record given to setMethodRecord, so
 * the record has to be set before the dialog is shown. One DialogListener handles both the close
 * button and the window events. Property changes go through a PropertyChangeSupport that is
 * created lazily.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class MethodRecordDialog extends BaseDialog {
	private static final long serialVersionUID = -6951884280275539582L;
	private Button closeButton = null;
	/**
	 * the contents of this dialog - all widgets placed here
	 */
	private JPanel contentsPane = null;
	/**
	 * inner class to handle events
	 */
	DialogListener listener = new DialogListener();
	/**
	 * Because this field is transient, it is null after deserialization, and getChangeSupport
	 * recreates it on the next use.
	 */
	protected transient PropertyChangeSupport changeSupport;
	private ParserMethodRecordInterface methodRecord = null;
	private TwoLabelLeftBoldPanel classInfo = null;
	private TwoLabelLeftBoldPanel packageInfo = null;


	// ================================
	// CONSTRUCTORS

	public MethodRecordDialog(Frame f) {
		// initialize runs right after the base dialog is set up, while methodRecord is still null.
		super(f);
		initialize();
	}


	/**
	 * Listeners are added to this dialog's own change support, the same object firePropertyChange
	 * uses, so they receive the aMethodRecord event.
	 */
	@Override
	public synchronized void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(listener);
	}
	/**
	 * Fills in the method details when the dialog is opened
	 */
	private void refreshOnOpen(java.awt.event.WindowEvent event) {
		// Errors while filling in the details are shown in an error dialog instead of escaping
		// from the window event.
		try {
			refreshDetails();
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void closeDialog(ActionEvent event) {
		try {
			dispose();
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void closeDialog2(ActionEvent event) {
		try {
			dispose();
		} catch (Throwable exception) {
			reportError(exception);
		}
	}
	private void closeDialog(java.awt.event.WindowEvent event) {
		try {
			dispose();
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	@Override
	public void firePropertyChange(java.lang.String name, Object oldValue,
			Object newValue) {
		getChangeSupport().firePropertyChange(name, oldValue, newValue);
	}

	public ParserMethodRecordInterface getMethodRecord() {
		return methodRecord;
	}
	private TwoLabelLeftBoldPanel getClassInfo() {
		if (classInfo == null) {
			try {
				classInfo = new TwoLabelLeftBoldPanel();
				classInfo.setName("classInfo");
				classInfo.setLabelText("Class");
				// "." is a placeholder until refreshDetails replaces it.
				classInfo.setValueText(".");
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return classInfo;
	}
	/**
	 * Return the closeButton property value.
	 */
	private Button getCloseButton() {
		if (closeButton == null) {
			try {
				closeButton = new Button();
				closeButton.setName("CloseButton");
				closeButton.setLabel("Close");
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return closeButton;
	}

	/**
	 * Get the compnents and put them all together.
	 */
	private JPanel getContentsPane() {
		if (contentsPane == null) {
			try {
				contentsPane = new JPanel();
				contentsPane.setName("ContentsPane");
				contentsPane.setLayout(new GridBagLayout());
				// The nested getContentsPane calls return the field at once, because it was
				// already assigned above.
				getContentsPane().add(getPackageInfo(), createSpanConstraints(1, 1, 2));
				getContentsPane().add(getClassInfo(), createSpanConstraints(1, 2, 2));
				// Metric rows start at 3, below the package row (1) and the class row (2).
				int startLine = 3;
				JHawkMetricInterface[] metrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
				// During construction the record passed here is still null. layoutMetrics returns
				// the next free row, and the close button goes there.
				int layoutIndex = layoutMetrics(getContentsPane(),  metrics, getMethodRecord(), startLine);
				getContentsPane().add(getCloseButton(), createRowConstraints(layoutIndex));
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return contentsPane;
	}
	private TwoLabelLeftBoldPanel getPackageInfo() {
		if (packageInfo == null) {
			try {
				packageInfo = new TwoLabelLeftBoldPanel();
				packageInfo.setName("packageInfo");
				packageInfo.setLabelText("Package");
				packageInfo.setValueText(".");
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return packageInfo;
	}
	protected PropertyChangeSupport getChangeSupport() {
		// Created on first use, which also covers the transient field being null after
		// deserialization.
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		return changeSupport;
	}
	private void reportError(Throwable e) {
		ErrorDialog.showException(e, "Error in Method Record Dialog", true);
	}


	/**
	 * The same listener instance is registered for both the button's actions and the window's
	 * events.
	 */
	private void addListeners() throws Exception {
		getCloseButton().addActionListener(listener);
		addWindowListener(listener);
	}
	private void initialize() {
		try {
			setName("JavaParserMethodRecordDialog");
			setLayout(new BorderLayout());
			setSize(454, 483);
			setTitle("Method details");
			// Placed at "Center" in the BorderLayout so the contents pane fills the whole dialog
			// area.
			this.add(getContentsPane(), "Center");
			addListeners();
		} catch (Throwable e) {
			reportError(e);
		}
	}
	@Override
	public synchronized void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(listener);
	}


	public void setMethodRecord(ParserMethodRecordInterface aMethodRecord) {
		ParserMethodRecordInterface oldValue = methodRecord;
		methodRecord = aMethodRecord;
		// PropertyChangeSupport sends no event when the old and new values are equal and non-null.
		firePropertyChange("aMethodRecord", oldValue, aMethodRecord);
	}
	/**
	 * Write out the details of the method record
	 */
	void refreshDetails() {
		// Without a record the "." placeholders stay in place.
		if (getMethodRecord() != null) {
			ParserMethodRecordInterface mr = getMethodRecord();
			// Requires the record to have an owning class that has an owning package.
			// updateMetrics then receives the same record seen through its basic interface.
			getPackageInfo().setValueText(mr.getOwningClass().getOwningPackage().getName());
			getClassInfo().setValueText(mr.getOwningClass().getName());
			updateMetrics((ParserBasicRecordInterface) mr);
		}
	}
	class DialogListener implements java.awt.event.ActionListener,
	java.awt.event.WindowListener {

		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each of the two checks matches the close button, and each one ends in dispose.
			if (e.getSource() == MethodRecordDialog.this.getCloseButton()) {
				MethodRecordDialog.this.closeDialog(e);
			}
			if (e.getSource() == MethodRecordDialog.this.getCloseButton()) {
				MethodRecordDialog.this.closeDialog2(e);
			}
		}
		@Override
		public void windowActivated(WindowEvent e) {
			;
		}

		@Override
		public void windowClosed(java.awt.event.WindowEvent e) {
			;
		}
		@Override
		public void windowClosing(java.awt.event.WindowEvent e) {
			// Closing through the window's close control disposes the dialog.
			if (e.getSource() == MethodRecordDialog.this) {
				MethodRecordDialog.this.closeDialog(e);
			}
		}
		@Override
		public void windowDeactivated(WindowEvent e) {
			;
		}
		@Override
		public void windowDeiconified(WindowEvent e) {
			;
		}

		@Override
		public void windowIconified(WindowEvent e) {
			;
		}

		@Override
		public void windowOpened(java.awt.event.WindowEvent e) {
			// windowOpened fires only the first time the window is shown, so the details are
			// filled in once per dialog.
			if (e.getSource() == MethodRecordDialog.this) {
				MethodRecordDialog.this.refreshOnOpen(e);
			}
		}
	}
}
