package com.dalmevel.jhawk.docpanels;

import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.UniqueListModel;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Combines the package and class list panels and connects them.
 *
 */
public class PackageClassPanel extends JPanel {
	/**
	 * Both lists share one listener, and each handler checks the event source to tell the package
	 * list from the class list.
	 */
	private static final long serialVersionUID = 2503560601503046117L;
	private ParserSystemRecordInterface systemRecord = null;
	private TitleLabel packagesLabel = null;
	private JList packagesList = null;
	PackageListListener listener = new PackageListListener();
	private JScrollPane packagePane = null;
	private TitleLabel classesLabel = null;
	private JScrollPane classPane = null;
	private JList classesList = null;
	private UniqueListModel packagesModel = null;
	private UniqueListModel classesModel = null;

	/**
	 * Creates the layout from the given system record.
	 */
	public PackageClassPanel(ParserSystemRecordInterface psr) {
		// The record must be set before buildLayout, because buildLayout reads its package names
		// to fill the package list.
		systemRecord = psr;
		buildLayout();
	}

	/**
	 * @param layout
	 */
	public PackageClassPanel(LayoutManager layout) {
		// Unlike the record constructor, this builds no child components and leaves systemRecord
		// null.
		super(layout);
	}

	/**
	 * @param layout
	 * @param isDoubleBuffered
	 */
	public PackageClassPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered
	 */
	public PackageClassPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * The underlying ListModel for packagesList has changed.
	 * 
	 * @param e
	 */
	private void forwardModelChange(PropertyChangeEvent e) {
		// This re-fires under the name "packagesListModel" so listeners on this panel see model
		// swaps on the private package list. Swing drops the event when old and new values are
		// equal and non-null.
		firePropertyChange("packagesListModel", e.getOldValue(), e.getNewValue());
	}

	/**
	 * The lazy getters create each component once and return the same instance after that.
	 */
	private TitleLabel packagesLabel() {
		if (packagesLabel == null) {
			packagesLabel = TitleLabel.create("Packages");
		}
		return packagesLabel;
	}

	/**
	 * @return TitleLabel
	 */
	private TitleLabel classesLabel() {
		if (classesLabel == null) {
			classesLabel = TitleLabel.create("Classes in selected Package");
		}
		return classesLabel;
	}

	/**
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane packagePane() {
		if (packagePane == null) {
			packagePane = new JScrollPane();
			packagePane.setName("packagePane");
			// Calling packagesList() here creates the list if needed, so the pane and the getter
			// always share one JList.
			packagePane.setViewportView(packagesList());
		}
		return packagePane;
	}

	/**
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane classPane() {
		if (classPane == null) {
			classPane = new JScrollPane();
			classPane.setName("classPane");
			classPane.setViewportView(classesList());
		}
		return classPane;
	}

	/**
	 * @return javax.swing.JList
	 */
	private JList packagesList() {
		if (packagesList == null) {
			packagesList = new JList();
			packagesList.setName("PackagesList");
			packagesList.setBounds(0, 0, 337, 70);
		}
		return packagesList;
	}

	/**
	 * Return the packagesModel property value.
	 * 
	 * @return UniqueListModel
	 */
	public UniqueListModel packagesModel() {
		if (packagesModel == null) {
			packagesModel = new UniqueListModel();
		}
		return packagesModel;
	}

	/**
	 * This is null when no package is selected.
	 */
	public Object selectedPackage() {
		return packagesList().getSelectedValue();
	}

	/**
	 * @return javax.swing.JList
	 */
	private JList classesList() {
		if (classesList == null) {
			classesList = new JList();
			classesList.setName("ClassesList");
			classesList.setBounds(0, 0, 337, 70);
		}
		return classesList;
	}

	/**
	 * Return the classesModel property value.
	 * 
	 * @return UniqueListModel
	 */
	public UniqueListModel classesModel() {
		if (classesModel == null) {
			classesModel = new UniqueListModel();
		}
		return classesModel;
	}

	public Object selectedClass() {
		return classesList().getSelectedValue();
	}

