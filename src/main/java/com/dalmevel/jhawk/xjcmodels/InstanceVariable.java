package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * IVR element with an optional MODS child and K and V attributes. propOrder lists only mods
 * because attributes take no part in element ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"mods"})
@XmlRootElement(name = "IVR")
public class InstanceVariable {

    // Unlike the other fields, this element is not required, so MODS may be absent and
    // getModifiers may return null even after a complete read.
    @XmlElement(name = "MODS")
    protected ModifierList mods;
    // A missing K or V attribute leaves the field null when no schema validation is set.
    @XmlAttribute(name = "K", required = true)
    protected String key;
    @XmlAttribute(name = "V", required = true)
    protected String value;

    /**
     * Gets the value of the modifiers property.
     *
     * @return possible object is
     * {@link ModifierList }
     */
    public ModifierList getModifiers() {
        return mods;
    }

    /**
     * Sets the value of the modifiers property.
     *
     * @param value allowed object is
     *              {@link ModifierList }
     */
    public void setModifiers(ModifierList value) {
        this.mods = value;
    }

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
