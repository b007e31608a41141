/*
 * Keeps a fixed number of class records ranked by one sort metric and shows each as a row of
 * values for a list of metrics. The constructor sizes the ranking and reads headers and the
 * comparison type from the metrics. fill then feeds records through insertResult, which finds a
 * slot with findInsertIndex, pushes lower entries down with shiftDown, and stores the value,
 * label, row and record in parallel arrays. clear drops the ranking, and fill rebuilds it at the
 * same size.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

public class TopResultsTableModel extends ClassTableModel {
    private static final long serialVersionUID = -8512878297039566176L;
    public static int SORT_DESCENDING = 0;
    public static int SORT_ASCENDING = 1;
    /**
     * Parses metric results with English number symbols, so the decimal point is '.' whatever the
     * default locale.
     */
    public static NumberFormat englishFormat = NumberFormat.getInstance(Locale.ENGLISH);
    ParserClassRecordInterface[] topItems;
    JHawkMetricInterface[] metrics;
    double[] topValues;
    JHawkMetricInterface sortMetric;
    int sortColumn;
    int count;
    double threshold;
    /**
     * Type 1 ranks higher values first and type 2 lower values first; the constructor replaces
     * this default with the sort metric's type.
     */
    int comparisonType = 1;

    public TopResultsTableModel(JHawkMetricInterface[] metrics, JHawkMetricInterface sortMetric, int count) {
        this.rowCount = count;
        this.metrics = metrics;
        this.columnDetails = new MetricColumnDetailInterface[this.metrics.length];
        this.columnNames = new String[this.metrics.length];
        this.sortMetric = sortMetric;
        this.comparisonType = sortMetric.getMetricColumnDetail().getComparisonType();
        // Empty slots hold 0.0. Under type 1 a value must exceed 0 to be listed; under type 2 an
        // empty slot (null item) takes any value.
        this.topValues = new double[count];
        for (int i = 0; i < this.metrics.length; i++) {
            this.columnDetails[i] = this.metrics[i].getMetricColumnDetail();
            this.columnNames[i] = this.columnDetails[i].getColumnHeader();
            // If several metrics share the sort key the last one wins; with none, sortColumn stays
            // 0.
            if (this.metrics[i].getMetricColumnDetail().getKey().equals(this.sortMetric.getMetricColumnDetail().getKey())) {
                this.sortColumn = i;
            }
        }
        this.topItems = new ParserClassRecordInterface[count];
        // Replaces the headers just set with each detail's description.
        updateHeaders(false);
    }

    public void fill(Enumeration<ParserClassRecordInterface> results) {
        if (this.topItems == null) {
            // clear() dropped the headers, rows and ranking; they are sized as the constructor
            // sizes them.
            this.columnNames = new String[this.metrics.length];
            this.rowCount = this.topValues.length;
            this.topItems = new ParserClassRecordInterface[this.rowCount];
            this.topValues = new double[this.rowCount];
        }
        updateHeaders(false);
        if (this.columnNames.length > 0) {
            // Rows are allocated before any insert, since insertResult writes into them by rank.
            initRows();
            while (results.hasMoreElements()) {
                insertResult(results.nextElement());
            }
        }
    }

    private void updateHeaders(boolean webmodel) {
        for (int i = 0; i < this.columnDetails.length; i++) {
            this.columnNames[i] = this.columnDetails[i].getDescription();
        }
    }

    private void insertResult(ParserClassRecordInterface q) {
        if (q != null && this.columnDetails != null) {
            double metricValue = 0.0d;
            try {
                // If the result can't be parsed, the trace is printed and the record is ranked
                // with 0.0.
                metricValue = englishFormat.parse(this.sortMetric.calculate(q)).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int insertPoint = findInsertIndex(metricValue);
            if (insertPoint != -1) {
                // Shifting first frees the slot; the entry in the last slot falls off.
                shiftDown(insertPoint);
                this.topValues[insertPoint] = metricValue;
                this.rowLabels[insertPoint] = q.uniqueName();
                this.rows[insertPoint] = buildRowValues(q);
                this.topItems[insertPoint] = q;
            }
        }
    }

    private Object[] buildRowValues(ParserClassRecordInterface q) {
        String[] tvals = new String[this.metrics.length];
        for (int i = 0; i < this.metrics.length; i++) {
            // A null metric leaves its cell null after a message is printed.
            if (this.metrics[i] != null) {
                tvals[i] = this.metrics[i].calculate(q);
            } else {
                System.out.println("Metric " + i + " not found in list");
            }
        }
        return tvals;
    }

    // Comparison type 1 ranks higher values first, 2 ranks lower values first.
    private int findInsertIndex(double checkVal) {
        int i;
        if (this.comparisonType == 1) {
            for (i = 0; i < this.topItems.length; i++) {
                // Strict comparison places a tie after existing equal values, e.g. type 1 with [9,
                // 5, 0] and 7 gives slot 1, leaving [9, 7, 5] after shiftDown.
                if (checkVal > this.topValues[i]) {
                    return i;
                }
            }
        }
        if (this.comparisonType == 2) {
            for (i = 0; i < this.topItems.length; i++) {
                // For type 2, e.g. [2, 4, empty] and 3 gives slot 1 and [2, 3, 4].
                if (this.topItems[i] == null || checkVal < this.topValues[i]) {
                    return i;
                }
            }
        }
        // A full ranking with no better slot, or any other comparison type, returns -1 and the
        // record is dropped.
        return -1;
    }

    private void shiftDown(int point) {
        // Works from the end, so each slot is copied before it is overwritten.
        for (int i = this.topItems.length - 1; i > point; i--) {
            this.topItems[i] = this.topItems[i - 1];
            this.topValues[i] = this.topValues[i - 1];
            this.rowLabels[i] = this.rowLabels[i - 1];
            this.rows[i] = this.rows[i - 1];
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Null tells the next fill to rebuild the arrays; topValues keeps its length for the
        // sizing.
        this.topItems = null;
    }

    @Override
    public DefaultTableCellRenderer[] createRenderers() {
        return createRenderers(this.columnDetails);
    }

    @Override
    public ParserClassRecordInterface getRecord(int i) {
        if (this.topItems == null || this.topItems.length == 0) {
            return null;
        }
        // Sorting moves the row labels, not topItems, so the record is found by its label.
        for (ParserClassRecordInterface item : this.topItems) {
            // The first record whose unique name equals row i's label is returned.
            if (item != null && item.uniqueName().equals(this.rowLabels[i])) {
                return item;
            }
        }
        return null;
    }

    public ParserClassRecordInterface[] getTopItems() {
        return this.topItems;
    }

    @Override
    public String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public void sortByColumn(int column, boolean reverse) {
        if (this.columnNames.length > 0 && this.columnDetails.length > 0) {
            if (this.columnDetails[column].getType() == 2) {
                sortStrings(column, 0, this.rowCount - 1, reverse);
            } else {
                sortNumericStrings(column, 0, this.rowCount - 1, reverse);
            }
        }
    }

    @Override
    public MetricFactoryInterface getMetricFactory() {
        return MetricConfiguration.getFactory();
    }

    public int getSortColumn() {
        return this.sortColumn;
    }

    public void setSortColumn(int sortColumn) {
        this.sortColumn = sortColumn;
    }

    public JHawkMetricInterface getSortMetric() {
        return this.sortMetric;
    }

    public void setSortMetric(JHawkMetricInterface sortMetric) {
        // Only the metric changes; comparisonType and sortColumn keep the values set by the
        // constructor.
        this.sortMetric = sortMetric;
    }

    public JHawkMetricInterface[] getMetrics() {
        return this.metrics;
    }
}
