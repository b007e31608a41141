/*
 * Table model for method records: setResults builds one row per method and labels it with a key
 * made from the method and owning-class names. It indexes the records under that key and then
 * sorts by the first column. activeOnly chooses between the active method columns and all of them,
 * and it sets the details used to pick the sort type to match.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class ResultTableModel extends MetricTableModel {
    private static final long serialVersionUID = 4978688976201731091L;
    Hashtable<String, ParserMethodRecordInterface> resultsByName;
    /**
     * These start from the active method headers and details, and setResults replaces them to match the row columns.
     */
    String[] columnNames = MetricConfiguration.getActiveMethodColumnHeaders();
    MetricColumnDetailInterface[] activeColumnDetails = MetricConfiguration.getActiveMethodColumnDetails();

    public void setResults(Vector<ParserMethodRecordInterface> results, MetricColumnDetailInterface[] columnDetails, boolean activeOnly) {
        this.columnDetails = columnDetails;
        if (activeOnly) {
            this.columnNames = MetricConfiguration.getActiveMethodColumnHeaders();
            this.activeColumnDetails = MetricConfiguration.getActiveMethodColumnDetails();
        } else {
            this.columnNames = MetricConfiguration.getMethodColumnHeaders();
            // Without activeOnly the supplied details become the sort details; if they are null,
            // sortByColumn does nothing.
            this.activeColumnDetails = columnDetails;
        }
        if (this.columnNames.length > 0) {
            this.rowCount = results.size();
            initRows();
            this.resultsByName = new Hashtable<>(this.rowCount);
            for (int i = 0; i < this.rowCount; i++) {
                fillRow(results.elementAt(i), i, columnDetails, activeOnly);
            }
            // Sorts on column 0 with reverse set, once every row is filled.
            sortByColumn(0, true);
        }
    }

    public void fillRow(ParserMethodRecordInterface q, int rownumber, MetricColumnDetailInterface[] columnDetails, boolean activeOnly) {
        if (q != null && columnDetails != null) {
            // The key is the method's unique name plus the class's unique name, e.g. "m() (a.C)".
            String mkey = q.uniqueName() + " (" + q.getOwningClass().uniqueName() + ")";
            // Methods sharing a key overwrite each other in the index, though each keeps its own
            // row.
            this.resultsByName.put(mkey, q);
            this.rowLabels[rownumber] = mkey;
            if (activeOnly) {
                // Active-only rows pass through filterColumns with the supplied details.
                this.rows[rownumber] = filterColumns(buildRowValues(q), columnDetails, activeOnly, false, null);
            } else {
                this.rows[rownumber] = buildRowValues(q);
            }
            // The NAME column is found in the supplied details and its cell is set to the key, so
            // getResultAt can find the record when that column comes first.
            int nameColumn = getHelper().findColumnIndex(columnDetails, "NAME");
            if (nameColumn != -1) {
                this.rows[rownumber][nameColumn] = mkey;
            }
        }
    }

    public String[] buildRowValues(ParserMethodRecordInterface q) {
        try {
            return MetricConfiguration.getMethodData(q);
        } catch (ConfigException e) {
            // On a configuration failure the trace is printed and a row of empty values is returned.
            e.printStackTrace();
            String[] empty = new String[MetricConfiguration.getMethodColumnHeaders().length];
            java.util.Arrays.fill(empty, "");
            return empty;
        }
    }

    @Override
    public void clear() {
        super.clear();
        // An empty map rather than null lets getResults return an empty collection after clear.
        this.resultsByName = new Hashtable<>();
    }

    public DefaultTableCellRenderer[] getRenderers() {
        // Always built from the active method details, whatever mode setResults used.
        return createRenderers(MetricConfiguration.getActiveMethodColumnDetails());
    }

    @Override
    public String[] getColumnNames() {
        return this.columnNames;
    }

    public MetricFactoryInterface getHelper() {
        return MetricConfiguration.getFactory();
    }

    public ParserMethodRecordInterface getResultAt(int i) {
        // Returns null when the index is missing or empty; otherwise the record is looked up by
        // the value in column 0.
        if (this.resultsByName == null || this.resultsByName.size() == 0) {
            return null;
        }
        return this.resultsByName.get(this.rows[i][0]);
    }

    @Override
    public void sortByColumn(int column, boolean reverse) {
        if (this.columnDetails != null && this.columnDetails.length > 0 && this.activeColumnDetails != null && this.activeColumnDetails.length > 0) {
            // Columns of type 2 are sorted as text, and all others are compared as numbers. The
            // type comes from the details matching the columns set by setResults.
            if (this.activeColumnDetails[column].getType() == 2) {
                sortStrings(column, 0, this.rowCount - 1, reverse);
            } else {
                sortNumericStrings(column, 0, this.rowCount - 1, reverse);
            }
        }
    }

    public Collection<ParserMethodRecordInterface> getResults() {
        // Gives the Hashtable's live values view, with no empty check.
        return this.resultsByName.values();
    }
}
