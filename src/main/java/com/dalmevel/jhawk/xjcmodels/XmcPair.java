/*
 * Maps the XMC element to a key/value pair for JAXB binding. The K and V attributes are stored in
 * two fields.
 */
package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the XMC element as a key/value pair carried in attributes K and V.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "XMC")
public class XmcPair {

    /**
     * required = true marks K as mandatory in the binding, and the field is bound directly,
     * without accessors.
     */
    @XmlAttribute(name = "K", required = true)
    protected String key;
    @XmlAttribute(name = "V", required = true)
    protected String value;

    public String getKey() {
        return key;
    }

    /**
     * Despite its parameter name, this sets the key.
     */
    public void setKey(String value) {
        this.key = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is kept as a plain string and never parsed.
     */
    public void setValue(String value) {
        this.value = value;
    }

}
