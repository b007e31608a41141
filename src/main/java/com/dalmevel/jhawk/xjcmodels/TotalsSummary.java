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
 *       &lt;attribute name="TC" use="required" />.
 *       &lt;attribute name="NPR" use="required" />.
 *       &lt;attribute name="NC" use="required" />.
 *       &lt;attribute name="NS" use="required" />.
 *       &lt;attribute name="NA" use="required" />.
 *       &lt;attribute name="NM" use="required" />.
 *       &lt;attribute name="MC" use="required" />.
 *       &lt;attribute name="NSP" use="required" />.
 *       &lt;attribute name="NI" use="required" />.
 *       &lt;attribute name="NIP" use="required" />.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TOTP")
public class TotalsSummary {

    /**
     * All ten counts are primitive int attributes, so they are always written: an unset count
     * appears as "0" rather than being left out.
     */
    @XmlAttribute(name = "NI", required = true)
    protected int ni;
    /**
     * required only shapes the schema. Unless a schema is set on the unmarshaller, a missing
     * attribute is not rejected and the field keeps 0.
     */
    @XmlAttribute(name = "NA", required = true)
    protected int na;
    @XmlAttribute(name = "NM", required = true)
    protected int nm;
    @XmlAttribute(name = "NS", required = true)
    protected int ns;
    @XmlAttribute(name = "NC", required = true)
    protected int nc;
    @XmlAttribute(name = "NSP", required = true)
    protected int nsp;
    @XmlAttribute(name = "NPR", required = true)
    protected int npr;
    @XmlAttribute(name = "NIP", required = true)
    protected int nip;
    @XmlAttribute(name = "TC", required = true)
    protected int tc;
    /**
     * Field order here differs from the schema's attribute list. Attribute order carries no
     * meaning in XML, so reordering these fields changes nothing in the output's meaning.
     */
    @XmlAttribute(name = "MC", required = true)
    protected int mc;

    /**
     * Gets the value of the ni property.
     */
    public int getNumInterfaces() {
        return ni;
    }

    /**
     * Sets the value of the ni property.
     */
    public void setNumInterfaces(int value) {
        // Setters store the value as given; negative counts are not rejected.
        this.ni = value;
    }

    /**
     * Gets the value of the na property.
     */
    public int getNumAttributes() {
        return na;
    }

    /**
     * Sets the value of the na property.
     */
    public void setNumAttributes(int value) {
        this.na = value;
    }

    /**
     * Gets the value of the nm property.
     */
    public int getNumMethods() {
        return nm;
    }

    /**
     * Sets the value of the nm property.
     */
    public void setNumMethods(int value) {
        this.nm = value;
    }

    /**
     * Gets the value of the ns property.
     */
    public int getNumStatements() {
        return ns;
    }

    /**
     * Sets the value of the ns property.
     */
    public void setNumStatements(int value) {
        this.ns = value;
    }

    /**
     * Gets the value of the nc property.
     */
    public int getNumClasses() {
        return nc;
    }

    /**
     * Sets the value of the nc property.
     */
    public void setNumClasses(int value) {
        this.nc = value;
    }

    /**
     * Gets the value of the nsp property.
     */
    public int getNumSuperPackages() {
        return nsp;
    }

    /**
     * Sets the value of the nsp property.
     */
    public void setNumSuperPackages(int value) {
        this.nsp = value;
    }

    /**
     * Gets the value of the npr property.
     */
    public int getNumProperties() {
        return npr;
    }

    /**
     * Sets the value of the npr property.
     */
    public void setNumProperties(int value) {
        this.npr = value;
    }

    /**
     * Gets the value of the nip property.
     */
    public int getNumInnerTypes() {
        return nip;
    }

    /**
     * Sets the value of the nip property.
     */
    public void setNumInnerTypes(int value) {
        this.nip = value;
    }

    /**
     * Gets the value of the tc property.
     */
    public int getTotalComplexity() {
        return tc;
    }

    /**
     * Sets the value of the tc property.
     */
    public void setTotalComplexity(int value) {
        this.tc = value;
    }

    /**
     * Gets the value of the mc property.
     */
    public int getTotalMethodCount() {
        return mc;
    }

    /**
     * Sets the value of the mc property.
     */
    public void setTotalMethodCount(int value) {
        this.mc = value;
    }

}
