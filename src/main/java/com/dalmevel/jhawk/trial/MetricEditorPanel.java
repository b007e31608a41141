/*
 * Edits the metric column definitions for one level. A table backed by MetricColumnTableModel sits
 * above a form that shows the selected entry's fields. Selecting a row copies that metric into the
 * form through showMetric, and Save Entry Changes copies the form back through saveMetric.
 * Reordering, choosing the sort field, replacing the metrics and saving to the store all work on
 * the model's array via getMetrics and then ask the JHawkTrial window to refresh its tables for
 * this level. For that reason setTrialWindow must be called before any of those actions. A single
 * EditorListener receives both the action events and the selection events.
 */
package com.dalmevel.jhawk.trial;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metrics.MetricConstants;
import com.dalmevel.jhawk.metriccolumns.MetricColumnTableModel;
import com.dalmevel.jhawk.views.TitleLabel;

public class MetricEditorPanel extends JPanel {

	/**
	 * Level codes compared against the level field by buildLayout and updateCheckBoxes.
	 */
	public static final int SYSTEM = 0;

	public static final int PACKAGE = 1;

	public static final int CLASS = 2;

	public static final int METHOD = 3;

	private static final long serialVersionUID = -7345356085060250541L;

	private static final String SAVE_ENTRY_TEXT = "Save Entry Changes";

	JScrollPane tableScrollPane;

	JButton upButton;

	JButton downButton;

	JButton sortFieldButton;

	JButton addMetricButton;

	JButton deleteMetricButton;

	JHawkTrial trialWindow;

	JPanel valuesPanel;

	JLabel setValuesLabel;

	JLabel levelLabel;

	JCheckBox activeCheckBox;

	JCheckBox defaultSortCheckBox;

	JCheckBox onDashboardCheckBox;

	JCheckBox packageCheckBox;
	JCheckBox classCheckBox;
	JCheckBox systemCheckBox;

	JTextField descriptionField;

	JTextField classNameField;

	JTextField keyField;

	JTextField columnHeaderField;

	JComboBox alignCombo;

	JComboBox compareCombo;

	JComboBox typeCombo;

	JButton saveEntryButton;
	JButton saveDetailsButton;

	JTextField warningLevelField;

	JTextField dangerLevelField;

	JTable metricTable;

	/**
	 * One of SYSTEM, PACKAGE, CLASS or METHOD. It is passed unchanged to trialWindow.updateTables.
	 */
	int level;

	String pendingText;

	/**
	 * Shared handler registered on every button, on the dashboard checkbox and on the selection
	 * model.
	 */
	EditorListener listener = new EditorListener();

	DefaultListSelectionModel selectionModel;

	MetricColumnDetailInterface pendingMetric;

	/**
	 * Set only in selectionChanged. The dashboard checkbox handler writes to this metric directly.
	 */
	MetricColumnDetailInterface selectedMetric;

	public MetricEditorPanel(MetricColumnDetailInterface[] metrics, int level) {
		buildLayout(metrics, level);
	}

	/**
	 * Uses the lowest selected index as a direct index into the model's metric array. An index of
	 * -1 means the selection was cleared; it is ignored, so the form keeps showing the last
	 * metric.
	 */
	public void selectionChanged(javax.swing.event.ListSelectionEvent e) {
		int index = ((DefaultListSelectionModel) e.getSource()).getMinSelectionIndex();

		if (index != -1) {
			resetSaveState();
			selectedMetric = getMetrics()[index];
			showMetric(selectedMetric);
		}
	}

	/**
	 * Restores the save button label, re-enables saving to the store and locks the key field
	 * again.
	 */
	private void resetSaveState() {
		saveEntryButton.setText(SAVE_ENTRY_TEXT);
		saveDetailsButton.setEnabled(true);
		keyField.setEnabled(false);
	}

