/*
 * Binds the FILTER_GROUPS root, which holds the repeated FILTER_GROUP elements in document order.
 */
package com.dalmevel.jhawk.filter.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groups"
})
@XmlRootElement(name = "FILTER_GROUPS")
public class XmlFilterGroups {

    @XmlElement(name = "FILTER_GROUP", required = true)
    protected List<XmlFilterGroup> groups;

    // Creates an empty list on the first call, so callers never get null; the live list is
    // returned, so adding to it changes this object.
    public List<XmlFilterGroup> getGroups() {
        if (groups == null) {
            groups = new ArrayList<XmlFilterGroup>();
        }
        return this.groups;
    }

}
