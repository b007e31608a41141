package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageLevelRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Halstead Length is defined as the number of operators, plus the number of operands
 */
public class HalsteadLengthMetric extends BaseIntMetric implements JHawkMetricInterface {
    public int calcBasic(final Object source) {
        // The source is cast to a package level record, not a basic record. HalsteadVolumeMetric passes a
        // basic record here, so that record must also be a package level record or this cast fails.
        final HalsteadBasicsInterface counter = ((ParserPackageLevelRecordInterface) source).getHalsteadDetails();

        // For example, 10 operators and 50 operands give a length of 60.
        return counter.getNumberOfOperators() + counter.getNumberOfOperands();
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
