/*
 * Keeps a bounded, ranked list of classes ordered by one base metric, with one column per metric
 * in metrics. The constructor sizes the parallel arrays to maximum and finds the base metric's
 * column. loadResults empties the arrays and passes each class to addResult, which scores the
 * class with the base metric and finds its slot with findInsertIndex. addResult then moves
 * lower-ranked entries down with shiftResultsFrom and writes the new row. values, resultItems,
 * rows and rowKeys share slot indexes until sort reorders rows and rowKeys, after which getClassAt
 * works from the row key.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

public class MetricResultTableModel extends ClassTableModel {
    private static final long serialVersionUID = -8512878297039566176L;

    public static int FIRST_MODE = 0;
    public static int SECOND_MODE = 1;

    /**
     * Fixed English number rules make the base metric's text parse the same way whatever the
     * default locale is.
     */
    public static NumberFormat numberFormat2 = NumberFormat.getInstance(Locale.ENGLISH);

    ClassEntry [] resultItems;
    JHawkMetricInterface [] metrics;
    double [] values;
    JHawkMetricInterface baseMetric;
    int baseMetricIndex;
    int currentIndex;
    double lastValue;
    // 1 keeps the highest values first, 2 the lowest
    int sortMode = 1;

    /**
     * maximum fixes the number of rows, so only the best maximum classes by the base metric are
     * kept. If no metric shares the base metric's key, baseMetricIndex stays 0.
     */
    public MetricResultTableModel(JHawkMetricInterface [] metrics,
                                  JHawkMetricInterface baseMetric, int maximum) {
        this.rowCount = maximum;
        this.metrics  = metrics;
        metricDetails       = new Metric[this.metrics.length];
        columnNames   = new String[this.metrics.length];
        this.baseMetric = baseMetric;
        // sortMode comes from the base metric's column detail; a value other than 1 or 2 makes
        // findInsertIndex reject every class, so the table stays empty.
        this.sortMode = baseMetric.getMetricColumnDetail().getSortOrder();
        // Empty slots hold 0.0; findInsertIndex fills an empty slot with any result.
        values = new double[maximum];
        for (int count = 0; count < this.metrics.length; count++) {
            metricDetails[count] = this.metrics[count].getMetricColumnDetail();
            this.columnNames[count] = metricDetails[count].getShortName();
            if (this.metrics[count].
                getMetricColumnDetail().getKey().equals(this.baseMetric.
                getMetricColumnDetail().getKey())) {
                this.baseMetricIndex = count;
            }
        }
        resultItems = new ClassEntry[maximum];
        refreshColumnNames(false);
    }

    /**
     * Each call starts from empty slots, so results from an earlier call are discarded while the
     * arrays keep length maximum.
     */
    public void loadResults(Enumeration <ClassEntry> items) {
        refreshColumnNames(false);
        if (columnNames.length > 0) {
            allocateRows();
            values = new double[values.length];
            resultItems = new ClassEntry[values.length];
            while (items.hasMoreElements())
                addResult(items.nextElement());
        }
    }

    /**
     * Replaces the short names set in the constructor with each metric's description.
     */
    private void refreshColumnNames(boolean long_names) {
        for (int count=0; count < metricDetails.length; count++)
            columnNames[count] = metricDetails[count].getDescription();
    }

    private void addResult(ClassEntry classEntry) {
        if (classEntry == null || metricDetails == null)
            return;

        // A base metric result that fails to parse is printed and scored as 0.
        double result = 0;
        try {
            result = numberFormat2.parse(baseMetric.
                calculate(classEntry)).doubleValue();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        int insertIndex = -1;
        insertIndex = findInsertIndex(result);
        // -1 means every slot is full and this class ranks no better than any kept entry, so the
        // class is dropped.
        if (insertIndex == -1)
            return;
        shiftResultsFrom(insertIndex);
        values[insertIndex]     = result;
        rowKeys[insertIndex]    = classEntry.getName();
        rows[insertIndex]       = buildRow(classEntry);
        resultItems[insertIndex] = classEntry;
    }

    /**
     * Each cell comes from one metric's calculate on the class; a null metric leaves its cell null
     * and prints its position.
     */
    private Object [] buildRow(ClassEntry classEntry) {
        String [] row = new String[metrics.length];
        for (int count=0; count < metrics.length; count++) {
            if (metrics[count] != null)
                row[count] = metrics[count].calculate(classEntry);
            else
                System.out.println("Metric " + count + " not found in list");
        }

        return row;
    }

    /**
     * While any slot is empty, every class finds room. With sortMode 1 and values [9, 5, 2] all
     * filled, 6 returns 1 because 6 > 5. A tie with 5 would return 2, so equal scores keep their
     * arrival order.
     */
    private int findInsertIndex(double value) {
        int insertIndex = -1;
        if (sortMode == 1) {
            for (int count=0; count < resultItems.length; count++) {
                if (resultItems[count] == null || value > values[count])  {
                    insertIndex = count;
                    break;
                }
            }
        }
        if (sortMode == 2) {
            for (int count=0; count < resultItems.length; count++) {
                if (resultItems[count] == null || value < values[count])  {
                    insertIndex = count;
                    break;
                }
            }
        }
        return insertIndex;
    }

    /**
     * Copies run from the last slot backwards so that nothing is overwritten before it is moved,
     * and the entry in the final slot falls off. Continuing the example, [9, 5, 2] becomes [9, 5,
     * 5], ready for 6 at slot 1, and 2 is lost.
     */
    private void shiftResultsFrom(int firstIndex) {
        for (int count=((resultItems.length)-1); count > firstIndex; count--) {
            resultItems[count] = resultItems[count - 1];
            values[count] = values[count - 1];
            rows[count] = rows[count - 1];
            rowKeys[count] = rowKeys[count - 1];
        }
    }

    @Override
    public void clear() {
        // resultItems becomes null, so getClassAt returns null until loadResults runs again.
        super.clear();
        resultItems = null;
    }

    @Override
    public DefaultTableCellRenderer[] getCellRenderers() {
        return (createRenderers(metricDetails));
    }

    /**
     * When two classes share a name, whichever comes first in resultItems is returned.
     */
    @Override
    public ClassEntry getClassAt(int row) {
        if (resultItems == null || resultItems.length == 0)
            return null;

        // Sorting moves the row keys, not resultItems, so the class is found by its key.
        for (ClassEntry entry : resultItems)
            if (entry != null && entry.getName().equals(rowKeys[row]))
                return entry;
        return null;
    }

    /**
     * The array is in ranking order, not the displayed sort order, and slots beyond the number of
     * classes added stay null.
     */
    public ClassEntry[] getResults() {
        return resultItems;
    }

    @Override
    public String [] getColumnNames() {
        return columnNames;
    }

    @Override
    public VMJHawkFactoryInterface getFactory(){
        return JHawkConfig.getFactory();
    }

    /**
     * Sorting moves rows and rowKeys only; resultItems and values keep insertion order, so
     * getClassAt finds the class by the displayed row's key.
     */
    @Override
    public void sort(int index, boolean ascending) {
        if  (columnNames.length == 0 || metricDetails.length == 0)
            return;
        // Data type 2 marks a string column
        if (metricDetails[index].getDataType() == 2)
            sortStrings(index, 0, rowCount - 1, ascending);
        else
            sortNumericStrings(index, 0, rowCount - 1, ascending);
    }

    public JHawkMetricInterface[] getMetrics() {
        return metrics;
    }

    public JHawkMetricInterface getBaseMetric() {
        return baseMetric;
    }

    public int getBaseMetricIndex() {
        return baseMetricIndex;
    }

    public void setBaseMetricIndex(int baseMetricIndex) {
        this.baseMetricIndex = baseMetricIndex;
    }

    /**
     * Only the field changes: sortMode is not updated and rows already ranked are not rescored
     * until loadResults runs.
     */
    public void setBaseMetric(JHawkMetricInterface baseMetric) {
        this.baseMetric = baseMetric;
    }
}
