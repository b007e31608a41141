/*
 * Binds an IVRS element to its repeated IVR children as InstanceVariable objects. JAXB reads and
 * writes the field directly, and callers reach it through the getter.
 */
package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ivr"
})
@XmlRootElement(name = "IVRS")
public class InvariantList {

    @XmlElement(name = "IVR", required = true)
    protected List<InstanceVariable> ivr;

    public List<InstanceVariable> getInvariants() {
        // The list is built on first call, so it is never null for callers, and entries are added
        // to the returned live list.
        if (ivr == null) {
            ivr = new ArrayList<InstanceVariable>();
        }
        return this.ivr;
    }

}
