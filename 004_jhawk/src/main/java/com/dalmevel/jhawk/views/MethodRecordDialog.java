/*
 * Shows one method's package, class and metric values in a dialog built on a GridBagLayout panel.
 * The constructor builds every component at once, adds one row per metric from the method
 * registry's ordered list, and registers a single inner listener for the Close button and the
 * window events. A record set through setMethodRecord reaches the panels only when the window
 * opens, through refresh. Pressing Close or closing the window disposes the dialog. Failures while
 * building or handling events are caught and passed to ErrorReporter instead of being thrown.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.diagnostics.ErrorReporter;
import com.dalmevel.jhawk.parser.model.MethodInfo;
import com.dalmevel.jhawk.parser.model.Record;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

/**
 * This class implements the dialog box that is displayed when a single method
 * has been selected for all of the metric data to be displayed.
 */
public class MethodRecordDialog extends BaseDialog {
	private static final long serialVersionUID = -6951884280275539582L;

	private Button closeButton = null;

	private JPanel contentsPane = null;

	/**
	 * One instance serves as both the action listener and the window listener. Each of its methods
	 * compares the event source with this dialog or its Close button before dispatching.
	 */
	MethodRecordDialogListener listener = new MethodRecordDialogListener();

	/**
	 * It is transient, so it is null after deserialization. Every access goes through
	 * getChangeSupport, which creates it again when needed.
	 */
	protected transient PropertyChangeSupport changeSupport;

	private MethodInfo methodRecord = null;

	private TwoLabelLeftBoldPanel classInfoPanel = null;

	private TwoLabelLeftBoldPanel packageInfoPanel = null;

	public MethodRecordDialog(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * Listeners are kept in this dialog's own PropertyChangeSupport, so they receive the events
	 * fired by setMethodRecord through the overridden firePropertyChange.
	 */
	@Override
	public synchronized void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(listener);
	}