	/**
	 * A level box is enabled only for levels above the panel's own level, and only when the metric
	 * is on the dashboard. For example, at CLASS with the dashboard on, System and Package are
	 * enabled and Class stays disabled. At SYSTEM no case matches, so all three stay disabled. The
	 * selected states always come from the metric, whether or not a box is enabled.
	 */
	private void updateCheckBoxes(MetricColumnDetailInterface metric) {
		boolean enabled = metric.isDashboard();
		systemCheckBox.setEnabled(false);
		classCheckBox.setEnabled(false);
		packageCheckBox.setEnabled(false);
		levelLabel.setEnabled(enabled);

		switch (level) {
		case METHOD:
			systemCheckBox.setEnabled(enabled);
			packageCheckBox.setEnabled(enabled);
			classCheckBox.setEnabled(enabled);
			break;

		case CLASS:
			systemCheckBox.setEnabled(enabled);
			packageCheckBox.setEnabled(enabled);
			break;

		case PACKAGE:
			systemCheckBox.setEnabled(enabled);
			break;

		}

		classCheckBox.setSelected(metric.isDashboardClass());
		packageCheckBox.setSelected(metric.isDashboardPackage());
		systemCheckBox.setSelected(metric.isDashboardSystem());
	}

	/**
	 * Stores the level and builds the title, the table with its buttons, and the form below a
	 * split pane. It ends by selecting row 0 and showing metrics[0], so metrics must contain at
	 * least one entry.
	 */
	public void buildLayout(MetricColumnDetailInterface[] metrics, int level) {
		String levelName = "";
		this.level = level;

		setLayout(new GridBagLayout());

		switch (this.level) {
		case CLASS:
			levelName = "Class";
		case PACKAGE:
			levelName = "Package";
		case METHOD:
			levelName = "Method";
		case SYSTEM:
			levelName = "System";
		}

		String stem = "";
		GridBagConstraints constraints = makeConstraints(0, 0, 4, 4);
		constraints.gridwidth = 3;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(2, 2, 2, 2);

		TitleLabel panel1 = new TitleLabel();
		panel1.setPreferredSize(new Dimension(400, 30));
		panel1.setMinimumSize(new Dimension(100, 30));
		panel1.setTitleFont(new Font("SansSerif", Font.BOLD, 16));
		panel1.setTitle("Edit " + stem + " Metric column details");
		panel1.setTitleLocation(new Point(5, 18));
		add(panel1, constraints);

		JPanel tableHolderPanel = new JPanel();
		tableHolderPanel.setLayout(new GridBagLayout());

		GridBagConstraints tableConstraints = makeConstraints(0, 0, 4, 4);
		tableConstraints.gridheight = 8;
		tableConstraints.gridwidth = 3;
		tableConstraints.fill = GridBagConstraints.BOTH;
		tableConstraints.weightx = 1.0;
		tableConstraints.weighty = 1.0;

		tableHolderPanel.setMinimumSize(new Dimension(100, 100));

		metricTable = new JTable();
		metricTable.setName("Preferences Table");

		metricTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		metricTable.setMaximumSize(new Dimension(4096, 200000));
		metricTable.setPreferredScrollableViewportSize(new Dimension(1024, 1024));
		metricTable.setAutoCreateColumnsFromModel(true);

		metricTable.setPreferredSize(new Dimension(604, 1024));
		metricTable.setBounds(0, 0, 604, 158);
		metricTable.setMinimumSize(new Dimension(0, 0));
		// The model wraps the given array, and columns are regenerated from it. The table then
		// receives the shared single-selection model, so selection events reach the listener
		// registered at the end of this method.
		metricTable.setModel(new MetricColumnTableModel(metrics));
		metricTable.createDefaultColumnsFromModel();
		metricTable.setSelectionModel(getSelectionModel());

		tableScrollPane = new JScrollPane();
		tableScrollPane.setName("Scroll Pane for table");
		tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		tableScrollPane.setViewportView(metricTable);

		constraints = makeConstraints(0, 0, 4, 4);
		constraints.gridheight = 7;
		constraints.gridwidth = 5;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 3.0;
		constraints.weighty = 3.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		tableHolderPanel.add(tableScrollPane, constraints);

		upButton = new JButton();
		upButton.addActionListener(listener);
		upButton.setText("Up");

		constraints = makeConstraints(0, 8, 4, 4);
		tableHolderPanel.add(upButton, constraints);

		downButton = new JButton();
		downButton.setText("Down");
		downButton.addActionListener(listener);

		constraints = makeConstraints(1, 8, 4, 4);
		tableHolderPanel.add(downButton, constraints);

		sortFieldButton = new JButton();
		sortFieldButton.setText("Set as sort field");
		sortFieldButton.addActionListener(listener);

		constraints = makeConstraints(2, 8, 4, 4);
		tableHolderPanel.add(sortFieldButton, constraints);

		addMetricButton = new JButton();
		addMetricButton.setText("Add Metric");
		addMetricButton.addActionListener(listener);

		constraints = makeConstraints(3, 8, 4, 4);
		tableHolderPanel.add(addMetricButton, constraints);

		deleteMetricButton = new JButton();
		deleteMetricButton.setText("Delete Metric");
		deleteMetricButton.addActionListener(listener);

		constraints = makeConstraints(4, 8, 4, 4);
		tableHolderPanel.add(deleteMetricButton, constraints);

		valuesPanel = new JPanel();
		valuesPanel.setLayout(new GridBagLayout());

		constraints = makeConstraints(0, 1, 4, 4);
		constraints.gridheight = 10;
		constraints.gridwidth = 5;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;

		// The divider starts 200 pixels down. The table with its buttons sits on top and the edit
		// form below.
		JSplitPane splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitter.setName("SplitTablePanel");
		splitter.setDividerLocation(200);
		splitter.setTopComponent(tableHolderPanel);
		splitter.setBottomComponent(valuesPanel);
		add(splitter, constraints);

		setValuesLabel = new JLabel("Set Values for : ");
		setValuesLabel.setFont(new Font(setValuesLabel.getFont().getName(), Font.BOLD, setValuesLabel.getFont().getSize()));

		constraints = makeConstraints(0, 0, 4, 4);
		valuesPanel.add(setValuesLabel, constraints);

		activeCheckBox = new JCheckBox();
		activeCheckBox.setText("Active");
		valuesPanel.add(activeCheckBox, makeConstraints(0, 1, 4, 4));

		defaultSortCheckBox = new JCheckBox();
		defaultSortCheckBox.setText("Is Default Sort Field");
		valuesPanel.add(defaultSortCheckBox, makeConstraints(1, 1, 4, 4));
		defaultSortCheckBox.setEnabled(false);

		addLevelCheckBoxes(2);

		// Level 0 is SYSTEM, so the dashboard box is disabled there, though showMetric still sets
		// its checked state.
		if (this.level == 0) {
			onDashboardCheckBox.setEnabled(false);
		}

		valuesPanel.add(new JLabel("Description"), makeConstraints(0, 3, 4, 4));
		descriptionField = new JTextField();
		constraints = makeConstraints(1, 3, 140, 4);
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		valuesPanel.add(descriptionField, constraints);

		valuesPanel.add(new JLabel("Class name"), makeConstraints(0, 4, 4, 4));
		classNameField = new JTextField();
		constraints = makeConstraints(1, 4, 140, 4);
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		valuesPanel.add(classNameField, constraints);

		valuesPanel.add(new JLabel("Key"), makeConstraints(0, 5, 4, 4));
		keyField = new JTextField();
		constraints = makeConstraints(1, 5, 140, 4);
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		valuesPanel.add(keyField, constraints);
		// The key stays read-only here, and resetSaveState disables it again on every selection.
		keyField.setEnabled(false);

		addColumnHeaderRow(6);

		addCompareRow(7);

		addWarningRow(8);

		addSaveButtons(9);

		// The listener is registered only after every form control exists, because the selection
		// change fired by the next line runs resetSaveState and showMetric. That event also sets
		// selectedMetric before the dashboard box can be used.
		getSelectionModel().addListSelectionListener(listener);
		getSelectionModel().setSelectionInterval(0, 0);
		showMetric(metrics[0]);
	}

