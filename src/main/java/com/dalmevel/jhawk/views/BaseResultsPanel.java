/*
 * Abstract base for the results panels: it lazily creates the shared widgets (results pane,
 * caption, metric table, filter button) and supplies the grid constraints that subclasses use to
 * arrange them. The caption sits in row 0 across five columns, the filter button in column 5, the
 * results pane in row 1 across all six columns, and an optional label in row 2. Filter state lives
 * in metricData. Both setExportSettings and the filter dialog opened by FilterActionListener work
 * on it, and subclasses turn it into table rows through loadData. The loading flag lets one thread
 * poll while a loader thread finishes.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.interfaces.ExportSourceInterface;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.table.MetricTableModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Base class for the results panel variants
 */
public abstract class BaseResultsPanel extends JPanel implements ExportSourceInterface {

    private static final long serialVersionUID = 1L;

    protected SortedListPanel resultsPane = null;

    protected CaptionLabel packagePane = null;

    protected JTable resultsTable = null;

    protected String title = "";

    /**
     * Volatile so that a write made on the loader thread is seen by a thread spinning on
     * isLoading. ClassResultsPanel waits in exactly this way until its background load clears the
     * flag.
     */
    protected volatile boolean loading;

    protected boolean labelVisible;

    protected JButton filterButton;

    FilterActionListener filterListener = new FilterActionListener();

    /**
     * Null, or a list with no filters, counts as "no filtering" in isEmpty. It is package-private
     * so that subclasses in this package can replace it directly.
     */
    FilterList metricData = null;

    /**
     * The system record set through setRecord. Subclasses read all classes from it when no
     * narrower record applies.
     */
    ParserSystemRecordInterface packageRecord;

    protected boolean dataLoaded = false;

    protected boolean hasOptionalPanel = true;

    /**
     * Passed to SelectFilterDialog to identify the kind of view. Subclasses overwrite the -1
     * default, as ClassResultsPanel sets it to 1.
     */
    protected int viewType = -1;

    /**
     * Builds no components. A subclass must set title before the first getPackagePane call,
     * because the caption is created once with the title current at that moment.
     */
    BaseResultsPanel(boolean labelVisible, boolean optionView) {

        this.labelVisible = labelVisible;
        this.hasOptionalPanel = optionView;
    }

    /**
     * This method returns the results pane, creating it if necessary.
     */
    public SortedListPanel getResultsPane() {

        if (resultsPane == null) {
            resultsPane = new SortedListPanel();
        }
        return resultsPane;
    }

    /**
     * All three sizes get the same dimension so that the enclosing scroll pane sizes itself to the
     * rows actually loaded. For example, ClassResultsPanel passes a height of (rows + 1) *
     * rowHeight.
     */
    protected void setTableSize(JTable table, int w, int h) {

        Dimension d = new Dimension(w, h);
        table.setSize(d);
        table.setPreferredSize(d);
        table.setPreferredScrollableViewportSize(d);
    }

    /**
     * Set the renderer used on each column
     * 
     */
    public void applyRenderers(JTable mytable,
            DefaultTableCellRenderer[] mydtcr) {

        // Renderers are matched by view column position, so the array must hold at least as many
        // entries as the table has columns, or indexing throws.
        for (int i = 0; i < mytable.getColumnModel().getColumnCount(); ++i) {

            mytable.getColumnModel().getColumn(i).setCellRenderer(mydtcr[i]);
        }

    }

    /**
     * Get the caption above the results table
     * 
     */
    protected CaptionLabel getPackagePane() {

        if (packagePane == null) {
            packagePane = CaptionLabel.create(title);
        }
        return packagePane;
    }

    public void setRecord(ParserSystemRecordInterface rec) {

    	packageRecord = rec;
    }

    protected JButton getFilterButton() {

        if (filterButton == null) {
            filterButton = new JButton();
            filterButton.setText("Filter..");
            filterButton.setIcon(ImageLoader
                    .loadIcon("filter.gif"));
            filterButton.addActionListener(filterListener);
        }
        return filterButton;
    }

