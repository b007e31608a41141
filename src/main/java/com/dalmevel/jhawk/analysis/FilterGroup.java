/*
 * Groups FilterRecord objects under an identifier and a description and writes them out as XML.
 * Records come in one per metric through addMetrics, or from another group. appendFilters copies
 * every record from that group, while mergeFilters skips any record that containsFilter reports as
 * already present. getFilters hands out the live list, so changes made through it affect the group
 * until resetFilters swaps in a new list.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.filter.FilterRecord;
import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup {
    List<FilterRecord> filters = new ArrayList<FilterRecord>();;
    String identifier;
    String description;

    /**
     * Leaves identifier and description null, while filters starts as an empty list.
     */
    public FilterGroup() {
        super();
    }

    /**
     * Calls resetFilters, so the group starts with no records.
     */
    public FilterGroup(String identfier, String desc) {
        super();
        resetFilters();
        this.identifier = identfier;
        this.description = desc;
    }

    public FilterGroup(JHawkMetricInterface [] metrics, int type, int mode,
                       String identifier, String description) {
        this(identifier, description);
        addMetrics(metrics, type, mode);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public List<FilterRecord> getFilters() {
        return filters;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Description and identifier are written XML-escaped between quote() marks, and each record adds
     * its own XML line.
     */
    public String toXml() {
        StringBuffer sb = new StringBuffer("");
        sb.append("<FILTER_GROUP>" + FilterRecord.NEWLINE);
        sb.append("<FILTER_DESCRIPTION DESCRIPTION=");
        sb.append(FilterRecord.quote() + ReportGenerator.escape(description) + FilterRecord.quote() +
                  " IDENTIFIER=");
        sb.append(FilterRecord.quote() + ReportGenerator.escape(identifier) + FilterRecord.quote() +
                  " />" + FilterRecord.NEWLINE);

        sb.append("<FILTER_RECORDS>" + FilterRecord.NEWLINE);
        for (FilterRecord record : filters) {
            sb.append(record.toXmlString() + FilterRecord.NEWLINE);
        }
        sb.append("</FILTER_RECORDS>" + FilterRecord.NEWLINE);
        sb.append("</FILTER_GROUP>" + FilterRecord.NEWLINE);
        return sb.toString();
    }

    /**
     * Each metric gives one record keyed by its column detail key, and all of them share the same
     * type and mode.
     */
    public void addMetrics(JHawkMetricInterface [] metrics, int type, int mode) {
        for (JHawkMetricInterface m : metrics) {
            filters.add(new FilterRecord(m, m.getMetricColumnDetail().getKey(),
                                         type, mode));
        }
    }

    /**
     * Adds the same record objects rather than copies, and keeps duplicates.
     */
    public void appendFilters(FilterGroup g) {
        for (FilterRecord rec : g.getFilters()) {
            filters.add(rec);
        }
    }

    // merge in filters when they dont match - cant have same test twice
    public void mergeFilters(FilterGroup g) {
        for (FilterRecord rec : g.getFilters()) {
            // The check runs against the list as it grows, so two matching records inside g are
            // added only once.
            if (!containsFilter(rec))

                filters.add(rec);
        }
    }

    /**
     * Uses matches, not equals, so two distinct records describing the same test count as present.
     */
    public boolean containsFilter(FilterRecord filter) {
        for (FilterRecord rec : filters) {
            if (rec.matches(filter))
                return true;
        }

        return false;
    }

    /**
     * A list obtained earlier from getFilters keeps its old records.
     */
    public void resetFilters() {
        filters = new ArrayList<FilterRecord>();
    }

}
