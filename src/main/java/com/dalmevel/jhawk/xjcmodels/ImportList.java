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
 *         &lt;element ref="{}IMP" maxOccurs="unbounded"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "imp"
})
@XmlRootElement(name = "IMPS")
public class ImportList {

    // Each import is a plain String, so every IMP element holds just text. Field access means JAXB
    // binds this field directly, and its name must stay in step with "imp" in propOrder.
    @XmlElement(name = "IMP", required = true)
    protected List<String> imp;

    /**
     * Gets the value of the imp property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the imp property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     * getImports().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list.
     * {@link String }
     */
    public List<String> getImports() {
        // Creating the list on demand means getImports is never null, even on an object built by
        // hand.
        if (imp == null) {
            imp = new ArrayList<String>();
        }
        return imp;
    }

}
