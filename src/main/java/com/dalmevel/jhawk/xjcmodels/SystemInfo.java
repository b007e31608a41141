package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root SYS element. propOrder fixes the written child order as NAM, TIM, LOC, LLE, CUS, PCKS,
 * CLSS. Renaming a field without updating its propOrder entry makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nam", "tim", "loc", "lle", "cus", "pcks", "clss"})
@XmlRootElement(name = "SYS")
public class SystemInfo {

    @XmlElement(name = "NAM", required = true)
    protected String nam;
    // This is a primitive long, so TIM is always written, as 0 when never set. A missing TIM reads
    // back as 0, which cannot be told apart from a real zero.
    @XmlElement(name = "TIM")
    protected long tim;
    // Reference fields stay null when their element is missing on input. required=true only marks
    // the element in a generated schema and is not checked on unmarshal.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    @XmlElement(name = "LLE", required = true)
    protected String lle;
    @XmlElement(name = "CUS", required = true)
    protected CallUsageList cus;
    @XmlElement(name = "PCKS", required = true)
    protected PackageList pcks;
    @XmlElement(name = "CLSS", required = true)
    protected ClassSet clss;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return nam;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.nam = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     */
    public long getTimestamp() {
        return tim;
    }

    /**
     * Sets the value of the timestamp property.
     *
     */
    public void setTimestamp(long value) {
        // Any long is accepted; no range is enforced here.
        this.tim = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return possible object is
     * {@link Location }
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value allowed object is
     *              {@link Location }
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

    /**
     * Gets the value of the language property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLanguage() {
        return lle;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLanguage(String value) {
        this.lle = value;
    }

    /**
     * Gets the value of the callUsages property.
     *
     * @return possible object is
     * {@link CallUsageList }
     */
    public CallUsageList getCallUsages() {
        return cus;
    }

    /**
     * Sets the value of the callUsages property.
     *
     * @param value allowed object is
     *              {@link CallUsageList }
     */
    public void setCallUsages(CallUsageList value) {
        this.cus = value;
    }

    /**
     * Gets the value of the packages property.
     *
     * @return possible object is
     * {@link PackageList }
     */
    public PackageList getPackages() {
        return pcks;
    }

    /**
     * Sets the value of the packages property.
     *
     * @param value allowed object is
     *              {@link PackageList }
     */
    public void setPackages(PackageList value) {
        this.pcks = value;
    }

    /**
     * Gets the value of the classes property.
     *
     * @return possible object is
     * {@link ClassSet }
     */
    public ClassSet getClasses() {
        return clss;
    }

    /**
     * Sets the value of the classes property.
     *
     * @param value allowed object is
     *              {@link ClassSet }
     */
    public void setClasses(ClassSet value) {
        this.clss = value;
    }

}
