/*
 * Provides a panel where the user chooses the detail level, an optional pattern match, and moves
 * metrics between an available list and a selected list. allMetrics is the full list for the
 * current level, and availableMetrics and selectedMetrics split it between the two JLists, whose
 * models are rebuilt from those arrays on every change. actionPerformed dispatches on the event
 * source. Each change to the selection is reported through refreshSelected to the parent, which
 * must be a MetricsPanel once one is set. Choosing a detail level reloads that level's metrics
 * from its registry and clears the selection.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.views.CaptionLabel;

public class MetricSelect extends JPanel implements ActionListener {

    private static final long serialVersionUID = -7345356085060250541L;

    JScrollPane scrollPane;
    JButton addButton;
    JButton removeButton;
    JButton clearButton;
    JButton viewButton;

    JList allMetricsList = null;
    JScrollPane allMetricsPane = null;
    JList selectedMetricsList = null;
    JScrollPane selectedMetricsPane = null;
    DetailLevelPanel detailLevelPanel = null;
    PatternMatchPanel matchPanel = null;
    DefaultListSelectionModel selectionModel;

    /**
     * A row index in each JList equals the index into the matching array because fillModel adds
     * labels in array order, and actionPerformed relies on that to map a selected row back to a
     * metric.
     */
    JHawkMetricInterface[] selectedMetrics = new JHawkMetricInterface[]{};
    JHawkMetricInterface[] availableMetrics = new JHawkMetricInterface[]{};
    JHawkMetricInterface[] allMetrics = new JHawkMetricInterface[]{};
    /* Detail level: 0 system, 1 package, 2 class, 3 method; 11-13 are the pattern-matched variants */
    int level = 2;

    /**
     * At start the available and full lists are the same array reference. buildLayout runs before
     * the panel has a parent, so its refreshSelected call notifies nobody.
     */
    public MetricSelect(JHawkMetricInterface[] selectableMetrics) {
        allMetrics = selectableMetrics;
        availableMetrics = selectableMetrics;

        buildLayout(selectableMetrics);
    }


    /**
     * The selection is cleared before the available list is refilled, and refreshSelected reports
     * the empty selection together with the level already set by the caller.
     */
    private void resetMetrics(JHawkMetricInterface[] mtrics) {
        allMetrics = mtrics;
        availableMetrics = mtrics;
        selectedMetrics = new JHawkMetricInterface[]{};
        refreshSelected(selectedMetrics);
        refreshAvailable(availableMetrics);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == addButton) {
            // getSelectedIndex returns -1 when no row is chosen, and then nothing changes.
            // Otherwise the row's metric goes to the end of the selected array and is cut from the
            // available array at the same index.
            int index = allMetricsList.getSelectedIndex();
            if (index != -1) {
                selectedMetrics = appendMetric(selectedMetrics, availableMetrics[index]);
                availableMetrics = removeMetric(availableMetrics, index);
                refreshSelected(selectedMetrics);
                refreshAvailable(availableMetrics);

            }
        }
        if (e.getSource() == removeButton) {
            // A metric removed from the selection goes back to the end of the available list, not
            // to its registry position. The parent is notified last, through refreshSelected, with
            // the shortened array.
            if (selectedMetrics.length > 0) {
                int index = selectedMetricsList.getSelectedIndex();
                if (index != -1) {
                    availableMetrics = appendMetric(availableMetrics, selectedMetrics[index]);
                    refreshAvailable(availableMetrics);
                    selectedMetrics = removeMetric(selectedMetrics, index);
                    refreshSelected(selectedMetrics);


                }
            }
        }
        /* Update match pattern level when either the match checkbox or class/package radios change */
        if (e.getSource() == matchPanel.getMatchPatternBox() || e.getSource() == matchPanel.getPackageButton()
                || e.getSource() == matchPanel.getClassButton()) {
            updateLevel();
        }

        // Method and system levels disable the match controls, and updateLevel leaves levels 3 and
        // 0 unchanged.
        if (e.getSource() == detailLevelPanel.getMethodButton()) {
            level = 3;
            resetMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());
            matchPanel.enable(false);
        }
        if (e.getSource() == detailLevelPanel.getClassButton()) {
            level = 2;
            // resetMetrics notifies the parent with level 2 before updateLevel may turn it into 12
            // or 13. The adjusted level reaches the parent on the next refreshSelected.
            resetMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics());
            // Enabling the whole match panel also re-enables the class radio, which the package
            // level turns off.
            matchPanel.enable(true);
            matchPanel.getClassButton().setSelected(true);
            updateLevel();
        }
        if (e.getSource() == detailLevelPanel.getPackageButton()) {
            level = 1;
            resetMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics());
            matchPanel.enable(true);
            // At package level only the package radio can stay on, so updateLevel turns level 1
            // into 11 when Match Pattern is checked.
            matchPanel.getClassButton().setEnabled(false);
            matchPanel.getPackageButton().setSelected(true);
            updateLevel();
        }
        if (e.getSource() == detailLevelPanel.getSystemButton()) {
            level = 0;
            resetMetrics(MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics());
            matchPanel.enable(false);
        }
        if (e.getSource() == clearButton) {
            selectedMetrics = new JHawkMetricInterface[]{};
            refreshSelected(selectedMetrics);
            // Restores the full list in registry order by reusing the allMetrics array itself.
            availableMetrics = allMetrics;
            refreshAvailable(availableMetrics);
        }
        if (e.getSource() == viewButton) {
            // The relative path is resolved against the working directory. If the file is absent,
            // the click does nothing.
            File f = new File("testmotion.html");
            if (f.exists() && f.isFile()) {
                try {
                    Desktop.getDesktop().open(f);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * With Match Pattern checked, level 2, 12 or 13 becomes 13 when the package radio is on and 12
     * when the class radio is on; it is unchanged if neither is on. Level 1 becomes 11. With it
     * unchecked, 12 and 13 return to 2 and 11 to 1. Levels 0 and 3 are never changed here.
     */
    private void updateLevel() {
        if (matchPanel.getMatchPatternBox().isSelected()) {
            // Both radios share one ButtonGroup in PatternMatchPanel, so at most one of the next
            // two assignments applies. After PatternMatchPanel.reset neither radio is on.
            if (level == 2 || level == 13 || level == 12) {
                if (matchPanel.isPackageSelected()) {
                    level = 13;
                }
                if (matchPanel.isClassSelected()) {
                    level = 12;
                }
            }
            if (level == 1) {
                level = 11;
            }
        } else {
            if (level == 12 || level == 13) {
                level = 2;
            }
            if (level == 11) {
                level = 1;
            }

        }

    }

    /**
     * Returns a new array without the element at index, so with [a, b, c] and index 1 the result
     * is [a, c]. index must lie within the array; an empty input array gives a negative size and
     * throws.
     */
    public JHawkMetricInterface[] removeMetric(JHawkMetricInterface[] m, int index) {
        JHawkMetricInterface[] newMetrics = new JHawkMetricInterface[m.length - 1];
        for (int i = 0; i < index; i++) {
            newMetrics[i] = m[i];
        }
        for (int i = index + 1; i < m.length; i++) {
            newMetrics[i - 1] = m[i];
        }
        return newMetrics;

    }

    /**
     * Copies the array and adds newMetric as the last element. Duplicates are not checked, so [a]
     * plus b gives [a, b].
     */
    public JHawkMetricInterface[] appendMetric(JHawkMetricInterface[] m, JHawkMetricInterface newMetric) {
        JHawkMetricInterface[] newMetrics = new JHawkMetricInterface[m.length + 1];
        for (int i = 0; i < m.length; i++) {
            newMetrics[i] = m[i];
        }
        newMetrics[newMetrics.length - 1] = newMetric;
        return newMetrics;

    }

    /**
     * Lays out a six-column grid. Row 0 holds the caption, row 1 holds the detail-level panel at
     * column 0 and the match panel at column 2, and row 2 holds an inner panel with the two lists
     * side by side and the four buttons below them.
     */
    public void buildLayout(JHawkMetricInterface[] metrics) {
        this.setLayout(new GridBagLayout());
        this.setBorder(new EtchedBorder());
        CaptionLabel capLabel = CaptionLabel.create("Select Metrics for Visualization");
        GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
        gbc.gridwidth = 6;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        this.add(capLabel, gbc);

        /* Add radiobuttons to select level */
        detailLevelPanel = new DetailLevelPanel(this);
        GridBagConstraints gbc1 = LayoutHelper.createPaddedConstraints(0, 1, 4, 4);
        gbc1.gridwidth = 2;
        gbc1.gridheight = 1;
        gbc1.weightx = 0;
        gbc1.weighty = 0;
        gbc1.fill = java.awt.GridBagConstraints.NONE;
        // Starting on the class level matches the initial level value of 2.
        detailLevelPanel.setClassSelected(true);
        add(detailLevelPanel, gbc1);

        /* Add any text pattern matches */
        matchPanel = new PatternMatchPanel(this);
        GridBagConstraints gbc2 = LayoutHelper.createPaddedConstraints(2, 1, 4, 4);
        gbc2.gridwidth = 2;
        gbc2.gridheight = 1;
        gbc2.weightx = 1;
        gbc2.weighty = 0;
        gbc2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        matchPanel.enable(false);
        add(matchPanel, gbc2);

        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());
        gbc = LayoutHelper.createPaddedConstraints(0, 2, 4, 4);
        gbc.gridheight = 8;
        gbc.gridwidth = 6;
        gbc.fill = java.awt.GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;

        GridBagConstraints gbcAll = LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
        // Fills the lazily created available list before its scroll pane is added to the inner
        // panel.
        refreshAvailable(metrics);
        gbcAll.gridheight = 5;
        gbcAll.gridwidth = 3;
        gbcAll.weightx = 1;
        gbcAll.weighty = 1;
        gbcAll.fill = java.awt.GridBagConstraints.BOTH;
        p.add(getAllMetricsPane(), gbcAll);

        GridBagConstraints gbcSel = LayoutHelper.createPaddedConstraints(3, 0, 4, 4);
        // matchPanel already exists at this point, which matters because refreshSelected reads its
        // match field whenever a parent is present.
        refreshSelected(new JHawkMetricInterface[]{});
        gbcSel.gridheight = 5;
        gbcSel.gridwidth = 3;
        gbcSel.weightx = 1;
        gbcSel.weighty = 1;
        gbcSel.fill = java.awt.GridBagConstraints.BOTH;
        p.add(getSelectedMetricsPane(), gbcSel);
        // add the add, remove, clear and view buttons
        addButton = new JButton();
        addButton.setText("Add Metric..");
        addButton.addActionListener(this);
        GridBagConstraints gbcAdd = LayoutHelper.createPaddedConstraints(1, 8, 4, 4);
        p.add(addButton, gbcAdd);
        removeButton = new JButton();
        removeButton.setText("Remove");
        removeButton.addActionListener(this);
        GridBagConstraints gbcRemove = LayoutHelper.createPaddedConstraints(3, 8, 4, 4);
        p.add(removeButton, gbcRemove);
        clearButton = new JButton();
        clearButton.setText("Clear");
        clearButton.addActionListener(this);
        GridBagConstraints gbcClear = LayoutHelper.createPaddedConstraints(4, 8, 4, 4);
        p.add(clearButton, gbcClear);
        viewButton = new JButton();
        viewButton.setText("View");
        viewButton.addActionListener(this);
        GridBagConstraints gbcView = LayoutHelper.createPaddedConstraints(5, 8, 4, 4);
        p.add(viewButton, gbcView);
        add(p, gbc);

    }


    /**
     * Re-setting the viewport view keeps the scroll pane showing the list after its model has been
     * refilled.
     */
    public void refreshAvailable(JHawkMetricInterface[] metrics) {
        fillModel((DefaultListModel<Object>) getAllMetricsList().getModel(), metrics);
        getAllMetricsPane().setViewportView(getAllMetricsList());
    }

    /**
     * The parent receives the selected metrics, the current level and the match text. A parent
     * that is not a MetricsPanel raises a ClassCastException here.
     */
    public void refreshSelected(JHawkMetricInterface[] metrics) {
        fillModel((DefaultListModel<Object>) getSelectedMetricsList().getModel(), metrics);
        if (getParent() != null) {
            ((MetricsPanel) getParent()).setMetrics(metrics, level, matchPanel.getMatchField().getText());
        }
    }

    /**
     * Each label is the metric's column header and description joined by " - ".
     */
    public String[] toLabels(JHawkMetricInterface[] metrics) {
        String[] results = new String[metrics.length];
        for (int i = 0; i < metrics.length; i++) {
            results[i] = metrics[i].getMetricColumnDetail().getColumnHeader() + " - " + metrics[i].getMetricColumnDetail().getDescription();
        }
        return results;
    }

    /**
     * The model is cleared and then refilled in array order, which keeps row indices aligned with
     * array indices.
     */
    public void fillModel(DefaultListModel<Object> model, JHawkMetricInterface[] metrics) {
        String[] tempLabels = toLabels(metrics);
        model.clear();
        for (int i = 0; i < tempLabels.length; i++) {
            model.addElement(tempLabels[i]);
        }
    }

    /**
     * This method initializes allMetricsList
     *
     * @return JList
     */
    public JList getAllMetricsList() {
        if (allMetricsList == null) {
            allMetricsList = new JList();
            // refreshAvailable casts this model to DefaultListModel, so the list must keep a model
            // of that type.
            allMetricsList.setModel(new DefaultListModel<Object>());
            allMetricsList.setName("AllMetricsList");
        }
        return allMetricsList;
    }

    /**
     * This method initializes allMetricsPane
     *
     * @return JScrollPane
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
     * This method initializes selectedMetricsList
     *
     * @return JList
     */
    public JList getSelectedMetricsList() {
        if (selectedMetricsList == null) {
            selectedMetricsList = new JList();
            // As with the available list, refreshSelected casts this model to DefaultListModel.
            selectedMetricsList.setModel(new DefaultListModel<Object>());
            selectedMetricsList.setName("SelectedMetricsList");
        }
        return selectedMetricsList;
    }

    /**
     * This method initializes selectedMetricsPane
     *
     * @return JScrollPane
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

}
