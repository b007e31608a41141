package com.dalmevel.jhawk.xjcmodels;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CLSS element. propOrder writes all CLS children first and then all INF children, whatever order
 * the objects were added in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cls", "inf"})
@XmlRootElement(name = "CLSS")
public class ClassSet {

    @XmlElement(name = "CLS", required = true)
    protected List<ClassInfo> cls;
    @XmlElement(name = "INF", required = true)
    protected List<Info> inf;

    /**
     * Gets the value of the classes property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the classes property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClasses().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ClassInfo }
     *
     * @return the live list of all classes
     */
    public List<ClassInfo> getClasses() {
        // Each list is created lazily and on its own, so neither getter returns null. Empty lists
        // produce no elements.
        if (cls == null) {
            cls = new ArrayList<ClassInfo>();
        }
        return this.cls;
    }

    /**
     * Gets the value of the interfaceInfos property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interfaceInfos property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterfaceInfos().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Info }
     *
     * @return the live list of all interface infos
     */
    public List<Info> getInterfaceInfos() {
        if (inf == null) {
            inf = new ArrayList<Info>();
        }
        return this.inf;
    }

}
