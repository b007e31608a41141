package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>.
 * <p/>
 * <pre>
 * &lt;complexType>.
 *   &lt;complexContent>.
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">.
 *       &lt;attribute name="K" use="required" />.
 *       &lt;attribute name="V" use="required" />.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VDE")
public class ViolationDetail {

    /**
     * Both attributes are Strings, so keys and values are written as given with no conversion. A
     * null attribute is omitted on marshal even though required = true.
     */
    @XmlAttribute(name = "K", required = true)
    protected String k;
    @XmlAttribute(name = "V", required = true)
    protected String v;

    /**
     * Gets the value of the k property.
     */
    public String getKey() {
        return k;
    }

    /**
     * Sets the value of the k property.
     */
    public void setKey(String value) {
        this.k = value;
    }

    /**
     * Gets the value of the v property.
     */
    public String getValue() {
        return v;
    }

    /**
     * Sets the value of the v property.
     */
    public void setValue(String value) {
        this.v = value;
    }

}