	/**
	 * Adds the dashboard row. The three level boxes start disabled until updateCheckBoxes enables
	 * them. setValuesLabel must already exist, since its font is reused for the level label.
	 */
	public void addLevelCheckBoxes(int line) {
		onDashboardCheckBox = new JCheckBox();
		onDashboardCheckBox.setText("On Dashboard");
		onDashboardCheckBox.addActionListener(listener);
		valuesPanel.add(onDashboardCheckBox, makeConstraints(0, line, 4, 4));

		levelLabel = new JLabel("Level : ");
		levelLabel.setFont(new Font(setValuesLabel.getFont().getName(), Font.BOLD, setValuesLabel.getFont().getSize()));
		levelLabel.setEnabled(false);
		valuesPanel.add(levelLabel, makeConstraints(1, line, 4, 4));

		systemCheckBox = new JCheckBox();
		systemCheckBox.setText("System");
		systemCheckBox.setEnabled(false);
		valuesPanel.add(systemCheckBox, makeConstraints(2, line, 4, 4));

		packageCheckBox = new JCheckBox();
		packageCheckBox.setText("Package");
		packageCheckBox.setEnabled(false);
		valuesPanel.add(packageCheckBox, makeConstraints(3, line, 4, 4));

		classCheckBox = new JCheckBox();
		classCheckBox.setText("Class");
		classCheckBox.setEnabled(false);
		valuesPanel.add(classCheckBox, makeConstraints(4, line, 4, 4));
	}

