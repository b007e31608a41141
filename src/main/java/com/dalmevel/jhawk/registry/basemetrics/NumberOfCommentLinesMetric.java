package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfCommentLinesMetric extends BaseIntMetric implements JHawkMetricInterface {
    /**
     * The NumberOfCommentLines metric is calculated by loading the existing value from
     * the object.
     *
     * @param source The object for which this metric is required
     * @return Number of comment lines.
     */
    public int calcBasic(final Object source) {
        // This returns the record's comment line count unchanged. Whatever value the record holds,
        // including zero or a negative number, is reported as it is.
        return ((ParserBasicRecordInterface) source).numberOfCommentLines();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "numberOfCommentLines";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Number of Comment Lines",calculate(source));

    }

}
