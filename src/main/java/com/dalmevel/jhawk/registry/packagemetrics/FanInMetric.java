/*
 * Reports a package's fan-in as the record's count of inward package references, an int shown
 * under "fanin" that InstabilityMetric adds to fan-out in its denominator.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class FanInMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object thePackage) {
        return ((ParserPackageRecordInterface) thePackage).getNumberOfInwardPackageReferences();
    }

    public String getXMLTag() {
        return "fanin";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("FanIn", calculate(thePackage));
    }

}
