package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the CU element. propOrder lists field names, not getter names, and fixes the output
 * order as NAM, OWS, LOC. A renamed field must be renamed here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nam",
    "ows",
    "loc"
})
@XmlRootElement(name = "CU")
public class CompilationUnit {

    // All three are references, so a null field is left out when marshalling even though required
    // is true. JAXB does not enforce that flag without a schema.
    @XmlElement(name = "NAM", required = true)
    protected String nam;
    @XmlElement(name = "OWS", required = true)
    protected String ows;
    @XmlElement(name = "LOC", required = true)
    protected Location loc;

    /**
     * Gets the value of the nam property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return nam;
    }

    /**
     * Sets the value of the nam property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.nam = value;
    }

    /**
     * Gets the value of the ows property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOwner() {
        return ows;
    }

    /**
     * Sets the value of the ows property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOwner(String value) {
        this.ows = value;
    }

    /**
     * Gets the value of the loc property.
     *
     * @return possible object is {@link Location }
     *
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the loc property.
     *
     * @param value allowed object is {@link Location }
     *
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

}
