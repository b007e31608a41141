/*
 * Builds a tabbed dashboard over a parsed system: an optional Snapshot tab, then System, Package
 * and Class tabs, each a SplitResultsPanel combining a gauge panel with a stack of top-N result
 * tables. setRecord drives everything. It stores the system record and rebuilds the system gauges
 * and tables. It then picks the first package and class by name, refreshes their gauges, ranks
 * every package and class into packageValues and classValues, and fills the two combo boxes from
 * those maps. Selecting a combo entry swaps packageRecord or classRecord and rebuilds that tab's
 * gauges and tables. Pie-chart values come from MetricGauge.gauge, and table rows come from
 * DashboardPersistence, filtered by level name.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.ClassTableModel;
import com.dalmevel.jhawk.table.MethodTableModel;
import com.dalmevel.jhawk.metrics.TopMethodsTableModel;
import com.dalmevel.jhawk.models.MetricGauge;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.summary.SummaryPanel;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.table.DashboardRecord;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;

public class DashboardPanel extends JPanel {

	private static final long serialVersionUID = -3885414101222578317L;
	JTabbedPane tabbedPane;
	JButton actionButton = null;

	/**
	 * Both flags are fixed by the constructor; showSnapshot decides whether the Snapshot tab
	 * exists and whether setRecord loads it.
	 */
	boolean showSnapshot = true;
	/**
	 * Null until setRecord; while null, the populate methods leave their containers untouched and
	 * the combo handlers ignore selections.
	 */
	ParserSystemRecordInterface systemRecord = null;
	ParserPackageRecordInterface packageRecord = null;
	ParserClassRecordInterface classRecord = null;
	SummaryPanel snapshotPanel = null;
	
	SplitResultsPanel packageTab = null;
	SplitResultsPanel classTab = null;
	SplitResultsPanel systemTab = null;
	
	JPanel systemContainer;
	/**
	 * Each array parallels the panels added to its container and is rebuilt with one slot per
	 * filtered dashboard row on every populate call.
	 */
	PackageResultsPanel[] systemResults;
	JPanel classesContainer;
	ClassResultsPanel[] classResults;
	JPanel methodsContainer;
	MethodResultsPanel[] methodResults;

	JPanel systemGauges = null;
	JPanel packageGauges = null;
	JPanel classGauges = null;
	JPanel placeholderPanel = null;
	JPanel spareGaugesPanel = null;
	JComboBox packageCombo = null;
	JComboBox classCombo = null;

	/**
	 * Level codes passed to MetricGauge.gauge. They serve both as the scope of the
	 * parent record and as the kind of the counted children, so SCOPE_SYSTEM and
	 * KIND_PACKAGE..KIND_METHOD must stay distinct.
	 */
	public static int SCOPE_SYSTEM = 0;
	public static int KIND_PACKAGE = 1;
	public static int KIND_CLASS = 2;
	public static int KIND_METHOD = 3;
	
	/**
	 * Maps a name to a ComboItem whose level is the highest position indexOfMax gave across all
	 * dashboard metrics (0..2). TreeMap order is the alphabetical order fillCombo uses within one
	 * position.
	 */
	Map<String, ComboItem> packageValues = new TreeMap<String, ComboItem>();
	Map<String, ComboItem> classValues = new TreeMap<String, ComboItem>();

	DashboardActionListener actionListener = new DashboardActionListener();
	boolean withCharts = true;

	public DashboardPanel(boolean showSnapshot) {
		this(showSnapshot, true);
	}

	public DashboardPanel(boolean showSnapshot, boolean withCharts) {
		this.showSnapshot = showSnapshot;
		this.withCharts = withCharts;
		this.setName("DashboardContentsPane");
		this.setLayout(new GridLayout());
		// Building the tabs here also assigns systemGauges, packageGauges and classGauges, which
		// the refresh methods and clearAll later need; the result containers stay empty because
		// systemRecord is still null.
		this.add(getTabbedPane(), createConstraints(1, 1, 4, 4));
	}

	/**
	 * This method initializes tabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	public JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			tabbedPane.setName("tabs");
			tabbedPane.setPreferredSize(new Dimension(750, 550));
			tabbedPane.setMinimumSize(new Dimension(750, 550));
			// count keeps tab indices contiguous: with the Snapshot tab, System sits at index 1,
			// and without it at index 0.
			int count = 0;
			if (showSnapshot)
				tabbedPane.insertTab("Snapshot", null, getSnapshotPanel(),
						null, count++);
			tabbedPane.insertTab("System", null, getSystemTab(), null,
					count++);
			tabbedPane.insertTab("Package", null, getPackageTab(), null,
					count++);
			tabbedPane
					.insertTab("Class", null, getClassTab(), null, count++);
		}
		return tabbedPane;
	}

	/**
	 * This method initializes snapshotPanel
	 * 
	 * @return SummaryPanel
	 */
	public SummaryPanel getSnapshotPanel() {
		if (snapshotPanel == null) {
			// Built with whatever systemRecord holds at that moment, which is null when reached
			// from the constructor; setRecord later passes the record in through loadSnapshot.
			snapshotPanel = new SummaryPanel(systemRecord);
		}
		return snapshotPanel;
	}

	public SplitResultsPanel getClassTab() {
		if (classTab == null) {
			// The Class tab is paired with the combo that getPackageCombo returns, whose
			// selections go to selectClass.
			classTab = new SplitResultsPanel(getPackageCombo(), getClassGauges(), getMethodsContainer(), true);
		}
		return classTab;
	}

	private JPanel getSystemContainer() {
		if(systemContainer == null) {
			systemContainer = new JPanel();
			systemContainer.setLayout(new BoxLayout(systemContainer, BoxLayout.PAGE_AXIS));
			// Does nothing while systemRecord is null, so at construction the container starts
			// empty and is filled later by refreshSystemGauges.
			populateSystemResults();
		}
		return systemContainer;
	}

	private void populateSystemResults() {
		if(systemRecord != null) {
			// Clearing first makes repeated refreshes replace the tables instead of appending to
			// them.
			systemContainer.removeAll();
			DashboardRecord[] rows = getFilteredMetrics(2);
			int index = 0;
			systemResults = new PackageResultsPanel[rows.length];
			for (DashboardRecord row : rows) {
				PackageResultsPanel panel = new PackageResultsPanel(true, withCharts);
				// Each row supplies the shown columns, the ordering metric and how many entries to
				// keep; the model is fed every package in the system.
				MethodTableModel match = new MethodTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
				match.addNodes(systemRecord.allPackages().elements());
				// For a row with shown count 10, the title reads "Top 10 Packages in system - "
				// followed by the order metric's column header.
				panel.setTitle("Top " + row.getShownCount() + " Packages in system - " + row.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				panel.setModel(match);
				systemContainer.add(panel);
				panel.getTablePanel().revalidate();
				systemResults[index++] = panel;
			}
			systemContainer.revalidate();
		}
	}

	private JPanel getClassesContainer() {
		if(classesContainer == null) {
			classesContainer = new JPanel();
			classesContainer.setLayout(new BoxLayout(classesContainer, BoxLayout.PAGE_AXIS));
			populateClassResults();
		}
		return classesContainer;
	}

	private void populateClassResults() {
		if(systemRecord != null) {
			classesContainer.removeAll();
			// Level 1 keeps the ".class." rows, and each table is loaded from every class in the
			// system.
			DashboardRecord[] rows = getFilteredMetrics(1);
			int index = 0;
			classResults = new ClassResultsPanel[rows.length];
			for (DashboardRecord row : rows) {
				ClassResultsPanel panel = new ClassResultsPanel(true);
				ClassTableModel match = new ClassTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
				match.load(systemRecord.allClasses().elements());
				panel.setTitle("Top " + row.getShownCount() + " Classes in System - " + row.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				panel.setModel(match);
				classesContainer.add(panel);
				panel.getTablePanel().revalidate();
				classResults[index++] = panel;
			}
			classesContainer.revalidate();
		}
	}

	private JPanel getMethodsContainer() {
		if(methodsContainer == null) {
			methodsContainer = new JPanel();
			methodsContainer.setLayout(new BoxLayout(methodsContainer, BoxLayout.Y_AXIS));
			populateMethodResults();
		}
		return methodsContainer;
	}

	private void populateMethodResults() {
		if(systemRecord != null) {
			methodsContainer.removeAll();
			// Level 0 keeps the ".method." rows; each table ranks the methods of the whole system,
			// not only those of classRecord, even when refreshClassGauges triggers the rebuild.
			DashboardRecord[] rows = getFilteredMetrics(0);
			int index = 0;
			methodResults = new MethodResultsPanel[rows.length];
			for (DashboardRecord row : rows) {
				MethodResultsPanel panel = new MethodResultsPanel(true);
				TopMethodsTableModel match = new TopMethodsTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
				match.populate(systemRecord.getAllMethods().elements());
				panel.setHeaderText("Top " + row.getShownCount() + " Methods in System - " + row.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				panel.showResults(match);
				methodsContainer.add(panel);
				panel.getTablePanel().revalidate();
				methodResults[index++] = panel;
			}
			methodsContainer.revalidate();
		}
	}

	/**
	 * Reads all saved rows and returns, in saved order, those whose name contains the level
	 * marker: 0 gives ".method.", 1 gives ".class." and 2 gives ".package.". The first pass counts
	 * the matches so the result array has exactly that length. For example, rows a.method.x,
	 * b.class.y and c.method.z at level 0 give [a.method.x, c.method.z]. These level numbers do
	 * not match the KIND_ constants.
	 */
	public DashboardRecord[] getFilteredMetrics(int level) {
		DashboardRecord[] topMetrics = DashboardPersistence.loadRows();
		String levelName = "";
		switch(level) {
		case 0:
			levelName = ".method.";
			break;
		case 1:
			levelName = ".class.";
			break;
		case 2:
			levelName = ".package.";
			break;
		default:
			break;
		}
		int filterCount = 0;
		for (DashboardRecord topMetric : topMetrics) {
			if(topMetric.getName().contains(levelName)) filterCount++;
		}
		DashboardRecord[] filtered = new DashboardRecord[filterCount];
		int index = 0;
		for (DashboardRecord topMetric : topMetrics) {
			if(topMetric.getName().contains(levelName)) {
				filtered[index++] = topMetric;
			}
		}
		return filtered;
	}

	public SplitResultsPanel getSystemTab() {
		if (systemTab == null) {
			// The System tab is given no combo box.
			systemTab = new SplitResultsPanel(null, getSystemGauges(),
					getSystemContainer(), false);
		}
		return systemTab;
	}

	public SplitResultsPanel getPackageTab() {
		if (packageTab == null) {
			packageTab = new SplitResultsPanel(getClassCombo(),
					getPackageGauges(), getClassesContainer(), true);
		}
		return packageTab;
	}

	/**
	 * Shorthand that fills in both directions.
	 */
	public static GridBagConstraints createConstraints(int gridx, int gridy,
			int ipadx, int ipady) {
		return createConstraints(gridx, gridy, ipadx, ipady, true, true);
	}

	/**
	 * Anchors NORTHWEST in a single cell, with insets 5, 6, 6, 7 (top, left, bottom, right). Both
	 * flags true gives BOTH with weightx and weighty of 1.0. One flag alone gives HORIZONTAL with
	 * weightx 1.0, or VERTICAL with weighty 1.0. Neither flag leaves the default fill and zero
	 * weights.
	 */
	public static GridBagConstraints createConstraints(int gridx, int gridy,
			int ipadx, int ipady, boolean horizontalFill, boolean verticalFill) {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = gridx;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.ipadx = ipadx;
		gridBagConstraints.ipady = ipady;
		gridBagConstraints.insets = new Insets(5, 6, 6, 7);
		if (horizontalFill) {
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
		}
		if (verticalFill) {
			gridBagConstraints.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints.weighty = 1.0;
		}
		// Needed because the vertical branch has just overwritten the HORIZONTAL fill.
		if (horizontalFill && verticalFill) {
			gridBagConstraints.fill = GridBagConstraints.BOTH;
		}
		return gridBagConstraints;
	}

	/**
	 * Each call creates a new empty panel and replaces the field, so refreshSystemGauges draws
	 * into whichever panel the last call returned; getSystemTab calls this once while building its
	 * tab.
	 */
	public JPanel getSystemGauges() {
		systemGauges = createGaugePanel("System Metric Gauges");
		return systemGauges;
	}

	public void refreshSystemGauges() {
		// Needs systemRecord to be set; the old gauges are dropped before rebuilding.
		systemGauges.removeAll();
		// Three passes, over package, class and method columns, each add one pie chart per column
		// marked for the dashboard and the system view, gauging the system scope against children
		// of the matching kind.
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getPackageColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardSystem()) {
				int[] values = MetricGauge.gauge(systemRecord, SCOPE_SYSTEM, KIND_PACKAGE,
						mcdi.getKey());
				systemGauges.add(new PieChartPanel(mcdi.getDescription(),
						"(All Packages in system)", values));
			}
		}
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getClassColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardSystem()) {
				int[] values = MetricGauge.gauge(systemRecord, SCOPE_SYSTEM, KIND_CLASS,
						mcdi.getKey());
				PieChartPanel gauge = new PieChartPanel(mcdi.getDescription(),
						"(All Classes in system)", values);
				systemGauges.add(gauge);
				gauge.setVisible(true);
				gauge.repaint();
			}
		}
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getMethodColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardSystem()) {
				int[] values = MetricGauge.gauge(systemRecord, SCOPE_SYSTEM, KIND_METHOD,
						mcdi.getKey());
				PieChartPanel gauge = new PieChartPanel(mcdi.getDescription(),
						"(All Methods in system)", values);
				systemGauges.add(gauge);
				gauge.setVisible(true);
				gauge.repaint();
			}
		}
		// Also rebuilds the System tab's tables from the current systemRecord.
		populateSystemResults();
		repaint();
	}

	public void refreshPackageGauges() {
		// packageRecord must be set first, because its name goes into the border title.
		packageGauges.removeAll();
		packageGauges.setBorder(BorderFactory
				.createTitledBorder("Package Metric Gauges - "
						+ packageRecord.getName()));
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getClassColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardPackage()) {
				// Within a package, only class and method columns marked for the package view get
				// gauges.
				int[] values = MetricGauge.gauge(packageRecord, KIND_PACKAGE, KIND_CLASS,
						mcdi.getKey());
				PieChartPanel gauge = new PieChartPanel(mcdi.getDescription(),
						"(All Classes in package)", values);
				packageGauges.add(gauge);
				gauge.setVisible(true);
				gauge.repaint();
			}
		}
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getMethodColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardPackage()) {
				int[] values = MetricGauge.gauge(packageRecord, KIND_PACKAGE, KIND_METHOD,
						mcdi.getKey());
				PieChartPanel gauge = new PieChartPanel(mcdi.getDescription(),
						"(All Methods in package)", values);
				packageGauges.add(gauge);
				gauge.setVisible(true);
				gauge.repaint();
			}
		}
		// Rebuilds the Package tab's tables, which cover every class in the system.
		populateClassResults();
		repaint();
	}

	public void refreshClassGauges() {
		classGauges.removeAll();
		// classRecord must be set first, because its name is used in the title.
		classGauges.setBorder(BorderFactory
				.createTitledBorder("Class Metric Gauges - "
						+ classRecord.getName()));
		for (MetricColumnDetailInterface mcdi : MetricConfiguration
				.getMethodColumnDetails()) {
			if (mcdi.isDashboard() && mcdi.isDashboardClass()) {
				int[] values = MetricGauge.gauge(classRecord, KIND_CLASS, KIND_METHOD,
						mcdi.getKey());
				PieChartPanel gauge = new PieChartPanel(mcdi.getDescription(),
						"(All Methods in class)", values);
				classGauges.add(gauge);
				gauge.setVisible(true);
				gauge.repaint();
			}
		}
		populateMethodResults();
		repaint();
	}

	/**
	 * Lazily creates packageCombo; selecting an item in it calls selectPackage without syncing a
	 * combo afterwards.
	 */
	public JComboBox getClassCombo() {
		if (packageCombo == null) {
			packageCombo = new JComboBox();
			packageCombo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						selectPackage(e, false);
					}
				}
			});
		}
		return packageCombo;
	}

	/**
	 * Lazily creates classCombo, whose selections call selectClass without syncing a combo
	 * afterwards.
	 */
	public JComboBox getPackageCombo() {
		if (classCombo == null) {
			classCombo = new JComboBox();
			classCombo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						selectClass(e, false);
					}
				}
			});
		}
		return classCombo;
	}

	/**
	 * The event item must be a ComboItem. If the system has no class under its key, nothing
	 * changes.
	 */
	public void selectClass(ItemEvent e, boolean synchCombo) {
		// Ignored before a system record has been set.
		if (e.getItem() == null || systemRecord == null)
			return;
		ParserClassRecordInterface newPackageRecord = systemRecord
				.getUniqueClassNamed(((ComboItem) e.getItem()).getName());
		if (newPackageRecord != null) {
			this.classRecord = newPackageRecord;
			refreshClassGauges();
			// With synchCombo, the same-named item in classCombo is found and selected, so callers
			// can drive the combo from outside; findItem yields null when no item has that name.
			if (synchCombo) {
				Object item = findItem(getPackageCombo(),
						((ComboItem) e.getItem()).getName());
				getPackageCombo().setSelectedItem(item);
			}
		}
	}

	/**
	 * The event item must be a ComboItem. If the system has no package under its key, nothing
	 * changes.
	 */
	public void selectPackage(ItemEvent e, boolean synchCombo) {
		if (e.getItem() == null || systemRecord == null)
			return;
		// The item's name is the package name that refreshPackageValues used as its map key.
		ParserPackageRecordInterface newPackageRecord = systemRecord
				.getPackageNamed(((ComboItem) e.getItem()).getName());
		if (newPackageRecord != null) {
			this.packageRecord = newPackageRecord;
			refreshPackageGauges();
			// Selects the same-named item in packageCombo, the combo that getClassCombo returns.
			if (synchCombo) {
				Object item = findItem(getClassCombo(),
						((ComboItem) e.getItem()).getName());
				getClassCombo().setSelectedItem(item);
			}
		}
	}

	public JPanel getPackageGauges() {
		packageGauges = createGaugePanel("Package Metric Gauges");
		return packageGauges;
	}

	public JPanel getClassGauges() {
		classGauges = createGaugePanel("Class Metric Gauges");
		return classGauges;
	}

	/**
	 * Each call returns a new panel; callers store it in the matching gauge field.
	 */
	public JPanel createGaugePanel(String title) {
		JPanel tmpPanel = new JPanel();
		tmpPanel.setBorder(BorderFactory.createTitledBorder(title));
		AlignedFlowLayout fl = new AlignedFlowLayout();
		fl.setAlignment(0);
		tmpPanel.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
		tmpPanel.setLayout(fl);
		return tmpPanel;
	}

	public void setRecord(ParserSystemRecordInterface systemRecord) {
		// Order matters: systemRecord is stored before anything reads it, and packageRecord and
		// classRecord are set before their refresh methods, which read their names.
		this.systemRecord = systemRecord;
		if(showSnapshot)
			this.getSnapshotPanel().loadSnapshot(this.systemRecord);
		refreshSystemGauges();
		// Ensures packageCombo exists before it is cleared.
		this.getClassCombo();
		this.packageCombo.removeAllItems();
		TreeSet<String> keys = this.systemRecord.getAllPackageNames();
		// An empty system leaves the combo empty and packageRecord unchanged.
		if (keys.size() > 0) {
			packageRecord = this.systemRecord.getPackageNamed(keys.first());
			refreshPackageGauges();
			// packageValues is emptied only by clearAll, so entries already there are merged, each
			// name keeping the higher level.
			refreshPackageValues();
			fillCombo(packageCombo, packageValues);
			// Index 0 is the first item fillCombo added: the alphabetically first name among the
			// highest level present.
			this.packageCombo.setSelectedIndex(0);
		}
		this.getPackageCombo();
		this.classCombo.removeAllItems();
		TreeSet<String> classKeys = this.systemRecord.getAllUniqueClassNames();
		if (classKeys.size() > 0) {
			classRecord = this.systemRecord.getUniqueClassNamed(classKeys.first());
			refreshClassGauges();
			refreshClassValues();
			fillCombo(classCombo, classValues);
			this.classCombo.setSelectedIndex(0);
		}
	} 

	/**
	 * For each method column marked for the dashboard and the class view, gauges every unique
	 * class's methods and records the position indexOfMax picks, keeping the highest across
	 * columns.
	 */
	public void refreshClassValues() {
		MetricColumnDetailInterface[] mcdi = MetricConfiguration.getMethodColumnDetails();
		TreeSet<String> names = systemRecord.getAllUniqueClassNames();
		for (MetricColumnDetailInterface element : mcdi) {
			if(element.isDashboard() && element.isDashboardClass()) {
				for (String name : names) {
					ParserClassRecordInterface parent = systemRecord.getUniqueClassNamed(name);
					int[] values = MetricGauge.gauge(parent, KIND_CLASS, KIND_METHOD, element.getKey());
					putClassValue(name, indexOfMax(values));
				}
			}
		}
	}
	
	/**
	 * Same ranking for packages, over class columns and then method columns marked for the package
	 * view.
	 */
	public void refreshPackageValues() {
		for (MetricColumnDetailInterface mcdi : MetricConfiguration.getClassColumnDetails()) {
			if(mcdi.isDashboard() && mcdi.isDashboardPackage()) {
				for (ParserPackageRecordInterface entry : systemRecord.allPackages()) {
					int[] values = MetricGauge.gauge(entry, KIND_PACKAGE, KIND_CLASS, mcdi.getKey());
					putPackageValue(entry.getName(), indexOfMax(values));
				}
			}
		}
		for (MetricColumnDetailInterface mcdi : MetricConfiguration.getMethodColumnDetails()) {
			if(mcdi.isDashboard() && mcdi.isDashboardPackage()) {
				for (ParserPackageRecordInterface entry : systemRecord.allPackages()) {
					int[] values = MetricGauge.gauge(entry, KIND_PACKAGE, KIND_METHOD, mcdi.getKey());
					putPackageValue(entry.getName(), indexOfMax(values));
				}
			}
		}
	}
	
	/**
	 * Returns the last index among 0, 1 and 2 whose value is positive, or 0 when none is; values
	 * must hold at least three entries. For example, {5, 0, 3} gives 2, {0, 4, 0} gives 1, and {0,
	 * 0, 0} gives 0.
	 */
	private int indexOfMax(int[] values) {
		int index = 0;
		for (int i = 0; i < 3; i++) {
			if(values[i] > 0) index = i;
		}
		return index;
	}

	private void putPackageValue(String name, int pos) {
		putValue(this.packageValues, name, pos);
	}
	private void putClassValue(String name, int pos) {
		putValue(this.classValues, name, pos);
	}
    
	/**
	 * Adds a new item for an unseen name; otherwise it raises the level only when pos is higher,
	 * so each name ends with the largest position reported. For example, positions 1, 0 and 2 for
	 * one name leave level 2.
	 */
	private void putValue(Map<String, ComboItem> values, String name, int pos) {
		ComboItem match = values.get(name);
		if (match == null)
			values.put(name, new ComboItem(name, pos));
		else {
			if (match.getLevel() < pos)
				match.setLevel(pos);
		}
	}
	
	/**
	 * Linear scan comparing each element's name with key; every element must be a ComboItem and
	 * key must not be null. Returns the first match, or null.
	 */
	private Object findItem(JComboBox target, String key) {
		ListModel  model = target.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			if(key.equals(((ComboItem) model.getElementAt(i)).getName())) 
				return model.getElementAt(i);
		}
		return null;
	}

	/**
	 * Adds items from level 2 down to 0, alphabetical within a level because the map is a TreeMap.
	 * For example, {a:0, b:2, c:2, d:1} is added as b, c, d, a. Items already in the combo are
	 * kept.
	 */
	private void fillCombo(JComboBox target, Map<String, ComboItem> values) {
		ComboItemRenderer rend = new ComboItemRenderer();
		target.setRenderer(rend);
		for (int i = 2; i > -1; i--) {
			for (String key : values.keySet()) {
				if (values.get(key).getLevel() == i) {
					target.addItem(values.get(key));
				}
			}
		}
	}

	/**
	 * Clearing the tab fields makes the tab getters build fresh tabs on their next call; the
	 * ranking maps are replaced so the next setRecord ranks from scratch.
	 */
	public void clearAll() {
		this.systemGauges.removeAll();
		this.systemGauges.repaint();
		this.packageGauges.removeAll();
		this.packageGauges.repaint();
		this.classGauges.removeAll();
		this.classGauges.repaint();
		this.systemTab = null;
		this.packageTab = null;
		this.classTab  = null;
		this.packageValues = new TreeMap<String, ComboItem>();
		this.classValues  = new TreeMap<String, ComboItem>();
		repaint();
	}

	class DashboardActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == actionButton) {
			}
		}
	}
}
