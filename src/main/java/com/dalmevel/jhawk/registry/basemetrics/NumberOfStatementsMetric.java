package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reads the number of statements held by the record.
 */
public class NumberOfStatementsMetric extends BaseLongMetric implements JHawkMetricInterface {
    public long calcBasic(final Object source) {
        // This reads the cumulative statement count. MaintainabilityMetric calls the same getter for its line
        // component, so both are reported from one stored count.
        return ((ParserBasicRecordInterface) source).getCumulativeStatements();
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "numberOfStatements";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Number of Statements",calculate(source));
    }
}