    protected JTable getResultsTable() {

        if (resultsTable == null) {
            // Anonymous subclass whose only purpose is to install a header that shows each metric
            // column's description as a tooltip.
            resultsTable = new JTable() {
                @Override
                protected JTableHeader createDefaultTableHeader() {

                    return new JTableHeader(columnModel) {

                        @Override
                        public String getToolTipText(MouseEvent e) {

                            // Implement table header tool tips.
                            String tip = null;
                            Point p = e.getPoint();
                            // getColumnIndexAtX returns -1 past the last column. In that case, or
                            // when the model is not a MetricTableModel, no tooltip is shown.
                            int column = columnModel.getColumnIndexAtX(p.x);
                            if (column < 0 || !(table.getModel() instanceof MetricTableModel)) {
                                return null;
                            }
                            // Converts the view position to the model index, because columns may
                            // have been dragged into a new order while getColumnDetails is indexed
                            // by model column.
                            int realIndex = columnModel.getColumn(column)
                                    .getModelIndex();

                            MetricTableModel mydtm = (MetricTableModel) table
                                    .getModel();
                            if (mydtm != null) {
                                tip = mydtm.getColumnDetails()[realIndex].getDescription();
                            }
                            else {
                                tip = "";
                            }

                            return tip;
                        }
                    };
                }
            };
            resultsTable.setName("ScrollPaneTable");
            // With auto-resize off, columns keep their widths and the table scrolls horizontally
            // rather than squeezing. The large preferred sizes here stand until setTableSize
            // replaces them.
            resultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            resultsTable.setPreferredScrollableViewportSize(new Dimension(
                    1024, 1024));
            resultsTable.setAutoCreateColumnsFromModel(true);
            resultsTable.setPreferredSize(new Dimension(604, 24000));
            resultsTable.setMinimumSize(new Dimension(0, 0));
        }
        return resultsTable;
    }

    public GridBagConstraints getLabelConstraints() {

        GridBagConstraints constraints = LayoutUtil.createConstraints(0, 0,
                5, false);
        constraints.insets = new Insets(2, 2, 2, 2);
        return constraints;
    }

    public GridBagConstraints getValueConstraints() {

        GridBagConstraints constraints = LayoutUtil.createConstraints(5, 0,
                1, false);
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 0;
        return constraints;
    }

    public GridBagConstraints getWideConstraints() {

        GridBagConstraints constraints = LayoutUtil.createConstraints(0, 1);
        // Spans six columns, covering both the five-column caption and the one-column filter
        // button above it.
        constraints.gridwidth = 6;
        return constraints;
    }

    public GridBagConstraints getBottomConstraints() {

        GridBagConstraints constraints = LayoutUtil.createConstraints(
                0, 2, 1, false);
        constraints.anchor = GridBagConstraints.SOUTHWEST;
        constraints.ipadx = 20;
        constraints.ipady = 20;
        constraints.insets = new Insets(2, 2, 2, 2);
        return constraints;
    }

    @Override
    public void setExportSettings(Object data) {

        // Throws ClassCastException for anything other than a FilterList. On success the subclass
        // reloads its rows with the new filters at once.
        this.metricData = (FilterList) data;
        loadData();
    }

    /*
     * This method returns true if the panel has no metric data or the metric
     * data holds no filters.
     */
    public boolean isEmpty() {

        if (metricData == null || metricData.getFilters().size() < 1) {

            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Opens the filter selection dialog when the filter button is pressed
     * 
     */
    class FilterActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {

            // Checks the source so that only the panel's own filter button opens the dialog.
            if (e.getSource() == filterButton) {

                SelectFilterDialog dlg;
                // The dialog receives this panel, the view type and the live filter list, not a
                // copy taken here.
                dlg = new SelectFilterDialog(BaseResultsPanel.this, viewType,
                        metricData, true);
                dlg.setVisible(true);

            }
        }
    }

    public boolean isOptional() {

        return hasOptionalPanel;
    }

    public void setOptional(boolean show) {

        hasOptionalPanel = show;
    }

    public abstract void loadData();

    public abstract void setClassData(FilterList data);

    public void mergeData(FilterList data) {

        // Does nothing while no filter list is held; otherwise it hands the given list to
        // removeFiltersIn on the current one.
        if (this.metricData != null) {
            this.metricData.removeFiltersIn(data);
        }
    }

    public boolean isLoading() {

        return loading;
    }

    public void setLoading(boolean value) {

        this.loading = value;
    }

    public boolean isDataLoaded() {

        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {

        this.dataLoaded = dataLoaded;
    }

}
