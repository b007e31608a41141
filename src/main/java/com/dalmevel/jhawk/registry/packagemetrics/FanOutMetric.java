/*
 * Reports a package's fan-out as the record's count of package references it makes, an int under
 * the "fanout" tag.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class FanOutMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * Outward references only, so this value is both InstabilityMetric's numerator and part of its
     * denominator.
     */
    public int calcBasic(Object thePackage) {
        return ((ParserPackageRecordInterface) thePackage).getNumberOfPackageReferences();
    }

    public String getXMLTag() {
        return "fanout";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("FanOut", calculate(thePackage));
    }

}
