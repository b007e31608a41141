/*
 * Measures how far a package lies from abstractness plus instability equalling 1, by reusing both
 * metrics' calcBasic on the same package record.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Absolute distance of abstractness plus instability from 1, e.g. A 0.25 and I 0.5 give 0.25; A
 * 0.8 and I 0.6 give 0.4.
 */
public class DistanceMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    /**
     * These static instances serve every DistanceMetric.
     */
    static AbstractnessMetric abstractnessMetric = new AbstractnessMetric();
    static InstabilityMetric instabilityMetric = new InstabilityMetric();

    public double calcBasic(Object thePackage) {
        ParserPackageRecordInterface packageRecord = (ParserPackageRecordInterface) thePackage;
        // A package with no classes has abstractness 0.0, so instability 0.3 gives distance 0.7.
        return Math.abs(1 - (abstractnessMetric.calcBasic(packageRecord) + instabilityMetric.calcBasic(packageRecord)));
    }

    public String getXMLTag() {
        return "distance";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Distance", calculate(thePackage));
    }

}
