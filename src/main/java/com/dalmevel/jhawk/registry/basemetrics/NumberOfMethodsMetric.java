package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfMethodsMetric extends BaseIntMetric implements JHawkMetricInterface {
    /**
     * The NumberOfMethods metric is calculated by loading the existing value from
     * the object.
     *
     * @param source The object for which this metric is required
     * @return Number of methods.
     */
    public int calcBasic(final Object source) {
        // The method count is also the divisor that both maintainability metrics use as the method
        // count. When it is zero, they skip their per-method components.
        return ((ParserBasicRecordInterface) source).numberOfMethods();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "numberOfMethods";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Number of Methods", calculate(source));

    }

}
