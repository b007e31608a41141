package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated XMC elements sit directly under XMCS. propOrder names the Java field xmc, not the XML
 * name, and must change if the field is renamed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmc"})
@XmlRootElement(name = "XMCS")
public class XmcList {

    @XmlElement(name = "XMC", required = true)
    protected List<XmcPair> xmc;

    /**
     * Gets the value of the calls property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the calls property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCalls().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmcPair }
     *
     * @return the live list of all calls
     */
    public List<XmcPair> getCalls() {
        // The list is created lazily, so callers never get null. An empty list marshals to no XMC
        // children, so calling this before marshalling leaves the output unchanged.
        if (xmc == null) {
            xmc = new ArrayList<XmcPair>();
        }
        return this.xmc;
    }

}
