/*
 * Swing panel for editing the metric column definitions of one level (0 method, 1 class, 2
 * package, 3 system): a table on top lists the details and a form below edits one of them. The
 * table's MetricColumnTableModel holds the details array, and getDetails reads it back each time.
 * Selecting a row copies that detail into the form through showDetail, and Save Entry copies the
 * form back through saveDetail. Add Metric sets the adding flag and shows a template from
 * createNewDetail; the next Save Entry validates it, appends it, registers it and records it in
 * the configuration properties. setChangeListener must be called before setDetails, selectDetail
 * or saveAllDetails, because each of them calls the listener without a null check.
 */
package com.dalmevel.jhawk.metrics.editor;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;
import com.dalmevel.jhawk.metriccolumns.MetricColumnTableModel;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.metrics.MetricConstants;
import com.dalmevel.jhawk.table.DashboardPersistence;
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MetricColumnEditor extends JPanel 
{
	private static final long serialVersionUID = -7345356085060250541L;
	
	/**
	 * Labels that updateSaveButtons swaps on saveEntryButton: the first while an existing row is
	 * being edited, the second while a new entry is pending.
	 */
	private static final String saveChangesText = "Save Entry Changes";
	private static final String saveNewText = "Save New Entry";

	JScrollPane tableScrollPane;
	JButton upButton, downButton, sortFieldButton, addMetricButton,
     				deleteMetricButton;
    
    /**
     * Asked to refresh its tables for this editor's level after setDetails, selectDetail and
     * saveAllDetails; it must be set through setChangeListener before any of those run.
     */
    MainWindowInterface changeListener;
    
    JPanel detailsPanel; 
    JLabel titleLabel, levelLabel;
    JCheckBox activeBox, defaultSortBox, dashboardBox;
    JCheckBox packageBox, classBox, systemBox;
    JTextField descriptionField, classNameField, keyField, headerField;
    JComboBox alignCombo, compareCombo, typeCombo;
    JButton saveEntryButton, saveDetailsButton;
    JTextField warningField, dangerField;
    JTable metricTable;
  
    /**
     * Mapped by buildUi, createNewDetail and validateNewDetail as 0 method, 1 class, 2 package, 3
     * system; it selects the registry to update and which dashboard level boxes may be enabled.
     */
    int level;

    /**
     * Filled in by validateNewDetail when it returns false, then shown by the Save Entry handler.
     */
    String errorMessage;
	
    // action handlers
    EventHandler eventHandler = new EventHandler();
    /**
     * Created lazily by selectionModel(). The same instance is put back on every new table model,
     * so the listener added once in buildUi stays attached.
     */
    DefaultListSelectionModel selectionModel;
    /**
     * newDetail is the template from createNewDetail that is edited while adding; selectedDetail
     * is the row last picked in the table. getCurrentDetail chooses between them using adding.
     */
    MetricColumnDetailInterface newDetail, selectedDetail;
    /**
     * True from Add Metric until the new entry is saved; selecting any row resets it to false.
     */
    boolean adding = false;
    
	/**
	 * initDetails must hold at least one detail, because buildUi selects row 0 and shows
	 * initDetails[0].
	 */
	public MetricColumnEditor(MetricColumnDetailInterface[] initDetails, int level)
	{
		super();
		buildUi(initDetails, level);	 
	}
	
	public void onSelectionChanged(ListSelectionEvent e) 
	{
		// Single selection mode makes the minimum index the selected row. It is -1 when the
		// selection is cleared, and that case is ignored so the form keeps its contents.
		final int index = ((DefaultListSelectionModel) e.getSource()).getMinSelectionIndex();
		if (index != -1)
		{
			// Picking a row abandons any pending new entry; the template is no longer the current
			// detail.
			adding = false;		
			updateSaveButtons();
			selectedDetail = getDetails()[index];			
			showDetail(selectedDetail);
		}
	}

	/**
	 * While adding, storing all details is disabled and the key becomes editable, since only a new
	 * entry gets its key typed in. When editing an existing entry the key is locked.
	 */
	private void updateSaveButtons() 
	{
		if (adding)
		{
			saveEntryButton.setText(saveNewText);			
		} else
		{
			saveEntryButton.setText(saveChangesText);			
		}
		saveDetailsButton.setEnabled(adding == false);
		keyField.setEnabled(adding);
	}

	/**
	 * Level boxes are enabled only when the detail is on the dashboard, and only for levels above
	 * the editor's own. A method editor (0) offers system, package and class; a class editor (1)
	 * offers system and package; a package editor (2) offers system; a system editor (3) offers
	 * none.
	 */
	private void updateOptionStates(MetricColumnDetailInterface detail) 
	{
		boolean enabled = detail.isDashboard();
		// All three boxes are disabled first, so any box the switch below does not reach stays
		// off.
		systemBox.setEnabled(false);
        classBox.setEnabled(false);
        packageBox.setEnabled(false);
        levelLabel.setEnabled(enabled);
		
		switch (level)
        {
        case 0:
        	systemBox.setEnabled(enabled);
    		packageBox.setEnabled(enabled);
        	classBox.setEnabled(enabled);
    		break;
        case 1:
        	systemBox.setEnabled(enabled);
    		packageBox.setEnabled(enabled);
        	break;
        case 2:
        	systemBox.setEnabled(enabled);
        	break;

        }
		
		// Off the dashboard the boxes are only cleared on screen; the detail's own flags change
		// only when saveDetail copies these boxes back.
		if (enabled)
		{
			classBox.setSelected(detail.isDashboardClass());
			packageBox.setSelected(detail.isDashboardPackage());
			systemBox.setSelected(detail.isDashboardSystem());
		} else
		{
			classBox.setSelected(false);
			packageBox.setSelected(false);
			systemBox.setSelected(false);
		}
       
	}

	/**
	 * Builds the title, then a vertical split with the table and its buttons on top and the form
	 * below, and finally selects row 0. detailsPanel and titleLabel must exist before the row
	 * builders run, because addCheckBoxRow copies titleLabel's font.
	 */
	public void buildUi(MetricColumnDetailInterface[] initDetails, int level)
	{
       	this.level = level;
        setLayout(new GridBagLayout());
        
        // A level outside 0..3 leaves the prefix empty, so the title then reads "Edit  Metric
        // column details".
        String levelPrefix = "";
        switch (level) {
        case 0:
        	levelPrefix = "Method";
        	break;
        case 1:
        	levelPrefix = "Class";
        	break;
        case 2:
        	levelPrefix = "Package";
        	break;
        case 3:
        	levelPrefix = "System";
        	break;
        }
        
        GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints(0, 0, 4, 4);
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        TitleLabel headerPanel = new TitleLabel();
        headerPanel.setPreferredSize(new Dimension(400, 30));
        headerPanel.setMinimumSize(new Dimension(100, 30));
        headerPanel.setTitleFont(new Font("SansSerif",  Font.BOLD, 16));
        headerPanel.setTitleText("Edit " + levelPrefix + " Metric column details");
        headerPanel.setTitleLocation(new Point(5, 18));
        add(headerPanel, gridBagConstraints);

        // metric table
        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(new GridBagLayout());
        
        gridBagConstraints = LayoutUtil.createConstraints(0, 0, 4, 4);
        gridBagConstraints.gridheight = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        tablePanel.setMinimumSize(new Dimension(100, 100));

        metricTable = new JTable();
        metricTable.setName("Preferences Table"); // NON-NLS
        metricTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        
        metricTable.setMaximumSize(new Dimension(4096, 200000));
        metricTable.setPreferredScrollableViewportSize(new Dimension(1024, 1024));
        metricTable.setAutoCreateColumnsFromModel(true);        
        metricTable.setPreferredSize(new Dimension(604, 1024)); 
		metricTable.setBounds(0, 0, 604, 158);
        metricTable.setMinimumSize(new Dimension(0,0));
        // From here on the table model holds the details; getDetails reads them from it instead of
        // keeping initDetails.
        metricTable.setModel(new MetricColumnTableModel(initDetails));
        metricTable.createDefaultColumnsFromModel();
        metricTable.setSelectionModel(selectionModel());

        tableScrollPane = new JScrollPane();
        tableScrollPane.setName("Scroll Pane for table"); // NON-NLS
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tableScrollPane.setViewportView(metricTable);
        
        gridBagConstraints = LayoutUtil.createConstraints(0, 0, 4, 4);
        gridBagConstraints.gridheight = 7;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 3.0;
        gridBagConstraints.weighty = 3.0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        tablePanel.add(tableScrollPane, gridBagConstraints);
        
        // Move up button
        upButton = new JButton();
        upButton.addActionListener(eventHandler);
        upButton.setText("Up"); // NON-NLS
        gridBagConstraints = LayoutUtil.createConstraints(0, 8, 4, 4);
        tablePanel.add(upButton, gridBagConstraints);
        
        // Move down button
        downButton = new JButton();
        downButton.setText("Down"); // NON-NLS
        downButton.addActionListener(eventHandler);
        gridBagConstraints = LayoutUtil.createConstraints(1, 8, 4, 4);
        tablePanel.add(downButton, gridBagConstraints);

        sortFieldButton = new JButton();
        sortFieldButton.setText("Set as sort field"); // NON-NLS
        sortFieldButton.addActionListener(eventHandler);
        gridBagConstraints = LayoutUtil.createConstraints(2, 8, 4, 4);
        tablePanel.add(sortFieldButton, gridBagConstraints);
        
        addMetricButton = new JButton();
        addMetricButton.setText("Add Metric"); // NON-NLS
        addMetricButton.addActionListener(eventHandler);
        gridBagConstraints = LayoutUtil.createConstraints(3, 8, 4, 4);
        tablePanel.add(addMetricButton, gridBagConstraints);
        
        deleteMetricButton = new JButton();
        deleteMetricButton.setText("Delete Metric"); // NON-NLS
        deleteMetricButton.addActionListener(eventHandler);
        gridBagConstraints = LayoutUtil.createConstraints(4, 8, 4, 4);
        tablePanel.add(deleteMetricButton, gridBagConstraints);
        
        // build details panel 
	             
        detailsPanel = new JPanel();
        detailsPanel.setLayout(new GridBagLayout());
        gridBagConstraints = LayoutUtil.createConstraints(0, 1, 4, 4);
        gridBagConstraints.gridheight = 10;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        
        JSplitPane splitPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);        
        splitPanel.setName("SplitTablePanel");
        splitPanel.setDividerLocation(200);
        splitPanel.setTopComponent(tablePanel);
        splitPanel.setBottomComponent(detailsPanel);
       
        add(splitPanel, gridBagConstraints);
        
        titleLabel = new JLabel("Set Values for : ");
        titleLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, titleLabel.getFont().getSize()));
         
        detailsPanel.add(titleLabel, LayoutUtil.createConstraints(0, 0, 4, 4));
        
        activeBox = new JCheckBox();
        activeBox.setText("Active");
        detailsPanel.add(activeBox, LayoutUtil.createConstraints(0, 1, 4, 4));
	    
    	defaultSortBox = new JCheckBox();
    	defaultSortBox.setText("Is Default Sort Field");
    	detailsPanel.add(defaultSortBox, LayoutUtil.createConstraints(1, 1, 4, 4));
    	// Read-only in the form. The default sort column changes only through the sort field
    	// button, and selectDetail then clears the flag on every other row.
    	defaultSortBox.setEnabled(false);

    	addCheckBoxRow(2);
    	 
    	// updateOptionStates enables no level box for level 3, and the dashboard box itself is
    	// disabled as well.
    	if (this.level == 3)
        	dashboardBox.setEnabled(false);
          
       
        detailsPanel.add(new JLabel("Description"), LayoutUtil.createConstraints(0, 3, 4, 4));
        descriptionField = new JTextField();
        gridBagConstraints = LayoutUtil.createConstraints(1, 3, 140, 4);
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        detailsPanel.add(descriptionField, gridBagConstraints );
        
        detailsPanel.add(new JLabel("Class name"), LayoutUtil.createConstraints(0, 4, 4, 4));
        classNameField = new JTextField();
        gridBagConstraints = LayoutUtil.createConstraints(1, 4, 140, 4);
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        detailsPanel.add(classNameField, gridBagConstraints );
        
       
	        
	        
	    detailsPanel.add(new JLabel("Key"), LayoutUtil.createConstraints(0, 5, 4, 4));
	    keyField = new JTextField();
	    gridBagConstraints = LayoutUtil.createConstraints(1, 5, 140, 4);
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    detailsPanel.add(keyField, gridBagConstraints );
	    // Stays disabled until updateSaveButtons runs in adding mode; existing entries keep their
	    // key.
	    keyField.setEnabled(false);
	        
        addHeaderRow(6);
        
        addCompareRow(7);
	    
	    addWarningRow(8);
        
	    addSaveRow(9);
        
        // Registered only after every form widget exists, because a selection event reaches
        // showDetail, which writes to all of them.
        selectionModel().addListSelectionListener(eventHandler);
        // Selecting row 0 fires onSelectionChanged, which sets selectedDetail. Without it,
        // getCurrentDetail would return null until the user clicks a row.
        selectionModel().setSelectionInterval(0, 0);
         // show first selected metric...
         showDetail(initDetails[0]);
	         
	}
	
	/**
	 * Builds the dashboard row. The three level boxes start disabled, and updateOptionStates
	 * enables them per detail. It reads titleLabel's font, so titleLabel must already be built.
	 */
	public void addCheckBoxRow(int row)
	{       
	        // on dashboard checkbox row
	    dashboardBox = new JCheckBox();
    	dashboardBox.setText("On Dashboard"); // NON-NLS
    	dashboardBox.addActionListener(eventHandler);
    	detailsPanel.add(dashboardBox, LayoutUtil.createConstraints(0, row, 4, 4));
    	levelLabel = new JLabel("Level : ");
    	levelLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, titleLabel.getFont().getSize()));
    	levelLabel.setEnabled(false);
    	detailsPanel.add(levelLabel, LayoutUtil.createConstraints(1, row, 4, 4));
    	
    	systemBox = new JCheckBox();
    	systemBox.setText("System");
    	systemBox.setEnabled(false);
    	detailsPanel.add(systemBox, LayoutUtil.createConstraints(2, row, 4, 4));
    	packageBox = new JCheckBox();
    	packageBox.setText("Package");
    	packageBox.setEnabled(false);
    	detailsPanel.add(packageBox, LayoutUtil.createConstraints(3, row, 4, 4));
    	classBox = new JCheckBox();
    	classBox.setText("Class");
    	classBox.setEnabled(false);
    	detailsPanel.add(classBox, LayoutUtil.createConstraints(4, row, 4, 4));
        
	}

	public void addHeaderRow(int row)
	{
		 // header  row
	    detailsPanel.add(new JLabel("Column Header"), LayoutUtil.createConstraints(0, row, 140, 4));
	    headerField = new JTextField();
	    detailsPanel.add(headerField, LayoutUtil.createConstraints(1, row, 140, 4));

	    detailsPanel.add(new JLabel("Align value to: "), LayoutUtil.createConstraints(2, row, 4, 4));
	    // showDetail and saveDetail map alignment straight to the combo index, so the order of
	    // ALIGNMENT_NAMES must match the stored alignment codes.
	    alignCombo = new JComboBox(MetricConstants.ALIGNMENT_NAMES);
	    detailsPanel.add(alignCombo, LayoutUtil.createConstraints(3, row, 4, 4));
	}
	
	public void addCompareRow(int row)
	{
		  // comparator  row        
        detailsPanel.add(new JLabel("Compare value using: "), LayoutUtil.createConstraints(0, row, 4, 4));
	    // The comparison type is the combo index, as with alignment, so COMPARATOR_NAMES must
	    // follow the stored codes.
	    compareCombo = new JComboBox(MetricConstants.COMPARATOR_NAMES);
	    detailsPanel.add(compareCombo, LayoutUtil.createConstraints(1, row, 4, 4));

	    // Result Type combo
	    detailsPanel.add(new JLabel("Type of Metric Value is: "), LayoutUtil.createConstraints(2, row, 4, 4));
	    // The result type is also the combo index into RESULT_TYPE_NAMES.
	    typeCombo = new JComboBox(MetricConstants.RESULT_TYPE_NAMES);
	    detailsPanel.add(typeCombo, LayoutUtil.createConstraints(3, row, 4, 4));
	}
	
	public void addWarningRow(int row) 
	{
		detailsPanel.add(new JLabel("Warning Level"), LayoutUtil.createConstraints(0, row, 4, 4));
	    // Warning and danger are edited as text; saveDetail parses each with Double, so the text
	    // must be a number such as "7" or "2.5".
	    warningField = new JTextField();
	    warningField.setColumns(12);
	    detailsPanel.add(warningField, LayoutUtil.createConstraints(1, row, 140, 4));
	    detailsPanel.add(new JLabel("Danger Level"), LayoutUtil.createConstraints(2, row, 4, 4));
	    dangerField = new JTextField();
	    dangerField.setColumns(12);
	    detailsPanel.add(dangerField, LayoutUtil.createConstraints(3, row, 140, 4));
	}
	
	/**
	 * Adds Save Entry, which acts on the current entry, and Save Details to Store, which persists
	 * and re-registers every detail through saveAllDetails.
	 */
	public void addSaveRow(int row)
	{
    	saveEntryButton = new JButton();
		saveEntryButton.setText(saveChangesText);
		saveEntryButton.addActionListener(eventHandler);
		detailsPanel.add(saveEntryButton, LayoutUtil.createConstraints(0, row, 4, 4));
		
		saveDetailsButton = new JButton();
		saveDetailsButton.setText("Save Details to Store");
		saveDetailsButton.addActionListener(eventHandler);
		detailsPanel.add(saveDetailsButton, LayoutUtil.createConstraints(1, row, 4, 4));
		
	}

	/**
	 * Copies every value of the detail into the form without changing the detail. The combos are
	 * set by index, so an alignment, comparison or type outside its name array makes
	 * setSelectedIndex throw IllegalArgumentException.
	 */
	public void showDetail(MetricColumnDetailInterface detail)
	{
		titleLabel.setText("Set Values for : " + detail.getColumnHeader());
		activeBox.setSelected(detail.isActive());
		descriptionField.setText(detail.getDescription());
		headerField.setText(detail.getColumnHeader());
		alignCombo.setSelectedIndex(detail.getAlignment());
		compareCombo.setSelectedIndex(detail.getComparisonType());
		typeCombo.setSelectedIndex(detail.getType());
		// Doubles are shown through string concatenation, so a level of 0.0 appears as "0.0".
		dangerField.setText(detail.getDangerLevel() + "");
		warningField.setText(detail.getWarningLevel() + "");
		classNameField.setText(detail.getClassName());
		keyField.setText(detail.getKey());
		dashboardBox.setSelected(detail.isDashboard());
		defaultSortBox.setSelected(detail.isDefaultSortColumn());
		updateOptionStates(detail);
	}

	/**
	 * The reverse of showDetail. The active, dashboard and default sort flags go through the table
	 * model's setters, while the other values are written straight onto the detail.
	 */
	public void saveDetail(MetricColumnDetailInterface detail)
	{
		((MetricColumnTableModel) metricTable.getModel()).setColumnActive(activeBox.isSelected(), detail);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDashboard(dashboardBox.isSelected(), detail);
		((MetricColumnTableModel) metricTable.getModel()).setColumnDefaultSort(defaultSortBox.isSelected(), detail);
		
		detail.setDescription(descriptionField.getText());
		detail.setColumnHeader(headerField.getText());
		detail.setAlignment(alignCombo.getSelectedIndex());
		detail.setComparisonType(compareCombo.getSelectedIndex());
		detail.setType(typeCombo.getSelectedIndex());
		// If the danger or warning text is blank or not numeric, NumberFormatException escapes
		// here, after the description, header and combo values have already been written.
		detail.setDangerLevel(new Double(dangerField.getText()).doubleValue());
		detail.setWarningLevel(new Double(warningField.getText()).doubleValue());
		detail.setClassName(classNameField.getText());
		detail.setKey(keyField.getText());
		
		// save extra flags..
		detail.setDashboardSystem(systemBox.isSelected()); // use flag four to indicate whether to add metric to System Dashboard
		detail.setDashboardPackage(packageBox.isSelected()); // use flag two to indicate whether to add metric to Package Dashboard
		detail.setDashboardClass(classBox.isSelected()); // use flag one to indicate whether to add metric to Class Dashboard
		
		// Runs again so the level boxes follow the dashboard flag that was just saved.
		updateOptionStates(detail);
	
	}
	
	/**
	 * Builds a blank, inactive template and shows it; it joins the table only through
	 * addNewMetric. The key is a placeholder carrying the level prefix, and validateNewDetail
	 * checks the key field against that same prefix.
	 */
	public void createNewDetail()
	{
		newDetail = new MetricColumnDetail();
		newDetail.setCode(nextIndex(getDetails()));
		newDetail.setActive(false);
		newDetail.setDashboard(false);
		newDetail.setDefaultSortColumn(false);
		newDetail.setDescription("");
		newDetail.setColumnHeader("");
		newDetail.setAlignment(0);
		newDetail.setComparisonType(0);
		newDetail.setType(0);
		newDetail.setDangerLevel(0.0d);
		newDetail.setWarningLevel(0.0d);
		newDetail.setClassName("");
		newDetail.setOrder(MetricConstants.NOT_ORDERED);
		switch (level) {
		case 0:
			newDetail.setKey("metric.method.???");
			break;
		case 1:
			newDetail.setKey("metric.class.???");
			break;
		case 2:
			newDetail.setKey("metric.package.???");
			break;
		case 3:
			dashboardBox.setEnabled(false);
			newDetail.setKey("metric.system.???");
			break;
		default:
			newDetail.setKey("???");
			break;
		}
	
		showDetail(newDetail);
	}
	
	/**
	 * Returns the highest existing code plus one, and never less than 1 because i starts at 0. For
	 * example, codes 3, 7 and 5 give 8, and an empty array gives 1.
	 */
	private int nextIndex(MetricColumnDetailInterface[] details) 
	{
		int i = 0;
		for (int j = 0; j < details.length; j++) 
		{
			if (details[j].getCode() > i)
				i= details[j].getCode();					
		}
		return i + 1;
	}

	private DefaultListSelectionModel selectionModel()
	{
		// Created on first use in single selection mode, so its minimum index is the one selected
		// row.
		if (selectionModel == null)
		{
			selectionModel = new DefaultListSelectionModel();
			selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}	
		return selectionModel;
	
	}
	
	/**
	 * Every metric is written to settings, then pushed to its registry. A ConfigLoadException for one
	 * metric is printed and the loop goes on, so later metrics are still saved. The listener is
	 * notified once at the end and must have been set with setChangeListener.
	 */
	public void saveAllDetails()
	{
        // Each detail is persisted before its registry update, so a ConfigLoadException for one
        // metric still leaves its definition recorded.
        for (int i = 0; i < getDetails().length; i++)
        {
           // record the definition....
           DashboardPersistence.saveColumnDetail(getDetails()[i]);
           // update the registered metric with the new settings
           try 
           {
			   updateMetric2(getDetails()[i]);
	  		} catch (ConfigLoadException ex)
			{
				ex.printStackTrace();
	  		}
        }
        // Called once after the loop, for this editor's level.
        changeListener.updateTables(level);
	}
	
	 public void selectDetail(int row)
	 {
	       // row must be a valid index. Every detail's flag is rewritten, so exactly one detail
	       // ends up as the default sort column.
	       MetricColumnDetailInterface[] details = getDetails();
	       for (int i = 0; i < details.length; i++)
	       {       
	           details[i].setDefaultSortColumn(i == row);
	       }
	      // Shows the new default row and tells the listener to refresh its tables for this level.
	      showDetail(details[row]);
	      changeListener.updateTables(level);
	 }
	
	// used by add
	 public void addNewMetric() throws ConfigLoadException
	 {
          // Copies the form into newDetail, replaces the model with an array one longer, attaches
          // the detail to its metric instance, registers it for this level and stores its encoded
          // form under its key in the configuration properties.
          MetricColumnDetailInterface[] oldDetails = getDetails();
    	  // The array is typed MetricColumnDetail, so every existing metric must be a
    	  // MetricColumnDetail, or the copy throws ArrayStoreException.
    	  MetricColumnDetailInterface[] details = new MetricColumnDetail[oldDetails.length + 1];
          for (int i = 0; i < oldDetails.length; i++)
          {
              details[i] = oldDetails[i];
          }
          // The new detail goes in the last slot, after every existing detail.
          details[oldDetails.length] = newDetail;
          // extract these values from the fields
          saveDetail(newDetail);
          // setDetails renumbers the ordering, notifies the listener and reshows a row, all before
          // the metric is registered below.
          setDetails(details);
          
          // When no instance exists the detail is not attached, but the registry call below still
          // runs with that value.
          JHawkMetricInterface jhmi = (JHawkMetricInterface)newDetail.getClassInstance();
          if (jhmi != null)
             jhmi.setMetricColumnDetail(newDetail);
          
          // update the jHawk registries and the Configuration properties
          switch(level)
          {
          case 0:
        	  MetricConfiguration.getMethodRegistry().registerMetric(jhmi);
        	  break;
          case 1:
        	  MetricConfiguration.getClassRegistry().registerMetric(jhmi);
        	  break;
          case 2:
        	  MetricConfiguration.getPackageRegistry().registerMetric(jhmi);
        	  break;
          case 3:
        	  MetricConfiguration.getSystemRegistry().registerMetric(jhmi);
        	  break;
          }
         
          // add metric to the configuration properties
          MetricConfiguration.getProperties().put(newDetail.getKey(), ColumnDetailCodec.formatColumnDetail(newDetail));
	 }
	
	// used by remove
	public MetricColumnDetailInterface[] removeDetail(MetricColumnDetailInterface detail)
	{
		// Drops the detail whose code matches and closes the gaps: remaining codes and orders
		// above the removed ones fall by one. For example, removing code 2 from codes 1, 2, 3, 4
		// leaves 1, 2, 3. The result is returned for the caller to install with setDetails.
		int startingOrder = detail.getOrder();
		int startingIndex = detail.getCode();
		MetricColumnDetailInterface[] oldDetails = getDetails();
		// Sized one smaller, so exactly one detail must carry the removed code.
		MetricColumnDetailInterface[] newDetails = new MetricColumnDetailInterface[oldDetails.length-1];
        int j=0;
     
        for (MetricColumnDetailInterface details3 : oldDetails) 
        {
        	if (details3.getCode() != startingIndex)
			{
        		MetricColumnDetailInterface md = details3;
         	    // Codes above the removed one shift down, so codes stay contiguous; orders are
         	    // shifted the same way below.
         	    if (md.getCode() > startingIndex)
        		{
         	    	md.setCode((md.getCode()-1));
         	    }
        	    if (md.getOrder() > startingOrder)
        		{
         	    	md.setOrder((md.getOrder()-1));
        	    }
        		newDetails[j++] = md;
        		// update metric in the configuration properties....
         	    MetricConfiguration.getProperties().put(md.getKey(), ColumnDetailCodec.formatColumnDetail(md));
			}       	        		
        }        
        
        // remove metric from registry
        switch(level)
        {
        case 0:
      	  	// Deregistration and the properties removal both use the removed detail's key, after
      	  	// the survivors have been renumbered.
      	  	MetricConfiguration.getMethodRegistry().deRegisterMetricWithKey(detail.getKey());
      	  	break;
        case 1:
      	  	MetricConfiguration.getClassRegistry().deRegisterMetricWithKey(detail.getKey());
      	  	break;
        case 2:
      	  	MetricConfiguration.getPackageRegistry().deRegisterMetricWithKey(detail.getKey());
      	  	break;
        case 3:
      	  	MetricConfiguration.getSystemRegistry().deRegisterMetricWithKey(detail.getKey());
      	  	break;
        }
        		
		MetricConfiguration.getProperties().remove(detail.getKey());
		
		return newDetails;
		
	}
	
	/**
	 * Asks the current model every time; setDetails replaces the model, so an array fetched
	 * earlier can be stale.
	 */
	public MetricColumnDetailInterface[] getDetails() 
	{
		return ((MetricColumnTableModel) metricTable.getModel()).getColumnDetails();
	}

	public void setChangeListener(MainWindowInterface changeListener) 
	{
		this.changeListener = changeListener;
	}
	
	
	/**
	 * Replaces the model rather than changing it, then puts the shared selection model back so the
	 * listener stays attached. details must not be empty, since a row is shown at the end.
	 */
	public void setDetails(MetricColumnDetailInterface[] details)
	{
		metricTable.setModel(new MetricColumnTableModel(details));
		metricTable.createDefaultColumnsFromModel();
		metricTable.setSelectionModel(selectionModel());
		// renumber the ordering
		((MetricColumnTableModel) metricTable.getModel()).reorderColumns();
		
		this.changeListener.updateTables(level);
		
		// Shows the selected row, or row 0 when the selection is empty (index -1).
		int row = selectionModel().getMinSelectionIndex(); 
		if (row < 0)
			row = 0;
		showDetail(getDetails()[row]);
	}
	
	/**
	 * Target of the dashboard box edits: the pending template while adding, otherwise the row last
	 * selected.
	 */
	private MetricColumnDetailInterface getCurrentDetail()
	{
		if (adding)
			return newDetail;
		return selectedDetail;
		
	}
	
	/**
	 * Hands the detail to its metric instance when one exists, then asks this level's registry to
	 * update the metric. A level outside 0..3 updates no registry.
	 */
	private void updateMetric2(MetricColumnDetailInterface def) throws ConfigLoadException
    {
       
  	  JHawkMetricInterface jhmi = (JHawkMetricInterface)def.getClassInstance();
  	  if (jhmi != null)
  		  jhmi.setMetricColumnDetail(def);
  	  
       switch (level) 
       {
       case 0:
       	  MetricConfiguration.getMethodRegistry().updateMetric(jhmi);
       	  break;
       case 1:
       	  MetricConfiguration.getClassRegistry().updateMetric(jhmi);
       	  break;
       case 2:
       	  MetricConfiguration.getPackageRegistry().updateMetric(jhmi);
       	  break;
       case 3:
       	  MetricConfiguration.getSystemRegistry().updateMetric(jhmi);
       	  break;
       }
    }  

	// handle the events
	class EventHandler implements ActionListener, ListSelectionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Dashboard changes reach the current detail at once, without waiting for Save Entry,
			// and the level boxes are then re-enabled or cleared.
			if (e.getSource() == dashboardBox)
        	{
        		getCurrentDetail().setDashboard(dashboardBox.isSelected());
        		updateOptionStates(getCurrentDetail());
        	}
			if (e.getSource() == classBox)
        	{
        	    
        		getCurrentDetail().setDashboardClass(classBox.isSelected());
        		updateOptionStates(getCurrentDetail());
        	}
			if (e.getSource() == packageBox)
        	{
        		getCurrentDetail().setDashboardPackage(packageBox.isSelected());
        		updateOptionStates(getCurrentDetail());
        	}
			if (e.getSource() == systemBox)
        	{
        		getCurrentDetail().setDashboardSystem(systemBox.isSelected());
        		updateOptionStates(getCurrentDetail());
        	}
			if (e.getSource() == upButton)
	        {
	        	// Moves the selected row in the model, then reselects index row and shows whatever
	        	// detail now sits there.
	        	int row = metricTable.getSelectedRow();
	        	((MetricColumnTableModel) metricTable.getModel()).moveColumnLeft(row);
	        	refreshRow(row);
	        }
	        if (e.getSource() == downButton)
	        {
	        	int row = metricTable.getSelectedRow();
	        	((MetricColumnTableModel) metricTable.getModel()).moveColumnRight(row);
	        	refreshRow(row);
	        }
	        // delete a metric...
	        if (e.getSource() == deleteMetricButton)
	        {
	        	int row = metricTable.getSelectedRow();
	        	MetricColumnDetailInterface detail = MetricColumnEditor.this.getDetails()[row];
	        	// showConfirmDialog offers yes, no and cancel; OK_OPTION and YES_OPTION share the
	        	// value 0, so choosing Yes confirms the delete.
	        	if (JOptionPane.showConfirmDialog(null, "Are you sure you want to delete the '" + detail.getDescription() + "' metric?") == JOptionPane.OK_OPTION)
	        	{
	        		// removeDetail renumbers the survivors and updates the registry and
	        		// properties; setDetails then installs the shorter array.
	        		MetricColumnDetailInterface[] details = removeDetail(MetricColumnEditor.this.getDetails()[row]);
	        		MetricColumnEditor.this.setDetails(details);
	        	  
	        	}
			}
			if (e.getSource() == addMetricButton) // add another metric/column
			{
				// Adding mode relabels Save Entry, unlocks the key and disables storing until the
				// new entry is saved.
				adding = true; // set the state to adding 
				updateSaveButtons();
				createNewDetail();
			}
			if (e.getSource() == saveEntryButton) 
			{
				// On a failed check or a ConfigLoadException the editor stays in adding mode, so
				// the user can correct the fields and save again.
				if (adding)
				{
				    if (!validateNewDetail(newDetail))
				    {
				        ErrorDialog.showError(errorMessage, "Error saving new metric");
				    } else
				    {
						try 
						{
						   addNewMetric();
	                     adding = false; // set the state to editing
						   updateSaveButtons();
						} catch (ConfigLoadException ex) 
						{
						   ErrorDialog.showError(ex.getMessage(), "Error saving new metric");
						}		
				    }
				}
				else
				{
					// Writes into the model's detail at the selected row, which can differ from
					// selectedDetail after Up or Down.
					int row = metricTable.getSelectedRow();
					saveDetail(((MetricColumnTableModel)metricTable.getModel()).getColumnDetail(row));  
	        		refreshRow(row);
				}
			}
	       
			if (e.getSource() == saveDetailsButton) // save all metrics to the preferences
	        {
				// Only reachable while editing, because updateSaveButtons disables this button
				// while adding.
				saveAllDetails();
	        }
			
			if (e.getSource() == sortFieldButton) // set the default sort field
	        {
	        	// Makes the selected row the only default sort column, then redraws the table.
	        	selectDetail(metricTable.getSelectedRow());
	        	refreshTable();
	        	
	        }
	    
	    
		}

		/**
		 * Checks the form fields: the key must start with the level prefix (level 1 needs
		 * "metric.class.", for example), and for a level outside 0..3 the prefix is empty so any
		 * key passes. It then tries to instantiate the named class with the header and
		 * description, and a ConfigLoadException's message becomes errorMessage.
		 */
		private boolean validateNewDetail(MetricColumnDetailInterface detail)
		{
		    String prefix = "";
            switch (level) {
            case 0:
               prefix = "metric.method.";
               break;
            case 1:
               prefix = "metric.class.";
               break;
            case 2:
                prefix = "metric.package.";
               break;
            case 3:
               prefix = "metric.system.";
               break;
            }
            if (!keyField.getText().startsWith(prefix))
            {
                errorMessage = "Metric key must start with " + prefix; // NON-NLS
                return false;
            }
            if (classNameField.getText() == null)
            {
                errorMessage = "Class name must not be null "; // NON-NLS
                return false;
            }
            try
            {
            	MetricColumnDetail.instantiateMetric(classNameField.getText(), headerField.getText(), descriptionField.getText());
            } catch (ConfigLoadException ex)
            {
                errorMessage = ex.getMessage();
                return false;
            }
            return true;
		}
		
		private void refreshRow(final int i)
		{
			// Setting the selection fires onSelectionChanged only when the row actually changes,
			// so showDetail is also called directly.
			selectionModel().setSelectionInterval(i, i);
			showDetail(getDetails()[i]);
			refreshTable();
		}
		
		private void refreshTable()
		{
				// updateUI makes the table redraw, so details changed in place show up.
				metricTable.setModel(((MetricColumnTableModel) metricTable.getModel()));
    			metricTable.updateUI();
		}
		
		@Override
		public void valueChanged(final ListSelectionEvent e)
		{
			// Forwards table selection changes to the editor, which loads the selected detail into
			// the form.
			MetricColumnEditor.this.onSelectionChanged(e);
		}
	}

}
