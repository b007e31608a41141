/*
 * Builds a tabbed preferences editor: a General tab with two panel-visibility check boxes, three
 * colour pickers and a Store button; four metric editor tabs for system, package, class and method
 * columns; and an import/export tab. The constructor builds all tabs at once through
 * buildTabbedPane, while the metric tabs and the import/export pane are created lazily by their
 * getters and cached. Pressing Store routes through PreferencesListener to savePreferences, which
 * writes the colours and check box states into MetricConfiguration and then asks the owning trial
 * to refresh its class and method panels.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.views.ColourSelectPanel;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A panel which displays global preferences.
 */
public class PreferencesPanel extends JPanel {
	private static final long serialVersionUID = -3885414101222578317L;

	// The tabbed pane list.
	JTabbedPane tabbedPane;

	// The apply button
	JButton storeButton = null;

	/**
	 * Assigned in buildGeneralPanel and read by savePreferences, so the General tab must be built
	 * first, which the constructor does.
	 */
	JCheckBox allMethodsCheckBox;

	JCheckBox allClassesCheckBox;

	// The danger colour panel.
	ColourSelectPanel dangerLevelPanel;

	// The warning colour panel.
	ColourSelectPanel warningLevelPanel;

	// The normal colour panel.
	ColourSelectPanel normalLevelPanel;

	// The listener.
	PreferencesListener listener;

	/**
	 * Each editor tab is created on first request by its getter and reused afterwards; the second
	 * constructor argument is 0 for system, 1 for package, 2 for class and 3 for method.
	 */
	MetricEditorPanel systemTab = null;
	MetricEditorPanel methodTab = null;

	ImportExportPane importExportPanel = null;

	MetricEditorPanel packageTab = null;

	MetricEditorPanel classTab = null;

	// the parent
	JHawkTrial trial = null;

	public PreferencesPanel(JHawkTrial trial) {
		super();

		// Created before buildTabbedPane because buildGeneralPanel registers it on the Store
		// button.
		listener = new PreferencesListener();

		this.trial = trial;
		this.setName("ContentsPane");
		this.setLayout(new GridLayout());
		this.setSize(619, 340);

		this.add(buildTabbedPane(), createConstraints(1, 1, 4, 4));
	}

	/**
	 * Stores the chosen colours and panel settings.
	 */
	public void savePreferences() {

		// Each colour is read from its panel's illustrative background, the colour that picker
		// currently displays.
		MetricConfiguration.setDangerColor(dangerLevelPanel
				.getIllustrativeBackground());
		MetricConfiguration.setWarningColor(warningLevelPanel
				.getIllustrativeBackground());
		MetricConfiguration
				.setNormalColor(normalLevelPanel.getIllustrativeBackground());
		// String concatenation turns each check box state into "true" or "false" before it is
		// stored.
		MetricConfiguration.setValue("jhawk.allclasses.panel", ""
				+ allClassesCheckBox.isSelected());
		MetricConfiguration.setValue("jhawk.allmethods.panel", ""
				+ allMethodsCheckBox.isSelected());

		// tell the trial to update it's panels to reflect the new changes.
		trial.updateClassesPanel();
		// Runs only after every value has been stored, so both refreshes happen after the
		// configuration has changed.
		trial.updateMethodsPanel();
	}

	/**
	 * Builds the actual tabbed pane that is used for adding the pages.
	 */
	public JTabbedPane buildTabbedPane() {
		tabbedPane = new JTabbedPane();
		tabbedPane.setName("tabs");
		// Preferred and minimum sizes are both 750 by 550, larger than the 619 by 340 set on this
		// panel.
		tabbedPane.setPreferredSize(new java.awt.Dimension(750, 550));
		tabbedPane.setMinimumSize(new java.awt.Dimension(750, 550));
		// Tabs are inserted at indices 0 to 5 in display order; the buildGeneralPanel call here
		// fills the check box and colour fields.
		tabbedPane.insertTab("General", null, buildGeneralPanel(), null, 0);
		tabbedPane.insertTab("System", null, getSystemTab(), null, 1);
		tabbedPane.insertTab("Package", null, getPackageTab(), null, 2);
		tabbedPane.insertTab("Class", null, getClassTab(), null, 3);
		tabbedPane.insertTab("Method", null, getMethodTab(), null, 4);
		tabbedPane.insertTab("Import/Export", null, getImportExportPanel(),
				null, 5);
		return tabbedPane;
	}

	public MetricEditorPanel getClassTab() {
		if (classTab == null) {
			classTab = new MetricEditorPanel(MetricConfiguration.getClassColumnDetails(),
					2);
		}
		return classTab;
	}

	public MetricEditorPanel getMethodTab() {
		if (methodTab == null) {
			methodTab = new MetricEditorPanel(MetricConfiguration.getMethodColumnDetails(),
					3);
		}

		return methodTab;
	}

	public MetricEditorPanel getSystemTab() {
		if (systemTab == null) {
			systemTab = new MetricEditorPanel(MetricConfiguration.getSystemColumnDetails(),
					0);
		}

		return systemTab;
	}

	public MetricEditorPanel getPackageTab() {
		if (packageTab == null) {
			packageTab = new MetricEditorPanel(MetricConfiguration.getPackageColumnDetails(),
					1);
		}

		return packageTab;
	}

	public ImportExportPane getImportExportPanel() {
		if (importExportPanel == null) {
			importExportPanel = new ImportExportPane();
			// Gives the pane a back reference to this panel as its settings handler.
			importExportPanel.setSettingsHandler(this);
		}

		return importExportPanel;
	}

