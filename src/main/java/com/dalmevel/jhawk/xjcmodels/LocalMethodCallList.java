package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated LMC children of LMCS. propOrder names the Java field lmc, so renaming it requires
 * editing that entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"lmc"})
@XmlRootElement(name = "LMCS")
public class LocalMethodCallList {

    @XmlElement(name = "LMC", required = true)
    protected List<LocalMethodCall> lmc;

    /**
     * Gets the value of the localMethodCalls property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the localMethodCalls property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocalMethodCalls().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LocalMethodCall }
     *
     * @return the live list of all local method calls
     */
    public List<LocalMethodCall> getLocalMethodCalls() {
        // The list is created lazily, so callers never see null. An empty list emits no LMC
        // elements, so reading such output leaves the field null until this is called.
        if (lmc == null) {
            lmc = new ArrayList<LocalMethodCall>();
        }
        return this.lmc;
    }

}
