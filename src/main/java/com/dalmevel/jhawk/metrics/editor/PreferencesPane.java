/*
 * Builds a preferences view as a tabbed pane. Its General and Filters tabs are built here from
 * current MetricConfiguration values, and further tabs are created on demand for the dashboard
 * table, the system, package, class and method column editors, and import and export. The widget
 * fields filled while building the General and Filters tabs are read back by saveSettings and
 * saveFilterSettings, which the shared ButtonListener calls when a Store button is pressed. Each
 * save writes string values under configuration keys and then tells the host window to update.
 * loadFilters fetches filter objects from configuration only for filters marked enabled, and they
 * are handed to the host.
 */
package com.dalmevel.jhawk.metrics.editor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.metriceditor.DashboardPane;
import com.dalmevel.jhawk.metriceditor.ImportExportPane;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.views.FileNameChooserPanel;
import com.dalmevel.jhawk.views.FileNamePanel;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.views.ColourSelectPanel;
import com.dalmevel.jhawk.views.ManageFiltersDialog;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PreferencesPane extends JPanel {
    private static final long serialVersionUID = -3885414101222578317L;
    /**
     * Assigned by createTabbedPane; tab indexes follow insertion order.
     */
    JTabbedPane tabs;
    /**
     * The store, store filters and manage filters buttons are matched by identity in
     * ButtonListener.
     */
    JButton storeButton = null;
    JButton manageFiltersButton;
    JButton storeFiltersButton;
    /**
     * These widget fields are created by createGeneralPanel and createFiltersPanel, so the save
     * methods need those panels built first.
     */
    JCheckBox showAllMethodsBox;
    JCheckBox showAllClassesBox;
    FileNameChooserPanel snapshotDirChooser;
    FileNamePanel packageFilterFile;
    FileNamePanel classFilterFile;
    FileNamePanel methodFilterFile;
    FileNamePanel allClassesFilterFile;
    FileNamePanel allMethodsFilterFile;
    JCheckBox packageFilterEnabled;
    JCheckBox classFilterEnabled;
    JCheckBox methodFilterEnabled;
    JCheckBox allClassesFilterEnabled;
    JCheckBox allMethodsFilterEnabled;
    /**
     * Set by loadFilters only for enabled filters; a disabled one keeps whatever was loaded
     * before, or null if it was never enabled.
     */
    FilterGroupList packageFilter;
    FilterGroupList classFilter;
    FilterGroupList methodFilter;
    FilterGroupList allClassesFilter;
    FilterGroupList allMethodsFilter;
    ColourSelectPanel normalColorPicker;
    ColourSelectPanel warningColorPicker;
    ColourSelectPanel dangerColorPicker;
    /**
     * Column editor tabs created on first use; each getter passes its own level number: method 0,
     * class 1, package 2, system 3.
     */
    MetricColumnEditor systemTab = null;
    MetricColumnEditor packageTab = null;
    MetricColumnEditor classTab = null;
    MetricColumnEditor methodTab = null;
    ImportExportPane exportPanel = null;
    DashboardPane dashboardTab = null;
    /**
     * Window told to update after each save; it must be non-null before a Store button is pressed.
     */
    public MainWindowInterface host = null;
    /**
     * One listener instance shared by the three buttons that take actions here.
     */
    ButtonListener listener = new ButtonListener();

    /**
     * Under GridLayout the GridBagConstraints given to add have no effect, and the tabbed pane
     * simply fills the panel.
     */
    public PreferencesPane(MainWindowInterface h) {
        host = h;
        this.setName("ContentsPane");
        this.setLayout(new GridLayout());
        this.setSize(619, 340);
        add(createTabbedPane(), createConstraints(1, 1, 4, 4));
    }

    /**
     * Stores the settings from the General tab in the configuration
     * and notifies the host.
     * 
     * */
    public void saveSettings() {
        // Each colour is taken from the sample background of its picker, which createGeneralPanel
        // set from the configured colour.
        MetricConfiguration.setDangerColor(dangerColorPicker.getIllustrativeBackground());
        MetricConfiguration.setWarningColor(warningColorPicker.getIllustrativeBackground());
        MetricConfiguration.setNormalColor(normalColorPicker.getIllustrativeBackground());
        // Booleans are stored as the strings true or false by concatenating them with an empty
        // string.
        MetricConfiguration.setValue((Object) "jhawk.allclasses.panel", (Object) (showAllClassesBox.isSelected() + ""));
        MetricConfiguration.setValue((Object) "jhawk.allmethods.panel", (Object) (showAllMethodsBox.isSelected() + ""));
        // The snapshot path goes through escapePath before it is stored.
        MetricConfiguration.setValue((Object) "jhawk.snapshot.path", (Object) escapePath(snapshotDirChooser.getFileName()));
        // The host is told only after every value has been written.
        host.updateClassesPanel();
        host.updateMethodsPanel();
    }

    /**
     * Stores the settings from the Filters tab in the configuration
     * and passes the filters to the host.
     * 
     * */
    public void saveFilterSettings() {
        // File names are escaped as the snapshot path is, and the enabled flags follow as true or
        // false strings.
        MetricConfiguration.setValue((Object) "jhawk.filters.package.file", (Object) escapePath(packageFilterFile.getFileName()));
        MetricConfiguration.setValue((Object) "jhawk.filters.class.file", (Object) escapePath(classFilterFile.getFileName()));
        MetricConfiguration.setValue((Object) "jhawk.filters.method.file", (Object) escapePath(methodFilterFile.getFileName()));
        MetricConfiguration.setValue((Object) "jhawk.filters.allclasses.file", (Object) escapePath(allClassesFilterFile.getFileName()));
        MetricConfiguration.setValue((Object) "jhawk.filters.allmethods.file", (Object) escapePath(allMethodsFilterFile.getFileName()));
        MetricConfiguration.setValue((Object) "jhawk.filters.package.enabled", (Object) (packageFilterEnabled.isSelected() + ""));
        MetricConfiguration.setValue((Object) "jhawk.filters.class.enabled", (Object) (classFilterEnabled.isSelected() + ""));
        MetricConfiguration.setValue((Object) "jhawk.filters.method.enabled", (Object) (methodFilterEnabled.isSelected() + ""));
        MetricConfiguration.setValue((Object) "jhawk.filters.allclasses.enabled", (Object) (allClassesFilterEnabled.isSelected() + ""));
        MetricConfiguration.setValue((Object) "jhawk.filters.allmethods.enabled", (Object) (allMethodsFilterEnabled.isSelected() + ""));
        // loadFilters re-reads the filters from the configuration just written, so the host gets
        // a filter whose flag was just switched on.
        loadFilters();
        // The host receives all five filter fields, including any that are still null.
        host.updateFilters(packageFilter, classFilter, methodFilter, allClassesFilter, allMethodsFilter);
    }

    /**
     * Doubles every backslash, but only when the string has a backslash and no doubled one yet, so
     * C:\data becomes C:\\data while C:\\data is returned as is and saving twice does not double
     * again. s must be non-null, since indexOf is called on it.
     */
    public String escapePath(String s) {
        if (s.indexOf("\\") > -1 && s.indexOf("\\\\") < 0) {
            s = s.replace("\\", "\\\\");
        }
        return s;
    }

    /**
     * Create the tabbed pane holding all preference tabs
     * 
     * */

    public JTabbedPane createTabbedPane() {
        // Tabs go in at fixed indexes 0 to 7; building General and Filters here creates the
        // widgets the save methods read.
        tabs = new JTabbedPane();
        tabs.setName("tabs");
        tabs.setPreferredSize(new Dimension(750, 550));
        tabs.setMinimumSize(new Dimension(750, 550));
        tabs.insertTab("General", null, createGeneralPanel(), null, 0);
        tabs.insertTab("Filters", null, createFiltersPanel(), null, 1);
        tabs.insertTab("Dashboard Table", null, getDashboardTab(), null, 2);
        tabs.insertTab("System", null, getSystemTab(), null, 3);
        tabs.insertTab("Package", null, getPackageTab(), null, 4);
        tabs.insertTab("Class", null, getClassTab(), null, 5);
        tabs.insertTab("Method", null, getMethodTab(), null, 6);
        tabs.insertTab("Import/Export", null, getExportTab(), null, 7);
        return tabs;
    }

    /**
     * Created on first request and reused afterwards, like the other tab getters.
     */
    private DashboardPane getDashboardTab() {
        if (dashboardTab == null) {
            dashboardTab = new DashboardPane();
        }
        return dashboardTab;
    }

    public MetricColumnEditor getClassTab() {
        if (classTab == null)
            classTab = new MetricColumnEditor(MetricConfiguration.getClassColumnDetails(), 1);
        return classTab;
    }

    public MetricColumnEditor getMethodTab() {
        if (methodTab == null)
            methodTab = new MetricColumnEditor(MetricConfiguration.getMethodColumnDetails(), 0);
        return methodTab;
    }

    public MetricColumnEditor getSystemTab() {
        if (systemTab == null)
            systemTab = new MetricColumnEditor(MetricConfiguration.getSystemColumnDetails(), 3);
        return systemTab;
    }

    public MetricColumnEditor getPackageTab() {
        if (packageTab == null)
            packageTab = new MetricColumnEditor(MetricConfiguration.getPackageColumnDetails(), 2);
        return packageTab;
    }

    public ImportExportPane getExportTab() {
        if (exportPanel == null) {
            exportPanel = new ImportExportPane();
        }
        return exportPanel;
    }

    /**
     * 
     * @return Creates and populates the General panel
     */
    public Component createGeneralPanel() {
        // Each widget starts from the value held in MetricConfiguration, so the tab shows the
        // stored settings when it is built.
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // The header uses the stretching constraints but fills only horizontally, with smaller
        // insets than the helper's default.
        GridBagConstraints c = createConstraints(1, 1, 4, 4);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(2, 2, 2, 2);
        TitleLabel headerPanel = new TitleLabel();
        headerPanel.setPreferredSize(new Dimension(400, 30));
        headerPanel.setMinimumSize(new Dimension(100, 30));
        headerPanel.setTitleFont(new Font("SansSerif", Font.BOLD, 16));
        headerPanel.setTitle("Main Preference page for Virtual Machinery's JHawk Metrics Tool");
        headerPanel.setTitleLocation(new Point(5, 18));
        panel.add(headerPanel, c);
        showAllMethodsBox = new JCheckBox();
        showAllMethodsBox.setSelected(MetricConfiguration.isAllMethodsPanel());
        showAllMethodsBox.setText("Show the 'All Methods' panel");
        panel.add(showAllMethodsBox, createConstraints(1, 2, 4, 4));
        showAllClassesBox = new JCheckBox();
        showAllClassesBox.setSelected(MetricConfiguration.isAllClassesPanel());
        showAllClassesBox.setText("Show the 'All Classes' panel");
        panel.add(showAllClassesBox, createConstraints(1, 3, 4, 4));
        snapshotDirChooser = new FileNameChooserPanel();
        snapshotDirChooser.setLabelText("Select Snapshot Directory");
        snapshotDirChooser.setFileName(MetricConfiguration.getSnapshotPath());
        panel.add(snapshotDirChooser, createConstraints(1, 4, 4, 4));
        JLabel sep1 = new JLabel("Set Table text and Dashboard Colours ");
        // Keeps the label's default font family, made bold and two points larger.
        sep1.setFont(new Font(sep1.getFont().getName(), Font.BOLD, sep1.getFont().getSize() + 2));
        panel.add(sep1, createConstraints(1, 5, 4, 4));
        normalColorPicker = new ColourSelectPanel();
        normalColorPicker.setButtonText("Normal metric level indication ");
        // Picker buttons take this panel's background.
        normalColorPicker.setButtonBackground(this.getBackground());
        normalColorPicker.setIllustrativeBackground(MetricConfiguration.getNormalColor());
        warningColorPicker = new ColourSelectPanel();
        warningColorPicker.setButtonBackground(this.getBackground());
        warningColorPicker.setButtonText("Warning metric level indication");
        warningColorPicker.setIllustrativeBackground(MetricConfiguration.getWarningColor());
        dangerColorPicker = new ColourSelectPanel();
        dangerColorPicker.setButtonBackground(this.getBackground());
        dangerColorPicker.setButtonText("Danger metric level indication ");
        dangerColorPicker.setIllustrativeBackground(MetricConfiguration.getDangerColor());
        // The pickers go in rows 7 to 9, leaving row 6 empty; GridBagLayout gives a row with no
        // components no height.
        panel.add(normalColorPicker, createConstraints(1, 7, 4, 4));
        panel.add(warningColorPicker, createConstraints(1, 8, 4, 4));
        panel.add(dangerColorPicker, createConstraints(1, 9, 4, 4));
        storeButton = new JButton();
        storeButton.setName("StoreButton");
        storeButton.setText("Store details");
        // With both stretch flags false, the button keeps its preferred size, anchored to the
        // north-west of its cell.
        panel.add(storeButton, createConstraints(1, 11, 4, 4, false, false));
        storeButton.addActionListener(listener);
        return panel;
    }

    /**
     * 
     * @return Creates and populates the Filters panel
     */
    public Component createFiltersPanel() {
        // Builds five filter rows, each a file name field followed by an enabled check box, in
        // rows 2 to 11, then the two buttons in rows 12 and 13.
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = createConstraints(1, 1, 4, 4);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(2, 2, 2, 2);
        TitleLabel headerPanel = new TitleLabel();
        headerPanel.setPreferredSize(new Dimension(400, 30));
        headerPanel.setMinimumSize(new Dimension(100, 30));
        headerPanel.setTitleFont(new Font("SansSerif", Font.BOLD, 16));
        headerPanel.setTitle("Set Filter Preferences for Virtual Machinery's JHawk Metrics Tool");
        headerPanel.setTitleLocation(new Point(5, 18));
        panel.add(headerPanel, c);
        // Called before the widgets are built so the filter fields hold the configured filters
        // from the start.
        loadFilters();
        packageFilterFile = new FileNamePanel(0);
        packageFilterFile.setLabelText("File containing Default Package Table Filters");
        packageFilterFile.setFileName(MetricConfiguration.getPackageFilterFile());
        panel.add(packageFilterFile, createConstraints(1, 2, 4, 4));
        packageFilterEnabled = new JCheckBox();
        packageFilterEnabled.setSelected(MetricConfiguration.isPackageFilterEnabled());
        packageFilterEnabled.setText("Package Filter Enabled");
        panel.add(packageFilterEnabled, createConstraints(1, 3, 4, 4));
        classFilterFile = new FileNamePanel(0);
        classFilterFile.setLabelText("File containing Default Class Table Filters");
        classFilterFile.setFileName(MetricConfiguration.getClassFilterFile());
        panel.add(classFilterFile, createConstraints(1, 4, 4, 4));
        classFilterEnabled = new JCheckBox();
        classFilterEnabled.setSelected(MetricConfiguration.isClassFilterEnabled());
        classFilterEnabled.setText("Class Filter Enabled");
        panel.add(classFilterEnabled, createConstraints(1, 5, 4, 4));
        methodFilterFile = new FileNamePanel(0);
        methodFilterFile.setLabelText("File containing Default Method Table Filters");
        methodFilterFile.setFileName(MetricConfiguration.getMethodFilterFile());
        panel.add(methodFilterFile, createConstraints(1, 6, 4, 4));
        methodFilterEnabled = new JCheckBox();
        methodFilterEnabled.setSelected(MetricConfiguration.isMethodFilterEnabled());
        methodFilterEnabled.setText("Method Filter Enabled");
        panel.add(methodFilterEnabled, createConstraints(1, 7, 4, 4));
        allClassesFilterFile = new FileNamePanel(0);
        allClassesFilterFile.setLabelText("File containing Default 'All Classes' Table Filters");
        allClassesFilterFile.setFileName(MetricConfiguration.getAllClassesFilterFile());
        panel.add(allClassesFilterFile, createConstraints(1, 8, 4, 4));
        allClassesFilterEnabled = new JCheckBox();
        allClassesFilterEnabled.setSelected(MetricConfiguration.isAllClassesFilterEnabled());
        allClassesFilterEnabled.setText("All Classes Filter Enabled");
        panel.add(allClassesFilterEnabled, createConstraints(1, 9, 4, 4));
        allMethodsFilterFile = new FileNamePanel(0);
        allMethodsFilterFile.setLabelText("File containing Default 'All Methods' Table Filters");
        allMethodsFilterFile.setFileName(MetricConfiguration.getAllMethodsFilterFile());
        panel.add(allMethodsFilterFile, createConstraints(1, 10, 4, 4));
        allMethodsFilterEnabled = new JCheckBox();
        allMethodsFilterEnabled.setSelected(MetricConfiguration.isAllMethodsFilterEnabled());
        allMethodsFilterEnabled.setText("All Methods Filter Enabled");
        panel.add(allMethodsFilterEnabled, createConstraints(1, 11, 4, 4));
        manageFiltersButton = new JButton();
        manageFiltersButton.setText("Manage Filters..");
        manageFiltersButton.setIcon(ImageLoader.loadIcon("filter.gif"));
        manageFiltersButton.addActionListener(listener);
        GridBagConstraints constraints = createConstraints(1, 12, 4, 4, false, false);
        constraints.gridwidth = 1;
        panel.add(manageFiltersButton, constraints);
        storeFiltersButton = new JButton();
        storeFiltersButton.setText("Store Filter Details");
        storeFiltersButton.addActionListener(listener);
        constraints = createConstraints(1, 13, 4, 4, false, false);
        constraints.gridwidth = 1;
        panel.add(storeFiltersButton, constraints);
        return panel;
    }

    /**
     * Reads the enabled flags from configuration, not from the check boxes, so a box change takes
     * effect here only after saveFilterSettings has written it.
     */
    private void loadFilters() {
        // load the enabled filters
        if (MetricConfiguration.isPackageFilterEnabled())
            packageFilter = MetricConfiguration.getPackageFilter();
        if (MetricConfiguration.isClassFilterEnabled())
            classFilter = MetricConfiguration.getClassFilter();
        if (MetricConfiguration.isMethodFilterEnabled())
            methodFilter = MetricConfiguration.getMethodFilter();
        if (MetricConfiguration.isAllClassesFilterEnabled())
            allClassesFilter = MetricConfiguration.getAllClassesFilter();
        if (MetricConfiguration.isAllMethodsFilterEnabled())
            allMethodsFilter = MetricConfiguration.getAllMethodsFilter();
    }

    /**
     * 
     * @param x
     *            The x coord
     * @param y
     *            The y coord
     * @param w
     *            internal padding in the x direction
     * @param h
     *            internal padding in the y direction
     * @return GridBagConstraints
     */

    public static GridBagConstraints createConstraints(int x, int y, int w, int h) {
        // Defaults to stretching both ways, giving fill BOTH with both weights 1.
        return createConstraints(x, y, w, h, true, true);
    }

    /**
     * 
     * @param x
     *            The x coord
     * @param y
     *            The y coord
     * @param w
     *            internal padding in the x direction
     * @param h
     *            internal padding in the y direction
     * @param wantsx
     *            whether the component stretches in the x direction
     * @param wantsy
     *            whether the component stretches in the y direction
     * @return GridBagConstraints
     */

    public static GridBagConstraints createConstraints(int x, int y, int w, int h, boolean wantsx, boolean wantsy) {
        // Every cell starts one grid unit wide and high, anchored north-west, with internal
        // padding w and h and fixed insets of 5, 6, 6 and 7 (top, left, bottom, right).
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.ipadx = w;
        c.ipady = h;
        c.insets = new Insets(5, 6, 6, 7);
        // The fill follows the flags: x alone gives HORIZONTAL, y alone VERTICAL, both BOTH, and
        // neither leaves NONE with zero weights.
        if (wantsx) {
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
        }
        if (wantsy) {
            c.fill = GridBagConstraints.VERTICAL;
            c.weighty = 1;
        }
        if (wantsx && wantsy)
            c.fill = GridBagConstraints.BOTH;
        return c;
    }

    /**
     * Inner listener that reads the outer pane's button fields; its tests are separate ifs on the
     * event source.
     */
    class ButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == storeButton)
                saveSettings();
            if (event.getSource() == storeFiltersButton)
                saveFilterSettings();
            if (event.getSource() == manageFiltersButton) {
                // A new dialog is created and shown on each click.
                ManageFiltersDialog manageFiltersDialog = new ManageFiltersDialog();
                manageFiltersDialog.setVisible(true);
            }
        }
    }
}
