/*
 * Lets the user pick and order the metrics for the dashboard table by moving entries between an
 * available list and a selected list. The state lives in three arrays: initialMetrics (the set
 * last loaded), availableMetrics and selectedMetrics. Add and remove build new arrays by copying,
 * then fillModel rebuilds each JList model in array order, so a list row is also an index into its
 * array. Every button made by createButton reports to actionPerformed, and the panel also hands
 * itself to the DetailLevelPane. That pane's method, class and package buttons reload the
 * available set from the matching registry and clear the selection.
 */
package com.dalmevel.jhawk.metrics.editor;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metriceditor.DetailLevelPane;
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

/**
 * Panel for choosing and ordering the metrics shown in the dashboard table
 * 
 */
public class DashboardMetricsPanel extends JPanel implements ActionListener {

    private static final long serialVersionUID = -7345356085060250541L;

    JScrollPane mainScrollPane;
    JButton addButton;
    JButton removeButton;
    JButton orderOnButton;
    JButton upButton;
    JButton downButton;
    JLabel orderLabel;
    JButton clearButton;
    /**
     * Created lazily by getAllMetricsList; its model holds display strings built from
     * availableMetrics in the same order.
     */
    JList allMetricsList = null;
    JScrollPane allMetricsPane = null;
    /**
     * Created lazily by getSelectedMetricsList; row i shows selectedMetrics[i].
     */
    JList selectedMetricsList = null;
    JScrollPane selectedMetricsPane = null;
    DetailLevelPane metricSourcePanel = null;
    DefaultListSelectionModel selectionModel;
    /**
     * Add and remove replace these arrays rather than resizing them; only moveUp and moveDown
     * write into selectedMetrics in place.
     */
    JHawkMetricInterface[] selectedMetrics = new JHawkMetricInterface[0];
    JHawkMetricInterface[] availableMetrics = new JHawkMetricInterface[0];
    /**
     * The set restoreDefaults returns to: first the constructor's array, then whatever registry
     * list the last level button loaded.
     */
    JHawkMetricInterface[] initialMetrics = new JHawkMetricInterface[0];
    /**
     * The metric chosen with the Order On button and shown in orderLabel; null until chosen, and
     * again after resetSelection.
     */
    JHawkMetricInterface selectedMetric = null;
    /**
     * Set to 0 for method, 1 for class and 2 for package level when the matching DetailLevelPane
     * button is pressed.
     */
    int sourceMode = 0;

    /**
     * initialMetrics and availableMetrics start as the same array; sharing it is harmless because
     * add and remove always build fresh arrays instead of writing into availableMetrics.
     */
    public DashboardMetricsPanel(JHawkMetricInterface[] metrics) {
        initialMetrics = metrics;
        availableMetrics = metrics;
        buildLayout(metrics);
    }

    /**
     * Switching level discards the current selection, but selectedMetric and orderLabel keep their
     * old value.
     */
    private void setMetrics(JHawkMetricInterface[] metrics) {
        initialMetrics = metrics;
        availableMetrics = metrics;
        selectedMetrics = new JHawkMetricInterface[0];
        refreshSelectedList(selectedMetrics);
        refreshAvailableList(availableMetrics);
    }

