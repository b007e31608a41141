/*
 * Shows method results for one class, picked through two linked lists: package names first, then
 * the names inside the chosen package. When the panel is shown, the system record's names fill the
 * package list. Choosing a package fills the class list from that entry's name parts and stores
 * its package record. Choosing a class looks it up in that record and hands it to the embedded
 * MethodResultsPanel. The package list is backed by classRecordModel and the class list by
 * packageRecordModel, wired in addListeners, and every step catches any Throwable and shows it in
 * an error dialog instead of passing it on.
 */
package com.dalmevel.jhawk.views;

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

import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.filter.UniqueListModel;
import com.dalmevel.jhawk.JHawk.AppContext;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.ui.ErrorDialog;

public class MethodResultsByClassPanel extends JPanel {
	
	private static final long serialVersionUID = 1L;
	private CaptionLabel packagesModel = null;
	private CaptionLabel classesModel = null;
	private JList packageList = null;
	private JList classList = null;
	private JScrollPane packageScrollPane = null;
	private JScrollPane classScrollPane = null;
	private MethodResultsPanel methodResults = null; 
	/**
	 * Source of all names and package records; created lazily from the record factory unless
	 * setSystemRecord supplies one first.
	 */
	private SystemRecord systemRecord = null;
	/**
	 * Backs the class list (see refreshClassList); loadClassNames replaces its contents with the
	 * name parts of the chosen package.
	 */
	private UniqueListModel packageRecordModel = null;
	MethodResultsByClassListener listener = new MethodResultsByClassListener();
	/**
	 * Backs the package list (see refreshPackageList); loadPackageNames fills it with all names
	 * from the system record.
	 */
	private UniqueListModel classRecordModel = null;
	/**
	 * Record of the chosen package; loadClassRecord searches it, and it is replaced on every
	 * package selection event.
	 */
	private PackageRecord packageRecord = null;
	/**
	 * Passed to MethodResultsPanel when that panel is built, so it must be set before
	 * initComponents runs, which the constructor ensures.
	 */
	private boolean showDetails = true;

	/**
	 * One shared listener handles the panel's visibility and both lists' selections, telling
	 * events apart by their source.
	 */
	class MethodResultsByClassListener implements ComponentListener, ListSelectionListener {
		@Override
		public void componentHidden(ComponentEvent event) {
		}

		@Override
		public void componentMoved(ComponentEvent event) {
		}

		@Override
		public void componentResized(ComponentEvent event) {
		}

		@Override
		public void componentShown(ComponentEvent event) {
			// Reloading on every show picks up any system record set through setSystemRecord since
			// the panel was last visible.
			if (event.getSource() == MethodResultsByClassPanel.this) {
				loadPackageNames(event);
			}
		}

		@Override
		public void valueChanged(ListSelectionEvent event) {
			if (event.getSource() == getClassList()) {
				clearLabel(event);
			}
			if (event.getSource() == getPackageList()) {
				loadClassNames(event);
			}
			if (event.getSource() == getPackageList()) {
				loadPackageRecord(event);
			}
			if (event.getSource() == getClassList()) {
				loadClassRecord(event);
			}
		}
	}

	public MethodResultsByClassPanel() {
		this(true);
	}
	
	public MethodResultsByClassPanel(boolean showDetails) {
		this.showDetails = showDetails;
		initComponents();
	}

	/**
	 * Empties the results view and both list models; the stored system and package records are
	 * kept, so the next show reloads the same names.
	 */
	public void clearResults() {
		getMethodResults().clearResults();
		getClassRecordModel().clear();
		getPackageRecordModel().clear();		
	}

