/*
 * Computes what share of a package's types are abstract: the record's abstract and interface
 * totals are added and divided by its class count. The resulting double is rendered in an HTML row
 * and written under the "abstractness" tag.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Package-level double metric; calcBasic takes a package record and returns 0.0 instead of dividing
 * when either count is zero.
 */
public class AbstractnessMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    public double calcBasic(Object thePackage) {
        ParserPackageRecordInterface packageRecord = (ParserPackageRecordInterface) thePackage;
        int methodCount = packageRecord.getNumberOfClasses();
        // The value checked here is the class count, which is the later divisor, so zero returns
        // 0.0 instead of an infinite or NaN double.
        if (methodCount == 0)
            return (double) 0;
        else {
            // Abstract and interface totals are summed, so 2 abstract classes and 1 interface in a
            // package of 6 classes give 3 / 6 = 0.5.
            int abstractCount = packageRecord.getTotalAbstract() + packageRecord.getTotalInterface();
            if (abstractCount == 0)
                return (double) 0;
            else
                return (abstractCount) / (double) (packageRecord.getNumberOfClasses() * 1.0);
        }
    }

    public String getXMLTag() {
        return "abstractness";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Abstractness", calculate(thePackage));
    }

}