    /**
     * Each branch is a separate if test on the event source, so only the block for the pressed
     * button runs; the metricSourcePanel tests depend on buildLayout having already set that
     * field.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == addButton) {
            int[] index = allMetricsList.getSelectedIndices();
            if (index.length > 0) {
                // resolve the selection before the available list shrinks
                JHawkMetricInterface[] toAdd = new JHawkMetricInterface[index.length];
                // For example, with available [A, B, C] and rows 0 and 2 selected, toAdd becomes
                // [A, C]; adding A first leaves [B, C], where index 2 no longer exists.
                for (int i = 0; i < index.length; i++) {
                    toAdd[i] = availableMetrics[index[i]];
                }
                for (int i = 0; i < toAdd.length; i++) {
                    // selectMetric updates only the arrays; both lists are redrawn once
                    // afterwards.
                    selectMetric(toAdd[i]);
                }
                refreshLists();
            }
        }
        if (e.getSource() == orderOnButton) {
            // getSelectedIndex gives the lowest selected row, or -1 when nothing is selected.
            int index = selectedMetricsList.getSelectedIndex();
            if (index != -1) {
                setSelectedMetric(selectedMetrics[index]);
            }
        }
        if (e.getSource() == removeButton) {
            if (selectedMetrics.length > 0) {
                int index = selectedMetricsList.getSelectedIndex();
                if (index != -1) {
                    // The removed metric goes to the end of the available list, not back to its
                    // old position.
                    availableMetrics = appendMetric(availableMetrics, selectedMetrics[index]);
                    refreshAvailableList(availableMetrics);
                    // index is in range because the list model was filled from selectedMetrics in
                    // the same order.
                    selectedMetrics = removeAt(selectedMetrics, index);
                    refreshSelectedList(selectedMetrics);
                }
            }
        }
        if (e.getSource() == metricSourcePanel.getMethodButton()) {
            sourceMode = 0;
            // Loads this level's ordered metric list and empties the selected list.
            setMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());
        }
        if (e.getSource() == metricSourcePanel.getClassButton()) {
            sourceMode = 1;
            setMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics());
        }
        if (e.getSource() == metricSourcePanel.getPackageButton()) {
            sourceMode = 2;
            setMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics());
        }
        if (e.getSource() == clearButton) {
            // Returns to initialMetrics, which after a level switch is that level's registry list.
            restoreDefaults();
        }
        if (e.getSource() == upButton) {
            // With no row selected the index is -1 and moveUp returns without change; the list is
            // redrawn from the array either way.
            moveUp(getSelectedMetricsList().getSelectedIndex());
            refreshSelectedList(selectedMetrics);
        }
        if (e.getSource() == downButton) {
            moveDown(getSelectedMetricsList().getSelectedIndex());
            refreshSelectedList(selectedMetrics);
        }
    }

    /**
     * Copies every element except the one at position at into an array one shorter; for [A, B, C]
     * and at 1 the result is [A, C]. removeFrom must be non-empty and at must lie within it.
     */
    public JHawkMetricInterface[] removeAt(JHawkMetricInterface[] removeFrom, int at) {
        JHawkMetricInterface[] smaller = new JHawkMetricInterface[removeFrom.length - 1];
        for (int i = 0; i < at; i++) {
            smaller[i] = removeFrom[i];
        }
        for (int i = at + 1; i < removeFrom.length; i++) {
            smaller[i - 1] = removeFrom[i];
        }
        return smaller;
    }

    /**
     * Finds the position with equals and drops it as removeAt does; if several entries are equal,
     * the last one is removed. The array must be non-empty and hold no null entries, since equals
     * is called on each.
     */
    public JHawkMetricInterface[] removeMetric(JHawkMetricInterface[] removeFrom, JHawkMetricInterface metric) {
        JHawkMetricInterface[] smaller = new JHawkMetricInterface[removeFrom.length - 1];
        int at = 0;
        for (int i = 0; i < removeFrom.length; i++) {
            if (removeFrom[i].equals(metric)) {
                at = i;
            }
        }
        for (int i = 0; i < at; i++) {
            smaller[i] = removeFrom[i];
        }
        for (int i = at + 1; i < removeFrom.length; i++) {
            smaller[i - 1] = removeFrom[i];
        }
        return smaller;
    }

    /**
     * Moves one metric from available to selected; callers redraw the lists afterwards.
     */
    public void selectMetric(JHawkMetricInterface metricToAdd) {
        selectedMetrics = appendMetric(selectedMetrics, metricToAdd);
        availableMetrics = removeMetric(availableMetrics, metricToAdd);
    }

    /**
     * Returns a copy one element longer with metricToAdd last; for [A, B] and C the result is [A,
     * B, C].
     */
    public JHawkMetricInterface[] appendMetric(JHawkMetricInterface[] data, JHawkMetricInterface metricToAdd) {
        JHawkMetricInterface[] larger = new JHawkMetricInterface[data.length + 1];
        for (int i = 0; i < data.length; i++) {
            larger[i] = data[i];
        }
        larger[larger.length - 1] = metricToAdd;
        return larger;
    }

