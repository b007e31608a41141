package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>.
 *         &lt;element ref="{}OWS"/>.
 *         &lt;element ref="{}NAM"/>.
 *         &lt;element ref="{}LOC"/>.
 *         &lt;element ref="{}COM"/>.
 *         &lt;element ref="{}TOTP"/>.
 *         &lt;element ref="{}HALS"/>.
 *         &lt;element ref="{}CLSS"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "ows",
        "nam",
        "loc",
        "com",
        "totp",
        "hals",
        "clss"
})
@XmlRootElement(name = "PCK")
public class PackageRecord {

    // Elements are written in propOrder order, which matches the declarations here. propOrder
    // lists field names, so renaming a field means updating it too.
    @XmlElement(name = "OWS", required = true)
    protected String ows;
    // A null field is left out on marshal despite required = true; nothing here enforces presence.
    @XmlElement(name = "NAM", required = true)
    protected String nam;
    // LOC, COM and NAM also appear in Statement, with the same types for LOC and COM. NAM there is
    // read through getMethodName and here through getPackageName, so its meaning depends on the
    // parent element.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    @XmlElement(name = "COM", required = true)
    protected NameMetrics com;
    // TOTP is also TotalsSummary's root element name, so nested and standalone forms share the
    // tag.
    @XmlElement(name = "TOTP", required = true)
    protected TotalsSummary totp;
    @XmlElement(name = "HALS", required = true)
    protected Halstead hals;
    @XmlElement(name = "CLSS", required = true)
    protected ClassSet clss;

    /**
     * Gets the value of the ows property.
     */
    public String getOverview() {
        return ows;
    }

    /**
     * Sets the value of the ows property.
     */
    public void setOverview(String value) {
        // Setters store the argument as given; passing null removes the element from the next
        // marshal.
        this.ows = value;
    }

    /**
     * Gets the value of the nam property.
     */
    public String getPackageName() {
        return nam;
    }

    /**
     * Sets the value of the nam property.
     */
    public void setPackageName(String value) {
        this.nam = value;
    }

    /**
     * Gets the value of the loc property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.Location }.
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the loc property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.Location }.
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

    /**
     * Gets the value of the com property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.NameMetrics }.
     */
    public NameMetrics getComments() {
        return com;
    }

    /**
     * Sets the value of the com property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.NameMetrics }.
     */
    public void setComments(NameMetrics value) {
        this.com = value;
    }

    /**
     * Gets the value of the totp property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.TotalsSummary }.
     */
    public TotalsSummary getTotals() {
        return totp;
    }

    /**
     * Sets the value of the totp property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.TotalsSummary }.
     */
    public void setTotals(TotalsSummary value) {
        this.totp = value;
    }

    /**
     * Gets the value of the hals property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.Halstead }.
     */
    public Halstead getHalstead() {
        return hals;
    }

    /**
     * Sets the value of the hals property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.Halstead }.
     */
    public void setHalstead(Halstead value) {
        this.hals = value;
    }

    /**
     * Gets the value of the clss property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ClassSet }.
     */
    public ClassSet getClasses() {
        return clss;
    }

    /**
     * Sets the value of the clss property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ClassSet }.
     */
    public void setClasses(ClassSet value) {
        this.clss = value;
    }

}
