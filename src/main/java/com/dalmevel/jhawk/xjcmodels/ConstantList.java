package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated CST children of CSTS. propOrder must use the Java field name cst.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cst"})
@XmlRootElement(name = "CSTS")
public class ConstantList {

    @XmlElement(name = "CST", required = true)
    protected List<Constant> cst;

    /**
     * Gets the value of the constants property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constants property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstants().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Constant }
     *
     * @return the live list of all constants
     */
    public List<Constant> getConstants() {
        // The list is created lazily, so the getter never returns null. An empty list marshals to
        // no CST elements.
        if (cst == null) {
            cst = new ArrayList<Constant>();
        }
        return this.cst;
    }

}
