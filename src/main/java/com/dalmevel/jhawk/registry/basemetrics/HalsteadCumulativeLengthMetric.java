package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Cumulative length is the sum of the two cumulative counts held in the record's metrics
 */
public class HalsteadCumulativeLengthMetric extends BaseIntMetric implements JHawkMetricInterface {
    public int calcBasic(final Object source) {
        final HalsteadCumulativeInterface metrics = ((ParserBasicRecordInterface) source).getCumulativeHalsteadDetails();

        // This adds the operand and operator totals stored in the record's metrics, so 40
        // operands and 12 operators give 52. Both getters are added as ints, and the result
        // is reported as an int metric.
        return metrics.getTotalOperands() + metrics.getTotalOperators();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadCumulativeLength";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Cumulative Length", calculate(source));
    }
}
