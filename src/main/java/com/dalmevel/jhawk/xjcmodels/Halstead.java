package com.dalmevel.jhawk.xjcmodels;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the HALS element. The two totals are ints, while effort and volume are BigDecimal and
 * keep any decimal places read from the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HALS")
public class Halstead {

    @XmlAttribute(name = "TO", required = true)
    protected int totalOperators;
    @XmlAttribute(name = "TA", required = true)
    protected int totalOperands;
    /**
     * Unlike the int counts, these fields stay null when HE or HV is absent, and a null one is
     * left out on output. Callers must check for null.
     */
    @XmlAttribute(name = "HE", required = true)
    protected BigDecimal effort;
    @XmlAttribute(name = "HV", required = true)
    protected BigDecimal volume;

    /**
     * Gets the value of the totalOperators property.
     *
     */
    public int getTotalOperators() {
        return totalOperators;
    }

    /**
     * Sets the value of the totalOperators property.
     *
     */
    public void setTotalOperators(int value) {
        this.totalOperators = value;
    }

    /**
     * Gets the value of the totalOperands property.
     *
     */
    public int getTotalOperands() {
        return totalOperands;
    }

    /**
     * Sets the value of the totalOperands property.
     *
     */
    public void setTotalOperands(int value) {
        this.totalOperands = value;
    }

    /**
     * Gets the value of the effort property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getEffort() {
        return effort;
    }

    /**
     * Sets the value of the effort property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setEffort(BigDecimal value) {
        this.effort = value;
    }

    /**
     * Gets the value of the volume property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getVolume() {
        return volume;
    }

    /**
     * Sets the value of the volume property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setVolume(BigDecimal value) {
        this.volume = value;
    }

}
