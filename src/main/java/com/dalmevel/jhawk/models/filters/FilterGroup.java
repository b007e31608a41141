/*
 * JAXB binding for one FILTER_GROUP element: a required FILTER_DESCRIPTION followed by a required
 * FILTER_RECORDS block. MetricFilters reads both parts when it converts a group into its table
 * form.
 */
package com.dalmevel.jhawk.models.filters;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the fields directly, and propOrder names those fields
 * rather than the XML elements, so renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "filterdescription", "filterrecords" })
@XmlRootElement(name = "FILTER_GROUP")
public class FilterGroup {

    @XmlElement(name = "FILTER_DESCRIPTION", required = true)
    protected FilterDescription filterdescription;
    @XmlElement(name = "FILTER_RECORDS", required = true)
    protected FilterRecords filterrecords;

    public FilterDescription getFilterDescription() {
        return filterdescription;
    }

    public void setFilterDescription(FilterDescription filterDescription) {
        this.filterdescription = filterDescription;
    }

    public FilterRecords getFilterRecords() {
        return filterrecords;
    }

    public void setFilterRecords(FilterRecords filterRecords) {
        this.filterrecords = filterRecords;
    }

}
