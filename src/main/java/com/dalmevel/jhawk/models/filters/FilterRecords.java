/*
 * JAXB binding for FILTER_RECORDS, the list of FILTER_RECORD children inside one filter group.
 */
package com.dalmevel.jhawk.models.filters;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "filterrecord" })
@XmlRootElement(name = "FILTER_RECORDS")
public class FilterRecords {

    @XmlElement(name = "FILTER_RECORD", required = true)
    protected List<FilterRecord> filterrecord;

    // Lazily creates the list so it is never null; MetricFilters iterates this live list directly,
    // and an empty block yields an empty list.
    public List<FilterRecord> getFilterRecords() {
        if (filterrecord == null) {
            filterrecord = new ArrayList<FilterRecord>();
        }
        return this.filterrecord;
    }

}