	/**
	 * The combo indices double as the stored values. showMetric selects by index and saveMetric
	 * stores the selected index, so the order of the name arrays must match the metric's numeric
	 * codes.
	 */
	public void addColumnHeaderRow(int line) {
		valuesPanel.add(new JLabel("Column Header"), makeConstraints(0, line, 140, 4));
		columnHeaderField = new JTextField();
		valuesPanel.add(columnHeaderField, makeConstraints(1, line, 140, 4));
		valuesPanel.add(new JLabel("Align value to: "), makeConstraints(2, line, 4, 4));
		alignCombo = new JComboBox(MetricConstants.ALIGNMENT_NAMES);
		valuesPanel.add(alignCombo, makeConstraints(3, line, 4, 4));
	}

	public void addCompareRow(int line) {
		valuesPanel.add(new JLabel("Compare value using: "), makeConstraints(0, line, 4, 4));
		compareCombo = new JComboBox(MetricConstants.COMPARATOR_NAMES);
		valuesPanel.add(compareCombo, makeConstraints(1, line, 4, 4));
		valuesPanel.add(new JLabel("Type of Metric Value is: "), makeConstraints(2, line, 4, 4));
		typeCombo = new JComboBox(MetricConstants.RESULT_TYPE_NAMES);
		valuesPanel.add(typeCombo, makeConstraints(3, line, 4, 4));
	}

	public void addWarningRow(int line) {
		valuesPanel.add(new JLabel("Warning Level"), makeConstraints(0, line, 4, 4));
		warningLevelField = new JTextField();
		warningLevelField.setColumns(12);
		valuesPanel.add(warningLevelField, makeConstraints(1, line, 140, 4));
		valuesPanel.add(new JLabel("Danger Level"), makeConstraints(2, line, 4, 4));
		dangerLevelField = new JTextField();
		dangerLevelField.setColumns(12);
		valuesPanel.add(dangerLevelField, makeConstraints(3, line, 140, 4));
	}

	public void addSaveButtons(int line) {
		saveEntryButton = new JButton();
		saveEntryButton.setText(SAVE_ENTRY_TEXT);
		saveEntryButton.addActionListener(listener);
		valuesPanel.add(saveEntryButton, makeConstraints(0, line, 4, 4));

		saveDetailsButton = new JButton();
		saveDetailsButton.setText("Save Details to Store");
		saveDetailsButton.addActionListener(listener);
		valuesPanel.add(saveDetailsButton, makeConstraints(1, line, 4, 4));
	}

