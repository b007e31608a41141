package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadDifficultyMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        final HalsteadBasicsInterface counter = ((ParserBasicRecordInterface) source).getHalsteadDetails();

        final int n1 = counter.getNumberOfUniqueOperands();
        final int n2 = counter.getNumberOfUniqueOperators();
        // If either count is zero the method returns 0.0. Without the n1 check, the floating
        // division below would produce infinity or NaN.
        if ((n1 == 0) || (n2 == 0)) {
            return 0.0;
        }
        // Multiplying n1 by 1.0 forces floating division. For n1 = 4, n2 = 6 and 20 operands the
        // result is 3.0 * 5.0 = 15.0.
        return (n2 / 2.0) * (counter.getNumberOfOperands() / (n1 * 1.0));
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadDifficulty";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Difficulty", calculate(source));
    }
}
