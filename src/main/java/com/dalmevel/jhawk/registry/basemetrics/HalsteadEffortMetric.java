package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Halstead Effort is the HalsteadVolume * HalsteadDifficulty
 */
public class HalsteadEffortMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        final ParserBasicRecordInterface node = (ParserBasicRecordInterface) source;

        // Effort is difficulty times volume, so 15.0 and 100.0 give 1500.0. Each factor returns
        // 0.0 on zero counts, and the effort is then 0.0. MaintainabilityMetric uses this for
        // records other than class, package and system records.
        return (new HalsteadDifficultyMetric().calcBasic(node)) *
                (new HalsteadVolumeMetric().calcBasic(node) * 1.0);
    }

    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "halsteadEffort";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Halstead Effort", calculate(source));

    }
}
