package com.dalmevel.jhawk.docpanels;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.interfaces.ExportSourceInterface;
import com.dalmevel.jhawk.interfaces.StatusMessageInterface;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.UniqueListModel;
import com.dalmevel.jhawk.output.api.WriterBase;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.SelectFilterDialog;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.views.SortSelectDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Contains the things needed to export metrics to
 * an external document.
 */
public class ExternalDocumentationPanel
		extends javax.swing.JPanel
		implements
		ExportSourceInterface {
	private static final long serialVersionUID = 4327430731656550437L;
	/**
	 * These indices must match the texts set in detailLevelPanel(): 0 Package, 1 Class, 2 Method.
	 */
	private static final int PACKAGE_CHECKBOX = 0;
	private static final int CLASS_CHECKBOX = 1;
	private static final int METHOD_CHECKBOX = 2;
	private JList classesList = null;
	private UniqueListModel classesModel = null;
	/**
	 * HtmlDocumentationPanel declares its own field named listener, which hides this one. Both
	 * objects get registered.
	 */
	ExternalDocumentationListener listener = new ExternalDocumentationListener();
	private UniqueListModel packageModel = null;
	private JButton sortClassesButton = null;
	private JButton sortMethodsButton = null;
	private ParserSystemRecordInterface systemRecord = null;
	private SortSelectDialog sortClassesDialog = null;
	private SortSelectDialog sortMethodsDialog = null;
	private PackageClassPanel packageClassPanel = null;
	private ThreeCheckBoxPanel detailLevelPanel = null;
	private SortSelectDialog sortPackagesDialog = null;
	private JButton sortPackagesButton = null;
	private MetricsColumnsPanel activeOrAllSelector = null;
	private DetailLevelPanel detailLevelButtonPane = null;
	protected StatusMessageInterface target;
	protected JButton filterButton;
	protected ExportSettings exportSettings;

	/**
	 * Constructor.
	 */
	public ExternalDocumentationPanel() {
		super();
		// This runs before any subclass field initializers, so nothing called from here may rely
		// on subclass state.
		buildLayout();

	}

	/**
	 * Selects only method details.
	 *
	 * @param overrideChecks
	 */
	public void showOnlyMethodDetails(boolean overrideChecks) {
		// With false, the current check box selections are left as they are.
		if (overrideChecks) {
			setDetailLevels(false, false, true);
		}
	}

	/**
	 * Clears both list models and all detail selections.
	 */
	public void resetSelections() {
		// packageModel backs packageClassPanel's package list after wireListeners, so clearing it
		// empties that list. The class list in packageClassPanel has its own model and is not
		// cleared here.
		packageModel().clear();
		classesModel().clear();
		detailLevelPanel().setCheckBoxSelected(PACKAGE_CHECKBOX, false);
		detailLevelPanel().setCheckBoxSelected(CLASS_CHECKBOX, false);
		detailLevelPanel().setCheckBoxSelected(METHOD_CHECKBOX, false);
		detailLevelButtonPane().setClassSelected(false);
		detailLevelButtonPane().setPackageSelected(false);
		detailLevelButtonPane().setEntireSystemSelected(false);

	}

	/**
	 * Selects package, class and method details.
	 *
	 * @param overrideChecks
	 */
	public void showAllDetails(boolean overrideChecks) {
		if (overrideChecks) {
			setDetailLevels(true, true, true);
		}
	}

	/**
	 * @return MetricsColumnsPanel
	 */
	public MetricsColumnsPanel activeOrAllSelector() {
		if (activeOrAllSelector == null) {
			activeOrAllSelector = new MetricsColumnsPanel();
			activeOrAllSelector.setName("ActiveOrAll");
		}
		return activeOrAllSelector;
	}

	/**
	 * returns true if one of the classes output levels is selected.
	 * 
	 * @return boolean
	 */
	public boolean isClassDetailOn() {
		return detailLevelButtonPane().isClassSelected();
	}

	/**
	 * Returns true if the classes check-box is selected.
	 * 
	 * @return boolean
	 */
	public boolean isClassesChecked() {
		return detailLevelPanel().isCheckBoxSelected(CLASS_CHECKBOX);
	}

	/**
	 * @return javax.swing.JList
	 */
	private JList classesList() {
		if (classesList == null) {
			classesList = new JList();
			classesList.setName("ClassesList");
			classesList.setBounds(0, 1, 366, 178);
		}
		return classesList;
	}

	/**
	 * @return java.lang.Object
	 */
	public Object selectedClass() {
		return packageClassPanel().selectedClass();
	}

	/**
	 * @return int
	 */
	public int sortClassesColumn() {
		return sortClassesDialog().getResultCode();
	}

	/**
	 * Return the classesModel property value.
	 * @return UniqueListModel
	 */
	private UniqueListModel classesModel() {
		if (classesModel == null) {
			classesModel = new UniqueListModel();
		}
		return classesModel;
	}

	/**
	 * returns true if one of the package output levels is selected.
	 * 
	 * @return boolean
	 */
	public boolean isPackageDetailOn() {
		return detailLevelButtonPane().isEntireSystemSelected();
	}

	/**
	 * @return javax.swing.JButton
	 */
	protected JButton filterButton() {
		// The filter button is placed in the layout by subclasses. Clicks go to
		// ExternalDocumentationListener, which opens a SelectFilterDialog.
		if (filterButton == null) {
			filterButton = new JButton();
			filterButton.setText("Filter..");
			filterButton.setIcon(ImageLoader.loadIcon("filter.gif"));
			filterButton.addActionListener(listener);
		}
		return filterButton;
	}

	/**
	 * returns true if method details are enabled
	 * 
	 * @return boolean
	 */
	public boolean isMethodChecked() {
		return detailLevelPanel().isCheckBoxSelected(METHOD_CHECKBOX);
	}

	/**
	 * @return int
	 */
	public int sortMethodsColumn() {
		return sortMethodsDialog().getResultCode();
	}

	/**
	 * @return PackageClassPanel
	 */
	private PackageClassPanel packageClassPanel() {
		if (packageClassPanel == null) {
			// systemRecord() creates a record if none was set, because PackageClassPanel needs a
			// non-null record during its own construction.
			packageClassPanel = new PackageClassPanel(systemRecord());
			packageClassPanel.setName("packageAndClassListPanel");
		}
		return packageClassPanel;
	}

	/**
	 * Return method level output is on
	 * 
	 * @return boolean
	 */
	public boolean isMethodDetailOn() {
		return detailLevelButtonPane().isPackageSelected();
	}

	/**
	 * Return the state of the package check box
	 * 
	 * @return boolean
	 */
	public boolean isPackageChecked() {
		return detailLevelPanel().isCheckBoxSelected(PACKAGE_CHECKBOX);
	}

	/**
	 * Return the packageModel property value.
	 * @return UniqueListModel
	 */
	private UniqueListModel packageModel() {
		if (packageModel == null) {
			packageModel = new UniqueListModel();
		}
		return packageModel;
	}

	/**
	 * @return java.lang.Object
	 */
	public Object selectedPackage() {
		return packageClassPanel().selectedPackage();
	}

	/**
	 * returns the currently selected column in the sort panel.
	 * 
	 * @return int
	 */
	public int sortPackagesColumn() {
		return sortPackagesDialog().getResultCode();
	}

	/**
	 * @return SortSelectDialog
	 */
	public SortSelectDialog sortClassesDialog() {
		if (sortClassesDialog == null) {
			sortClassesDialog = new SortSelectDialog();
			sortClassesDialog.setName("SortClasses");
			sortClassesDialog.setTitle("Select Column to sort Classes");
			// The dialog instance is kept after closing and shown again on the next click, so its
			// result code and accepted flag remain readable.
			sortClassesDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}
		return sortClassesDialog;
	}

	/**
	 * Return the sortButton property value.
	 * @return javax.swing.JButton
	 */
	protected JButton sortClassesButton() {
		if (sortClassesButton == null) {
			sortClassesButton = new JButton();
			sortClassesButton.setName("SortClassesButton");
			sortClassesButton.setText("Classes..");
			// The sort buttons start disabled. Only the check box callbacks in
			// ExternalDocumentationListener enable them.
			sortClassesButton.setEnabled(false);
		}
		return sortClassesButton;
	}

	/**
	 * Return the sortMethodsDialog property value.
	 * @return SortSelectDialog
	 */
	public SortSelectDialog sortMethodsDialog() {
		if (sortMethodsDialog == null) {
			sortMethodsDialog = new SortSelectDialog();
			sortMethodsDialog.setName("SortMethods");
			sortMethodsDialog.setTitle("Select Column to sort Methods");
			sortMethodsDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}
		return sortMethodsDialog;
	}

	/**
	 * Return the sortMethodsButton property value.
	 * @return javax.swing.JButton
	 */
	protected JButton sortMethodsButton() {
		if (sortMethodsButton == null) {
			sortMethodsButton = new JButton();
			sortMethodsButton.setName("SortMethodsButton");
			sortMethodsButton.setText("Methods..");
			sortMethodsButton.setEnabled(false);
		}
		return sortMethodsButton;
	}

	/**
	 * Return the sortPackagesDialog property value.
	 * @return SortSelectDialog
	 */
	public SortSelectDialog sortPackagesDialog() {
		if (sortPackagesDialog == null) {
			sortPackagesDialog = new SortSelectDialog();
			sortPackagesDialog.setName("SortPackages");
			sortPackagesDialog.setTitle("Select Column to sort Packages");
			sortPackagesDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}
		return sortPackagesDialog;
	}

	/**
	 * Return the sortPackagesButton property value.
	 * @return javax.swing.JButton
	 */
	protected JButton sortPackagesButton() {
		if (sortPackagesButton == null) {
			sortPackagesButton = new JButton();
			sortPackagesButton.setName("SortPackagesButton");
			sortPackagesButton.setText("Packages");
			sortPackagesButton.setEnabled(false);
		}
		return sortPackagesButton;
	}

	/**
	 * @return DetailLevelPanel
	 */
	protected DetailLevelPanel detailLevelButtonPane() {
		if (detailLevelButtonPane == null) {
			detailLevelButtonPane = new DetailLevelPanel();
			detailLevelButtonPane.setName("DetailLevelButtonPane");
		}
		return detailLevelButtonPane;
	}

	/**
	 * Return the systemRecord property value.
	 * @return ParserSystemRecordInterface
	 */
	public ParserSystemRecordInterface systemRecord() {
		if (systemRecord == null) {
			// When no record has been set, one is created from the configured parser factory.
			// After setSystemRecord(null), the next call creates a fresh one.
			systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		}
		return systemRecord;
	}

	/**
	 * @return ThreeCheckBoxPanel
	 */
	protected ThreeCheckBoxPanel detailLevelPanel() {
		if (detailLevelPanel == null) {
			// The indices used here fix the meaning of PACKAGE_CHECKBOX, CLASS_CHECKBOX and
			// METHOD_CHECKBOX. The Method box is set to start unchecked.
			detailLevelPanel = new ThreeCheckBoxPanel("Generate Details for each ..");
			detailLevelPanel.setName("ThreeCheckBoxPanel");
			detailLevelPanel.setCheckBoxText(1, "Class");
			detailLevelPanel.setCheckBoxText(2, "Method");
			detailLevelPanel.setCheckBoxSelected(2, false);
			detailLevelPanel.setCheckBoxText(0, "Package");
		}
		return detailLevelPanel;
	}

	/**
	 * @param exception
	 */
	protected void reportError(Throwable exception) {
		ErrorDialog.showException(exception, "Error when exporting data ", true);
	}

	/**
	 * Wire for listeners for this view
	 */
	private void wireListeners() {
		addComponentListener(listener);
		this.detailLevelPanel().addExportListener(listener);
		this.sortPackagesButton().addActionListener(listener);
		this.sortClassesButton().addActionListener(listener);
		this.sortMethodsButton().addActionListener(listener);
		// This swaps the model of packageClassPanel's package list for packageModel. Its own
		// packagesModel() is then no longer displayed, which is why loadSystemRecord fills both.
		packageClassPanel().setPackagesModel(packageModel());
		classesList().setModel(classesModel());
	}

	/**
	 * Marks all three sort dialogs as accepted.
	 */
	public void selectAllSortOptions() {
		sortMethodsDialog().setAccepted(true);
		sortClassesDialog().setAccepted(true);
		sortPackagesDialog().setAccepted(true);
	}

	/**
	 * Loads system into package model
	 *
	 * @param psr
	 *            ParserSystemRecordInterface
	 */
	public void loadSystemRecord(ParserSystemRecordInterface psr) {
		// The record is set on both panels before the models are filled, so a package selected
		// afterwards is looked up in the new record.
		setSystemRecord(psr);
		this.packageClassPanel().setSystemRecord(psr);
		this.selectAllSortOptions();
		// This is the model shown in the package list.
		packageModel().replaceAll(systemRecord().getAllPackageNames().toArray());
		packageClassPanel().packagesModel().replaceAll(systemRecord().getAllPackageNames().toArray());
	}

	private void buildLayout() {
		setName("ExternalDocumentationSubPanel");
		setLayout(new GridBagLayout());
		setSize(682, 496);
		// The package/class panel spans four columns and rows 0 to 1. Rows 2 and 3 hold the detail
		// and sort controls, and subclasses add rows from 4.
		GridBagConstraints b0 = gridConstraints(0, 0, 4, 2);
		this.add(packageClassPanel(), b0);
		GridBagConstraints b1 = gridConstraints(0, 2, 1, 1);
		this.add(detailLevelButtonPane(), b1);
		GridBagConstraints b2 = gridConstraints(1, 2, 1, 1);
		this.add(detailLevelPanel(), b2);
		JPanel sortPanel = new JPanel();
		// Zero rows with one column means the buttons stack vertically in a single column, however
		// many are added.
		sortPanel.setLayout(new GridLayout(0, 1));
		sortPanel.setBorder(BorderFactory.createTitledBorder("Select Sort Field for ..."));
		sortPanel.add(sortPackagesButton());
		sortPanel.add(sortClassesButton());
		sortPanel.add(sortMethodsButton());
		GridBagConstraints b3 = gridConstraints(2, 2, 1, 1);
		// The sort panel's column takes most of any extra horizontal space.
		b3.weightx = 0.8;
		this.add(sortPanel, b3);
		sortPanel.repaint();
		GridBagConstraints b4 = gridConstraints(0, 3, 1, 1);
		this.add(activeOrAllSelector(), b4);
		this.wireListeners();
		// The sort buttons are disabled again after wiring, so they start disabled whatever the
		// check boxes show.
		sortClassesButton().setEnabled(false);
		sortMethodsButton().setEnabled(false);
		sortPackagesButton().setEnabled(false);

	}

	/**
	 * Returns whether the class sort dialog was accepted.
	 * 
	 * @return boolean
	 */
	public boolean isClassesSortAscending() {
		return sortClassesDialog().isAccepted();
	}

	/**
	 * Returns whether the method sort dialog was accepted.
	 * 
	 * @return boolean
	 */
	public boolean isMethodsSortAscending() {
		return sortMethodsDialog().isAccepted();
	}

	/**
	 * Returns whether the package sort dialog was accepted.
	 * 
	 * @return boolean
	 */
	public boolean isPackagesSortAscending() {
		return sortPackagesDialog().isAccepted();
	}

	/**
	 * Selects class and method details.
	 * 
	 * @param overrideChecks
	 *            boolean
	 */
	public void showMethodDetails(boolean overrideChecks) {
		if (overrideChecks) {
			setDetailLevels(false, true, true);
		}
	}

	/**
	 * Sets Class detail; leaves others unchanged
	 * 
	 * @param detailOn
	 *            boolean
	 */
	public void setClassDetail(boolean detailOn) {
		// Index 1 is CLASS_CHECKBOX, and the literal must stay in step with the constant.
		detailLevelPanel().setCheckBoxSelected(1, detailOn);
	}

	/**
	 * Sets Method detail in report
	 * 
	 * @param detailOn
	 *            boolean
	 */
	public void setMethodDetail(boolean detailOn) {
		detailLevelPanel().setCheckBoxSelected(2, detailOn);
	}

	/**
	 * Sets Package details, leaves others unchanged
	 * 
	 * @param detailOn
	 *            boolean
	 */
	public void setPackageDetail(boolean detailOn) {
		detailLevelPanel().setCheckBoxSelected(0, detailOn);
	}

	/**
	 * Sets the systemRecord.
	 * 
	 * @param systemRecord
	 *            The systemRecord to set
	 */
	public void setSystemRecord(ParserSystemRecordInterface systemRecord) {
		this.systemRecord = systemRecord;
	}

	/**
	 * Sets package, class, method levels
	 * 
	 * @param packageOn
	 *            - boolean
	 * @param classOn
	 *            - boolean
	 * @param methodOn
	 *            - boolean
	 */
	public void setDetailLevels(boolean packageOn, boolean classOn, boolean methodOn) {
		// The boxes are set in index order 0, 1, 2, which is Package, Class, Method.
		detailLevelPanel().setCheckBoxSelected(0, packageOn);
		detailLevelPanel().setCheckBoxSelected(1, classOn);
		detailLevelPanel().setCheckBoxSelected(2, methodOn);
	}

	/**
	 * Creates grid bag constraints at the given cell with the given width and height,
	 * anchored west with 5 pixel insets.
	 * 
	 * @param gridx
	 *            int
	 * @param gridy
	 *            int
	 * @return java.awt.GridBagConstraints
	 */
	public static GridBagConstraints gridConstraints(int gridx, int gridy, int gridw, int gridh) {
		// gridw and gridh become gridwidth and gridheight, and the insets are 5 on every side.
		GridBagConstraints constraints = LayoutUtil.createConstraints(gridx, gridy);
		constraints.gridheight = gridh;
		constraints.gridwidth = gridw;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		return constraints;
	}

	/**
	 * Gets the target.
	 * 
	 * @return Returns a StatusMessageInterface
	 */
	public StatusMessageInterface getTarget() {
		return target;
	}

	/**
	 * Sets the target.
	 * 
	 * @param target
	 *            The target to set
	 */
	public void setTarget(StatusMessageInterface target) {
		this.target = target;
	}

	/**
	 * @param object
	 */
	@Override
	public void setExportSettings(Object object) {
		// The FilterList chosen in SelectFilterDialog; null (Clear filters) is stored as given.
		exportSettings = ExportSettings.from(object);
	}

	/**
	 * Sets the column selections of the given writer.
	 * 
	 * @param generator
	 */
	protected void configureOptions(WriterBase generator, boolean all) {
		generator.setPackageColumns(MetricConfiguration.getRegistryColumnDetails(3, all));
		generator.setSummaryColumns(MetricConfiguration.getRegistryColumnDetails(2, all));
		generator.setClassColumns(MetricConfiguration.getRegistryColumnDetails(1, all));
		generator.setMethodColumns(MetricConfiguration.getRegistryColumnDetails(0, all));
	}

	class ExternalDocumentationListener
			implements
			ThreeCheckBoxListener,
			ActionListener,
			ComponentListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The tests are independent ifs, since one listener serves all the buttons and only
			// the source tells them apart.
			if (e.getSource() == sortPackagesButton()) {
				sortPackagesDialog().setVisible(true);
			}
			if (e.getSource() == sortClassesButton()) {
				sortClassesDialog().setVisible(true);
			}
			if (e.getSource() == sortMethodsButton()) {
				sortMethodsDialog().setVisible(true);
			}
			if (e.getSource() == filterButton) {
				// exportSettings is still null here if setExportSettings has not been called.
				SelectFilterDialog filter = new SelectFilterDialog(ExternalDocumentationPanel.this,
						2, ExportSettings.toFilterList(exportSettings), false);
				filter.setVisible(true);
			}
		}

		@Override
		public void onSelectMethods(EventObject event) {
			if (event.getSource() == detailLevelPanel()) {
				sortPackagesButton().setEnabled(detailLevelPanel().isCheckBoxSelected(PACKAGE_CHECKBOX));
			}
		}

		@Override
		public void onSelectClasses(EventObject event) {
			if (event.getSource() == detailLevelPanel()) {
				sortClassesButton().setEnabled(detailLevelPanel().isCheckBoxSelected(CLASS_CHECKBOX));
			}
		}

		@Override
		public void onSelectPackages(EventObject event) {
			if (event.getSource() == detailLevelPanel()) {
				sortMethodsButton().setEnabled(detailLevelPanel().isCheckBoxSelected(METHOD_CHECKBOX));
			}
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentHidden(ComponentEvent e) {
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentMoved(ComponentEvent e) {
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentResized(ComponentEvent e) {
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentShown(ComponentEvent e) {
			// Every time the panel is shown, all three sort dialogs are marked accepted again,
			// replacing earlier choices.
			if (e.getSource() == ExternalDocumentationPanel.this) {
				selectAllSortOptions();
			}
		}
	}
}
