package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.analysis.GridBagHelper;
import com.dalmevel.jhawk.analysis.SortedListModel;
import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.parser.records.ClassInfo;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.TreeSet;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the list of packages and the results for the selected package.
 */
public class PackageResultsPanel extends JPanel {

	private static final long serialVersionUID = 715945803003392853L;
	private JList packageList = null;
	private HeaderPanel titleLabel = null;
	private SystemRecord systemRecord = null;
	private SortedListModel packageModel = null;
	/**
	 * The handler is created in the field initializer, so it exists before initialize() registers
	 * it.
	 */
	PackageListener handler = new PackageListener();
	private ClassInfo packageRecord = null;
	private JScrollPane packageScrollPane = null;
	private ClassResultsPanel classResultsPane = null;
	
	/*
	 * Flag passed on to the class results pane.
	 */
	private boolean showAll;

	/**
	 * Create the panel with the showAll flag set.
	 */
	public PackageResultsPanel() {
		// By default the class results pane gets showAll set to true.
		this(true);
	}
	
	/**
	 * Create the panel with the given showAll flag.
	 */
	public PackageResultsPanel(boolean showAll) {
		super();
		this.showAll = showAll;
		initialize();
	}

	public void reset() {
		// The class results pane is refreshed first, then the list is emptied. The next showing of
		// the panel fills it again.
		getClassResultsPane().refresh();
		getPackageModel().clear();
	}
		
	/**
	 * Package has been selected from the list so set the
	 * details in the package record.
	 */
	private void onPackageSelected(ListSelectionEvent evt) {
		// valueChanged also fires when the selection is cleared. getSelectedValue is then null,
		// and that null is passed to findPackage unchanged.
		ClassInfo classRecord = getSystemRecord().findPackage( (String)getPackageList().getSelectedValue() );
		setPackageRecord(classRecord);
	}

	/**
	 * Load the list of class names from the core result set.
	 */
	private String[] loadClassNames(ComponentEvent evt) {
		// A TreeSet hands back its names already sorted.
		TreeSet treeSet = getSystemRecord().getClassNames();
		
		// Set up the data model to show the classes.
		String [] classNames = (String[])treeSet.toArray(new String[treeSet.size()]);
		setClassNames(classNames);
		return classNames;
	}

	/**
	 * The list of class names has been loaded so update the display.
	 * @param classNames the names to show
	 */
	private void setClassNames(String[] classNames) {
		getPackageModel().setItems(classNames);
	}

	private void bindPackageList() {
		getPackageList().setModel(getPackageModel());
	}
	
	public ClassInfo getPackageRecord() {
		// If no record has been set, an empty one is created through the parser factory and kept.
		if (packageRecord == null)
			packageRecord = JHawkConfig.getParserFactory().createPackageRecord();
		return packageRecord;
	}

	public ClassResultsPanel getClassResultsPane() {
		if (classResultsPane == null) {
			// showAll is fixed when the pane is first built. Later changes to this panel do not
			// reach it.
			classResultsPane = new ClassResultsPanel(false, showAll);
			classResultsPane.setName("ClassResultsPane");
		}
		return classResultsPane;
	}

	/**
	 * The package name list should support multiple scrolling
	 * lines.  The content comes from the list.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getPackageScrollPane() {
		if (packageScrollPane == null) {
			packageScrollPane = new javax.swing.JScrollPane();
			packageScrollPane.setName("PackageScrollPane");
			packageScrollPane.setViewportView( getPackageList() );
		}
		return packageScrollPane;
	}

	/**
	 * The list of package names is anchored to the top of the display.
	 * the details pane is below this.
	 * @return javax.swing.JList
	 */
	private javax.swing.JList getPackageList() {
		if (packageList == null) {
			packageList = new javax.swing.JList();
			packageList.setName("packageList");
			packageList.setBackground(SystemColor.window);
			// Once the list sits in the scroll pane's viewport, the viewport's layout replaces
			// these bounds.
			packageList.setBounds(0, 0, 399, 62);
		}
		return packageList;
	}

	/**
	 * A simple header is displayed at the top of the panel.
	 * @return the header panel
	 */
	private HeaderPanel getTitleLabel() {
		if (titleLabel == null) {
			titleLabel = HeaderPanel.createHeader("Packages");
		}
		return titleLabel;
	}

	/**
	 * The list of packages is bound to a SortedListModel.
	 * @return com.dalmevel.jhawk.analysis.SortedListModel
	 */
	private SortedListModel getPackageModel() {
		if (packageModel == null)
			packageModel = new SortedListModel();
		return packageModel;
	}

	/**
	 * Get the system data record associated with the current tab.
	 * the panel can be used independently with an in-built detail store
	 * or linked through the tab pane.
	 * @return com.dalmevel.jhawk.parser.records.SystemRecord
	 */
	public SystemRecord getSystemRecord() {
		// If no record has been set, a default one is created. Selection and loading then work
		// before setSystemRecord is called.
		if (systemRecord == null) 
			systemRecord = JHawkConfig.getParserFactory().createSystemRecord();
		return systemRecord;
	}
	
	/**
	 * Add listeners to the panel.
	 */
	private void addListeners() {
		addComponentListener(handler);
		getPackageList().addListSelectionListener(handler);

		bindPackageList();
	}

	/**
	 * Lay out the components of the panel.
	 */
	private void initialize() {
		setName("ClassResultsTab");
		setLayout(new GridBagLayout());
		setSize(672, 339);
		GridBagConstraints constraints = GridBagHelper.createConstraints(1, 2);
		// ipadx and ipady add 627 and 43 pixels to the scroll pane's minimum size. This keeps the
		// list wide and a few rows tall.
		constraints.ipadx = 627;
		constraints.ipady = 43;
		constraints.insets = new Insets(4, 11, 10, 12);
		add(getPackageScrollPane(), constraints);
		
		add(getClassResultsPane(), 
				GridBagHelper.createConstraints(1,3));
		add(getTitleLabel(), GridBagHelper.createConstraints(0, 0, 3, true));
		// Listeners are attached after all child components have been added.
		addListeners();
	}

	/**
	 * Set the package record and show it in the class results pane.
	 */
	public void setPackageRecord(ClassInfo packageRecord) {
		this.packageRecord = packageRecord;
		// A null record is passed on to the class results pane as is. getPackageRecord will later
		// create a fresh one.
		getClassResultsPane().setClassInfo(packageRecord);
	}

	/**
	 * Set the system record.
	 */
	public void setSystemRecord(SystemRecord systemRecord) {
		// The list is not reloaded here. New names appear the next time the panel is shown.
		this.systemRecord = systemRecord;
	}

	/**
	 * Handle the events associated with a selected package.
	 * 
	 */
	class PackageListener implements ComponentListener, ListSelectionListener {
		public void componentHidden(ComponentEvent evt) {
		}
		public void componentMoved(ComponentEvent evt) {
		}
		public void componentResized(ComponentEvent evt) {
		}
		public void componentShown(ComponentEvent evt) {
			// The list is reloaded every time the panel becomes visible. Show events from child
			// components are ignored.
			if (evt.getSource() == PackageResultsPanel.this)
				loadClassNames( evt );
		}
		public void valueChanged(ListSelectionEvent evt) {
			// Nothing filters on getValueIsAdjusting, so a drag across the list fires one
			// selection for each row passed.
			if (evt.getSource() == getPackageList() )
				onPackageSelected(evt);
		}
	}
}
