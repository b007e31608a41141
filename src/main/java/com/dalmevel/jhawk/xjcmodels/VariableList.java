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
 *         &lt;element ref="{}VRF" maxOccurs="unbounded"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "vrf"
})
@XmlRootElement(name = "VRFS")
public class VariableList {

    @XmlElement(name = "VRF", required = true)
    protected List<Variable> vrf;

    /**
     * Gets the value of the vrf property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vrf property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     * getVariables().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list.
     * {@link com.dalmevel.jhawk.xjcmodels.Variable }
     */
    public List<Variable> getVariables() {
        if (vrf == null) {
            vrf = new ArrayList<Variable>();
        }
        return vrf;
    }

}
