package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadVolumeMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        final ParserBasicRecordInterface node = (ParserBasicRecordInterface) source;
        final int results = new HalsteadVocabularyMetric().calcBasic(node);
        // A zero vocabulary returns 0.0 before log2 is reached, so no logarithm of zero is taken.
        if (results == 0) {
            return 0.0;
        }
        // Volume is the length scaled by log2 of the vocabulary. A vocabulary of 8 gives log2 = 3,
        // so a length of 60 yields 180.0.
        return new HalsteadLengthMetric().calcBasic(node) * log2(results);

    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadVolume";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Volume", calculate(source));
    }
}
