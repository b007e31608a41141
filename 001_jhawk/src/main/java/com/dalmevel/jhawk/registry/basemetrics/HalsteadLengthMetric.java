package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.records.ModifierConstants;
import com.dalmevel.jhawk.parser.records.TokenStatistics;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Halstead Length is defined as the number of tokens, plus the number of lines
 */
public class HalsteadLengthMetric extends BaseIntMetric implements JHawkMetricInterface {
    public int calcBasic(final Object source) {
        // The source is cast to ModifierConstants, not BaseRecord. HalsteadVolumeMetric passes a
        // BaseRecord here, so that record must also be a ModifierConstants or this cast fails.
        final TokenStatistics counter = ((ModifierConstants) source).getTokenCounter();

        // For example, 10 lines and 50 tokens give a length of 60.
        return counter.getLineCount() + counter.getTokenCount();
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadLength";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Length", calculate(source));
    }
}
