/*
 * Binds a MODS element to the text of its repeated MOD children as plain strings. JAXB uses the
 * field directly, and callers use the getter.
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
    "mod"
})
@XmlRootElement(name = "MODS")
public class ModifierList {

    @XmlElement(name = "MOD", required = true)
    protected List<String> mod;

    public List<String> getModifiers() {
        // The list is built on first call, so callers never see null, and edits to the returned
        // list are kept.
        if (mod == null) {
            mod = new ArrayList<String>();
        }
        return this.mod;
    }

}
