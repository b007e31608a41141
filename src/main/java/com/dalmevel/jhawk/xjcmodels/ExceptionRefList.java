package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * EXR children sit directly under EXRS with no extra wrapper. propOrder uses the Java field name
 * exr.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"exr"})
@XmlRootElement(name = "EXRS")
public class ExceptionRefList {
    @XmlElement(name = "EXR", required = true)
    protected List<ExceptionRef> exr;

    /**
     * Gets the value of the exceptionRefs property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the exceptionRefs property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExceptionRefs().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExceptionRef }
     *
     * @return the live list of all exception refs
     */
    public List<ExceptionRef> getExceptionRefs() {
        // The list is created on first access, so this never returns null. An empty list writes no
        // EXR elements, so an empty list and a missing one look the same in XML.
        if (exr == null) {
            exr = new ArrayList<ExceptionRef>();
        }
        return this.exr;
    }

}
