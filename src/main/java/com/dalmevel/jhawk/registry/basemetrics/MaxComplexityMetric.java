package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Returns the cyclomatic complexity rating of the most complex method
 * within this object
 */
public class MaxComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(final Object source) {
        // This reads the record's maximum cyclomatic complexity unchanged. Nothing is computed, so the figure is
        // whatever the record holds.
        return ((ParserBasicRecordInterface) source).getMaximumCyclomaticComplexity();
    }

    public String getXMLTag() {
        return "maxcc";
    }

    /**
     * Returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Max Complexity", calculate(source));
    }
}
