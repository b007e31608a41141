/*
 * Table model for package records: setResults turns each record into a row of metric strings and
 * indexes the records by name, so a row can lead back to its record. activeOnly picks either the
 * active package columns or all of them, and the matching column details decide whether
 * sortByColumn compares text or numbers.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

public class RecordTableModel extends MetricTableModel {
    private static final long serialVersionUID = -7295758636564264365L;
    Hashtable<String, ParserPackageRecordInterface> resultsByName;
    String[] columnNames = MetricConfiguration.getActivePackageColumnHeaders();
    MetricColumnDetailInterface[] activeColumnDetails = MetricConfiguration.getActivePackageColumnDetails();
    private MetricColumnDetailInterface[] sortColumnDetails = this.activeColumnDetails;

    public void setResults(Vector<ParserPackageRecordInterface> results, MetricColumnDetailInterface[] columnDetails, boolean activeOnly) {
        this.columnDetails = columnDetails;
        // Active details are used when only active columns are shown or when no details are given;
        // otherwise the supplied details match the full header set.
        this.sortColumnDetails = activeOnly || columnDetails == null ? this.activeColumnDetails : columnDetails;
        if (activeOnly) {
            this.columnNames = MetricConfiguration.getActivePackageColumnHeaders();
        } else {
            this.columnNames = MetricConfiguration.getPackageColumnHeaders();
        }
        // With no headers, the rows and the name index are left untouched.
        if (this.columnNames.length > 0) {
            this.rowCount = results.size();
            initRows();
            this.resultsByName = new Hashtable<>(this.rowCount);
            for (int i = 0; i < this.rowCount; i++) {
                fillRow(results.get(i), i, columnDetails, activeOnly);
            }
        }
    }

    public void fillRow(ParserPackageRecordInterface q, int rownumber, MetricColumnDetailInterface[] columnDetails, boolean activeOnly) {
        if (q != null && columnDetails != null) {
            // Records are keyed by name, so a later record with the same name replaces the earlier
            // one in the index, while both keep their rows.
            this.resultsByName.put(q.getName(), q);
            if (activeOnly) {
                // In active-only mode the full value row is passed through filterColumns with the
                // given details.
                this.rows[rownumber] = (String[]) filterColumns(buildRowValues(q), columnDetails, activeOnly, false, null);
            } else {
                this.rows[rownumber] = buildRowValues(q);
            }
        }
    }

    public String[] buildRowValues(ParserPackageRecordInterface q) {
        try {
            return MetricConfiguration.getPackageData(q);
        } catch (ConfigException e) {
            e.printStackTrace();
            // After printing the trace it returns null, which fillRow then stores or filters as
            // the row.
            return null;
        }
    }

    public DefaultTableCellRenderer[] getRenderers() {
        // Always built from the active package details, whatever mode setResults used.
        return createRenderers(MetricConfiguration.getActivePackageColumnDetails());
    }

    @Override
    public String[] getColumnNames() {
        return this.columnNames;
    }

    public MetricFactoryInterface getHelper() {
        return MetricConfiguration.getFactory();
    }

    public ParserPackageRecordInterface getResultAt(int i) {
        if (this.resultsByName == null || this.resultsByName.size() == 0) {
            return null;
        }
        // The key is the value in column 0, so the lookup only finds a record when that column
        // holds the package name.
        return this.resultsByName.get(this.rows[i][0]);
    }

    public Collection<ParserPackageRecordInterface> getResults() {
        // Returns null, not an empty collection, when nothing is indexed.
        if (this.resultsByName == null || this.resultsByName.size() == 0) {
            return null;
        }
        return this.resultsByName.values();
    }

    @Override
    public void sortByColumn(int column, boolean reverse) {
        // The sort type comes from the column details that match the columns set by setResults.
        if (this.columnNames.length > 0 && this.sortColumnDetails.length > 0) {
            if (this.sortColumnDetails[column].getType() == 2) {
                sortStrings(column, 0, this.rowCount - 1, reverse);
            } else {
                sortNumericStrings(column, 0, this.rowCount - 1, reverse);
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        // An empty map, not null, so both result getters return null through their size check.
        this.resultsByName = new Hashtable<>();
    }
}