    /**
     * metric must be non-null because its column header is read at once.
     */
    public void setSelectedMetric(JHawkMetricInterface metric) {
        selectedMetric = metric;
        orderLabel.setText(selectedMetric.getMetricColumnDetail().getColumnHeader());
    }

    public void refreshLists() {
        refreshSelectedList(selectedMetrics);
        refreshAvailableList(availableMetrics);
    }

    /**
     * Lays out three rows: a title, the DetailLevelPane, and a selector panel. The selector panel
     * holds the available list in columns 0 to 2, the selected list in columns 4 to 8, and the
     * buttons at row 8. Each list model is filled before its scroll pane is added.
     */
    public void buildLayout(JHawkMetricInterface[] metrics) {
        setLayout(new GridBagLayout());
        setBorder(new EtchedBorder());
        TitleLabel panel = TitleLabel.create("Select Metrics for Dashboard table");
        GridBagConstraints c = LayoutUtil.createConstraints(0, 0, 4, 4);
        c.gridwidth = 8;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(panel, c);
        // metricSourcePanel
        metricSourcePanel = new DetailLevelPane(this, false);
        c = LayoutUtil.createConstraints(0, 1, 4, 4);
        c.gridwidth = 6;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        metricSourcePanel.setLevelsEnabled(true);
        add(metricSourcePanel, c);
        JPanel metricSelectorPanel = new JPanel();
        metricSelectorPanel.setLayout(new GridBagLayout());
        c = LayoutUtil.createConstraints(0, 2, 4, 4);
        c.gridheight = 8;
        c.gridwidth = 9;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        GridBagConstraints d = LayoutUtil.createConstraints(0, 0, 4, 4);
        // Creates the available list on first call and fills it with the given metrics.
        refreshAvailableList(metrics);
        d.gridheight = 7;
        d.gridwidth = 3;
        d.weightx = 1;
        d.weighty = 1;
        d.fill = GridBagConstraints.BOTH;
        metricSelectorPanel.add(getAllMetricsPane(), d);
        GridBagConstraints e = LayoutUtil.createConstraints(4, 0, 4, 4);
        // The selected list starts empty, matching the empty selectedMetrics field.
        refreshSelectedList(new JHawkMetricInterface[0]);
        e.gridheight = 7;
        e.gridwidth = 5;
        e.weightx = 1;
        e.weighty = 1;
        e.fill = GridBagConstraints.BOTH;
        metricSelectorPanel.add(getSelectedMetricsPane(), e);
        addButton = createButton("Add Metric..", this);
        metricSelectorPanel.add(addButton, LayoutUtil.createConstraints(0, 8, 4, 4));
        clearButton = createButton("Clear Selected", this);
        metricSelectorPanel.add(clearButton, LayoutUtil.createConstraints(1, 8, 4, 4));
        removeButton = createButton("Remove", this);
        metricSelectorPanel.add(removeButton, LayoutUtil.createConstraints(4, 8, 4, 4));
        orderOnButton = createButton("Order On :", this);
        metricSelectorPanel.add(orderOnButton, LayoutUtil.createConstraints(5, 8, 4, 4));
        orderLabel = new JLabel();
        orderLabel.setText(".............");
        // selectedMetric is still null when the constructor calls this, so the placeholder dots
        // remain.
        if (selectedMetric != null) {
            orderLabel.setText(selectedMetric.getMetricColumnDetail().getColumnHeader());
        }
        metricSelectorPanel.add(orderLabel, LayoutUtil.createConstraints(6, 8, 4, 4));
        upButton = createButton("Up", this);
        metricSelectorPanel.add(upButton, LayoutUtil.createConstraints(7, 8, 4, 4));
        downButton = createButton("Down", this);
        metricSelectorPanel.add(downButton, LayoutUtil.createConstraints(8, 8, 4, 4));
        add(metricSelectorPanel, c);
    }

