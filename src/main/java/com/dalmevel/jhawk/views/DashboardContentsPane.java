/*
 * Builds a tabbed metrics dashboard with an optional Snapshot tab and System, Package and Class
 * tabs. Each of the last three pairs a panel of pie-chart gauges with stacked top-N tables. The
 * constructor creates the tabs while no system record exists, so they start empty. setSystemRecord
 * then fills them in order: snapshot, system gauges and top packages, the first package's gauges
 * and top classes, the first class's gauges and top methods, and finally the two combo boxes.
 * Choosing a combo entry calls selectPackage or selectClass, which swap the current record and
 * redraw that tab; entries are ranked by the highest gauge band any dashboard metric reaches for
 * that name.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metrics.ClassTableModel;
import com.dalmevel.jhawk.models.MetricGauge;
import com.dalmevel.jhawk.table.MethodTableModel;
import com.dalmevel.jhawk.metrics.TopMethodsTableModel;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.summary.SummaryPanel;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.table.DashboardRecord;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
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

public class DashboardContentsPane extends JPanel
{
	private static final long serialVersionUID = -3885414101222578317L;
	JTabbedPane tabbedPane;
	JButton actionButton = null;
	/**
	 * Read only when the tabbed pane is first built, so changing it afterwards neither adds nor
	 * removes the Snapshot tab.
	 */
	boolean snapshotEnabled = true;
	ParserSystemRecordInterface systemRecord = null;
	ParserPackageRecordInterface packageRecord = null;
	ParserClassRecordInterface classRecord = null;
	SummaryPanel snapshotPanel = null;
	GaugeTablePanel packageTab = null;
	GaugeTablePanel classTab = null;
	GaugeTablePanel systemTab = null;

	JPanel topPackagesPanel;
	/**
	 * One results panel per saved dashboard row of the matching kind, rebuilt in row order on
	 * every refresh.
	 */
	PackageResultsPanel topPackagePanels[];
	JPanel topClassesPanel;
	ClassResultsPanel topClassPanels[];
	JPanel topMethodsPanel;
	MethodResultsPanel topMethodPanels[];

	/**
	 * Created by the get...GaugesPanel methods and filled by the refresh...Gauges methods, which
	 * assume these are non-null.
	 */
	JPanel systemGaugesPanel = null;
	JPanel packageGaugesPanel = null;
	JPanel classGaugesPanel = null;
	JPanel placeholderPanel = null;
	JPanel spacerPanel = null;
	JComboBox packageComboBox = null;
	JComboBox classComboBox = null;
	/**
	 * Scope codes passed to MetricGauge.gauge as the scope of the record and the scope of the
	 * items counted inside it; for example SCOPE_PACKAGE with SCOPE_CLASS counts the classes of
	 * one package.
	 */
	public static int SCOPE_SYSTEM = 0;
	public static int SCOPE_PACKAGE = 1;
	public static int SCOPE_CLASS = 2;
	public static int SCOPE_METHOD = 3;
	/**
	 * Maps each name to its combo entry, sorted by name, and holds the highest band found for that
	 * name. The maps survive setSystemRecord calls until reset replaces them.
	 */
	Map<String,ComboItem> packageItems = new TreeMap<String,ComboItem>();
	Map<String,ComboItem> classItems = new TreeMap<String,ComboItem>();
	SnapshotActionListener actionListener = new SnapshotActionListener();
	/**
	 * Handed to each PackageResultsPanel built in refreshTopPackages.
	 */
	boolean detailed = true;
	
	public DashboardContentsPane(boolean snapshotEnabled)
	{
		this(snapshotEnabled,true);
	}
	
	public DashboardContentsPane(boolean snapshotEnabled, boolean detailed)
	{
		this.snapshotEnabled = snapshotEnabled;
		this.detailed = detailed;
		setName("DashboardContentsPane");
		setLayout(new GridLayout());
		// The tabs are built here while systemRecord is still null. The top-N panels therefore
		// stay empty and the snapshot panel gets a null record until setSystemRecord fills them.
		add(getTabbedPane(), createGridConstraints(1, 1, 4, 4));
	}
	
	public JTabbedPane getTabbedPane() 
	{
		if (tabbedPane == null )
		{
			tabbedPane = new JTabbedPane();
			tabbedPane.setName("tabs");
			tabbedPane.setPreferredSize(new Dimension(750, 550));
			tabbedPane.setMinimumSize(new Dimension(750,550));
			// Incrementing after each insert keeps tab indexes contiguous: with the Snapshot tab,
			// System lands at 1; without it, System lands at 0.
			int tabIndex = 0;
			
			if (snapshotEnabled)
				tabbedPane.insertTab("Snapshot", null, getSnapshotPanel(), null, tabIndex++);
			tabbedPane.insertTab("System", null, getSystemTab(), null, tabIndex++);
			tabbedPane.insertTab("Package", null, getPackageTab(), null, tabIndex++);
			tabbedPane.insertTab("Class", null, getClassTab(), null, tabIndex++);
			
		}
		return tabbedPane;
	}
	
	public SummaryPanel getSnapshotPanel() 
	{
		if (snapshotPanel == null )
		{
			snapshotPanel = new SummaryPanel(systemRecord);
		}
		return snapshotPanel;
	}

	public GaugeTablePanel getClassTab()
	{
		if (classTab == null )
		{
			// This tab's table lists top methods across the whole system, not just the selected
			// class; only the gauges follow the combo selection.
			classTab = new GaugeTablePanel(getClassComboBox(),getClassGaugesPanel(), getTopMethodsPanel(),true);
		}
		return classTab;
	}
	
	private JPanel getTopPackagesPanel()
	{
		if (topPackagesPanel == null)
		{
			topPackagesPanel = new JPanel();
			topPackagesPanel.setLayout(new BoxLayout(topPackagesPanel,BoxLayout.PAGE_AXIS));
			// Does nothing while systemRecord is null, which is the case during construction, so
			// the panel stays empty until refreshSystemGauges runs.
			refreshTopPackages();
		}
		return topPackagesPanel;
	}
	
	private void refreshTopPackages()
	{
		if (systemRecord != null)
		{
			// Old panels are discarded first so repeated refreshes don't stack duplicate tables.
			topPackagesPanel.removeAll();
			DashboardRecord [] tList = findItemsByKind(2);
			topPackagePanels  = new PackageResultsPanel[tList.length];
			int i = 0;
			for (DashboardRecord item : tList)
			{
				PackageResultsPanel p = new PackageResultsPanel(true,detailed);
				// Each saved row supplies the metrics to show, the metric to sort by and how many
				// rows to keep. For example, a row with a count of 10 ordered by a metric headed X
				// yields the title "Top 10 Packages in system - X".
				MethodTableModel tModel = new MethodTableModel(item.getShownMetrics(),item.getOrderMetric(),item.getShownCount());
				tModel.addNodes(systemRecord.allPackages().elements());
				p.setTitle("Top " + item.getShownCount() + " Packages in system - " + item.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				p.setModel(tModel);
				topPackagesPanel.add(p);
				p.getTablePanel().getTable().revalidate();
				topPackagePanels[i] = p;
				i++;
			}
			topPackagesPanel.revalidate();
		}
	}

	private JPanel getTopClassesPanel()
	{
		if (topClassesPanel == null)
		{
			topClassesPanel = new JPanel();
			topClassesPanel.setLayout(new BoxLayout(topClassesPanel,BoxLayout.PAGE_AXIS));
			refreshTopClasses();
		}
		return topClassesPanel;
	}

	private void refreshTopClasses()
	{
		if (systemRecord != null)
		{
			topClassesPanel.removeAll();
			// Kind 1 picks ".class." rows, and the classes come from the whole system regardless
			// of the selected package.
			DashboardRecord [] tList = findItemsByKind(1);
			topClassPanels  = new ClassResultsPanel[tList.length];
			int i = 0;
			for (DashboardRecord item : tList)
			{
				ClassResultsPanel p = new ClassResultsPanel(true);
				ClassTableModel tModel = new ClassTableModel(item.getShownMetrics(),item.getOrderMetric(),item.getShownCount());
				tModel.load(systemRecord.allClasses().elements());
				p.setTitle("Top " + item.getShownCount() + " Classes in System - " + item.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				p.setModel(tModel);
				topClassesPanel.add(p);
				p.getTablePanel().getTable().revalidate();
				topClassPanels[i] = p;
				i++;
			}
			topClassesPanel.revalidate();
		}
	}
	
	private JPanel getTopMethodsPanel()
	{
		if (topMethodsPanel == null)
		{
			topMethodsPanel = new JPanel();
			topMethodsPanel.setLayout(new BoxLayout(topMethodsPanel,BoxLayout.Y_AXIS));
			refreshTopMethods();
		}
		return topMethodsPanel;
	}

	private void refreshTopMethods()
	{
		if (systemRecord != null)
		{
			topMethodsPanel.removeAll();
			// Kind 0 picks ".method." rows, and the methods come from the whole system regardless
			// of the selected class.
			DashboardRecord [] tList = findItemsByKind(0);
			topMethodPanels  = new MethodResultsPanel[tList.length];
			int i = 0;
			for (DashboardRecord item : tList)
			{
				MethodResultsPanel p = new MethodResultsPanel(true);
				TopMethodsTableModel tModel = new TopMethodsTableModel(item.getShownMetrics(),item.getOrderMetric(),item.getShownCount());
				tModel.populate(systemRecord.getAllMethods().elements());
				p.setHeaderText("Top " + item.getShownCount() + " Methods in System - " + item.getOrderMetric().getMetricColumnDetail().getColumnHeader());
				p.showResults(tModel);
				topMethodsPanel.add(p);
				p.getTablePanel().getTable().revalidate();
				topMethodPanels[i] = p;
				i++;
			}
			topMethodsPanel.revalidate();
		}
	}
	
	public DashboardRecord [] findItemsByKind(int type)
	{
		// Rows are loaded again on every call rather than cached in this class.
		DashboardRecord[] rawList = DashboardPersistence.loadRows();
		String searchString = "";
		switch (type)
		{
			case 0:
				searchString = ".method.";
				break;
			case 1:
				searchString = ".class.";
				break;
			case 2:
				searchString = ".package.";
				break;
		}
		// The first pass counts matches so the result array can be sized exactly; the second pass
		// copies them in their original order. Matching is a substring test on the row name, so a
		// name like "a.class.b" counts as kind 1.
		int count = 0;
		for (DashboardRecord i : rawList)
			if (i.getName().contains(searchString))
				count++;
		DashboardRecord[] list = new DashboardRecord[count];
		int j = 0;
		for (DashboardRecord i : rawList)
			if (i.getName().contains(searchString))
			{
				list[j] = i;
				j++;
			}
		return list;
	}
	
	public GaugeTablePanel getSystemTab()
	{
		if (systemTab == null )
		{
			systemTab = new GaugeTablePanel(null,getSystemGaugesPanel(),getTopPackagesPanel(),false);
		}
		return systemTab;
	}
	
	public GaugeTablePanel getPackageTab()
	{
		if (packageTab == null )
		{
			packageTab = new GaugeTablePanel(getPackageComboBox(),getPackageGaugesPanel(),getTopClassesPanel(),true);
		}
		return packageTab;
	}

	public static GridBagConstraints createGridConstraints (int gridx, int gridy, int ipadx, int ipady) 
	{
		// Fills in both directions with weight 1.0.
		return createGridConstraints(gridx, gridy, ipadx, ipady, true, true);
	}

	public static GridBagConstraints createGridConstraints (int gridx, int gridy, int ipadx, int ipady, boolean fillX, boolean fillY) 
	{
		GridBagConstraints constraints = new GridBagConstraints ();
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.ipadx = ipadx;
		constraints.ipady = ipady;
		// Fixed outer margins: 5 top, 6 left, 6 bottom, 7 right.
		constraints.insets = new Insets (5, 6, 6, 7);
		if (fillX) {
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 1.0;
		}
		// A later branch overrides fill: with only fillY it becomes VERTICAL, and with both flags
		// the last branch sets BOTH while both weights stay 1.0.
		if (fillY) {
			constraints.fill = GridBagConstraints.VERTICAL;
			constraints.weighty = 1.0;
		}
		if (fillX && fillY) {
			constraints.fill = GridBagConstraints.BOTH;
		}
		return constraints;
	}

	/**
	 * Not lazy: each call builds a new panel and overwrites the field, so refreshSystemGauges
	 * fills whichever panel was created last. getSystemTab calls this when it first builds the
	 * tab.
	 */
	public JPanel getSystemGaugesPanel() 
	{
		systemGaugesPanel = createGaugePanel("System Metric Gauges");
		return systemGaugesPanel;
	}
	
	/**
	 * Requires the System tab to exist. Adds one pie chart per metric flagged for the system
	 * dashboard, in the order package, class, then method metrics, and finally rebuilds the top
	 * packages tables.
	 */
	public void refreshSystemGauges()
	{
		systemGaugesPanel.removeAll();
		for (MetricColumnDetailInterface m : MetricConfiguration.getPackageColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardSystem())
			{
				int  [] counts = MetricGauge.gauge(systemRecord,SCOPE_SYSTEM, SCOPE_PACKAGE, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Packages in system)",counts);
				systemGaugesPanel.add(g);
			}
		}
		for (MetricColumnDetailInterface m : MetricConfiguration.getClassColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardSystem())
			{
				int  [] counts = MetricGauge.gauge(systemRecord,SCOPE_SYSTEM, SCOPE_CLASS, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Classes in system)",counts);
				systemGaugesPanel.add(g);
				g.setVisible(true);
				g.repaint();
			}
		}
		for (MetricColumnDetailInterface m : MetricConfiguration.getMethodColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardSystem())
			{
				int  [] counts = MetricGauge.gauge(systemRecord,SCOPE_SYSTEM, SCOPE_METHOD, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Methods in system)",counts);
				systemGaugesPanel.add(g);
				g.setVisible(true);
				g.repaint();
			}
		}
		refreshTopPackages();
		repaint();
	}

	/**
	 * packageRecord must be set because its name goes into the border title; the gauges count only
	 * the classes and methods of that package.
	 */
	public void refreshPackageGauges()
	{
		packageGaugesPanel.removeAll();
		packageGaugesPanel.setBorder(BorderFactory.createTitledBorder("Package Metric Gauges - " + packageRecord.getName()));
		for (MetricColumnDetailInterface m : MetricConfiguration.getClassColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardPackage())
			{
				int  [] counts = MetricGauge.gauge(packageRecord,SCOPE_PACKAGE, SCOPE_CLASS, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Classes in package)",counts);
				packageGaugesPanel.add(g);
				g.setVisible(true);
				g.repaint();
			}
		}
		for (MetricColumnDetailInterface m : MetricConfiguration.getMethodColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardPackage())
			{
				int  [] counts = MetricGauge.gauge(packageRecord,SCOPE_PACKAGE, SCOPE_METHOD, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Methods in package)",counts);
				packageGaugesPanel.add(g);
				g.setVisible(true);
				g.repaint();
			}
		}
		// The top classes tables are system-wide, yet they are rebuilt on every package change.
		refreshTopClasses();
		repaint();
	}
	
	/**
	 * Works like the package variant, for the current classRecord and its methods only.
	 */
	public void refreshClassGauges()
	{
		classGaugesPanel.removeAll();
		classGaugesPanel.setBorder(BorderFactory.createTitledBorder("Class Metric Gauges - " + classRecord.getName()));
		for (MetricColumnDetailInterface m : MetricConfiguration.getMethodColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardClass())
			{
				int  [] counts = MetricGauge.gauge(classRecord,SCOPE_CLASS, SCOPE_METHOD, m.getKey());
				PieChartPanel g = new PieChartPanel(m.getDescription(),"(All Methods in class)",counts);
				classGaugesPanel.add(g);
				g.setVisible(true);
				g.repaint();
			}
		}
		refreshTopMethods();
		repaint();
	}
	
	public JComboBox getPackageComboBox() 
	{
		if (packageComboBox == null )
		{
			packageComboBox = new JComboBox();
			packageComboBox.addItemListener(
				new ItemListener() 
				{
					public void itemStateChanged(ItemEvent ev) 
					{
						// Only SELECTED events act, so the DESELECTED event for the previous entry
						// is ignored. triggerCombo is false because the combo already shows the
						// choice.
						if (ev.getStateChange() == ItemEvent.SELECTED)
							selectPackage(ev,false);
					}
				}
			);
		}
		return packageComboBox;
	}
	
	public JComboBox getClassComboBox() 
	{
		if (classComboBox == null )
		{
			classComboBox = new JComboBox();
			classComboBox.addItemListener(
				new ItemListener() 
				{
					public void itemStateChanged(ItemEvent ev) 
					{
						if (ev.getStateChange() == ItemEvent.SELECTED)
							selectClass(ev,false);
					}
				}
			);
		}
		return classComboBox;
	}
	
	/**
	 * Looks the class up by the ComboItem's name; a null system record or an unknown name leaves
	 * everything unchanged. With triggerCombo true the combo is moved to the matching entry, which
	 * fires the combo listener and so a second refresh with triggerCombo false. The event item
	 * must be a ComboItem or the cast throws.
	 */
	public void selectClass(ItemEvent ev, boolean triggerCombo)
	{
		if (ev.getItem() != null  && systemRecord != null)
		{
			ParserClassRecordInterface p = systemRecord.getUniqueClassNamed(((ComboItem)ev.getItem()).getName()); 
			if (p != null)
			{
				classRecord = p;
				refreshClassGauges();
				if (triggerCombo)
				{
					Object obj = findComboItem(getClassComboBox(),((ComboItem)ev.getItem()).getName());
					getClassComboBox().setSelectedItem(obj);
				}
			}
		}
	}
	
	/**
	 * Linear search by name over the combo model; it returns null when no entry matches, and that
	 * null is then passed to setSelectedItem.
	 */
	private Object findComboItem(JComboBox cBox,String name)
	{
		ListModel t = cBox.getModel();
		for (int i = 0; i < t.getSize(); i++)
		{
			if (name.equals(((ComboItem)t.getElementAt(i)).getName()))
			{
				return t.getElementAt(i);
			}
		}
		return null;
	}
	
	/**
	 * Package counterpart of selectClass, looking the package up by name.
	 */
	public void selectPackage(ItemEvent ev, boolean triggerCombo)
	{
		if (ev.getItem() != null  && systemRecord != null)
		{
			ParserPackageRecordInterface p = systemRecord.getPackageNamed(((ComboItem)ev.getItem()).getName()); 
			if (p != null)
			{
				packageRecord = p;
				refreshPackageGauges();
				if (triggerCombo)
				{
					Object obj = findComboItem(getPackageComboBox(),((ComboItem)ev.getItem()).getName());
					getPackageComboBox().setSelectedItem(obj);
				}
			}
		}
	}
	
	/**
	 * Like getSystemGaugesPanel, this builds a fresh panel on each call.
	 */
	public JPanel getPackageGaugesPanel() 
	{
		packageGaugesPanel = createGaugePanel("Package Metric Gauges");
		return packageGaugesPanel;
	}
	
	public JPanel getClassGaugesPanel() 
	{
		classGaugesPanel = createGaugePanel("Class Metric Gauges");
		return classGaugesPanel;
	}
	
	public JPanel createGaugePanel(String title)
	{
		JPanel p =  new JPanel();
		p.setBorder(BorderFactory.createTitledBorder(title));
		FlowLayout l = new FlowLayout();
		l.setAlignment(FlowLayout.LEFT);
		p.setComponentOrientation( java.awt.ComponentOrientation.LEFT_TO_RIGHT);
		p.setLayout(l);
		return p;
	}
	
	/**
	 * The record must be non-null because the package names are read from it directly. It is
	 * stored first because every refresh below reads the field.
	 */
	public void setSystemRecord(ParserSystemRecordInterface systemRecord) 
	{
		this.systemRecord = systemRecord;
		if (snapshotEnabled)
			getSnapshotPanel().refresh(systemRecord);
		refreshSystemGauges();
		// Makes sure the combo exists before its field is used directly.
		getPackageComboBox();
		packageComboBox.removeAllItems();
		TreeSet packageList = this.systemRecord.getAllPackageNames();
		if (packageList.size() > 0)
		{
			// Gauges are first drawn for the first package name in TreeSet order, before the combo
			// is filled. The combo's index 0 is the first name of the highest level present, which
			// may be a different package.
			packageRecord = this.systemRecord.getPackageNamed((String)packageList.first());
			refreshPackageGauges();
			// packageItems is not cleared here, so names and levels from an earlier record remain
			// unless reset ran first.
			populatePackageItems();
			fillComboBox(packageComboBox,packageItems);
			packageComboBox.setSelectedIndex(0);
		}
		getClassComboBox();
		classComboBox.removeAllItems();
		// Same sequence for classes, keyed by unique class names.
		TreeSet classList = this.systemRecord.getAllUniqueClassNames();
		if (classList.size() > 0)
		{
			classRecord = this.systemRecord.getUniqueClassNamed((String)classList.first());
			refreshClassGauges();
			populateClassItems();
			fillComboBox(classComboBox,classItems);
			classComboBox.setSelectedIndex(0);
		}
	}
	
	
	/**
	 * For each method metric shown at class level, gauges the methods of every class and records
	 * the band from peakIndex. This makes one gauge call per metric per class.
	 */
	public void populateClassItems()
	{
		MetricColumnDetailInterface[] list = MetricConfiguration.getMethodColumnDetails();
		TreeSet allClasses = systemRecord.getAllUniqueClassNames();
		for (MetricColumnDetailInterface m : list)
		{
			if (m.isDashboard() && m.isDashboardClass())
			{
				for (Iterator i = allClasses.iterator();i.hasNext();)
				{
					String className = (String)i.next();
					int  [] counts = MetricGauge.gauge(systemRecord.getUniqueClassNamed(className),SCOPE_CLASS, SCOPE_METHOD, m.getKey());
					addClassItem(className,peakIndex(counts));
				}
			}
		}
	}
	
	/**
	 * A package's level combines class metrics and method metrics, ending at the highest band
	 * either kind reaches.
	 */
	public void populatePackageItems()
	{
		for (MetricColumnDetailInterface m : MetricConfiguration.getClassColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardPackage())
			{
				for (ParserPackageRecordInterface i : systemRecord.allPackages())
				{
					int  [] counts = MetricGauge.gauge(i,SCOPE_PACKAGE, SCOPE_CLASS, m.getKey());
					addPackageItem(i.getName(),peakIndex(counts));
				}
			}
		}
		for (MetricColumnDetailInterface m : MetricConfiguration.getMethodColumnDetails())
		{
			if (m.isDashboard() && m.isDashboardPackage())
			{
				for (ParserPackageRecordInterface i : systemRecord.allPackages())
				{
					int  [] counts = MetricGauge.gauge(i,SCOPE_PACKAGE, SCOPE_METHOD, m.getKey());
					addPackageItem(i.getName(),peakIndex(counts));
				}
			}
		}
	}
	
	// highest of the first three bands that has a non-zero count
	private int peakIndex(int [] counts)
	{
		// For example, counts {3,0,5} gives 2, {0,4,0} gives 1, and all zeros gives 0. Entries
		// past index 2 are ignored, and the array needs at least three entries.
		int j = 0;
		for (int i = 0; i < 3; i++)
			if (counts[i] > 0) j = i;
		return j;
	}
	
	private void addPackageItem(String name, int val)
	{
		updateItem(packageItems,name,val);
	}
	
	private void addClassItem(String name, int val)
	{
		updateItem(classItems,name,val);
	}
	
	private void updateItem(Map<String,ComboItem>map, String name, int val)
	{
		// Keeps the maximum level per name: a name first added at 1 and later reported at 2 ends
		// at 2, and a later 0 does not lower it.
		ComboItem p = map.get(name);
		if (p == null)
		{
			map.put(name,new ComboItem(name,val));
		}
		else if (p.getLevel() < val)
			p.setLevel(val);
	}

	/**
	 * Adds entries grouped by level from 2 down to 0, alphabetically within a level; for example,
	 * levels {a:0, b:2, c:2} give the order b, c, a. A level outside 0..2 would be skipped, but
	 * peakIndex only yields 0 to 2.
	 */
	private void fillComboBox(JComboBox t,Map<String,ComboItem> items)
	{
		t.setRenderer(new ComboItemRenderer());
		for (int i = 2; i > -1 ; i--) 
		{
			for (String k : items.keySet())
			{
				if (items.get(k).getLevel() == i)
				{
					t.addItem(items.get(k));
				}
			}
		}
	}
	
	/**
	 * Empties the gauge panels, replaces the item maps and drops the tab references. Tabs already
	 * in the tabbed pane stay, while the tab getters would build new objects on their next call.
	 * All three gauge panel fields must be non-null.
	 */
	public void reset()
	{
		systemGaugesPanel.removeAll();
		systemGaugesPanel.repaint();
		packageGaugesPanel.removeAll();
		packageGaugesPanel.repaint();
		classGaugesPanel.removeAll();
		classGaugesPanel.repaint();
		systemTab = null;
		packageTab = null;
		classTab = null;
		packageItems = new TreeMap<String,ComboItem> ();
		classItems = new TreeMap<String,ComboItem>();
		repaint();
	}

	
	class SnapshotActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent a)
		{
			if (a.getSource() == actionButton)
			{
			}
		}
	}	
		
}
