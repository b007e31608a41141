/*
 * Holds a named list of FilterRecord entries and renders it as a FILTER_GROUP XML element. Records
 * come in through addRecords, which builds one per metric. They can also come from another group,
 * through addAllRecords, which takes every entry, or mergeRecords, which skips entries that match
 * one already held.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup {
    List<FilterRecord> records = new ArrayList<>();
    String description;
    String identifier;

    public FilterGroup(String id, String desc) {
        clearRecords();
        this.identifier = id;
        this.description = desc;
    }

    public FilterGroup(JHawkMetricInterface[] metrics, int thresholdMet, int status, String id, String desc) {
        this(id, desc);
        addRecords(metrics, thresholdMet, status);
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public List<FilterRecord> getRecords() {
        return this.records;
    }

    /**
     * Leaves identifier and description null, with an empty record list from the field
     * initializer.
     */
    public FilterGroup() {
    }

    /**
     * The description and identifier are written XML-escaped inside the attribute.
     */
    public String toXml() {
        StringBuffer buff = new StringBuffer("");
        buff.append("<FILTER_GROUP>" + FilterRecord.lineSeparator + "<FILTER_DESCRIPTION DESCRIPTION=");
        buff.append(FilterRecord.quote() + ReportGenerator.escape(this.description) + FilterRecord.quote() + " IDENTIFIER=");
        buff.append(FilterRecord.quote() + ReportGenerator.escape(this.identifier) + FilterRecord.quote() + " />" + FilterRecord.lineSeparator);
        buff.append("<FILTER_RECORDS>" + FilterRecord.lineSeparator);
        // Each record adds its own XML followed by a line separator, so an empty group yields an
        // empty FILTER_RECORDS element.
        for (FilterRecord rg : this.records) {
            buff.append(rg.toXml() + FilterRecord.lineSeparator);
        }
        buff.append("</FILTER_RECORDS>" + FilterRecord.lineSeparator);
        buff.append("</FILTER_GROUP>" + FilterRecord.lineSeparator);
        return buff.toString();
    }

    public void addRecords(JHawkMetricInterface[] metrics, int thresholdMet, int status) {
        for (JHawkMetricInterface tmetric : metrics) {
            // Every metric becomes one record keyed by its column detail key, and all of them
            // share the same thresholdMet and status.
            this.records.add(new FilterRecord(tmetric, tmetric.getMetricColumnDetail().getKey(), thresholdMet, status));
        }
    }

    public void addAllRecords(FilterGroup newGroup) {
        for (FilterRecord fr : newGroup.getRecords()) {
            // The same FilterRecord objects are added, so both groups then share them.
            this.records.add(fr);
        }
    }

    public void mergeRecords(FilterGroup newGroup) {
        for (FilterRecord fr : newGroup.getRecords()) {
            // containsRecord scans the list as it grows, so a later entry matching one added
            // earlier in this loop is skipped as well.
            if (!containsRecord(fr)) {
                this.records.add(fr);
            }
        }
    }

    public boolean containsRecord(FilterRecord record) {
        for (FilterRecord filterRecord : this.records) {
            if (filterRecord.matches(record)) {
                return true;
            }
        }
        return false;
    }

    public void clearRecords() {
        // A new list replaces the old one, so a list obtained earlier from getRecords keeps its
        // contents.
        this.records = new ArrayList<>();
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
