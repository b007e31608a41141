package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}VDE" maxOccurs="unbounded"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vde"
})
@XmlRootElement(name = "VDES")
public class ViolationDetailsList {

    // With field access, JAXB binds this field directly, and its name is listed in propOrder
    // above. Renaming it means updating propOrder too, or the JAXB context fails to build. The XML
    // name comes from this annotation, not from the field or getter.
    @XmlElement(name = "VDE", required = true)
    protected List<ViolationDetail> vde;

    /**
     * Gets the value of the vde property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vde property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     * getViolationDetails().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list.
     * {@link com.dalmevel.jhawk.xjcmodels.ViolationDetail }
     */
    public List<ViolationDetail> getViolationDetails() {
        // Callers never get null; a fresh object allocates an empty list on first call.
        if (vde == null) {
            vde = new ArrayList<ViolationDetail>();
        }
        return vde;
    }

}
