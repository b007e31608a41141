package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated MTH children of MTHS. The propOrder entry must match the Java field name mth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"mth"})
@XmlRootElement(name = "MTHS")
public class MethodList {
    @XmlElement(name = "MTH", required = true)
    protected List<Method> mth;

    /**
     * Gets the value of the methods property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the methods property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMethods().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Method }
     *
     * @return the live list of all methods
     */
    public List<Method> getMethods() {
        // The list is created lazily, so the getter never returns null. An empty list marshals to
        // no MTH elements at all.
        if (mth == null) {
            mth = new ArrayList<Method>();
        }
        return this.mth;
    }

}
