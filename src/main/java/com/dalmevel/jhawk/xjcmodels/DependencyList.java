/*
 * Binds an XTDS element to the text of its repeated XTD children, kept as plain strings. JAXB
 * fills the field directly, and callers go through the getter.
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
    "xtd"
})
@XmlRootElement(name = "XTDS")
public class DependencyList {

    @XmlElement(name = "XTD", required = true)
    protected List<String> xtd;

    public List<String> getDependencies() {
        // The list is built on first call, so callers never get null; edits to the returned list
        // change this object.
        if (xtd == null) {
            xtd = new ArrayList<String>();
        }
        return this.xtd;
    }

}