    /**
     * Unlike restoreDefaults, this also clears the Order On choice and its label.
     */
    public void resetSelection() {
        orderLabel.setText(".............");
        selectedMetric = null;
        restoreDefaults();
    }

    /**
     * The Order On choice and its label are left as they are.
     */
    public void restoreDefaults() {
        selectedMetrics = new JHawkMetricInterface[0];
        refreshSelectedList(selectedMetrics);
        availableMetrics = initialMetrics;
        refreshAvailableList(availableMetrics);
    }

    /**
     * The listener registered is always this panel, whatever is passed as command, so every button
     * made here is handled by actionPerformed.
     */
    public JButton createButton(String text, ActionListener command) {
        JButton button = new JButton();
        button.setText(text);
        button.addActionListener(this);
        return button;
    }

    /**
     * Reattaches the list to its scroll pane after refilling the model.
     */
    public void refreshAvailableList(JHawkMetricInterface[] metrics) {
        fillModel((DefaultListModel) getAllMetricsList().getModel(), metrics);
        getAllMetricsPane().setViewportView(getAllMetricsList());
    }

    public void refreshSelectedList(JHawkMetricInterface[] metrics) {
        fillModel((DefaultListModel) getSelectedMetricsList().getModel(), metrics);
    }

    /**
     * Display strings are built before the model is cleared, then added in array order; the model
     * holds only strings, so row position is the only link back to the metric.
     */
    public void fillModel(DefaultListModel model, JHawkMetricInterface[] metrics) {
        String[] displayMetrics = toDisplayStrings(metrics);
        model.clear();
        for (int i = 0; i < displayMetrics.length; i++) {
            model.addElement(displayMetrics[i]);
        }
    }

    /**
     * Each entry joins the column header and the description with a spaced dash, so header H and
     * description D give "H - D".
     */
    public String[] toDisplayStrings(JHawkMetricInterface[] metrics) {
        String[] displayMetrics = new String[metrics.length];
        for (int i = 0; i < metrics.length; i++) {
            displayMetrics[i] = metrics[i].getMetricColumnDetail().getColumnHeader() + " - "
                    + metrics[i].getMetricColumnDetail().getDescription();
        }
        return displayMetrics;
    }

    /**
     * This method initializes allMetricsList
     * 
     * @return javax.swing.JList
     */
    public JList getAllMetricsList() {
        if (allMetricsList == null) {
            allMetricsList = new JList();
            // The refresh methods cast the model to DefaultListModel, so it must be set here.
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

    /**
     * Returns the field itself, so later Up and Down presses also change the array a caller holds.
     */
    public JHawkMetricInterface[] getSelectedMetrics() {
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
            // refreshSelectedList casts to DefaultListModel, so this model type is required.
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

    /**
     * Swaps the entry with the one before it; for [A, B, C] and index 2 the array becomes [A, C,
     * B]. Index 0, or any index out of range including -1 for no selection, leaves the array
     * unchanged.
     */
    public void moveUp(int index) {
        if (index < 0 || index >= selectedMetrics.length) {
            return;
        }
        JHawkMetricInterface me = selectedMetrics[index];
        if (me != null) {
            if (index != 0) {
                JHawkMetricInterface aside = selectedMetrics[index - 1];
                selectedMetrics[index - 1] = me;
                selectedMetrics[index] = aside;
            }
        }
    }

    /**
     * Swaps the entry with the one after it; for [A, B, C] and index 0 the array becomes [B, A,
     * C]. The last index, or any index out of range, leaves the array unchanged.
     */
    public void moveDown(int index) {
        if (index < 0 || index >= selectedMetrics.length) {
            return;
        }
        JHawkMetricInterface me = selectedMetrics[index];
        if (me != null) {
            if (index != selectedMetrics.length - 1) {
                JHawkMetricInterface aside = selectedMetrics[index + 1];
                selectedMetrics[index + 1] = me;
                selectedMetrics[index] = aside;
            }
        }
    }
}
