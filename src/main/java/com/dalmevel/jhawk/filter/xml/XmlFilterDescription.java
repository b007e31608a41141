/*
 * Binds a FILTER_DESCRIPTION element whose IDENTIFIER and DESCRIPTION attributes map straight onto
 * the two fields, since field access is chosen.
 */
package com.dalmevel.jhawk.filter.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FILTER_DESCRIPTION")
public class XmlFilterDescription {

    /**
     * Without schema validation, an absent attribute is not rejected and leaves the field null.
     */
    @XmlAttribute(name = "IDENTIFIER", required = true)
    protected String identifier;
    @XmlAttribute(name = "DESCRIPTION", required = true)
    protected String description;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
