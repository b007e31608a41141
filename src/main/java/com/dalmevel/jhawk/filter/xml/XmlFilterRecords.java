/*
 * Binds a FILTER_RECORDS element as the list of its FILTER_RECORD children, in document order.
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
    "records"
})
@XmlRootElement(name = "FILTER_RECORDS")
public class XmlFilterRecords {

    @XmlElement(name = "FILTER_RECORD", required = true)
    protected List<XmlFilterRecord> records;

    // Lazily creates the list, so an element with no records gives an empty list rather than null;
    // the returned list is the live one.
    public List<XmlFilterRecord> getRecords() {
        if (records == null) {
            records = new ArrayList<XmlFilterRecord>();
        }
        return this.records;
    }

}