	private void updatePackageRecord(PackageRecord record) {
		try {
			setPackageRecord(record);
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private String[] loadPackageNames(ComponentEvent event) {
		String[] names = null;
		try {
			// getAllNames returns a TreeSet, so the names come out in its sorted order; an empty
			// set gives an empty package list, and null is returned if anything threw.
			TreeSet set = getSystemRecord().getAllNames();
			names = (String[]) set.toArray(new String[set.size()]);
			setPackageNames(names);
		} catch (Throwable e) {
			reportError(e);
		}
		return names;
	}

	private void setPackageNames(String[] names) {
		try {
			// classRecordModel is the package list's model, so this fills the package list.
			getClassRecordModel().replaceAll(names);
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private String[] loadClassNames(ListSelectionEvent event) {
		String[] names = null;
		try {
			// With nothing selected, getSelectedValue returns null, which is passed on unchanged.
			names = getSystemRecord().getNameParts((String) getPackageList().getSelectedValue());
			setClassNames(names);
		} catch (Throwable e) {
			reportError(e);
		}
		return names;
	}

	private void setClassNames(String[] names) {
		try {
			// packageRecordModel is the class list's model, so this fills the class list.
			getPackageRecordModel().replaceAll(names);
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private PackageRecord loadPackageRecord(ListSelectionEvent event) {
		PackageRecord record = null;
		try {
			// Stored through updatePackageRecord so that later class selections search this
			// package.
			record = getSystemRecord().getPackage((String) getPackageList().getSelectedValue());
			updatePackageRecord(record);
		} catch (Throwable e) {
			reportError(e);
		}
		return record;
	}

	private ClassRecord loadClassRecord(ListSelectionEvent event) {
		ClassRecord record = null;
		try {
			// Skipping adjusting events means a drag or shift-click looks the class up once, when
			// the selection settles, not for every intermediate change.
			if (!event.getValueIsAdjusting()) {
				// If no package has been chosen yet, getPackageRecord supplies a factory-made
				// record to search.
				record = getPackageRecord().findClass((String) getClassList().getSelectedValue());
				showClassRecord(record);
			}
		} catch (Throwable e) {
			reportError(e);
		}
		return record;
	}

	private void showClassRecord(ClassRecord record) {
		try {
			getMethodResults().setSelectedRecord(record);
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private void clearLabel(ListSelectionEvent event) {
		try {
			getMethodResults().setLabelText(new String());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private void refreshPackageList() {
		try {
			// Connects the package list to classRecordModel; from then on, filling that model
			// updates the list.
			getPackageList().setModel(getClassRecordModel());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private void refreshClassList() {
		try {
			getClassList().setModel(getPackageRecordModel());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	private UniqueListModel getPackageRecordModel() {
		// If construction throws, the field stays null, the error is shown, the caller gets null,
		// and the next call tries again; the other lazy getters here behave the same way.
		if (packageRecordModel == null) {
			try {
				packageRecordModel = new UniqueListModel();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return packageRecordModel;
	}

	private CaptionLabel getPackagesModel() {
		if (packagesModel == null) {
			try {
				packagesModel = CaptionLabel.create("Packages");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return packagesModel;
	}

	private CaptionLabel getClassesModel() {
		if (classesModel == null) {
			try {
				classesModel = CaptionLabel.create("Classes");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return classesModel;
	}

	private JList getPackageList() {
		if (packageList == null) {
			try {
				packageList = new JList();
				packageList.setName("JList1");
				packageList.setBounds(0, 0, 338, 116);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return packageList;
	}

	private JList getClassList() {
		if (classList == null) {
			try {
				classList = new JList();
				classList.setName("JList2");
				classList.setBounds(0, 0, 160, 120);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return classList;
	}

	private JScrollPane getPackageScrollPane() {
		if (packageScrollPane == null) {
			try {
				packageScrollPane = new JScrollPane();
				packageScrollPane.setName("JScrollPane1");
				// The field is already assigned, so this call returns the new pane instead of
				// building another.
				getPackageScrollPane().setViewportView(getPackageList());
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return packageScrollPane;
	}

	private JScrollPane getClassScrollPane() {
		if (classScrollPane == null) {
			try {
				classScrollPane = new JScrollPane();
				classScrollPane.setName("JScrollPane2");
				// As above, the field is set, so the getter returns the pane just created.
				getClassScrollPane().setViewportView(getClassList());
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return classScrollPane;
	}

	public MethodResultsPanel getMethodResults() {
		if (methodResults == null) {
			try {
				methodResults = new MethodResultsPanel(false, showDetails);
				methodResults.setName("methodResults");
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return methodResults;
	}

	private UniqueListModel getClassRecordModel() {
		if (classRecordModel == null) {
			try {
				classRecordModel = new UniqueListModel();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return classRecordModel;
	}

	private PackageRecord getPackageRecord() {
		if (packageRecord == null) {
			try {
				// Fallback record used until a package is selected or setPackageRecord is called.
				packageRecord = AppContext.getRecordFactory().createPackageRecord();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return packageRecord;
	}

	public SystemRecord getSystemRecord() {
		if (systemRecord == null) {
			try {
				systemRecord = AppContext.getRecordFactory().createSystemRecord();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return systemRecord;
	}

	/**
	 * Returns the same object as getSystemRecord, including its lazy creation.
	 */
	public SystemRecord fetchSystemRecord() {
		return getSystemRecord();
	}
	
	private void reportError(Throwable e) {
		ErrorDialog.showException(e, "Error in Method Results by class Panel", true);
	}

	private void addListeners() throws Exception {
		// The component listener makes loadPackageNames run on each componentShown; the two list
		// listeners drive class loading and result display.
		getClassList().addListSelectionListener(listener);
		addComponentListener(listener);
		getPackageList().addListSelectionListener(listener);
		refreshPackageList();
		refreshClassList();
	}

	private void initComponents() {
		try {
			setName("MethodResultsByClassPanel");
			setLayout(new GridBagLayout());
			setSize(742, 414);
			add(getPackageScrollPane(), ComponentFactory.createConstraints(1, 2));
			add(getClassScrollPane(), ComponentFactory.createConstraints(2, 2));
			add(getPackagesModel(), ComponentFactory.createLabelConstraints(1, 1, 1, false));
			add(getClassesModel(), ComponentFactory.createLabelConstraints(2, 1, 1, false));
			GridBagConstraints constraints = ComponentFactory.createConstraints(1, 3);
			// The results panel gets gridwidth 2 so it spans both list columns.
			constraints.gridwidth = 2;
			add(getMethodResults(), constraints);
			addListeners();
		} catch (Throwable e) {
			reportError(e);
		}
	}

	public void setPackageRecord(PackageRecord record) {
		// Replaces the record that class lookups search; the class list is not refreshed here.
		packageRecord = record;
	}

	public void setSystemRecord(SystemRecord record) {
		// Takes effect on the next componentShown, which reloads the package names from this
		// record.
		systemRecord = record;
	}
}
