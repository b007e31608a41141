/*
 * Binds a FILTER_GROUP element holding one FILTER_DESCRIPTION child followed by one FILTER_RECORDS
 * child, in the order that propOrder fixes.
 */
package com.dalmevel.jhawk.filter.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "description",
    "records"
})
@XmlRootElement(name = "FILTER_GROUP")
public class XmlFilterGroup {

    @XmlElement(name = "FILTER_DESCRIPTION", required = true)
    protected XmlFilterDescription description;
    @XmlElement(name = "FILTER_RECORDS", required = true)
    protected XmlFilterRecords records;

    public XmlFilterDescription getDescription() {
        return description;
    }

    public void setDescription(XmlFilterDescription value) {
        this.description = value;
    }

    // Unlike the list holders, this getter has no lazy default, so it returns null when the
    // FILTER_RECORDS child is absent.
    public XmlFilterRecords getRecords() {
        return records;
    }

    public void setRecords(XmlFilterRecords value) {
        this.records = value;
    }

}
