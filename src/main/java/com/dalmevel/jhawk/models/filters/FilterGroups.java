/*
 * JAXB root for FILTER_GROUPS, holding the repeated FILTER_GROUP children that MetricFilters
 * unmarshals and converts one by one.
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
@XmlType(name = "", propOrder = { "filtergroup" })
@XmlRootElement(name = "FILTER_GROUPS")
public class FilterGroups {

    @XmlElement(name = "FILTER_GROUP", required = true)
    protected List<FilterGroup> filtergroup;

    // Creates the list on first use, so callers never get null, even when the document has no
    // groups; the live list is returned, not a copy.
    public List<FilterGroup> getFilterGroups() {
        if (filtergroup == null) {
            filtergroup = new ArrayList<FilterGroup>();
        }
        return this.filtergroup;
    }

}
