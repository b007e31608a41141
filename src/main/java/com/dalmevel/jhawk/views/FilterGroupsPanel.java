/*
 * Lets the user build, edit, load and save a list of filter groups in a Swing panel. The upper
 * table lists groups through a SortFieldTableModel and one shared single-selection model.
 * Selecting a row records its index and group, and fills the lower table with that group's
 * records. setGroups is the one place that installs a new FilterList, updating both the table
 * model and groupList, and every add, replace, merge, delete and file load ends up there. Groups
 * are matched by identifier, so adding a group whose identifier already exists replaces it in
 * place. Buttons and group selection events are both routed through the inner ActionHandler.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.FilterRecord;
import com.dalmevel.jhawk.filter.xml.FilterLoader;
import com.dalmevel.jhawk.interfaces.FilterChangeListener;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class FilterGroupsPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane groupTableScrollPane, recordsTableScrollPane;
	JButton addReplaceGroupButton,deleteGroupButton,amendGroupButton,addFromFileButton,replaceFromFileButton,saveToFileButton;
	JButton detailLevelButtons;
	FilterChangeListener filterListener;
	DetailLevelPanel detailLevelPane;
	JPanel metricPanel;
	JLabel titleLabel;
	int groupIndex;
	String fileName;
	ActionHandler actionHandler = new ActionHandler();
	DefaultListSelectionModel groupSelectionModel;
	FilterList groupList = new FilterList();
	/**
	 * newFilterGroup is the group made by createNewGroup and added by addNewGroup; selectedGroup
	 * is the group from the last group-table selection and is the one the amend dialog edits.
	 */
	FilterGroup newFilterGroup, selectedGroup;
	/**
	 * Empty rows used to build the record table before any group is shown.
	 */
	FilterRecord[] recordRows = new FilterRecord[0];
	JTable groupTable, recordTable;
	private GetFileNamePanel filterFilePane;
	/**
	 * Row index from the last group selection; the delete button reads it, and list changes do not
	 * reset it, which is why delete checks it against the list size.
	 */
	private int selectedIndex;

	public FilterGroupsPanel(FilterList filterList) {
		initLayout(filterList);
	}

	/**
	 * Reads the file named in filterFilePane. With replace true the loaded list becomes the whole
	 * group list; otherwise each loaded group is appended or replaces the one with the same
	 * identifier. An empty file name does nothing, and any load failure is printed and shown in a
	 * dialog without changing the groups.
	 */
	public void loadFilterFile(boolean replace) {
		if (!"".equals(filterFilePane.getFileName())) {
			try {
				FilterList filterList = FilterLoader.loadFilters(filterFilePane
						.getFileName());
				if (replace)
					setGroups(filterList);
				else
					addAllGroups(filterList);
			} catch (Exception ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "Could not load filter file: " + ex.getMessage());
			}
		}
	}

	public void onGroupSelected(ListSelectionEvent event) {
		// In single-selection mode the minimum index is the selected row; -1 means the selection
		// was cleared, and the stored index and group are then kept as they were.
		int selectedIndex = ((DefaultListSelectionModel) event.getSource()).getMinSelectionIndex();

		if (selectedIndex == -1)
			return;
		if (getTableGroups() != null) {
			this.selectedIndex = selectedIndex;
			// This guard covers the row 0 selection made in initLayout before any group exists;
			// the index is still stored.
			if (getTableGroups().size() > 0) {
				selectedGroup = (FilterGroup) getTableGroups().getFilters().get(selectedIndex);
				showGroupRecords(selectedGroup);
			}
		}
	}

	/**
	 * Builds the layout with a running row counter y inside filesGroupPane: title at row 0, file
	 * name pane at 1, file buttons at 2, a label at 3, the group table over rows 4 to 10, group
	 * buttons at 11, the detail level pane over 12 to 15, a label at 16, and the records table at
	 * 19.
	 */
	public void initLayout(FilterList filterList) {
		int y = 0;
		setLayout(new GridBagLayout());
		GridBagConstraints c = LayoutHelper.createSpanConstraints(0, 0, 3, false);
		c.insets = new Insets(2, 2, 2, 2);
		add(createHeaderLabel("Manage Filter Groups"), c);

		JPanel filesGroupPane = createPanel();
		groupTable = createTable("Group records Table",
				new SortFieldTableModel(groupList), getGroupSelectionModel());
		groupTableScrollPane = createScrollPane(
						"Scroll Pane for group records table", groupTable);

		// add file name stuff first
		GridBagConstraints mc = LayoutHelper.createSpanConstraints(0, y, 3, false);
		mc.insets = new Insets(2, 2, 2, 2);
		filesGroupPane.add(createLabel("Manage Filter Files"), mc);
		y++;

		filterFilePane = new GetFileNamePanel(0);
		filterFilePane.setName("FilterFileNamePane");
		filterFilePane.setLabelText("Filter File");
		filesGroupPane.add(filterFilePane, LayoutHelper.createSpanConstraints(0, y, 3, false));
		y++;
		addFromFileButton = createButton("Add from File");
		filesGroupPane.add(addFromFileButton, LayoutHelper.createSpanConstraints(0, y, 1, false));
		replaceFromFileButton = createButton("Replace from File");
		filesGroupPane.add(replaceFromFileButton, LayoutHelper.createSpanConstraints(1, y, 1, false));
		saveToFileButton = createButton("Save to File");
		filesGroupPane.add(saveToFileButton, LayoutHelper.createSpanConstraints(2, y, 1, false));
		y++;

		mc = LayoutHelper.createSpanConstraints(0, y, 3, false);
		mc.insets = new Insets(2, 2, 2, 2);
		filesGroupPane.add(createLabel("Filter Record Groups"), mc);
		y++;

		mc = LayoutHelper.createFillConstraints(0, y);
		mc.gridheight = 7;
		mc.gridwidth = 5;
		mc.weightx = 1;
		mc.weighty = 1;
		filesGroupPane.add(groupTableScrollPane, mc);
		y += 7;
		addReplaceGroupButton = createButton("Add/Replace Filter Group");
		filesGroupPane.add(addReplaceGroupButton, LayoutHelper.createSpanConstraints(0, y, 1, false));
		deleteGroupButton = createButton("Delete Filter Group");
		filesGroupPane.add(deleteGroupButton, LayoutHelper.createSpanConstraints(1, y, 1, false));
		amendGroupButton = createButton("Amend Filter Group");
		filesGroupPane.add(amendGroupButton, LayoutHelper.createSpanConstraints(2, y, 1, false));
		y++;

		mc = createConstraints(0, y, 1, 1);
		mc.gridheight = 4;
		mc.gridwidth = 3;
		mc.fill = GridBagConstraints.HORIZONTAL;
		mc.weightx = 1;
		mc.weighty = 0;
		filesGroupPane.add(getDetailLevelPane(), mc);
		// Package is the default level, so getDetailLevel returns 2 until the user picks another.
		getDetailLevelPane().setPackageSelected(true);
		y += 4;
		mc = LayoutHelper.createSpanConstraints(0, y, 3, false);
		mc.insets = new Insets(2, 2, 2, 2);
		filesGroupPane.add(createLabel("Filter Records in Selected Group "), mc);
		y = y + 3;
		addRecordsTable(y, filesGroupPane);
		c = LayoutHelper.createFillConstraints(0, 1);
		// The files pane spans y rows of the outer grid, 19 at this point, below the header.
		c.gridheight = y;
		c.gridwidth = 3;
		c.weightx = 1;
		c.weighty = 1;
		add(filesGroupPane, c);
		// The listener is attached before the initial selection so that selecting row 0 runs
		// onGroupSelected. The passed-in groups are added only after that, and each addGroup
		// redisplays the records of the selected row.
		getGroupSelectionModel().addListSelectionListener(actionHandler);
		getGroupSelectionModel().setSelectionInterval(0, 0);
		if (groupList.size() > 0) {
			showGroupRecords((FilterGroup) groupList.getFilters().get(0));
		}
		if (filterList != null && filterList.getFilters() != null) {
			try {
				addAllGroups(filterList);
			} catch (JHawkException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Puts the records table in its own grid panel and adds that panel to filesGroupPane at column
	 * 0, row y, spanning three columns and three rows.
	 */
	public void addRecordsTable(int y, JPanel filesGroupPane) {
		JPanel recordsTablePane = createPanel();
		// The record table has its own selection model, separate from the group selection.
		recordTable = createTable("Records Table", new FilterTableModel(
				recordRows, ""), new DefaultListSelectionModel());
		recordsTableScrollPane = createScrollPane(
				"Scroll Pane for records table", recordTable);
		GridBagConstraints cx = LayoutHelper.createFillConstraints(0, 0);
		cx.gridheight = 7;
		cx.gridwidth = 5;
		cx.weightx = 3;
		cx.weighty = 3;
		recordsTablePane.add(recordsTableScrollPane, cx);

		cx = createConstraints(0, y, 1, 1);
		cx.gridheight = 3;
		cx.gridwidth = 3;

		filesGroupPane.add(recordsTablePane, cx);

	}

	private JScrollPane createScrollPane(String name, Component comp) {
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setName(name);
		scrollPane
				.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane
				.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(comp);
		return scrollPane;
	}

	private JTable createTable(String name, TableModel model,
			ListSelectionModel selectionModel) {
		JTable mytable = new JTable();
		mytable.setName(name);
		mytable.setAutoResizeMode(3); // size columns to fit
		mytable.setMaximumSize(new java.awt.Dimension(4096, 200000));
		mytable.setPreferredScrollableViewportSize(new java.awt.Dimension(1024, 1024));
		mytable.setAutoCreateColumnsFromModel(true);
		mytable.setPreferredSize(new java.awt.Dimension(604, 1024));
		mytable.setBounds(0, 0, 604, 158);
		mytable.setMinimumSize(new java.awt.Dimension(0, 0));
		// The model is set before the columns are built from it. The selection model is set last
		// so that it replaces the one the JTable made; for the group table this is the shared
		// single-selection model that carries the listener.
		mytable.setModel(model);
		mytable.createDefaultColumnsFromModel();
		mytable.setSelectionModel(selectionModel);
		return mytable;
	}

	private JButton createButton(String name) {
		JButton button = new JButton();
		button.setText(name);
		button.addActionListener(actionHandler);
		return button;
	}

	private JPanel createPanel() {
		JPanel groupFilesPanelPane = new JPanel();
		groupFilesPanelPane.setLayout(new java.awt.GridBagLayout());
		groupFilesPanelPane.setMinimumSize(new java.awt.Dimension(100, 100));
		return groupFilesPanelPane;
	}

	private CaptionLabel createHeaderLabel(
			String text) {
		CaptionLabel captionLabel = new CaptionLabel();
		captionLabel.setPreferredSize(new java.awt.Dimension(400, 30));
		captionLabel.setMinimumSize(new java.awt.Dimension(100, 30));
		captionLabel.setFont(new java.awt.Font("SansSerif", 1, 16));
		captionLabel.setCaption(text);
		return captionLabel;
	}

	private JLabel createLabel(String text) {
		JLabel label = new JLabel();
		label.setPreferredSize(new java.awt.Dimension(400, 30));
		label.setMinimumSize(new java.awt.Dimension(100, 30));
		label.setFont(new java.awt.Font("SansSerif", 1, 16));
		label.setText(text);
		return label;
	}

	/**
	 * Each call builds a fresh model and a fresh selection model, so no row selection carries over
	 * from the previous group; a null group uses the no-argument model.
	 */
	public void showGroupRecords(FilterGroup group) {
		if (group != null) {
			recordTable.setModel(new FilterTableModel(group));
		} else {
			recordTable.setModel(new FilterTableModel());
		}
		recordTable.createDefaultColumnsFromModel();
		recordTable.setSelectionModel(new DefaultListSelectionModel());

	}
	public void onRecordSelected(FilterGroup fg) {
	}

	/**
	 * Created once in single-selection mode and used by the group table.
	 */
	private DefaultListSelectionModel getGroupSelectionModel() {
		if (groupSelectionModel == null) {
			groupSelectionModel = new DefaultListSelectionModel();
			groupSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return groupSelectionModel;
	}

	/**
	 * Writes to the file named in filterFilePane, overwriting it: an XML declaration, a
	 * FILTER_GROUPS root, and each group's toXml output in list order. Writer errors propagate to
	 * the caller; the save button reports them in a dialog.
	 */
	public void saveFilterGroups() throws IOException {
		FileWriter fw = null;
		PrintWriter out = null;
		fw = new FileWriter(filterFilePane.getFileName());
		out = new PrintWriter(fw);
		out.write("<?xml version=\"1.0\"?><FILTER_GROUPS>");
		for (FilterGroup group : groupList.getFilters())
			out.write(group.toXml());
		out.write("</FILTER_GROUPS>");
		fw.close();
		out.close();
	}
	/**
	 * Expects createNewGroup to have run, since findGroupIndex reads the group's identifier.
	 */
	public void addNewGroup() throws JHawkException {
		addGroup(newFilterGroup);
	}

	/**
	 * containsFilter has already replaced any group with the same identifier and refreshed the
	 * table, so only a new identifier is appended here. For example, adding a group with
	 * identifier X to a list holding X swaps the old X at its position, and the size stays the
	 * same.
	 */
	public void addGroup(FilterGroup group) throws JHawkException {
		if (!containsFilter(group)) {
			groupList.getFilters().add(group);
			setGroups(groupList);
		}
	}
	
	public void addGroups(FilterGroup[] groups) throws JHawkException {
		for (int i = 0; i < groups.length; i++) {
			addGroup(groups[i]);
		}
	}

	public void addAllGroups(FilterList filterList) throws JHawkException {
		for (FilterGroup group : filterList.getFilters()) {
			addGroup(group);
		}
	}
	
	public void createNewGroup() {
		newFilterGroup = new FilterGroup("", "");
	}

	/**
	 * Linear search by metric column key; returns the first matching position, or -1.
	 */
	public int indexOfMetric(JHawkMetricInterface allMetrics[],
			JHawkMetricInterface metric) {
		int index = -1;
		for (int u = 0; u < allMetrics.length; u++) {
			if (allMetrics[u].getMetricColumnDetail().getKey().equals(
					metric.getMetricColumnDetail().getKey())) {
				return u;
			}
		}
		return index;
	}
	/**
	 * Compares by reference, so only that exact instance is dropped and other groups with the same
	 * identifier stay. Delete uses this to build the new list.
	 */
	public List<FilterGroup> otherGroups(FilterGroup currentGroup) {
		List groups = getTableGroups().getFilters();
		List otherGroups = new ArrayList<FilterGroup>();
		for (Object o : groups) {
			if (o != currentGroup)
				otherGroups.add(o);

		}
		return otherGroups;
	}
	
	/**
	 * The cast holds because the group table model is only ever set to a SortFieldTableModel.
	 */
	public FilterList getTableGroups() {
		SortFieldTableModel model = (SortFieldTableModel) groupTable.getModel();
		return model.getFieldList();
	}
	
	public List<FilterGroup> getGroupList() {
		return groupList.getFilters();
	}
	
	public void setFilterListener(FilterChangeListener listener) {
		this.filterListener = listener;
	}

	/**
	 * Re-attaching the shared selection model keeps the selection listener and the current row
	 * across model swaps. A negative selection is treated as row 0, so when groups exist and
	 * nothing is selected, the first group's records are shown.
	 */
	public void setGroups(FilterList fl) {
		groupTable.setModel(new SortFieldTableModel(fl));
		groupTable.createDefaultColumnsFromModel();
		groupTable.setSelectionModel(getGroupSelectionModel());
		int selectedIndex = getGroupSelectionModel().getMinSelectionIndex();
		groupList = fl;
		if (selectedIndex < 0)
			selectedIndex = 0;
		if (getTableGroups().size() > 0) {
			showGroupRecords((FilterGroup) fl.getFilters().get(selectedIndex));
		} else {
			showGroupRecords(null);
		}
	}

	protected DetailLevelPanel getDetailLevelPane() {
		if (detailLevelPane == null) {
			detailLevelPane = new DetailLevelPanel(this, true, "Metric level for metrics in the added Filter Group...");
			detailLevelPane.setName("DetailLevelButtonPane");
		}
		return detailLevelPane;
	}

	public static GridBagConstraints createConstraints(int x, int y, int w,
			int h) {
		GridBagConstraints constraints = LayoutHelper.createFillConstraints(x, y);
		constraints.gridheight = h;
		constraints.gridwidth = w;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		return constraints;
	}
	/**
	 * Besides reporting a match, this replaces the group that has the same identifier at its index
	 * and refreshes the table before returning true.
	 */
	public boolean containsFilter(FilterGroup group) {
		int index = findGroupIndex(group);
		if (index != -1) {
			FilterList grouplist = getTableGroups();
			grouplist.getFilters().set(index,group);
			setGroups(grouplist);
			return true;
		}
		return false;
	}

	/**
	 * Unlike containsFilter, this keeps the existing group object and merges the given group's
	 * filters into it; an unknown identifier does nothing.
	 */
	public void updateGroup(FilterGroup group) {
		int index = findGroupIndex(group);
		if (index != -1) {
			FilterList grouplist = getTableGroups();
			((FilterGroup) grouplist.getFilters().get(index)).mergeFilters(group);
			setGroups(grouplist);
		}
	}

	/**
	 * The position is counted in the table's list, which is the list that callers index with get
	 * and set.
	 */
	public int findGroupIndex(FilterGroup group) {
		List ogroups = getTableGroups().getFilters();
		int index = 0;
		for (Object o : ogroups) {
			FilterGroup tgroup = (FilterGroup) o;
			if (tgroup.getIdentifier().equals(group.getIdentifier())) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Level 0 selects method, 1 class and 2 package, matching getDetailLevel; any other value
	 * keeps the current choice. Locking disables the pane and its buttons, and nothing here
	 * re-enables them when locked is false. The field is used directly, so getDetailLevelPane must
	 * already have run, as it does in initLayout.
	 */
	public void setDetailLevel(int level, boolean locked) {

		switch (level) {
		case 0:
			detailLevelPane.setMethodSelected(true);
			break;
		case 1:
			detailLevelPane.setClassSelected(true);
			break;
		case 2:
			detailLevelPane.setPackageSelected(true);
			break;
		default:
			break;
		}
		if (locked) {
			detailLevelPane.setEnabled(false);
			detailLevelPane.setButtonsEnabled(false);
		}

	}

	/**
	 * The panel's buttons send their events to actionHandler instead of here.
	 */
	public void actionPerformed(ActionEvent arg0) {
	}
	/**
	 * Package is checked first, so if more than one level reports selected, the coarsest wins; -1
	 * means none is selected.
	 */
	public int getDetailLevel() {
		if (detailLevelPane.isPackageSelected())
			return 2;
		if (detailLevelPane.isClassSelected())
			return 1;
		if (detailLevelPane.isMethodSelected())
			return 0;
		return -1;
	}
	class ActionHandler implements ActionListener, ListSelectionListener {
		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == deleteGroupButton) {
				// Uses the index from the last selection event; it can be out of range after the
				// list shrinks, hence the size check.
				int index = selectedIndex;
				if (index >= getTableGroups().size())
					return;
				FilterGroup filterGroup = getTableGroups().getFilters().get(index);
				int response = JOptionPane.showConfirmDialog(null,"Are you sure you want to delete the "+ filterGroup.getIdentifier() + " row?");
				if (response == JOptionPane.YES_OPTION) {
					// The remaining groups become a new FilterList, which setGroups installs as
					// both the table model and groupList.
					FilterList fields = new FilterList(otherGroups(filterGroup));
					setGroups(fields);
				}
			}
			if (event.getSource() == addReplaceGroupButton) {
				// For this panel FilterDialog takes the metrics of the level selected in the detail
				// pane, not the package metrics passed here.
				FilterDialog metricList = new FilterDialog(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(),"Add to Filter", getDetailLevelPane().getDetailLevel(), FilterGroupsPanel.this);
				metricList.setVisible(true);
			}
			if (event.getSource() == amendGroupButton) {
				JHawkMetricInterface metrics[] = new JHawkMetricInterface[0];
				String title = "Amend package filter";
				// Maps the level to the method, class or package registry; with no level selected,
				// the metric array stays empty and the package title is kept.
				switch (getDetailLevel()) {
				case 0:
					metrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
					title = "Amend method filter";
					break;
				case 1:
					metrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
					title = "Amend class filter";
					break;
				case 2:
					metrics = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
					break;
				default:
					break;
				}
				// Passes selectedGroup, the group from the last selection event.
				FilterDialog metricList = new FilterDialog(metrics, title,
						getDetailLevel(), FilterGroupsPanel.this, selectedGroup, true);
				metricList.setVisible(true);
			}
			if (event.getSource() == saveToFileButton) {
				try {
					saveFilterGroups();
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(FilterGroupsPanel.this, "Could not save filter file: " + e.getMessage());
				}
			}
			if (event.getSource() == addFromFileButton) {
				loadFilterFile(false);
			}
			if (event.getSource() == replaceFromFileButton) {
				loadFilterFile(true);
			}
		}
		public void valueChanged(ListSelectionEvent event) {
			onGroupSelected(event);
		}
	}

}
