package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * LinesOfCode reads the lines of code count held by the record.
 */
public class LinesOfCodeMetric extends BaseLongMetric implements JHawkMetricInterface {
    public long calcBasic(final Object source) {

        // This reads the code line count from the record's lines-of-code holder and returns it as
        // a long for this BaseLongMetric. MaintainabilityIncludeCommentMetric reads comment lines
        // from the same holder.
        return (((ParserBasicRecordInterface) source).getLinesOfCodeRecord()).getTotalCodeLines();
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "loc";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Lines Of Code", calculate(source));
    }
}
