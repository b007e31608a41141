/*
 * Binds an ARGS element to its repeated ARG children as ArgPair objects; with field access, JAXB
 * reads and writes the field directly, so the getter is only for callers.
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
    "arg"
})
@XmlRootElement(name = "ARGS")
public class ArgList {

    @XmlElement(name = "ARG", required = true)
    protected List<ArgPair> arg;

    public List<ArgPair> getArgs() {
        // The list is built on first call, so callers never get null and add entries to the live
        // list.
        if (arg == null) {
            arg = new ArrayList<ArgPair>();
        }
        return this.arg;
    }

}
