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
 *         &lt;element ref="{}STT" maxOccurs="unbounded"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "stt"
})
@XmlRootElement(name = "STTS")
public class StatementList {

    // JAXB reads and writes this field itself because of field access, and "stt" in propOrder must
    // match its name, so rename both together. Each entry is written as an STT element, the root
    // name Statement declares.
    @XmlElement(name = "STT", required = true)
    protected List<Statement> stt;

    /**
     * Gets the value of the stt property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stt property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     * getStatements().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list.
     * {@link com.dalmevel.jhawk.xjcmodels.Statement }
     */
    public List<Statement> getStatements() {
        // The getter never returns null; an empty list marshals with no STT elements.
        if (stt == null) {
            stt = new ArrayList<Statement>();
        }
        return stt;
    }

}
