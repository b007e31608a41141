package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The field is named _int because int is a Java keyword. propOrder must use that field name, while
 * the XML element stays INT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"_int"})
@XmlRootElement(name = "INTS")
public class InterfaceList {

    @XmlElement(name = "INT", required = true)
    protected List<String> _int;

    /**
     * Gets the value of the interfaces property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interfaces property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterfaces().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     * @return the live list of all interfaces
     */
    public List<String> getInterfaces() {
        // The list is created lazily, so the getter never returns null. An empty list emits no INT
        // elements.
        if (_int == null) {
            _int = new ArrayList<String>();
        }
        return this._int;
    }

}