	/**
	 * Returns a fresh one-by-one cell anchored north-west with the given internal padding and
	 * fixed insets. Callers widen or fill it afterwards as needed.
	 */
	public GridBagConstraints makeConstraints(int gridx, int gridy, int xPad, int yPad) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.ipadx = xPad;
		constraints.ipady = yPad;
		constraints.insets = new Insets(5, 6, 6, 7);
		return constraints;
	}

	/**
	 * Copies every field of the metric into the form. The alignment, comparison and type values
	 * must fall within their combo lists, or setSelectedIndex throws IllegalArgumentException. The
	 * danger and warning levels become text by string concatenation.
	 */
	public void showMetric(MetricColumnDetailInterface metric) {
		setValuesLabel.setText("Set Values for : " + metric.getColumnHeader());
		activeCheckBox.setSelected(metric.isActive());
		descriptionField.setText(metric.getDescription());
		columnHeaderField.setText(metric.getColumnHeader());
		alignCombo.setSelectedIndex(metric.getAlignment());
		compareCombo.setSelectedIndex(metric.getComparisonType());
		typeCombo.setSelectedIndex(metric.getType());
		dangerLevelField.setText(metric.getDangerLevel() + "");
		warningLevelField.setText(metric.getWarningLevel() + "");
		classNameField.setText(metric.getClassName());
		keyField.setText(metric.getKey());
		onDashboardCheckBox.setSelected(metric.isDashboard());
		defaultSortCheckBox.setSelected(metric.isDefaultSortColumn());
		updateCheckBoxes(metric);
	}

	/**
	 * Active, dashboard and default-sort go through the table model, while the other fields are
	 * set directly on the metric. The levels are parsed with new Double. Text such as "12.5" gives
	 * 12.5, but empty or non-numeric text throws NumberFormatException. In that case description,
	 * header, alignment, comparison and type are already changed, while the levels, class name and
	 * key are not.
	 */
	public void saveMetric(MetricColumnDetailInterface metric) {
		((MetricColumnTableModel) metricTable.getModel()).setColumnActive(activeCheckBox.isSelected(), metric);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDashboard(onDashboardCheckBox.isSelected(), metric);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDefaultSort(defaultSortCheckBox.isSelected(), metric);
		updateCheckBoxes(metric);

		metric.setDescription(descriptionField.getText());
		metric.setColumnHeader(columnHeaderField.getText());
		metric.setAlignment(alignCombo.getSelectedIndex());
		metric.setComparisonType(compareCombo.getSelectedIndex());
		metric.setType(typeCombo.getSelectedIndex());

		metric.setDangerLevel(new Double(dangerLevelField.getText()).doubleValue());
		metric.setWarningLevel(new Double(warningLevelField.getText()).doubleValue());

		metric.setClassName(classNameField.getText());
		metric.setKey(keyField.getText());
	}

	class EditorListener implements ActionListener, ListSelectionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Dashboard toggles change the selected metric at once, without waiting for Save Entry
			// Changes.
			if (e.getSource() == onDashboardCheckBox) {
				getSelectedMetric().setDashboard(onDashboardCheckBox.isSelected());
				updateCheckBoxes(getSelectedMetric());
			}

			if (e.getSource() == classCheckBox) {
				getSelectedMetric().setDashboardClass(classCheckBox.isSelected());
				updateCheckBoxes(getSelectedMetric());
			}

			if (e.getSource() == packageCheckBox) {
				getSelectedMetric().setDashboardPackage(packageCheckBox.isSelected());
				updateCheckBoxes(getSelectedMetric());
			}

			if (e.getSource() == systemCheckBox) {
				getSelectedMetric().setDashboardSystem(systemCheckBox.isSelected());
				updateCheckBoxes(getSelectedMetric());
			}

			// Assumes a row is selected. After the model moves the column, the same row index is
			// re-selected and the form is redrawn from the array.
			if (e.getSource() == upButton) {
				int row = metricTable.getSelectedRow();
				((MetricColumnTableModel) metricTable.getModel()).moveColumnLeft(row);
				selectRow(row);
			}

			if (e.getSource() == downButton) {
				int row = metricTable.getSelectedRow();
				((MetricColumnTableModel) metricTable.getModel()).moveColumnRight(row);
				selectRow(row);
			}

			if (e.getSource() == deleteMetricButton) {
				NotAvailableDialog.showMessage("In the full version of JHawk you can delete metrics, this function is not avaiable in the Demo version",
						"Delete Metrics not available in Demo version");
			}

			if (e.getSource() == addMetricButton) {
				NotAvailableDialog.showMessage("In the full version of JHawk you can add metrics, this function is not avaiable in the Demo version",
						"Add Metrics not available in Demo version");
			}

			// The metric to save is taken from the model by the selected row, not from
			// selectedMetric.
			if (e.getSource() == saveEntryButton) {
				int row = metricTable.getSelectedRow();
				saveMetric(((MetricColumnTableModel) metricTable.getModel()).getColumnDetail(row));
				selectRow(row);
			}

			if (e.getSource() == saveDetailsButton) {
				saveDetails();
			}

			if (e.getSource() == sortFieldButton) {
				setSortField(metricTable.getSelectedRow());
				refreshTable();
			}
		}

		/**
		 * setSelectionInterval notifies listeners only when the selection actually changes.
		 * showMetric is therefore called directly so the form refreshes even when the row stays
		 * the same.
		 */
		private void selectRow(int row) {
			getSelectionModel().setSelectionInterval(row, row);
			showMetric(getMetrics()[row]);
			refreshTable();

		}

		/**
		 * updateUI reinstalls the table's look-and-feel delegate, which makes it lay out and
		 * repaint from the model's current contents.
		 */
		private void refreshTable() {
			metricTable.setModel((MetricColumnTableModel) metricTable.getModel());
			metricTable.updateUI();
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			selectionChanged(e);
		}

	}

	/**
	 * Created once and shared. setMetrics reattaches it to each new table model, so the registered
	 * listener keeps receiving events.
	 */
	private DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();
			selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		return selectionModel;
	}

	/**
	 * Flags exactly the metric at index field as the default sort column and clears every other.
	 * For example, with field 2 of five metrics, only metrics[2] is set to true. field must be a
	 * valid index, because metrics[field] is shown afterwards.
	 */
	public void setSortField(int field) {
		MetricColumnDetailInterface[] metrics = getMetrics();
		for (int i = 0; i < metrics.length; i++) {
			metrics[i].setDefaultSortColumn(i == field);
		}
		showMetric(metrics[field]);
		trialWindow.updateTables(level);
	}

	public MetricColumnDetailInterface[] getMetrics() {
		return ((MetricColumnTableModel) metricTable.getModel()).getColumnDetails();
	}

	public void setTrialWindow(JHawkTrial trial) {
		this.trialWindow = trial;
	}

	/**
	 * Replaces the model and reattaches the shared selection model before the model reorders its
	 * columns. It then shows the metric at the current selection, falling back to row 0 when
	 * nothing is selected.
	 */
	public void setMetrics(MetricColumnDetailInterface[] metrics) {
		metricTable.setModel(new MetricColumnTableModel(metrics));
		metricTable.createDefaultColumnsFromModel();
		metricTable.setSelectionModel(getSelectionModel());
		((MetricColumnTableModel) metricTable.getModel()).reorderColumns();
		trialWindow.updateTables(level);
		int row = getSelectionModel().getMinSelectionIndex();

		if (row < 0) {
			row = 0;
		}

		showMetric(getMetrics()[row]);
	}

	private MetricColumnDetailInterface getSelectedMetric() {
		return selectedMetric;
	}

	/**
	 * Runs on a new thread with a wait cursor. Each metric is written to MetricConfiguration's
	 * properties under its own key, formatted by ColumnDetailCodec, before the trial window's
	 * tables are refreshed.
	 */
	public void saveDetails() {
		new Thread() {
			@Override
			public void run() {
				MetricEditorPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				for (int i = 0; i < getMetrics().length; i++) {
					MetricConfiguration.getProperties().put(getMetrics()[i].getKey(), ColumnDetailCodec.formatColumnDetail(getMetrics()[i]));
				}

				trialWindow.updateTables(level);
				MetricEditorPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}.start();
	}
}
