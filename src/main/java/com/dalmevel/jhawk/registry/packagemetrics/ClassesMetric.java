/*
 * Reports a package's class count as an integer metric, read straight from the package record,
 * under the XML tag numberOfClasses and an HTML row labelled Number of Classes.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Integer package metric; AverageLinesOfCodeMetric in this package divides by its calcBasic value.
 */
public class ClassesMetric extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object thePackage) {
        // The cast throws ClassCastException for any argument that is not a package record.
        return ((ParserPackageRecordInterface) thePackage).getNumberOfClasses();
    }

    public String getXMLTag() {
        return "numberOfClasses";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Number of Classes", calculate(thePackage));
    }

}
