/*
 * Lets the user choose an ordered list of metrics for the dashboard table by moving them between
 * an "available" list and a "selected" list. Three arrays hold the state: defaultMetrics is the
 * full set for the current detail level, and availableMetrics and selectedMetrics split it between
 * the two lists. Each add or remove builds new arrays, then fillModel refills the matching Swing
 * list model in array order, so a row index in either list is also an index into its array. Every
 * button click arrives at actionPerformed, which acts on the event source. Choosing a method,
 * class or package level reloads the set from that level's registry and empties the selection.
 */
package com.dalmevel.jhawk.metriceditor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

public class DashboardMetricsPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane scrollPane;
	JButton addMetricButton;
	JButton removeButton;
	JButton orderUpButton;
	JButton upButton;
	JButton downButton;
	JLabel orderOnLabel;
	JButton clearSelectedButton;
	JList allMetricsList = null;
	JScrollPane allMetricsPane = null;
	JList selectedMetricsList = null;
	JScrollPane selectedMetricsPane = null;
	DetailLevelPane metricTypeSelector = null;
	DefaultListSelectionModel selectionModel;
	/**
	 * Chosen metrics in display order; reordered in place by moveUp and moveDown, and returned by
	 * getSelectedMetrics.
	 */
	JHawkMetricInterface[] selectedMetrics = new JHawkMetricInterface[0];
	/**
	 * Starts as the same array as defaultMetrics, but selecting replaces it with a new, shorter
	 * array, so defaultMetrics itself is not changed.
	 */
	JHawkMetricInterface[] availableMetrics = new JHawkMetricInterface[0];
	JHawkMetricInterface[] defaultMetrics = new JHawkMetricInterface[0];
	/**
	 * Set only by the Order On button; null until then and again after clearCurrentMetric.
	 */
	JHawkMetricInterface currentMetric = null;
	/**
	 * 0 for method, 1 for class, 2 for package, matching the detail-level button that was last
	 * pressed.
	 */
	int metricTypeIndex = 0;

	public DashboardMetricsPanel(JHawkMetricInterface[] listOfMetrics) {

		defaultMetrics = listOfMetrics;
		availableMetrics = listOfMetrics;
		buildLayout(listOfMetrics);

	}

	/**
	 * The previous selection is dropped rather than carried over to the new level, and the list
	 * models are refilled straight away.
	 */
	private void setMetrics(JHawkMetricInterface[] listOfMetrics) {
		defaultMetrics = listOfMetrics;
		availableMetrics = listOfMetrics;
		selectedMetrics = new JHawkMetricInterface[0];
		updateSelectedList(selectedMetrics);
		updateAvailableList(availableMetrics);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		if (evt.getSource() == addMetricButton) {
			int[] selectedIndices = allMetricsList.getSelectedIndices();
			if (selectedIndices.length > 0) {
				// resolve all selections before the available list shrinks
				JHawkMetricInterface[] metricsToAdd = new JHawkMetricInterface[selectedIndices.length];
				for (int i = 0; i < selectedIndices.length; i++) {
					metricsToAdd[i] = availableMetrics[selectedIndices[i]];
				}
				// Example: selecting rows 1 and 3 of [A,B,C,D] resolves to B and D first; removing
				// B shifts D to index 2, so reading row 3 afterwards would fail.
				for (int i = 0; i < metricsToAdd.length; i++) {
					selectMetric(metricsToAdd[i]);
				}
				// selectMetric does not touch the Swing models, so both lists are refilled once
				// here, after all moves.
				refreshLists();
			}
		}

		if (evt.getSource() == orderUpButton) {
			// JList returns -1 when nothing is selected, and the lowest index when several rows
			// are selected.
			int metricListIndex = selectedMetricsList.getSelectedIndex();
			if (metricListIndex != -1) {
				setCurrentMetric(selectedMetrics[metricListIndex]);
			}
		}

		if (evt.getSource() == removeButton) {
			if (selectedMetrics.length > 0) {
				int metricListIndex = selectedMetricsList.getSelectedIndex();
				if (metricListIndex != -1) {
					// A removed metric goes to the end of the available list, not back to its
					// earlier position.
					availableMetrics = appendMetric(availableMetrics,
							selectedMetrics[metricListIndex]);
					updateAvailableList(availableMetrics);
					selectedMetrics = removeAt(selectedMetrics, metricListIndex);
					updateSelectedList(selectedMetrics);
				}
			}
		}

		if (evt.getSource() == metricTypeSelector.getMethodButton()) {
			metricTypeIndex = 0;
			setMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());
		}

		if (evt.getSource() == metricTypeSelector.getClassButton()) {
			metricTypeIndex = 1;
			setMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics());
		}

		if (evt.getSource() == metricTypeSelector.getPackageButton()) {
			metricTypeIndex = 2;
			setMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics());
		}

		// Clearing leaves currentMetric and the Order On label as they are; clearCurrentMetric
		// resets those too.
		if (evt.getSource() == clearSelectedButton) {
			resetMetrics();
		}

		// moveUp swaps entries inside selectedMetrics, so the model has to be refilled to show the
		// new order.
		if (evt.getSource() == upButton) {
			int selectedIndex = getSelectedMetricsList().getSelectedIndex();
			moveUp(selectedIndex);
			updateSelectedList(selectedMetrics);
		}

		if (evt.getSource() == downButton) {
			int selectedIndex = getSelectedMetricsList().getSelectedIndex();
			moveDown(selectedIndex);
			updateSelectedList(selectedMetrics);
		}

	}

	/**
	 * Copies every element except the one at index into an array one shorter; index must lie in
	 * 0..length-1. Example: [A,B,C] with index 1 gives [A,C].
	 */
	public JHawkMetricInterface[] removeAt(JHawkMetricInterface[] metrics,
			int index) {
		JHawkMetricInterface[] newMetrics = new JHawkMetricInterface[metrics.length - 1];
		for (int i = 0; i < index; i++) {
			newMetrics[i] = metrics[i];
		}
		for (int i = index + 1; i < metrics.length; i++) {
			newMetrics[i - 1] = metrics[i];
		}
		return newMetrics;
	}

	/**
	 * Finds the position by equals; the loop does not stop at the first match, so the last equal
	 * element is the one dropped. The copy then works like removeAt.
	 */
	public JHawkMetricInterface[] removeMetric(JHawkMetricInterface[] metrics,
			JHawkMetricInterface metricToRemove) {
		JHawkMetricInterface[] newMetrics = new JHawkMetricInterface[metrics.length - 1];
		int index = 0;
		for (int i = 0; i < metrics.length; i++) {
			if (metrics[i].equals(metricToRemove))
				index = i;
		}
		for (int i = 0; i < index; i++) {
			newMetrics[i] = metrics[i];
		}
		for (int i = index + 1; i < metrics.length; i++) {
			newMetrics[i - 1] = metrics[i];
		}
		return newMetrics;
	}

	/**
	 * Moves a metric from the available array to the end of the selected array; the caller must
	 * refresh the lists.
	 */
	public void selectMetric(JHawkMetricInterface metric) {
		selectedMetrics = appendMetric(selectedMetrics, metric);
		availableMetrics = removeMetric(availableMetrics, metric);
	}

	/**
	 * Returns a new array one longer, with metric last; the input array is not changed.
	 */
	public JHawkMetricInterface[] appendMetric(
			JHawkMetricInterface[] listOfMetrics, JHawkMetricInterface metric) {
		JHawkMetricInterface[] newMetrics = new JHawkMetricInterface[listOfMetrics.length + 1];
		for (int i = 0; i < listOfMetrics.length; i++) {
			newMetrics[i] = listOfMetrics[i];
		}
		newMetrics[newMetrics.length - 1] = metric;
		return newMetrics;
	}

	/**
	 * metric must be non-null, since its column header is read at once for the label.
	 */
	public void setCurrentMetric(JHawkMetricInterface metric) {
		currentMetric = metric;
		orderOnLabel.setText(currentMetric.getMetricColumnDetail()
				.getColumnHeader());
	}

	public void refreshLists() {
		updateSelectedList(selectedMetrics);
		updateAvailableList(availableMetrics);
	}

	/**
	 * The outer grid puts the title on row 0, the level selector on row 1 and the main panel on
	 * row 2; only the main panel has weights, so it takes all extra space. Inside it, the
	 * available list spans columns 0 to 2, the selected list spans columns 4 to 8, and the buttons
	 * sit on row 8.
	 */
	public void buildLayout(JHawkMetricInterface[] listOfMetrics) {
		this.setLayout(new GridBagLayout());
		setBorder(new EtchedBorder());

		TitleLabel mainTitle = TitleLabel
				.create("Select Metrics for Dashboard table");
		GridBagConstraints gbc = LayoutUtil.createConstraints(0, 0, 4,
				4);
		gbc.gridwidth = 8;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		this.add(mainTitle, gbc);

		metricTypeSelector = new DetailLevelPane(this, false);
		GridBagConstraints gbcSelector = LayoutUtil.createConstraints(0,
				1, 4, 4);
		gbcSelector.gridwidth = 6;
		gbcSelector.gridheight = 1;
		gbcSelector.weightx = 0.0;
		gbcSelector.weighty = 0.0;
		gbcSelector.fill = GridBagConstraints.HORIZONTAL;
		// Starts on the method level, matching the initial metricTypeIndex of 0.
		metricTypeSelector.setMethodSelected(true);
		this.add(metricTypeSelector, gbcSelector);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbcMainPanel = LayoutUtil.createConstraints(0,
				2, 4, 4);

		gbcMainPanel.gridheight = 8;
		gbcMainPanel.gridwidth = 9;
		gbcMainPanel.fill = GridBagConstraints.BOTH;
		gbcMainPanel.weightx = 1.0;
		gbcMainPanel.weighty = 1.0;
		GridBagConstraints gbc1 = LayoutUtil.createConstraints(0, 0, 4,
				4);
		// The lazy getters create the list and its model here, so the available list is filled
		// before its scroll pane is added.
		updateAvailableList(listOfMetrics);
		gbc1.gridheight = 7;
		gbc1.gridwidth = 3;
		gbc1.weightx = 1.0;
		gbc1.weighty = 1.0;
		gbc1.fill = GridBagConstraints.BOTH;
		mainPanel.add(getAllMetricsPane(), gbc1);

		GridBagConstraints gbc2 = LayoutUtil.createConstraints(4, 0, 4,
				4);
		JHawkMetricInterface[] initialArray = {};
		updateSelectedList(initialArray);
		gbc2.gridheight = 7;
		gbc2.gridwidth = 5;
		gbc2.weightx = 1.0;
		gbc2.weighty = 1.0;
		gbc2.fill = GridBagConstraints.BOTH;
		mainPanel.add(getSelectedMetricsPane(), gbc2);

		addMetricButton = createButton("Add Metric..", this);
		mainPanel.add(addMetricButton, LayoutUtil.createConstraints(0, 8, 4, 4));

		clearSelectedButton = createButton("Clear Selected", this);
		mainPanel.add(clearSelectedButton, LayoutUtil.createConstraints(1, 8, 4, 4));

		removeButton = createButton("Remove", this);
		mainPanel.add(removeButton, LayoutUtil.createConstraints(4, 8, 4, 4));

		orderUpButton = createButton("Order On :", this);
		mainPanel.add(orderUpButton, LayoutUtil.createConstraints(5, 8, 4, 4));

		orderOnLabel = new JLabel();
		orderOnLabel.setText(".............");
		// currentMetric is still null during construction, so the placeholder text is shown at
		// first.
		if (currentMetric != null) {
			orderOnLabel.setText(currentMetric.getMetricColumnDetail()
					.getColumnHeader());
		}
		mainPanel.add(orderOnLabel, LayoutUtil.createConstraints(6, 8, 4, 4));

		upButton = createButton("Up", this);
		mainPanel.add(upButton, LayoutUtil.createConstraints(7, 8, 4, 4));

		downButton = createButton("Down", this);
		mainPanel.add(downButton, LayoutUtil.createConstraints(8, 8, 4, 4));

		this.add(mainPanel, gbcMainPanel);

	}

	/**
	 * Puts the label back to its placeholder and then empties the selection, unlike the Clear
	 * Selected button.
	 */
	public void clearCurrentMetric() {
		orderOnLabel.setText(".............");
		currentMetric = null;
		resetMetrics();
	}

	/**
	 * The available list returns to the full set for the current level, in registry order.
	 */
	public void resetMetrics() {
		selectedMetrics = new JHawkMetricInterface[0];
		updateSelectedList(selectedMetrics);
		availableMetrics = defaultMetrics;
		updateAvailableList(availableMetrics);
	}

	public JButton createButton(String displayName,
			ActionListener actionListener) {
		JButton newButton = new JButton();
		newButton.setText(displayName);
		// This panel is always registered as the listener, so every click on these buttons reaches
		// actionPerformed.
		newButton.addActionListener(this);
		return newButton;
	}

	public void updateAvailableList(JHawkMetricInterface[] listOfMetrics) {
		fillModel((DefaultListModel) getAllMetricsList().getModel(),
				listOfMetrics);
		// The list is reinstalled as the scroll pane's view after its model is refilled.
		getAllMetricsPane().setViewportView(getAllMetricsList());
	}

	public void updateSelectedList(JHawkMetricInterface[] listOfMetrics) {
		fillModel((DefaultListModel) getSelectedMetricsList().getModel(),
				listOfMetrics);
	}

	/**
	 * Clears the model first, then adds one display string per metric in array order, which keeps
	 * row and array indices aligned.
	 */
	public void fillModel(DefaultListModel listModel,
			JHawkMetricInterface[] listOfMetrics) {

		String[] metricDisplayNames = toDisplayStrings(listOfMetrics);
		((DefaultListModel) listModel).clear();
		for (int i = 0; i < metricDisplayNames.length; i++) {
			((DefaultListModel) listModel).addElement(metricDisplayNames[i]);
		}
	}

	public String[] toDisplayStrings(JHawkMetricInterface[] listOfMetrics) {
		// Each entry is "header - description"; a header X with description Y gives "X - Y".
		String[] displayStrings = new String[listOfMetrics.length];
		for (int i = 0; i < listOfMetrics.length; i++) {
			displayStrings[i] = listOfMetrics[i].getMetricColumnDetail()
					.getColumnHeader()
					+ " - "
					+ listOfMetrics[i].getMetricColumnDetail().getDescription();
		}
		return displayStrings;
	}

	/**
	 * This method initializes allMetricsList
	 * 
	 * @return javax.swing.JList
	 */
	public JList getAllMetricsList() {
		if (allMetricsList == null) {
			allMetricsList = new JList();
			// fillModel casts the model to DefaultListModel, so the list needs this model type.
			allMetricsList.setModel(new DefaultListModel());
			allMetricsList.setName("AllMetricsList");
		}
		return allMetricsList;
	}

	/**
	 * This method initializes allMetricsPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getAllMetricsPane() {
		if (allMetricsPane == null) {
			allMetricsPane = new JScrollPane();
			allMetricsPane.setName("All Metrics Pane");
			allMetricsPane.setToolTipText("The list of available metrics");
			allMetricsPane.setViewportView(getAllMetricsList());
		}
		return allMetricsPane;
	}

	public JHawkMetricInterface[] getSelectedMetrics() {
		// Returns the internal array itself, so changes made by the caller show up in this panel.
		return selectedMetrics;
	}

	/**
	 * This method initializes selectedMetricsList
	 * 
	 * @return javax.swing.JList
	 */
	public JList getSelectedMetricsList() {
		if (selectedMetricsList == null) {
			selectedMetricsList = new JList();
			selectedMetricsList.setModel(new DefaultListModel());
			selectedMetricsList.setName("SelectedMetricsList");
		}
		return selectedMetricsList;
	}

	/**
	 * This method initializes selectedMetricsPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getSelectedMetricsPane() {
		if (selectedMetricsPane == null) {
			selectedMetricsPane = new JScrollPane();
			selectedMetricsPane.setName("Selected Metrics Pane");
			selectedMetricsPane.setToolTipText("The list of selected metrics");
			selectedMetricsPane.setViewportView(getSelectedMetricsList());
		}
		return selectedMetricsPane;
	}

	public void moveUp(int index) {
		// An index of -1 (no selection) or one out of range does nothing; index 0 is already at
		// the top, so nothing moves.
		if ((index >= 0) && (index < selectedMetrics.length)) {
			JHawkMetricInterface triggerMetric = selectedMetrics[index];
			if (triggerMetric != null && index != 0) {
				JHawkMetricInterface swapMetric = selectedMetrics[index - 1];
				selectedMetrics[index - 1] = triggerMetric;
				selectedMetrics[index] = swapMetric;
			}
		}
	}

	public void moveDown(int index) {
		if ((index >= 0) && (index < selectedMetrics.length)) {
			JHawkMetricInterface triggerMetric = selectedMetrics[index];
			// The last entry cannot move down; any other entry swaps with the one after it.
			if (triggerMetric != null && index != selectedMetrics.length - 1) {
				JHawkMetricInterface swapMetric = selectedMetrics[index + 1];
				selectedMetrics[index + 1] = triggerMetric;
				selectedMetrics[index] = swapMetric;
			}
		}
	}

}
