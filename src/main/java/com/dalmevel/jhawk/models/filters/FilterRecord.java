/*
 * JAXB binding for one FILTER_RECORD element, whose three attributes say which metric a filter
 * applies to and with what range.
 */
package com.dalmevel.jhawk.models.filters;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FILTER_RECORD")
public class FilterRecord {

    /**
     * Matched in MetricFilters against each metric's column key.
     */
    @XmlAttribute(name = "INDEX", required = true)
    protected String index;
    /**
     * Chooses the registry that is searched: 0 for method, 1 for class, 2 for package. JAXB
     * converts the attribute text to an int.
     */
    @XmlAttribute(name = "METRIC_TYPE", required = true)
    protected int metrictype;
    /**
     * Passed through unchanged to the table FilterRecord.
     */
    @XmlAttribute(name = "RANGE", required = true)
    protected int range;

    public String getIndex() {
        return index;
    }

    public void setIndex(String id) {
        this.index = id;
    }

    public int getMetricType() {
        return metrictype;
    }

    public void setMetricType(int value) {
        this.metrictype = value;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int value) {
        this.range = value;
    }

}
