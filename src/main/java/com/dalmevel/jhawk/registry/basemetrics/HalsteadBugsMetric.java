package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class HalsteadBugsMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        // The estimate is the Halstead volume divided by 3000, so a volume of 1500 gives 0.5. A
        // record with no vocabulary has volume 0.0 and reports 0.0.
        return new HalsteadVolumeMetric().calcBasic((ParserBasicRecordInterface) source) / 3000.0;
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadBugs";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Bugs", calculate(source));
    }
}
