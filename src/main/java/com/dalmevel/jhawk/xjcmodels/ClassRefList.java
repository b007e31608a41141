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
 *         &lt;element ref="{}CLR" maxOccurs="unbounded"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clr"
})
@XmlRootElement(name = "CLRS")
public class ClassRefList {

    // The element name CLR comes from this annotation. The field name only has to match "clr" in
    // propOrder, which field access makes binding, so rename both together.
    @XmlElement(name = "CLR", required = true)
    protected List<ClassRef> clr;

    /**
     * Gets the value of the clr property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clr property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     * getClassRefs().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list.
     * {@link com.dalmevel.jhawk.xjcmodels.ClassRef }
     */
    public List<ClassRef> getClassRefs() {
        // The first call on an unpopulated object installs an empty list, so callers can add
        // without a null check.
        if (clr == null) {
            clr = new ArrayList<ClassRef>();
        }
        return clr;
    }

}
