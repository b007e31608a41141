/*
 * Registry that JAXB reads to learn which classes it may build; each create method returns a new,
 * empty instance of one binding class for the unmarshaller to fill.
 */
package com.dalmevel.jhawk.filter.xml;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class XmlObjectFactory {

    
    public XmlObjectFactory() {
    }

    public XmlFilterDescription createFilterDescription() {
        return new XmlFilterDescription();
    }

    public XmlFilterGroups createFilterGroups() {
        return new XmlFilterGroups();
    }

    public XmlFilterGroup createFilterGroup() {
        return new XmlFilterGroup();
    }

    public XmlFilterRecords createFilterRecords() {
        return new XmlFilterRecords();
    }

    public XmlFilterRecord createFilterRecord() {
        return new XmlFilterRecord();
    }

}
