/*
 * Lets the user name and describe a filter group, choose a range option and pick metrics, then
 * passes the resulting FilterGroup to a FilterGroupsPanel. A constructor stores the edit flag and
 * group, then configure picks the metric level and metric list, and initialize builds the content
 * pane once. In edit mode the pane is preloaded from the existing group by loadGroup.
 * applySelection builds a new group from the fields and the chosen option and either adds it to
 * the target panel or updates it there.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.FilterRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FilterDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	JPanel contentPane;
	/**
	 * Option clicks need no handling here because applySelection reads the chosen option from
	 * metricList when it runs.
	 */
	NoOpActionListener listener = new NoOpActionListener();
	JHawkMetricInterface[] metrics;
	MetricSelectionList metricList;
	String title = "";
	FilterGroup group = null;
	String groupName = "";
	String groupDescription = "";
	/**
	 * Metric level: 0 for method, 1 for class and 2 for package, as the switch in configure maps
	 * it.
	 */
	int metricType;
	/**
	 * Only a FilterGroupsPanel target gets special handling, in configure and in applySelection.
	 * For any other object the dialog uses the arguments as given and sends the result nowhere.
	 */
	Object target;
	JTextField groupIdField;
	JTextField descriptionField;
	boolean editMode = false;
	MetricSelectionPanel metricSelector;


	/**
	 * Has effect on loading only before the content pane is built, since buildContentPane reads it
	 * once to decide on loadGroup. After construction, only applySelection reads it, to choose
	 * update over add.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public static void main(String[] args) {
		try {
			MetricConfiguration.loadConfiguration("D:\\jhawk.properties");
		} catch (JHawkException e) {
			e.printStackTrace();
		}
		// 2 selects package metrics
		FilterDialog dialog = 
			new FilterDialog(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(),"Test Metric Selection",
					2, new FilterGroupsPanel(null));
		dialog.setVisible(true);
	}
	/**
	 * @return Returns the groupIdField.
	 */
	public JTextField getGroupIdField() {
		return groupIdField;
	}
	/**
	 * @return Returns the descriptionField.
	 */
	public JTextField getDescriptionField() {
		return descriptionField;
	}
	/**
	 * Constructor taking an existing group and whether it is being edited
	 */
	public FilterDialog(
			JHawkMetricInterface[] metrics, String title, int metricType,
			Object target, FilterGroup group, boolean editMode) {
		// Both fields must be set before configure runs, because configure reads them to pick the
		// level and buildContentPane reads them to fill the text fields and call loadGroup.
		this.editMode  = editMode;
		this.group = group;
		configure(metrics, title, metricType, target);
	}

	public FilterDialog(
			JHawkMetricInterface[] metrics, String title, int metricType,
			Object target) {
		configure(metrics, title, metricType, target);
	}

	private void configure(JHawkMetricInterface[] metrics, String title, int metricType,
			Object target) {
		this.target = target;
		
		// With a FilterGroupsPanel target, the metrics and title passed in are ignored. The level
		// comes from the panel's detail level, or in edit mode from the first filter of a
		// non-empty group, and the metric list and title follow from that level.
		if (this.target instanceof FilterGroupsPanel) {
			
			// metricType not set - get it from the FilterGroupsPanel or or the existing group
			this.metricType = ((FilterGroupsPanel)target).getDetailLevelPane().getDetailLevel();
			if (editMode) {
				if ((group != null) && (group.getFilters().size() > 0)) {
					// use the level of the first filter
					this.metricType = ((FilterRecord)group.getFilters().get(0)).getMetricType();
				}
			}
			// A level outside 0 to 2 matches no case, so this.metrics stays null and the title
			// passed in is kept.
			switch (this.metricType){
			case 0: {
				this.metrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
				title = "Add method metrics to filter";
				break;
			}
			case 1: {
				this.metrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
				title = "Add class metrics to filter";
				break;
			}
			case 2: {
				this.metrics = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
				title = "Add package metrics to filter";
				break;
			}
			}
		} else {
			this.metricType  = metricType;
			this.metrics = metrics;

		}
		// Must be set before initialize, which copies it into the window title.
		this.title = title;
		initialize();
	}

	/**
	 * This method initializes this dialog
	 */
	private void initialize() {
		try {
			// set up the components here
			setName("FilterDialog");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(500, 600);
			setTitle(title);
			setContentPane(buildContentPane());
		} catch (Throwable e) {
			reportError(e);
		}
	}

	/**
	 * Get the compnents and put them all together.
	 */
	private JPanel buildContentPane() {

		// Built only once; later calls return the same pane.
		if (contentPane == null) {
			try {
				contentPane = new JPanel();
				contentPane.setName("filterContentPane");
				contentPane.setLayout(new GridBagLayout());
				GridBagConstraints con;
				con = LayoutHelper.createFillConstraints(0, 1);
				con.weighty = 0;
				con.gridheight = 1;
				con.gridwidth = 2;
				contentPane.add(LayoutHelper.createStyledLabel("groupDets", "Group Details"), con);
				con = LayoutHelper.createFillConstraints(0, 2);
				con.weighty = 0;
				con.gridheight = 1;
				contentPane.add(LayoutHelper.createLabel("groupId", "Identifier"), con);
				groupIdField = new JTextField();
				con = LayoutHelper.createFillConstraints(0, 3);
				con.weighty = 0;
				con.gridheight = 1;
				contentPane.add(groupIdField, con);
				if (group != null){
					groupIdField.setText(group.getIdentifier());
				}
				con = LayoutHelper.createFillConstraints(0, 4);
				con.weighty = 0;
				con.gridheight = 1;
				contentPane.add(LayoutHelper.createLabel("groupDescription", "Description"), con);
				descriptionField = new JTextField();
				con = LayoutHelper.createFillConstraints(0, 5);
				con.weighty = 0;
				con.gridheight = 1;
				contentPane.add(descriptionField, con);
				if (group != null){
					descriptionField.setText(group.getDescription());
				}
				con = LayoutHelper.createFillConstraints(0, 6);
				con.insets = new Insets(4,4,4,4);
				con.gridheight = 3;
				con.gridwidth = 2;
				con.weighty = 0;
				// The first option starts selected, so a new group gets the first range unless the
				// user picks another.
				metricList =  new MetricSelectionList(listener);
				metricList.setFirstOptionSelected(true);
				contentPane.add(metricList, con);
				con = LayoutHelper.createFillConstraints(0, 9);
				con.insets = new Insets(4,4,4,4);
				con.gridheight = 8;
				con.gridheight = 2;
				con.weightx = 1;
				con.fill = GridBagConstraints.BOTH;
				metricSelector =
					new MetricSelectionPanel(metrics, this);
				contentPane.add(metricSelector, con);
				// Runs last so that metricSelector and metricList both exist when loadGroup sets
				// them.
				if (editMode) {
					loadGroup();
				}
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return contentPane;
	}

	public void setListEnabled(boolean enabled) {
		metricList.setOptionsEnabled(enabled);
	}
	private void reportError(Throwable e) {
		e.printStackTrace();
	}

	class NoOpActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
	
	/**
	 * Each call replaces group with a new FilterGroup built from the current text fields, so an
	 * edit reaches updateGroup as a whole new group rather than as changes to the old object. The
	 * selected metrics, the chosen option and metricType all go into addMetrics. A JHawkException
	 * from the target panel is only printed.
	 */
	public void applySelection(JHawkMetricInterface[] selectedMetrics) {
		groupName = groupIdField.getText();
		groupDescription = descriptionField.getText();
		group = new FilterGroup(groupName, groupDescription);
		group.addMetrics(selectedMetrics, metricList.getSelectedOption(), metricType);
		if (target instanceof FilterGroupsPanel) {
			try {
				if (editMode) {
					((FilterGroupsPanel)target).updateGroup(group);
				} else {
					((FilterGroupsPanel)target).addGroup(group);
				}
			} catch (JHawkException a) {
				a.printStackTrace();
			}
		}
	}

	/**
	 * An empty group falls back to the first range option.
	 */
	public void loadGroup() {
		// Without a group there is nothing to load, and the list keeps its first option selected.
		if (group != null) {
			@SuppressWarnings("unchecked")
			List<FilterRecord> filters = group.getFilters();
			// Metrics are copied in filter order, one entry per filter, so duplicates are kept.
			JHawkMetricInterface[] metrics = new JHawkMetricInterface[filters.size()];
			int i = 0;
			for (FilterRecord filter : filters) {
				metrics[i++] = filter.getMetric();
			}
			metricSelector.setSelectedMetrics(metrics);
			// The following switch uses only the first filter's range. For example, a range of 1
			// selects the second option, and an empty group counts as 0 and selects the first. A
			// range outside 0 to 2 leaves no option selected after this clear.
			metricList.clearSelection();
			// use the range of the first filter
			switch (filters.isEmpty() ? 0 : ((FilterRecord)filters.get(0)).getRange()) {
			case 0: {
				metricList.setFirstOptionSelected(true); 
				break;
			}
			case 1: {
				metricList.setSecondOptionSelected(true); 
				break;
			}
			case 2: {
				metricList.setThirdOptionSelected(true); 
				break;
			}
			}
			// The options are disabled after loading, so the range stays as loaded unless
			// setListEnabled turns them back on.
			metricList.setOptionsEnabled(false);
		}
	}

}