	/**
	 * Builds the general panel.
	 */
	public Component buildGeneralPanel() {
		JLabel label;

		JPanel generalPanel = new JPanel();
		java.awt.GridBagLayout layout = new java.awt.GridBagLayout();
		generalPanel.setLayout(layout);

		// Rows used: 1 header, 2 and 3 check boxes, 5 colour heading, 7 to 9 colour pickers and 11
		// Store button.
		GridBagConstraints headerConstraints = createConstraints(1, 1, 4, 4);
		headerConstraints.fill = GridBagConstraints.HORIZONTAL;
		headerConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		TitleLabel headerPanel = new TitleLabel();

		headerPanel.setPreferredSize(new java.awt.Dimension(400, 30));
		headerPanel.setMinimumSize(new java.awt.Dimension(100, 30));
		headerPanel.setTitleFont(new java.awt.Font("SansSerif", 1, 16));
		headerPanel
				.setTitleText("Main Preference page for Example Software's JHawk Metrics Tool");
		
		headerPanel.setTitleLocation(new java.awt.Point(5, 18));

		generalPanel.add(headerPanel, headerConstraints);

		allMethodsCheckBox = new JCheckBox();
		// Initial state comes from MetricConfiguration, so the tab reflects the stored values when
		// built.
		allMethodsCheckBox.setSelected(MetricConfiguration.isAllMethodsPanel());
		allMethodsCheckBox.setText("Show the 'All Methods' panel");
		generalPanel.add(allMethodsCheckBox, createConstraints(1, 2, 4, 4));

		allClassesCheckBox = new JCheckBox();
		allClassesCheckBox.setSelected(MetricConfiguration.isAllClassesPanel());
		allClassesCheckBox.setText("Show the 'All Classes' panel");
		generalPanel.add(allClassesCheckBox, createConstraints(1, 3, 4, 4));

		label = new JLabel("Set Table text and Dashboard Colours ");
		// Keeps the label's current font family, made bold and two points larger.
		label.setFont(new java.awt.Font(label.getFont().getName(),
				java.awt.Font.BOLD, label.getFont().getSize() + 2));

		generalPanel.add(label, createConstraints(1, 5, 4, 4));

		// Build the "normal level" colour chooser panel.
		normalLevelPanel = new ColourSelectPanel();
		normalLevelPanel.setButtonText("Normal metric level indication ");
		normalLevelPanel.setButtonBackground(this.getBackground());
		normalLevelPanel
				.setIllustrativeBackground(MetricConfiguration.getNormalColor());

		warningLevelPanel = new ColourSelectPanel();
		warningLevelPanel.setButtonBackground(this.getBackground());
		warningLevelPanel.setButtonText("Warning metric level indication");
		warningLevelPanel.setIllustrativeBackground(MetricConfiguration
				.getWarningColor());

		dangerLevelPanel = new ColourSelectPanel();
		dangerLevelPanel.setButtonBackground(this.getBackground());
		dangerLevelPanel.setButtonText("Danger metric level indication ");
		dangerLevelPanel.setIllustrativeBackground(MetricConfiguration.getDangerColor());

		generalPanel.add(normalLevelPanel, createConstraints(1, 7, 4, 4));
		generalPanel.add(warningLevelPanel, createConstraints(1, 8, 4, 4));
		generalPanel.add(dangerLevelPanel, createConstraints(1, 9, 4, 4));

		storeButton = new JButton();
		storeButton.setName("StoreButton");
		storeButton.setText("Store details");

		// Both fill flags are false, so the button keeps its own size at the north-west anchor
		// instead of stretching.
		generalPanel.add(storeButton, createConstraints(1, 11, 4, 4, false,
				false));

		storeButton.addActionListener(listener);
		return generalPanel;
	}

	/**
	 * Creates a set of constraints which are used on components in the layout.
	 * The horizontal space and vertical space are marked to be filled.
	 */
	public static GridBagConstraints createConstraints(int x, int y, int width,
			int height) {
		// Fills in both directions with weight 1 on each axis.
		return createConstraints(x, y, width, height, true, true);
	}

	/**
	 * The width and height arguments become internal padding (ipadx, ipady), and every cell spans
	 * one row and one column. For example, (1, 11, 4, 4, false, false) gives cell (1, 11), padding
	 * 4 by 4, fill NONE and zero weights.
	 */
	public static GridBagConstraints createConstraints(int x, int y, int width,
			int height, boolean horizontalFill, boolean verticalFill) {
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.ipadx = width;
		constraints.ipady = height;
		constraints.insets = new java.awt.Insets(5, 6, 6, 7);

		if (horizontalFill) {
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 1.0;
		}

		// A vertical fill overwrites the horizontal one set just above, so the check below sets
		// BOTH when both flags are true; the weights from both branches remain.
		if (verticalFill) {
			constraints.fill = GridBagConstraints.VERTICAL;
			constraints.weighty = 1.0;
		}

		if (horizontalFill && verticalFill) {
			constraints.fill = GridBagConstraints.BOTH;
		}

		return constraints;
	}

	class PreferencesListener implements java.awt.event.ActionListener {
		/**
		 * Invoked when an action occurs.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Identity check against the Store button, the only component this listener is
			// registered on.
			if (e.getSource() == storeButton) {
				savePreferences();
			}
		}
	}
}
