/*
 * Sums complexity over a package by running the basemetrics TotalComplexityMetric on each class
 * record from the package's class map. The int result is reported as "tcc", and the system-level
 * TotalComplexityMetric adds these up across packages.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import java.util.Iterator;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * Fully qualified because this class has the same simple name as the basemetrics metric it
     * calls per class.
     */
    public static com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric totalMethodComplexityMetric = new com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric();

    public int calcBasic(Object thePackage) {
        // An empty class map leaves the total at 0; classes totalling 12, 30 and 8 give 50, and
        // the int sum wraps if it passes Integer.MAX_VALUE.
        int totalCyclomaticComplexity = 0;
        ParserPackageRecordInterface classPackage = (ParserPackageRecordInterface) thePackage;
        Iterator iterator = classPackage.getClasses().keySet().iterator();
        while (iterator.hasNext()) {
            String className = (String) iterator.next();
            Object classRec = classPackage.getClasses().get(className);
            totalCyclomaticComplexity += totalMethodComplexityMetric.calcBasic(classRec);
        }
        return totalCyclomaticComplexity;
    }

    public String getXMLTag() {
        return "tcc";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Total Complexity", calculate(thePackage));
    }

}
