package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadVocabularyMetric extends BaseIntMetric implements JHawkMetricInterface {
    public int calcBasic(final Object source) {
        final HalsteadBasicsInterface counter = ((ParserBasicRecordInterface) source).getHalsteadDetails();

        // Vocabulary is the unique operator count plus the unique operand count, for example 6 + 4 = 10.
        // HalsteadVolumeMetric returns 0.0 when this sum is zero, which keeps log2 from being
        // called with zero.
        return counter.getNumberOfUniqueOperators() + counter.getNumberOfUniqueOperands();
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
