package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadCumulativeVolumeMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        // This reads the cumulative volume stored in the record's metrics.
        // HalsteadCumulativeBugsMetric divides this value by 3000, so changing what is read here
        // also changes that metric.
        return ((ParserBasicRecordInterface) source).getCumulativeHalsteadDetails().getCumulativeVolume();
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadCumulativeVolume";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Cumulative Volume", calculate(source));
    }
}
