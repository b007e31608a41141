/*
 * Builds the tabbed preferences view: a General tab made here, plus tabs for the dashboard table,
 * the system, package, class and method column editors, and import/export. The General tab's check
 * boxes, snapshot path and three level colours are loaded from MetricConfiguration when the tab is
 * built. The Store button writes them back through saveSettings, which then asks the host window
 * to update its classes and methods panels. The other tab panels are created on first request by
 * getters and cached in fields. createConstraints is the shared GridBag helper used by the General
 * tab.
 */
package com.dalmevel.jhawk.metriceditor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.views.FileNameChooserPanel;
import com.dalmevel.jhawk.views.ColourSelectPanel;
import com.dalmevel.jhawk.views.MetricCellRenderer;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PreferencesPanel extends JPanel {
	private static final long serialVersionUID = -3885414101222578317L;
	JTabbedPane tabbedPane;
	JButton storeButton = null;
	JCheckBox showAllMethodsCheckBox;
	JCheckBox showAllClassesCheckBox;
	FileNameChooserPanel snapshotDirChooser;
	ColourSelectPanel normalLevelChooser;
	ColourSelectPanel warningLevelChooser;
	ColourSelectPanel dangerLevelChooser;
	MetricColumnEditor systemPanel = null;
	MetricColumnEditor packagePanel = null;
	MetricColumnEditor classPanel = null;
	MetricColumnEditor methodPanel = null;
	ImportExportPane exportPanel = null;
	DashboardPane dashboardTablePanel = null;
	/**
	 * The constructor casts this host to JFrame, so it must be a frame as well as a
	 * MainWindowInterface.
	 */
	public MainWindowInterface host = null;
	StoreButtonListener storeButtonListener = new StoreButtonListener();

	public PreferencesPanel(MainWindowInterface h) {
		host = h;
		setName("ContentsPane");
		setLayout(new GridLayout());
		setSize(619, 340);
		add(createTabbedPane(), createConstraints(1, 1, 4, 4));

		MetricCellRenderer mcr = new MetricCellRenderer();
		// A host that is not a JFrame causes a ClassCastException here.
		mcr.applyTitle((JFrame) h);

	}

	/**
	 * Stores the general settings and refreshes the main window panels.
	 */
	public void saveSettings() {
		// Each colour is taken from the sample background its chooser shows, not from the
		// chooser's button.
		MetricConfiguration.setDangerColor(dangerLevelChooser.getIllustrativeBackground());
		MetricConfiguration.setWarningColor(warningLevelChooser.getIllustrativeBackground());
		MetricConfiguration.setNormalColor(normalLevelChooser.getIllustrativeBackground());
		// Booleans are stored as the strings "true" or "false".
		MetricConfiguration.setValue((Object) "jhawk.allclasses.panel",
				(Object) (showAllClassesCheckBox.isSelected() + ""));
		MetricConfiguration.setValue((Object) "jhawk.allmethods.panel",
				(Object) (showAllMethodsCheckBox.isSelected() + ""));
		// The path is escaped before storing, so single backslashes are written doubled.
		MetricConfiguration.setValue((Object) "jhawk.snapshot.path",
				(Object) escapePath(snapshotDirChooser.getFileName()));
		((MainWindowInterface) host).updateClassesPanel();
		((MainWindowInterface) host).updateMethodsPanel();
	}

	/*
	 * Doubles single backslashes unless the path already contains escaped
	 * ones.
	 */
	public String escapePath(String s) {
		// Example: C:\snap becomes C:\\snap, while C:\\snap and paths with no backslash come back
		// unchanged. A path that already has any doubled backslash is returned as it is.
		if (s.indexOf("\\") > -1 && s.indexOf("\\\\") < 0)
			s = s.replace("\\", "\\\\");
		return s;
	}

	public JTabbedPane createTabbedPane() {

		tabbedPane = new JTabbedPane();
		tabbedPane.setName("tabs");
		tabbedPane.setPreferredSize(new Dimension(750, 550));
		tabbedPane.setMinimumSize(new Dimension(750, 550));

		// Tabs are inserted at positions 0 to 6 in the order listed, so the tab order follows
		// these lines.
		tabbedPane.insertTab("General", null, createGeneralPanel(), null, 0);
		tabbedPane.insertTab("Dashboard Table", null,
				getDashboardTablePanel(), null, 1);
		tabbedPane.insertTab("System", null, getSystemPanel(), null, 2);
		tabbedPane.insertTab("Package", null, getPackagePanel(), null, 3);
		tabbedPane.insertTab("Class", null, getClassPanel(), null, 4);
		tabbedPane.insertTab("Method", null, getMethodPanel(), null, 5);
		tabbedPane.insertTab("Import/Export", null, getExportPanel(), null, 6);

		return tabbedPane;
	}

	private DashboardPane getDashboardTablePanel() {
		if (dashboardTablePanel == null) {
			dashboardTablePanel = new DashboardPane();
		}
		return dashboardTablePanel;
	}

	public MetricColumnEditor getClassPanel() {
		if (classPanel == null) {
			// Each level's editor gets its own integer: method 0, class 1, package 2, system 3.
			classPanel = new MetricColumnEditor(MetricConfiguration.getClassColumnDetails(), 1);
		}
		return classPanel;
	}

	public MetricColumnEditor getMethodPanel() {
		if (methodPanel == null) {
			methodPanel = new MetricColumnEditor(MetricConfiguration.getMethodColumnDetails(), 0);
		}
		return methodPanel;
	}

	public MetricColumnEditor getSystemPanel() {
		if (systemPanel == null) {
			systemPanel = new MetricColumnEditor(MetricConfiguration.getSystemColumnDetails(), 3);
		}
		return systemPanel;
	}

	public MetricColumnEditor getPackagePanel() {
		if (packagePanel == null) {
			packagePanel = new MetricColumnEditor(MetricConfiguration.getPackageColumnDetails(), 2);
		}
		return packagePanel;
	}

	public ImportExportPane getExportPanel() {
		if (exportPanel == null) {
			exportPanel = new ImportExportPane();
			// The export pane is given a reference back to this panel.
			exportPanel.setMetricsPane(this);
			exportPanel.exportField.setLabelText(" Export Properties to File ");
		}
		return exportPanel;
	}

	public Component createGeneralPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		GridBagConstraints gbc = createConstraints(1, 1, 4, 4);
		// A fill of 2 is GridBagConstraints.HORIZONTAL, so the title stretches across but keeps
		// its height.
		gbc.fill = 2;
		gbc.insets = new Insets(2, 2, 2, 2);
		TitleLabel label = new TitleLabel();
		label.setPreferredSize(new Dimension(400, 30));
		label.setMinimumSize(new Dimension(100, 30));
		// Style 1 is Font.BOLD.
		label.setTitleFont(new Font("SansSerif", 1, 16));
		label
				.setTitle("Main Preference page for Virtual Machinery's JHawk Metrics Tool");
		label.setTitleLocation(new Point(5, 18));
		panel.add(label, gbc);

		showAllMethodsCheckBox = new JCheckBox();
		showAllMethodsCheckBox.setSelected(MetricConfiguration.isAllMethodsPanel());
		showAllMethodsCheckBox.setText("Show the 'All Methods' panel");
		panel.add(showAllMethodsCheckBox, createConstraints(1, 2, 4, 4));

		showAllClassesCheckBox = new JCheckBox();
		showAllClassesCheckBox.setSelected(MetricConfiguration.isAllClassesPanel());
		showAllClassesCheckBox.setText("Show the 'All Classes' panel");
		panel.add(showAllClassesCheckBox, createConstraints(1, 3, 4, 4));

		snapshotDirChooser = new FileNameChooserPanel();
		snapshotDirChooser.setLabelText("Select Snapshot Directory");
		snapshotDirChooser.setFileName(MetricConfiguration.getSnapshotPath());
		panel.add(snapshotDirChooser, createConstraints(1, 4, 4, 4));

		JLabel colorsLabel = new JLabel("Set Table text and Dashboard Colours ");
		// Bold, and two points larger than the label's default font.
		colorsLabel.setFont(new Font(colorsLabel.getFont().getName(), 1,
				colorsLabel.getFont().getSize() + 2));
		panel.add(colorsLabel, createConstraints(1, 5, 4, 4));

		normalLevelChooser = new ColourSelectPanel();
		normalLevelChooser.setButtonText("Normal metric level indication ");
		normalLevelChooser.setButtonBackground(getBackground());
		normalLevelChooser.setIllustrativeBackground(MetricConfiguration.getNormalColor());
		warningLevelChooser = new ColourSelectPanel();
		warningLevelChooser.setButtonBackground(getBackground());
		warningLevelChooser.setButtonText("Warning metric level indication");
		warningLevelChooser.setIllustrativeBackground(MetricConfiguration.getWarningColor());
		dangerLevelChooser = new ColourSelectPanel();
		dangerLevelChooser.setButtonBackground(getBackground());
		dangerLevelChooser.setButtonText("Danger metric level indication ");
		dangerLevelChooser.setIllustrativeBackground(MetricConfiguration.getDangerColor());

		panel.add(normalLevelChooser, createConstraints(1, 7, 4, 4));
		panel.add(warningLevelChooser, createConstraints(1, 8, 4, 4));
		panel.add(dangerLevelChooser, createConstraints(1, 9, 4, 4));

		storeButton = new JButton();
		storeButton.setName("StoreButton");
		storeButton.setText("Store details");

		// Passing false for both flags leaves the button at its natural size.
		panel.add(storeButton, createConstraints(1, 11, 4, 4, false, false));
		// Uses the shared inner listener, which calls saveSettings only when the event comes from
		// storeButton.
		storeButton.addActionListener(storeButtonListener);

		return panel;
	}

	public static GridBagConstraints createConstraints(int x, int y, int ipadx,
			int ipady) {
		return createConstraints(x, y, ipadx, ipady, true, true);
	}

	/**
	 * Anchor 18 is NORTHWEST. Stretching X alone gives fill HORIZONTAL (2) with weightx 1; Y alone
	 * gives VERTICAL (3) with weighty 1; both give BOTH (1); with neither, fill and weights keep
	 * their defaults (NONE and 0).
	 */
	public static GridBagConstraints createConstraints(int x, int y, int ipadx,
			int ipady, boolean withStretchX, boolean withStretchY) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = 18;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		gbc.insets = new Insets(5, 6, 6, 7);
		if (withStretchX) {
			gbc.fill = 2;
			gbc.weightx = 1.0D;
		}
		if (withStretchY) {
			gbc.fill = 3;
			gbc.weighty = 1.0D;
		}
		if ((withStretchX) && (withStretchY)) {
			gbc.fill = 1;
		}
		return gbc;
	}

	/**
	 * Routes Store button clicks to saveSettings; clicks from any other source are ignored.
	 */
	class StoreButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == storeButton) {
				saveSettings();
			} // end of if (e.getSource()==storeButton)

		} // end of actionPerformed()
	}

}
