package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated PCK children of PCKS, each a PackageRecord. The propOrder entry must match the Java
 * field name pck.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"pck"})
@XmlRootElement(name = "PCKS")
public class PackageList {

    @XmlElement(name = "PCK", required = true)
    protected List<PackageRecord> pck;

    /**
     * Gets the value of the packages property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the packages property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPackages().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PackageRecord }
     *
     * @return the live list of all package records
     */
    public List<PackageRecord> getPackages() {
        // The list is created on first access, so this never returns null. An empty list writes no
        // PCK elements.
        if (pck == null) {
            pck = new ArrayList<PackageRecord>();
        }
        return this.pck;
    }

}
