/*
 * Swing panel that edits the metric column details of one metric level (method, class, package or
 * system, chosen by metricType 0 to 3): a table of details sits above a form for the selected row.
 * Selecting a row copies its detail into the form through loadFields, and the save-entry button
 * copies the form back with applyFields. After Add Metric, the same button validates the form,
 * appends a fresh detail and registers it with the level's registry in MetricConfiguration. Every
 * button, the On Dashboard box and the table's selection report to one shared ControlEventHandler,
 * and the addingNew flag decides whether edits reach the new detail or the selected one.
 * setTableUpdateListener must be called before saving, sorting, adding or deleting, because those
 * paths call updateTables on that listener.
 */
package com.dalmevel.jhawk.metriceditor;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.metriccolumns.MetricColumnConstants;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;
import com.dalmevel.jhawk.metriccolumns.MetricColumnTableModel;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.TitleLabel;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MetricColumnEditor extends JPanel {

	private static final long serialVersionUID = -7345356085060250541L;
	/**
	 * Two labels for saveEntryButton; updateButtonStates picks one from addingNew so the same
	 * button serves both save paths.
	 */
	private static final String SAVE_ENTRY_CHANGES_TEXT = "Save Entry Changes";
	private static final String SAVE_NEW_ENTRY_TEXT = "Save New Entry";
	JScrollPane tableScrollPane;
	JButton upButton;
	JButton downButton;
	JButton sortFieldButton;
	JButton addMetricButton;
	JButton deleteMetricButton;
	/**
	 * Set only through setTableUpdateListener and null until then; saveAllDetails, makeSortColumn
	 * and refreshTable each call updateTables on it with metricType.
	 */
	MainWindowInterface tableUpdateListener;
	JPanel bottomPanel;
	JLabel setValuesLabel;
	JLabel levelLabel;
	JCheckBox activeCheckBox;
	JCheckBox defaultSortCheckBox;
	JCheckBox dashboardCheckBox;
	JCheckBox packageCheckBox;
	JCheckBox classCheckBox;
	JCheckBox systemCheckBox;
	JTextField descriptionField;
	JTextField classNameField;
	JTextField keyField;
	JTextField columnHeaderField;
	JComboBox alignmentCombo;
	JComboBox comparisonCombo;
	JComboBox typeCombo;
	JButton saveEntryButton;
	JButton saveDetailsButton;
	JTextField warningLevelField;
	JTextField dangerLevelField;
	JTable metricTable;
	/**
	 * 0 method, 1 class, 2 package, 3 system, as buildUI's title switch maps them; any other value
	 * gets a blank level name and skips the registry work in every switch.
	 */
	int metricType;
	/**
	 * Written by validateInput just before it returns false, and shown by the save-entry handler
	 * in its error dialog.
	 */
	String errorMessage;

	/**
	 * One handler instance serves all buttons, the On Dashboard box and the selection model,
	 * telling them apart by event source.
	 */
	ControlEventHandler eventHandler = new ControlEventHandler();
	/**
	 * Created lazily by getSelectionModel and kept for the panel's lifetime, so the handler
	 * registered on it in buildUI keeps receiving events after refreshTable installs a new table
	 * model.
	 */
	DefaultListSelectionModel selectionModel;
	/**
	 * Built by createNewMetric and placed in the table only by addNewMetric; until then it is
	 * reached only through getCurrentMetric.
	 */
	MetricColumnDetailInterface newMetricColumnDetail;
	MetricColumnDetailInterface  selectedMetricColumnDetail;
	/**
	 * True from Add Metric until a successful save or a new row selection; it chooses the save
	 * button text, the key field's editability and the detail getCurrentMetric returns.
	 */
	boolean addingNew = false;

	/* Create a MetricColumnEditor */
	public MetricColumnEditor(MetricColumnDetailInterface [] mcdis,
			int metricType) {
		// buildUI needs at least one entry, since it selects row 0 and loads mcdis[0].
		buildUI(mcdis, metricType);

	}

	public void selectionChanged(ListSelectionEvent e) {
		DefaultListSelectionModel model = (DefaultListSelectionModel) e
				.getSource();
		// With single selection the minimum index is the selected row, and it is -1 when the
		// selection is empty, in which case nothing changes.
		int rowNumber = model.getMinSelectionIndex();

		if (rowNumber != -1) {
			// Picking any row leaves add mode, so an unsaved new detail drops out of the form and
			// the save button again writes to the selected row.
			addingNew = false;
			updateButtonStates();
			 selectedMetricColumnDetail = getMetricColumnDetails()[rowNumber];
			loadFields(selectedMetricColumnDetail);
		}
	}

/*
 * Update and enable / disabled buttons on the UI
 */
	
	private void updateButtonStates() {
		// In add mode the button saves a new entry, Save Details to Store is disabled and the key
		// becomes editable; otherwise the key stays locked, as it is the properties and registry
		// key that addNewMetric and removeMetric use.
		if (addingNew) {
			saveEntryButton.setText(SAVE_NEW_ENTRY_TEXT);
		} else {
			saveEntryButton.setText(SAVE_ENTRY_CHANGES_TEXT);
		}

		saveDetailsButton.setEnabled(addingNew == false);
		keyField.setEnabled(addingNew);
	}

	
/*
 * Update the dashboard check box states (enabled / disabled)
 */
	
	private void updateDashboardCheckBoxes(MetricColumnDetailInterface mcdi) {
		// Level boxes are enabled only for levels above the metric's own, and only while the
		// detail is on the dashboard. For metricType 1 with isDashboard true, System and Package
		// become enabled and Class stays disabled; for type 3 or any other value all three stay
		// disabled.
		boolean onDashboard = mcdi.isDashboard();

		// Reset all to off :
		systemCheckBox.setEnabled(false);
		classCheckBox.setEnabled(false);
		packageCheckBox.setEnabled(false);
		levelLabel.setEnabled(onDashboard);

		// Only allow dashboards on relevant levels :
		// the 'System' metrics never appear on the dashboard
		switch (metricType) {
		case 0: // method
			systemCheckBox.setEnabled(onDashboard);
			packageCheckBox.setEnabled(onDashboard);
			classCheckBox.setEnabled(onDashboard);
			break;
		case 1: // class
			systemCheckBox.setEnabled(onDashboard);
			packageCheckBox.setEnabled(onDashboard);
			break;
		case 2: // package
			systemCheckBox.setEnabled(onDashboard);
			break;
		default:
			break;
		}

		// Restore the settings :
		if (onDashboard) {
			// Selected states come from the detail even for a box the switch left disabled, so a
			// class metric's Class box can show a stored flag that cannot be changed here.
			classCheckBox.setSelected(mcdi.isDashboardClass());
			packageCheckBox.setSelected(mcdi.isDashboardPackage());
			systemCheckBox.setSelected(mcdi.isDashboardSystem());
		} else {
			// Off the dashboard the boxes are cleared in the view only; the detail's level flags
			// stay until applyFields writes the cleared boxes back.
			classCheckBox.setSelected(false);
			packageCheckBox.setSelected(false);
			systemCheckBox.setSelected(false);
		}
	}

	/*
	 * Build the UI
	 */ 
	public void buildUI(MetricColumnDetailInterface[] mcdis, int metricType) {
		// Stored first because updateDashboardCheckBoxes, reached through loadFields, and every
		// later switch read the field rather than the parameter.
		this.metricType = metricType;
		setLayout(new GridBagLayout());

		String objectName = "";
		String metricLevel = "";
		switch (this.metricType) {
		case 0:
			metricLevel = "Method";
			break;
		case 1:
			metricLevel = "Class";
			break;
		case 2:
			metricLevel = "Package";
			break;
		case 3:
			metricLevel = "System";
			break;
		default:
			metricLevel = "";
			break;
		}

		GridBagConstraints gbc = LayoutUtil.createConstraints(0, 0, 4, 4);
		gbc.gridwidth = 3;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(2, 2, 2, 2);
		TitleLabel metricTitleLabel = new TitleLabel();
		metricTitleLabel.setPreferredSize(new Dimension(400, 30));
		metricTitleLabel.setMinimumSize(new Dimension(100, 30));
		metricTitleLabel.setTitleFont(new Font("SansSerif", Font.BOLD, 16));
		metricTitleLabel.setTitleText("Edit " + metricLevel + " Metric column details");
		metricTitleLabel.setTitleLocation(new Point(5, 18));
		add(metricTitleLabel, gbc);

		JPanel top = new JPanel();
		top.setLayout(new GridBagLayout());
		// TABLE & BUTTONS:
		gbc = LayoutUtil.createConstraints(0, 0, 4, 4);
		gbc.gridheight = 8;
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.BOTH;

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		top.setMinimumSize(new Dimension(100, 100));

		metricTable = new JTable();
		metricTable.setName("Preferences Table");
		metricTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		metricTable.setMaximumSize(new Dimension(4096, 200000));
		
		metricTable.setPreferredScrollableViewportSize(new Dimension(1024,  1024));
		metricTable.setAutoCreateColumnsFromModel(true);
		metricTable.setPreferredSize(new Dimension(604, 1024));
		metricTable.setBounds(0, 0, 604, 158);

		metricTable.setMinimumSize(new Dimension(0, 0));

		// The model wraps mcdis; getMetricColumnDetails reads entries back from this model from
		// now on, not from the parameter.
		metricTable.setModel(new MetricColumnTableModel(mcdis));
		metricTable.createDefaultColumnsFromModel();
		// Installing the shared single-selection model ties the table's row clicks to the handler
		// registered on it below.
		metricTable.setSelectionModel(getSelectionModel());

		tableScrollPane = new JScrollPane();
		tableScrollPane.setName("Scroll Pane for table");
		tableScrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		tableScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		tableScrollPane.setViewportView(metricTable);

		GridBagConstraints gridBagConstraints39 = LayoutUtil.createConstraints(0, 0, 4,
				4);

		gridBagConstraints39.gridheight = 7;

		gridBagConstraints39.gridwidth = 5;
		gridBagConstraints39.fill = GridBagConstraints.BOTH;
		gridBagConstraints39.weightx = 3.0;
		gridBagConstraints39.weighty = 3.0;
		gridBagConstraints39.anchor = GridBagConstraints.NORTHWEST;
		top.add(tableScrollPane, gridBagConstraints39);

		upButton = new JButton();
		upButton.addActionListener(eventHandler);
		upButton.setText("Up");
		GridBagConstraints gridBagConstraints40 = LayoutUtil.createConstraints(0, 8,
				4, 4);

		top.add(upButton, gridBagConstraints40);

		downButton = new JButton();
		downButton.setText("Down");
		downButton.addActionListener(eventHandler);

		GridBagConstraints gridBagConstraints41 = LayoutUtil.createConstraints(1, 8,
				4, 4);

		top.add(downButton, gridBagConstraints41);

		sortFieldButton = new JButton();
		sortFieldButton.setText("Set as sort field");
		sortFieldButton.addActionListener(eventHandler);

		GridBagConstraints gridBagConstraints343 = LayoutUtil.createConstraints(2, 8,
				4, 4);

		top.add(sortFieldButton, gridBagConstraints343);

		addMetricButton = new JButton();
		addMetricButton.setText("Add Metric");
		addMetricButton.addActionListener(eventHandler);

		GridBagConstraints gridBagConstraints45 = LayoutUtil.createConstraints(3, 8,
				4, 4);
		top.add(addMetricButton, gridBagConstraints45);

		deleteMetricButton = new JButton();
		deleteMetricButton.setText("Delete Metric");
		deleteMetricButton.addActionListener(eventHandler);
		GridBagConstraints gridBagConstraints46 = LayoutUtil.createConstraints(4, 8,
				4, 4);

		top.add(deleteMetricButton, gridBagConstraints46);

		// BOTTOM PANEL

		bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints(0, 1, 4, 4);
		gridBagConstraints.gridheight = 10;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;

		// split pane
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setName("SplitTablePanel");
		// The divider starts 200 pixels from the top, giving the table that much height before the
		// form.
		splitPane.setDividerLocation(200);

		splitPane.setTopComponent(top);
		splitPane.setBottomComponent(bottomPanel);
		add(splitPane, gridBagConstraints);

		// setValuesLabel must exist before addDashboardControls, which copies its font for
		// levelLabel.
		setValuesLabel = new JLabel("Set Values for : ");
		setValuesLabel.setFont(new Font(setValuesLabel.getFont().getName(),
				Font.BOLD, setValuesLabel.getFont().getSize()));
		GridBagConstraints gridBagConstraints1 = LayoutUtil.createConstraints(0, 0, 4,
				4);

		bottomPanel.add(setValuesLabel, gridBagConstraints1);

		activeCheckBox = new JCheckBox();
		activeCheckBox.setText("Active");
		GridBagConstraints gridBagConstraints2 = LayoutUtil.createConstraints(0, 1, 4,
				4);
		bottomPanel.add(activeCheckBox, gridBagConstraints2);

		defaultSortCheckBox = new JCheckBox();
		defaultSortCheckBox.setText("Is Default Sort Field");
		GridBagConstraints gridBagConstraints3 = LayoutUtil.createConstraints(1, 1, 4,
				4);

		bottomPanel.add(defaultSortCheckBox, gridBagConstraints3);
		// The default sort box is read-only here; the flag changes through sortFieldButton and
		// makeSortColumn, although applyFields still writes the box state back through the table
		// model.
		defaultSortCheckBox.setEnabled(false);

		// bottomPanel must already exist, because each add*Controls helper adds to it at the row
		// index passed in.
		addDashboardControls(2);

		// System metrics can't be put on the dashboard
		if (this.metricType == 3) {
			dashboardCheckBox.setEnabled(false);
		}

		JLabel jLabel3 = new JLabel("Description");
		GridBagConstraints gridBagConstraints7 = LayoutUtil.createConstraints(0, 3, 4,
				4);
		bottomPanel.add(jLabel3, gridBagConstraints7);

		descriptionField = new JTextField();

		GridBagConstraints gridBagConstraints8 = LayoutUtil.createConstraints(1, 3,
				140, 4);
		gridBagConstraints8.gridwidth = 3;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		bottomPanel.add(descriptionField, gridBagConstraints8);

		JLabel jLabel5 = new JLabel("Class name");
		GridBagConstraints gridBagConstraints23 = LayoutUtil.createConstraints(0, 4, 4,
				4);
		bottomPanel.add(jLabel5, gridBagConstraints23);

		classNameField = new JTextField();
		GridBagConstraints gridBagConstraints24 = LayoutUtil.createConstraints(1, 4,
				140, 4);
		gridBagConstraints24.gridwidth = 3;
		gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
		bottomPanel.add(classNameField, gridBagConstraints24);

		JLabel keyLabel = new JLabel("Key");
		GridBagConstraints gridBagConstraints71 = LayoutUtil.createConstraints(0, 5, 4,
				4);
		bottomPanel.add(keyLabel, gridBagConstraints71);

		keyField = new JTextField();
		GridBagConstraints gridBagKeyField = LayoutUtil.createConstraints(1, 5, 140,
				4);
		gridBagKeyField.gridwidth = 3;
		gridBagKeyField.fill = GridBagConstraints.HORIZONTAL;
		bottomPanel.add(keyField, gridBagKeyField);
		// Editable only in add mode, as updateButtonStates switches it.
		keyField.setEnabled(false);

		addColumnHeaderControls(6);
		addComparisonControls(7);
		addWarningDangerControls(8);
		addSaveButtons(9);

		// The listener is added before row 0 is selected, so that selection fires
		// selectionChanged, which sets selectedMetricColumnDetail; loadFields below then loads the
		// same entry again.
		getSelectionModel().addListSelectionListener(eventHandler);

		getSelectionModel().setSelectionInterval(0, 0);
		loadFields(mcdis[0]);

	}

	public void addDashboardControls(int rowPos) {
		// Of the dashboard boxes only this one gets the shared handler; the level boxes start
		// disabled until updateDashboardCheckBoxes enables them.
		dashboardCheckBox = new JCheckBox();
		dashboardCheckBox.setText("On Dashboard");
		dashboardCheckBox.addActionListener(eventHandler);
		bottomPanel.add(dashboardCheckBox, LayoutUtil.createConstraints(0, rowPos, 4,
				4));

		levelLabel = new JLabel("Level : ");
		levelLabel.setFont(new Font(setValuesLabel.getFont().getName(),
				Font.BOLD, setValuesLabel.getFont().getSize()));
		levelLabel.setEnabled(false);
		bottomPanel.add(levelLabel, LayoutUtil.createConstraints(1, rowPos, 4, 4));

		systemCheckBox = new JCheckBox();
		systemCheckBox.setText("System");
		systemCheckBox.setEnabled(false);
		bottomPanel.add(systemCheckBox, LayoutUtil.createConstraints(2, rowPos, 4, 4));

		packageCheckBox = new JCheckBox();
		packageCheckBox.setText("Package");
		packageCheckBox.setEnabled(false);
		bottomPanel.add(packageCheckBox, LayoutUtil.createConstraints(3, rowPos, 4, 4));

		classCheckBox = new JCheckBox();
		classCheckBox.setText("Class");
		classCheckBox.setEnabled(false);
		bottomPanel.add(classCheckBox, LayoutUtil.createConstraints(4, rowPos, 4, 4));
	}

	public void addColumnHeaderControls(int rowPos) {

		JLabel columnHeaderLabel = new JLabel("Column Header");
		GridBagConstraints gridBagConstraints10 = LayoutUtil.createConstraints(0, rowPos,
				140, 4);

		bottomPanel.add(columnHeaderLabel, gridBagConstraints10);

		columnHeaderField = new JTextField();
		GridBagConstraints gridBagConstraints11 = LayoutUtil.createConstraints(1, rowPos,
				140, 4);
		bottomPanel.add(columnHeaderField, gridBagConstraints11);

		JLabel alignment = new JLabel("Align value to: ");
		GridBagConstraints gridBagConstraints12 = LayoutUtil.createConstraints(2, rowPos,
				4, 4);
		bottomPanel.add(alignment, gridBagConstraints12);

		// Combo indices are the stored values: applyFields saves getSelectedIndex and loadFields
		// selects by the stored int, so the order of ALIGNMENT_NAMES gives each number its
		// meaning.
		alignmentCombo = new JComboBox<>(MetricColumnConstants.ALIGNMENT_NAMES);
		GridBagConstraints gridBagConstraints13 = LayoutUtil.createConstraints(3, rowPos,
				4, 4);
		bottomPanel.add(alignmentCombo, gridBagConstraints13);

	}

	public void addComparisonControls(int rowPos) {
		JLabel compareUsing = new JLabel("Compare value using: ");
		GridBagConstraints gridBagConstraints14 = LayoutUtil.createConstraints(0, rowPos,
				4, 4);
		bottomPanel.add(compareUsing, gridBagConstraints14);

		// Same index-as-value rule as the alignment combo, here for COMPARISON_NAMES and, below,
		// TYPE_NAMES.
		comparisonCombo = new JComboBox<>(MetricColumnConstants.COMPARISON_NAMES);
		GridBagConstraints gridBagConstraints15 = LayoutUtil.createConstraints(1, rowPos,
				4, 4);
		bottomPanel.add(comparisonCombo, gridBagConstraints15);

		JLabel typeLabel = new JLabel("Type of Metric Value is: ");
		GridBagConstraints gridBagConstraints16 = LayoutUtil.createConstraints(2, rowPos,
				4, 4);
		bottomPanel.add(typeLabel, gridBagConstraints16);

		typeCombo = new JComboBox<>(MetricColumnConstants.TYPE_NAMES);
		GridBagConstraints gridBagConstraints17 = LayoutUtil.createConstraints(3, rowPos,
				4, 4);
		bottomPanel.add(typeCombo, gridBagConstraints17);

	}

	public void addWarningDangerControls(int rowPos) {
		JLabel label1 = new JLabel("Warning Level");
		GridBagConstraints gridBagConstraints25 = LayoutUtil.createConstraints(0, rowPos,
				4, 4);
		bottomPanel.add(label1, gridBagConstraints25);

		warningLevelField = new JTextField();
		// Twelve columns only sets the preferred width; any text is accepted and is parsed as a
		// double only when applyFields runs.
		warningLevelField.setColumns(12);
		GridBagConstraints gridBagConstraints26 = LayoutUtil.createConstraints(1, rowPos,
				140, 4);
		bottomPanel.add(warningLevelField, gridBagConstraints26);

		// Danger level
		JLabel label2 = new JLabel("Danger Level");
		GridBagConstraints gridBagConstraints27 = LayoutUtil.createConstraints(2, rowPos,
				4, 4);
		bottomPanel.add(label2, gridBagConstraints27);

		dangerLevelField = new JTextField();
		dangerLevelField.setColumns(12);
		GridBagConstraints gridBagConstraints29 = LayoutUtil.createConstraints(3, rowPos,
				140, 4);
		bottomPanel.add(dangerLevelField, gridBagConstraints29);

	}

	public void addSaveButtons(int rowPos) {
		// Save buttons:
		saveEntryButton = new JButton();
		// Starts in edit mode; updateButtonStates swaps the text whenever addingNew changes.
		saveEntryButton.setText(SAVE_ENTRY_CHANGES_TEXT);
		saveEntryButton.addActionListener(eventHandler);
		bottomPanel
				.add(saveEntryButton, LayoutUtil.createConstraints(0, rowPos, 4, 4));

		saveDetailsButton = new JButton();
		saveDetailsButton.setText("Save Details to Store");

		saveDetailsButton.addActionListener(eventHandler);
		bottomPanel.add(saveDetailsButton,LayoutUtil.createConstraints(1, rowPos, 4, 4));

	}

	public void loadFields(MetricColumnDetailInterface mcdi) {
		// Copies every form field from the detail without changing the detail or the table. A
		// stored alignment, comparison or type outside its names array makes
		// JComboBox.setSelectedIndex throw IllegalArgumentException.
		setValuesLabel.setText("Set Values for : " + mcdi.getColumnHeader());
		activeCheckBox.setSelected(mcdi.isActive());

		descriptionField.setText(mcdi.getDescription());
		columnHeaderField.setText(mcdi.getColumnHeader());
		alignmentCombo.setSelectedIndex(mcdi.getAlignment());
		comparisonCombo.setSelectedIndex(mcdi.getComparisonType());
		typeCombo.setSelectedIndex(mcdi.getType());
		// Levels are shown by string concatenation, so a stored 5.0 appears as "5.0".
		dangerLevelField.setText(mcdi.getDangerLevel() + "");
		warningLevelField.setText(mcdi.getWarningLevel() + "");
		classNameField.setText(mcdi.getClassName());

		keyField.setText(mcdi.getKey());
		dashboardCheckBox.setSelected(mcdi.isDashboard());
		defaultSortCheckBox.setSelected(mcdi.isDefaultSortColumn());

		// Runs last because the level boxes' enabled state depends on the dashboard flag just
		// loaded.
		updateDashboardCheckBoxes(mcdi);

	}

	/*
	 * Apply the fields (from the details tab) to the table view
	 */
	public void applyFields(MetricColumnDetailInterface mcdi) {
		((MetricColumnTableModel) metricTable.getModel()).setColumnActive(activeCheckBox.isSelected(), mcdi);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDashboard(dashboardCheckBox.isSelected(), mcdi);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDefaultSort(defaultSortCheckBox.isSelected(), mcdi);

		// The three flags above go through the table model so its rows reflect them; the rest are
		// set on the detail directly.
		mcdi.setDescription(descriptionField.getText());
		mcdi.setColumnHeader(columnHeaderField.getText());
		mcdi.setAlignment(alignmentCombo.getSelectedIndex());
		mcdi.setComparisonType(comparisonCombo.getSelectedIndex());
		mcdi.setType(typeCombo.getSelectedIndex());
		// Levels are parsed with the Double constructor, so text such as "12" becomes 12.0.
		mcdi.setDangerLevel(new Double(dangerLevelField.getText()));
		mcdi.setWarningLevel(new Double(warningLevelField.getText()));
		mcdi.setClassName(classNameField.getText());
		mcdi.setKey(keyField.getText());
		mcdi.setDashboardSystem(systemCheckBox.isSelected());
		mcdi.setDashboardPackage(packageCheckBox.isSelected());
		mcdi.setDashboardClass(classCheckBox.isSelected());

		// Re-derives the level boxes from the updated detail, for example disabling and clearing
		// them when On Dashboard was unticked.
		updateDashboardCheckBoxes(mcdi);

	}

	/*
	 * Create a new metric MetricColumnDetail
	 */

	public void createNewMetric() {
		// The detail is only built and shown in the form; it joins the table, registry and
		// properties in addNewMetric after validation.
		newMetricColumnDetail = new MetricColumnDetail();

		// One above the highest existing code: codes 3, 7 and 5 give 8.
		newMetricColumnDetail.setCode(computeNextCode(getMetricColumnDetails()));

		newMetricColumnDetail.setActive(false);
		newMetricColumnDetail.setDashboard(false);
		newMetricColumnDetail.setDefaultSortColumn(false);
		newMetricColumnDetail.setDescription("");
		newMetricColumnDetail.setColumnHeader("");
		newMetricColumnDetail.setAlignment(0);
		newMetricColumnDetail.setComparisonType(0);
		newMetricColumnDetail.setType(0);
		newMetricColumnDetail.setDangerLevel(0.0);
		newMetricColumnDetail.setWarningLevel(0.0);
		newMetricColumnDetail.setClassName("");

		// UNSET_ORDER marks it as having no position; removeMetric never shifts such an order.
		newMetricColumnDetail.setOrder(MetricColumnConstants.UNSET_ORDER);
		switch (metricType) {
		case 0:
			// validateInput later checks the key field against the same prefix, so the placeholder
			// key already passes the prefix check.
			newMetricColumnDetail.setKey("metric.method.???");
			break;
		case 1:
			newMetricColumnDetail.setKey("metric.class.???");
			break;
		case 2:
			newMetricColumnDetail.setKey("metric.package.???");
			break;
		case 3:
			// Disables On Dashboard for the system level, as buildUI also does.
			dashboardCheckBox.setEnabled(false);
			newMetricColumnDetail.setKey("metric.system.???");
			break;

		default:
			newMetricColumnDetail.setKey("???");
			break;
		}

		loadFields(newMetricColumnDetail);
	}

	/*
	 * Compute the next free code number for a new metric
	 */

	private int computeNextCode(MetricColumnDetailInterface[] mcdis) {
		// max starts at 0, so an empty array gives 1 and codes at or below 0 never raise the
		// result.
		int max = 0;
		for (int i = 0; i < mcdis.length; i++) {
			if (mcdis[i].getCode() > max) {
				max = mcdis[i].getCode();
			}
		}

		return max + 1;
	}

	/*
	 * Return a suitable selection model
	 */

	private DefaultListSelectionModel getSelectionModel() {
		// First called from buildUI, before the handler is added; single selection makes the
		// minimum selected index the one selected row.
		if (selectionModel == null) {
			selectionModel = new DefaultListSelectionModel();
			selectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		}

		return selectionModel;
	}

	/*
	 * Write the values of the Metrics to the store
	 */

	public void saveAllDetails() {

		// The array is re-read from the table model each pass. Each entry is persisted and then
		// pushed to its registry; a ConfigLoadException for one entry shows a dialog and the loop
		// goes on, and the listener is notified once after all entries.
		for (int i = 0; i < getMetricColumnDetails().length; i++) {
			DashboardPersistence.saveColumnDetail(getMetricColumnDetails()[i]);
			try {
				updateMetricInRegistry(getMetricColumnDetails()[i]);
				
			} catch (ConfigLoadException e) {
				e.printStackTrace();
				ErrorDialog.showError(e.getMessage(), "Error saving metric details");
			}
			
		}

		tableUpdateListener.updateTables(metricType);
	}

	/*
	 * Make the defaultSortColumn index sortColumn, and update the view
	 */

	public void makeSortColumn(int sortColumn) {
		// Exactly one entry ends with the default-sort flag: with four items and sortColumn 2,
		// items 0, 1 and 3 are cleared and item 2 set. sortColumn must be a valid row, since
		// items[sortColumn] is then loaded into the form.
		MetricColumnDetailInterface[] items = getMetricColumnDetails();

		for (int i = 0; i < items.length; i++) {
			items[i].setDefaultSortColumn(i == sortColumn);
		}

		loadFields(items[sortColumn]);
		tableUpdateListener.updateTables(metricType);

	}

	/*
	 * Add a new metric to the table, register it and save it to the
	 * stored settings
	 */

	public void addNewMetric() throws ConfigLoadException {
		
		MetricColumnDetailInterface[] items = getMetricColumnDetails();
		// The new array is one longer with the new detail last; applyFields runs before
		// refreshTable so the form's values are in the detail when the new model and the listener
		// see it.
		MetricColumnDetailInterface[] newArray = new MetricColumnDetail[items.length + 1];
		for (int i = 0; i < items.length; i++) {
			newArray[i] = items[i];
		}

		newArray[items.length] = newMetricColumnDetail;
		applyFields(newMetricColumnDetail);
		refreshTable(newArray);

		// The metric instance, when there is one, is bound to the detail before it is registered
		// in the registry chosen by metricType.
		JHawkMetricInterface metric = (JHawkMetricInterface) newMetricColumnDetail.getClassInstance();
		if (metric != null) {
			metric.setMetricColumnDetail(newMetricColumnDetail);
		}
		switch (metricType) {
		case 0:
			MetricConfiguration.getMethodRegistry().registerMetric(metric);
			break;
		case 1:
			MetricConfiguration.getClassRegistry().registerMetric(metric);
			break;
		case 2:
			MetricConfiguration.getPackageRegistry().registerMetric(metric);
			break;
		case 3:
			MetricConfiguration.getSystemRegistry().registerMetric(metric);
			break;
		default:
			break;
		}

		// Stores the formatted detail under its key in the shared properties, the same form
		// removeMetric rewrites for the remaining entries.
		MetricConfiguration.getProperties().put(newMetricColumnDetail.getKey(), ColumnDetailCodec.formatColumnDetail(newMetricColumnDetail));

	}

	/*
	 * Remove the given metric: renumber the codes and orders of the remaining
	 * entries, remove its entry from the stored settings and from the registry,
	 * and return the remaining entries
	 */

	public MetricColumnDetailInterface[] removeMetric(MetricColumnDetailInterface mcdi) {
		MetricColumnDetailInterface[] entries;
		// The entry to drop is matched by code, and its order is captured before renumbering; the
		// result is one shorter, and the table is unchanged until the caller passes the result to
		// refreshTable.
		int oldOrder = mcdi.getOrder();
		int oldCode = mcdi.getCode();
		MetricColumnDetailInterface[] oldArray = getMetricColumnDetails();
		MetricColumnDetailInterface[] resultArray = new MetricColumnDetailInterface[oldArray.length - 1];
		int resultCode = 0;
		for (MetricColumnDetailInterface entry : oldArray) {
			if (entry.getCode() != oldCode) {
				// Codes and orders above the removed entry move down by one to close the gap. For
				// codes 1, 2, 3, 4, removing 2 leaves 1, 2, 3. An unset order stays unset.
				if (entry.getCode() > oldCode) {
					entry.setCode(entry.getCode() - 1);
				}
				// Orders compare against the removed entry's order: removing order 3 turns 4 into
				// 3 and 5 into 4, while 1 and 2 stay.
				if (entry.getOrder() > oldOrder && entry.getOrder() != MetricColumnConstants.UNSET_ORDER) {
					entry.setOrder(entry.getOrder() - 1);
				}
				resultArray[resultCode++] = entry;

				// Each remaining entry is rewritten in the properties, since its code or order may
				// have just changed.
				MetricConfiguration.getProperties().put(entry.getKey(), ColumnDetailCodec.formatColumnDetail(entry));
			}
		}

		// The removed key is deregistered from the level's registry and then dropped from the
		// properties; any other metricType skips the registry step.
		switch (metricType) {
		case 0:
			MetricConfiguration.getMethodRegistry().deRegisterMetricWithKey(mcdi.getKey());
			break;
		case 1:
			MetricConfiguration.getClassRegistry().deRegisterMetricWithKey(mcdi.getKey());
			break;
		case 2:
			MetricConfiguration.getPackageRegistry().deRegisterMetricWithKey(mcdi.getKey());
			break;
		case 3:
			MetricConfiguration.getSystemRegistry().deRegisterMetricWithKey(mcdi.getKey());
			break;
		default:
			break;
		}

		MetricConfiguration.getProperties().remove(mcdi.getKey());

		entries = resultArray;
		return entries;
	}

	/*
	 * Accessor for metricColumnDetail table model
	 */

	public MetricColumnDetailInterface [] getMetricColumnDetails() {
		// Reads the live array from the current table model; after refreshTable this is the array
		// that was passed in.
		return ((MetricColumnTableModel) metricTable.getModel()).getColumnDetails();
	}

	public void setTableUpdateListener(MainWindowInterface listener) {
		tableUpdateListener = listener;
	}

	/* Update the table with the given entries */

	public void refreshTable(MetricColumnDetailInterface[] entries) {
		// The entries array becomes the table's backing data. Row 0 is loaded when nothing is
		// selected, if the table has any rows.
		metricTable.setModel(new MetricColumnTableModel(entries));
		metricTable.createDefaultColumnsFromModel();
		metricTable.setSelectionModel(getSelectionModel());

		((MetricColumnTableModel) metricTable.getModel())
				.fireTableDataChanged();
		// The listener hears of the change before the form is reloaded.
		tableUpdateListener.updateTables(metricType);

		int row = getSelectionModel().getMinSelectionIndex();
		if (row < 0)
			row = 0;

		// With an empty entries array nothing is loaded, and selectedMetricColumnDetail keeps its
		// previous value.
		if (row < entries.length) {
			selectedMetricColumnDetail = getMetricColumnDetails()[row];
			loadFields(selectedMetricColumnDetail);
		}
	}



	private MetricColumnDetailInterface getCurrentMetric(){
		// The dashboard handlers use this so that, in add mode, ticking a box changes the unsaved
		// new detail rather than the selected row.
		if (addingNew){
			return this.newMetricColumnDetail;
		} else {
			return this.selectedMetricColumnDetail;
		}
		
	}


	private void updateMetricInRegistry(MetricColumnDetailInterface mcdi) throws ConfigLoadException{

		// The detail's class instance, if any, is re-bound to the detail and handed to the level's
		// updateMetric; a ConfigLoadException reaches saveAllDetails, which reports it.
		JHawkMetricInterface metric = (JHawkMetricInterface) mcdi.getClassInstance();
		if (metric != null) {
			metric.setMetricColumnDetail(mcdi);
		}

		switch (metricType) {
			case 0:
				MetricConfiguration.getMethodRegistry().updateMetric(metric);
				break;
			case 1:
				MetricConfiguration.getClassRegistry().updateMetric(metric);
				break;
			case 2:
				MetricConfiguration.getPackageRegistry().updateMetric(metric);
				break;
			case 3:
				MetricConfiguration.getSystemRegistry().updateMetric(metric);
				break;
			default:
				break;
		}

	}

/*
 * Inner class for handling control interaction of the Metric Edit tabs
 */

	
	class ControlEventHandler implements ActionListener,ListSelectionListener {

		/**
		 * Each branch is a separate if matched by source identity, so an event runs only the
		 * branch for its own control.
		 */
		@Override
		public void actionPerformed(ActionEvent ae) {

			if (ae.getSource() == dashboardCheckBox) {

				// The flag changes on the current detail at once, before any save, and the level
				// boxes are then re-enabled to match.
				getCurrentMetric().setDashboard(dashboardCheckBox.isSelected());
				updateDashboardCheckBoxes(getCurrentMetric());

			}

			if (ae.getSource() == classCheckBox) {
				getCurrentMetric().setDashboardClass(classCheckBox.isSelected());
				updateDashboardCheckBoxes(getCurrentMetric());
			}

			if (ae.getSource() == packageCheckBox) {
				getCurrentMetric().setDashboardPackage(packageCheckBox.isSelected());
				updateDashboardCheckBoxes(getCurrentMetric());
			}

			if (ae.getSource() == systemCheckBox) {
				getCurrentMetric().setDashboardSystem(systemCheckBox.isSelected());
				updateDashboardCheckBoxes(getCurrentMetric());
			}

			if (ae.getSource() == upButton) {
				// The model moves the selected row, and selectRow reselects the same index so the
				// form and table redraw.
				int rowNumber = metricTable.getSelectedRow();
				((MetricColumnTableModel) metricTable.getModel()).moveColumnLeft(rowNumber);
				selectRow(rowNumber);

			}

			if (ae.getSource() == downButton) {
				int rowNumber = metricTable.getSelectedRow();
				((MetricColumnTableModel) metricTable.getModel()).moveColumnRight(rowNumber);
				selectRow(rowNumber);
			}

			if (ae.getSource() == deleteMetricButton) {
				int rowNumber = metricTable.getSelectedRow();
				// The confirmation names the metric by its description; only YES removes it, and
				// the table is rebuilt from removeMetric's result.
				MetricColumnDetailInterface  mcdi = getMetricColumnDetails()[rowNumber];
				int option = JOptionPane.showConfirmDialog(null,
						"Are you sure you want to delete the '"
								+ mcdi.getDescription() + "' metric?");
				if (option == JOptionPane.YES_OPTION) {
					MetricColumnDetailInterface  [] entries = removeMetric(getMetricColumnDetails()[rowNumber]);
					refreshTable(entries);
				}
			}

			if (ae.getSource() == addMetricButton) {
				// addingNew is set and the buttons updated before createNewMetric, so the key
				// field is already editable when the placeholder key loads.
				addingNew = true;
				updateButtonStates();
				createNewMetric();
			}

			// Saves either the new metric or the changes to the selected one
			if (ae.getSource() == saveEntryButton) {
				// A new entry is first checked against the form; add mode ends only if
				// addNewMetric returned without throwing. Edits to an existing row are copied into
				// that row's detail, and nothing is persisted until Save Details to Store.
				if (addingNew) {
					
					if (!validateInput(newMetricColumnDetail)){
						ErrorDialog.showError(errorMessage, "Error saving new metric");
					} else {

						try {
						addNewMetric();
						addingNew = false;
						updateButtonStates();
				
						} catch (ConfigLoadException e){
							ErrorDialog.showError(e.getMessage(), "Error saving new metric");
						}
					}
				} else {
					int rowNumber = metricTable.getSelectedRow();
					applyFields(((MetricColumnTableModel) metricTable.getModel()).getColumnDetail(rowNumber));
					selectRow(rowNumber);
				}
			}

			if (ae.getSource() == saveDetailsButton) {
				saveAllDetails();
			}

			if (ae.getSource() == sortFieldButton) {
				// makeSortColumn notifies the listener, and refreshTableModel then redraws this
				// table.
				int sortColumn = metricTable.getSelectedRow();
				makeSortColumn(sortColumn);
				refreshTableModel();
			}

		}

		/*
		 * This makes sure the metric definition is valid.
		 */
		private boolean validateInput(MetricColumnDetailInterface mcdi){

			// The checks read the form fields, not mcdi. The key must start with the level's
			// prefix: for metricType 1, "metric.class.loc" passes and "metric.method.loc" fails
			// with "Metric key must start with metric.class.".
			String objectName = "";
			switch (metricType) {
				case 0:
					objectName = "metric.method.";
					break;
				case 1:
					objectName = "metric.class.";
					break;
				case 2:
					objectName = "metric.package.";
					break;
				case 3:
					objectName = "metric.system.";
					break;
				default:
					break;
			}

			if (!keyField.getText().startsWith(objectName)) {
				errorMessage = "Metric key must start with " + objectName;
				return false;
			} 

			if (classNameField.getText() == null){
				errorMessage = "Class name must not be null ";
				return false;
			}

			// The class is instantiated with the header and description only as a test; the
			// instance is discarded, and a ConfigLoadException's message becomes errorMessage.
			try {
			MetricColumnDetail.instantiateMetric(
									classNameField.getText(),
									columnHeaderField.getText(),
									descriptionField.getText());							

			} catch (ConfigLoadException e){
				errorMessage =  e.getMessage();
				return false;

			}

			return true;

		}

		/*
		 * Helper for selecting a row, loading the required fields and refreshing the table model
		 */
		private void selectRow(int rowNumber){
			// loadFields also runs directly below, since setting an interval identical to the
			// current selection fires no selection event.
			getSelectionModel().setSelectionInterval(rowNumber, rowNumber);

			loadFields(getMetricColumnDetails()[rowNumber]);
			refreshTableModel();
		}

		/*
		 * Helper for refreshing the table model
		 */
		private void refreshTableModel() {
			// updateUI reinstalls the table's look-and-feel delegate, which repaints rows whose
			// details changed in place.
			metricTable.setModel((MetricColumnTableModel) metricTable.getModel());
			metricTable.updateUI();
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			// selectionChanged casts the source to DefaultListSelectionModel, which holds because
			// this handler is registered only on the shared selection model.
			selectionChanged(e);
		}
	}

}
