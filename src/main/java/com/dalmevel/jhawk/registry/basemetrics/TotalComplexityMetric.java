package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The total complexity metric reads the total complexity value held by the record
 */
public class TotalComplexityMetric extends BaseLongMetric implements JHawkMetricInterface {
    /***
     * Returns the total complexity of the record
     * @param source The object for which this metric is required
     * @return The total complexity value
     */
    public long calcBasic(final Object source) {
        // This reads the total cyclomatic complexity as a long. MaintainabilityMetric uses it for class,
        // package and system records. Its tag, tcc, is also the tag CyclomaticComplexityMetric's
        // getXML falls back to for sources that are not method records.
        return ((ParserBasicRecordInterface) source).getTotalCyclomaticComplexity();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "tcc";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Total Complexity",calculate(source));
    }
}