	/**
	 * The window-opened event is the point at which the current method record's values are copied
	 * into the panels.
	 */
	private void onWindowOpened(java.awt.event.WindowEvent windowEvent) {
		try {
			refresh();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onCloseClicked(
			java.awt.event.ActionEvent actionEvent) {
		try {
			dispose();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onCloseAction(java.awt.event.ActionEvent actionEvent) {
		try {
			dispose();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	private void onWindowClosing(java.awt.event.WindowEvent windowEvent) {
		try {
			dispose();
		} catch (Throwable exception) {
			showError(exception);
		}
	}

	@Override
	public void firePropertyChange(java.lang.String propertyName,
			Object oldValue, Object newValue) {
		getChangeSupport().firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * @return the method record
	 */
	public MethodInfo getMethodRecord() {
		return methodRecord;
	}

	/**
	 * The panel is created once with a placeholder value of "."; refresh later replaces it with
	 * the class name.
	 */
	private TwoLabelLeftBoldPanel getClassInfoPanel() {
		if (classInfoPanel == null) {
			try {
				classInfoPanel = new TwoLabelLeftBoldPanel();
				classInfoPanel.setName("classInfo");
				classInfoPanel.setName2("Class");
				classInfoPanel.setValue(".");
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return classInfoPanel;
	}

	/**
	 * @return java.awt.Button
	 */
	private Button getCloseButton() {
		if (closeButton == null) {
			try {
				closeButton = new java.awt.Button();
				closeButton.setName("CloseButton");
				closeButton.setLabel("Close");
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return closeButton;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentsPane() {
		if (contentsPane == null) {
			try {
				contentsPane = new JPanel();
				contentsPane.setName("ContentsPane");
				contentsPane.setLayout(new GridBagLayout());
				// The package and class panels take the first two rows, so metric rows start at 3.
				// addMetricRows returns the row on which the Close button is then placed.
				getContentsPane().add(getPackageInfoPanel(), rowConstraints(1, 1, 2));
				getContentsPane().add(getClassInfoPanel(), rowConstraints(1, 2, 2));
				int currentRow = 3;
				JHawkMetricInterface[] metrics = JHawkConfig.getMethodRegistry().getOrderedListOfMetrics();
				// This runs from the constructor, before any caller can reach setMethodRecord, so
				// the record passed here is null at this point. The values are filled in later by
				// refresh.
				currentRow = addMetricRows(getContentsPane(), metrics, getMethodRecord(), currentRow);
				getContentsPane().add(getCloseButton(), buttonConstraints(currentRow));
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return contentsPane;
	}

	private TwoLabelLeftBoldPanel getPackageInfoPanel() {
		if (packageInfoPanel == null) {
			try {
				packageInfoPanel = new TwoLabelLeftBoldPanel();
				packageInfoPanel.setName("packageInfo");
				packageInfoPanel.setName2("Package");
				packageInfoPanel.setValue(".");
			} catch (java.lang.Throwable ivjExc) {
				showError(ivjExc);
			}
		}
		return packageInfoPanel;
	}

	protected java.beans.PropertyChangeSupport getChangeSupport() {
		if (changeSupport == null)
			changeSupport = new java.beans.PropertyChangeSupport(this);
		return changeSupport;
	}

	private void showError(Throwable t) {
		ErrorReporter.report(t, "Error in Method Record Dialog", true);
	}

	/**
	 * The Close button is created on demand by getCloseButton, so the listener always has a
	 * component to attach to.
	 */
	private void registerListeners() throws Exception {
			getCloseButton().addActionListener(listener);
			addWindowListener(listener);
	}

	private void initialize() {
		try {
			setName("JavaParserMethodRecordDialog");
			setLayout(new BorderLayout());
			setSize(454, 483);
			setTitle("Method details");
			add(getContentsPane(), "Center");
			registerListeners();
		} catch (java.lang.Throwable ivjExc) {
			showError(ivjExc);
		}
	}

	@Override
	public synchronized void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(listener);
	}

	/**
	 * @param newMethodRecord
	 *            the method record to show
	 */
	public void setMethodRecord(MethodInfo newMethodRecord) {
		// This only stores the record and notifies listeners under the name "aMethodRecord". The
		// panels change only when refresh runs, which happens when the window opens.
		MethodInfo old = methodRecord;
		methodRecord = newMethodRecord;
		firePropertyChange("aMethodRecord", old, newMethodRecord);
	}

	/**
	 * This does nothing while no record is set. Otherwise it reaches the package through the
	 * method's class record, so both the class record and its package record must be present.
	 */
	void refresh() {
		if (getMethodRecord() == null)
			return;
		MethodInfo mr = getMethodRecord();
		getPackageInfoPanel().setValue(
				mr.getClassRecord().getPackageRecord().getName());
		getClassInfoPanel().setValue(mr.getClassRecord().getName());
		showMetricValues((Record) mr);
	}

	class MethodRecordDialogListener implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The Close button matches both checks, so one click runs onCloseClicked and then
			// onCloseAction, and each of them calls dispose.
			if (e.getSource() == MethodRecordDialog.this.getCloseButton())
				onCloseClicked(e);
			if (e.getSource() == MethodRecordDialog.this.getCloseButton())
				onCloseAction(e);
		};

		@Override
		public void windowActivated(java.awt.event.WindowEvent e) {
		};

		@Override
		public void windowClosed(java.awt.event.WindowEvent e) {
		};

		/**
		 * Closing the window from its frame disposes the dialog. Of the other window events, only
		 * windowOpened does anything.
		 */
		@Override
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == MethodRecordDialog.this)
				onWindowClosing(e);
		};

		@Override
		public void windowDeactivated(java.awt.event.WindowEvent e) {
		};

		@Override
		public void windowDeiconified(java.awt.event.WindowEvent e) {
		};

		@Override
		public void windowIconified(java.awt.event.WindowEvent e) {
		};

		@Override
		public void windowOpened(java.awt.event.WindowEvent e) {
			if (e.getSource() == MethodRecordDialog.this)
				onWindowOpened(e);
		};
	}

}
