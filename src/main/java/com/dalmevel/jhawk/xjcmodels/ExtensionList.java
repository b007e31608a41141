package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeated EXT children of EXTS. propOrder must use the Java field name ext.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ext"})
@XmlRootElement(name = "EXTS")
public class ExtensionList {

    @XmlElement(name = "EXT", required = true)
    protected List<Extension> ext;

    /**
     * Gets the value of the extensions property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Extension }
     *
     * @return the live list of all extensions
     */
    public List<Extension> getExtensions() {
        // The list is created lazily, so the getter never returns null. An empty list marshals to
        // no EXT elements, so it reads back as a null field.
        if (ext == null) {
            ext = new ArrayList<Extension>();
        }
        return this.ext;
    }

}
