package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadCumulativeBugsMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        // The cumulative volume is divided by 3000, so 6000 gives 2.0. A new
        // HalsteadCumulativeVolumeMetric is built on each call, so this metric keeps no state
        // between calls.
        return new HalsteadCumulativeVolumeMetric().calcBasic((ParserBasicRecordInterface) source) / 3000.0;
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadCumulativeBugs";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Cumulative Bugs", calculate(source));
    }
}
