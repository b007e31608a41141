/*
 * Binds a FILTER_RECORD element through its INDEX, METRIC_TYPE and RANGE attributes, the same
 * names that FilterRecord.toXmlString writes.
 */
package com.dalmevel.jhawk.filter.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FILTER_RECORD")
public class XmlFilterRecord {

    @XmlAttribute(name = "INDEX", required = true)
    protected String index;
    /**
     * The int fields stay 0 when their attributes are missing and schema validation is off, so a
     * missing METRIC_TYPE reads as type 0.
     */
    @XmlAttribute(name = "METRIC_TYPE", required = true)
    protected int metricType;
    @XmlAttribute(name = "RANGE", required = true)
    protected int range;

    public String getIndex() {
        return index;
    }

    public void setIndex(String value) {
        this.index = value;
    }

    public int getMetricType() {
        return metricType;
    }

    public void setMetricType(int value) {
        this.metricType = value;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int value) {
        this.range = value;
    }

}
