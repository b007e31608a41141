package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class NumberOfCommentsMetric extends BaseIntMetric implements JHawkMetricInterface {
    /**
     * The NumberOfComments metric is calculated by loading the existing value from
     * the object.
     *
     * @param source The object for which this metric is required
     * @return Number of comments.
     */
    public int calcBasic(final Object source) {
        // This returns the record's comment count unchanged. Only a basic record cast is made, so any
        // record type is accepted, and a source that is not a basic record throws
        // ClassCastException.
        return ((ParserBasicRecordInterface) source).numberOfComments();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "numberOfComments";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Number of Comments",calculate(source));

    }

}
