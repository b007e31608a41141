/*
 * Maps a CUS XML element to a list of CompilationUnit entries, one per CU child, bound through the
 * field rather than the getter.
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
@XmlType(name = "", propOrder = {"cu"})
@XmlRootElement(name = "CUS")
public class CallUsageList {
    @XmlElement(name = "CU", required = true)
    protected List<CompilationUnit> cu;

    public List<CompilationUnit> getCallUsages() {
        // Creates the list on first access, so callers never get null and can add entries to it
        // directly.
        if (cu == null) {
            cu = new ArrayList<CompilationUnit>();
        }
        return this.cu;
    }
}