	/**
	 * Registers the listener on both lists and sets their models.
	 */
	private void wireListeners() {
		// The listener is added before setModel, so the "model" property change that setModel
		// fires reaches propertyChange and is forwarded.
		packagesList().addPropertyChangeListener(listener);
		packagesList().addListSelectionListener(listener);
		packagesList().setModel(packagesModel());

		// The class list gets the same listener, but propertyChange and valueChanged ignore events
		// from it because of their source checks.
		classesList().addPropertyChangeListener(listener);
		classesList().addListSelectionListener(listener);
		classesList().setModel(classesModel());
	}

	private void buildLayout() {
		setName("PackageListAndButtonsPanel");
		setLayout(new GridBagLayout());
		setSize(620, 122);
		// One constraints object can be reused for both labels because GridBagLayout copies the
		// constraints on add. Changing gridx afterwards does not move the first label.
		GridBagConstraints fillXVector = LayoutUtil.createFillConstraints(0, 0, 1, true);
		fillXVector.anchor = GridBagConstraints.WEST;
		// Add a label for the top of the packages list:
		add(packagesLabel(), fillXVector);
		fillXVector.gridx = 1;
		add(classesLabel(), fillXVector);
		// Each scroll pane spans three rows under its label. ipadx 323 and ipady 55 are added to
		// its minimum size, and the insets are 4 top, 6 left, 15 bottom and 3 right.
		GridBagConstraints constraintsLCD = LayoutUtil.createConstraints(0, 1);
		constraintsLCD.gridheight = 3;
		constraintsLCD.ipadx = 323;
		constraintsLCD.ipady = 55;
		constraintsLCD.insets = new java.awt.Insets(4, 6, 15, 3);
		add(packagePane(), constraintsLCD);

		GridBagConstraints constraintsPane = LayoutUtil.createConstraints(1, 1);
		constraintsPane.gridheight = 3;
		constraintsPane.ipadx = 323;
		constraintsPane.ipady = 55;
		constraintsPane.insets = new java.awt.Insets(4, 6, 15, 3);
		add(classPane(), constraintsPane);
		// Listeners and models are installed first, so filling the package model below shows in
		// the list. A null systemRecord fails here.
		wireListeners();
		packagesModel().replaceAll(getSystemRecord().getAllPackageNames().toArray());
	}

	/**
	 * This fires a "model" change, which is forwarded as "packagesListModel". From then on,
	 * packagesModel() still returns the old UniqueListModel, which no longer backs the list.
	 */
	public void setPackagesModel(ListModel newPackagesModel) {
		packagesList().setModel(newPackagesModel);
	}

	/**
	 * Gets the systemRecord.
	 * 
	 * @return Returns a ParserSystemRecordInterface
	 */
	public ParserSystemRecordInterface getSystemRecord() {
		return systemRecord;
	}

	/**
	 * Sets the systemRecord.
	 * 
	 * @param systemRecord The systemRecord to set
	 */
	public void setSystemRecord(ParserSystemRecordInterface systemRecord) {
		// The lists are not reloaded here. The new record is used from the next package selection
		// onward.
		this.systemRecord = systemRecord;
	}

	class PackageListListener implements PropertyChangeListener, ListSelectionListener {

		/**
		 * Invoked just after the model for packagesList has changed (when the list values have changed).
		 * 
		 * @param e
		 */
		@Override
		public void propertyChange(PropertyChangeEvent e) {
			// Only model swaps on the package list are forwarded. Model swaps on the class list
			// are dropped.
			if (e.getSource() == packagesList() && e.getPropertyName().equals("model")) {
				forwardModelChange(e);
			}
		}

		/**
		 * Update screen when a different package is selected.
		 */
		@Override
		public void valueChanged(ListSelectionEvent e) {
			// This runs on every selection change, including while the selection is still
			// adjusting. With an empty selection, packageName is null and is passed on as is.
			if (e.getSource() == packagesList()) {
				String packageName = (String) PackageClassPanel.this.selectedPackage();
				String[] classNames = PackageClassPanel.this.getSystemRecord().getClassesForPackageNamed(packageName);
				classesModel().replaceAll(classNames);
			}
		}
	}

}
