package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.TokenStatistics;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadVocabularyMetric extends BaseIntMetric implements JHawkMetricInterface {
    public int calcBasic(final Object source) {
        final TokenStatistics counter = ((BaseRecord) source).getTokenCounter();

        // Vocabulary is the keyword count plus the operator count, for example 6 + 4 = 10.
        // HalsteadVolumeMetric returns 0.0 when this sum is zero, which keeps log2 from being
        // called with zero.
        return counter.getKeywordCount() + counter.getOperatorCount();
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadVocabulary";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Vocabulary", calculate(source));
    }
}
