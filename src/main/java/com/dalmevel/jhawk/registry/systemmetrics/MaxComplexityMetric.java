/*
 * Finds the highest complexity in a system by running the package-level MaxComplexityMetric on
 * each package from allPackages() and keeping the largest. Because that metric in turn takes the
 * maximum over its classes, the value is the top class score among the listed packages. It shares
 * the "maxcc" tag with the package metric.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import java.util.Iterator;
import java.util.List;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MaxComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * Fully qualified to select the packagemetrics class, since this class has the same simple
     * name.
     */
    public static com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric packageMaxComplexityMetric = new com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric();

    public int calcBasic(Object theSystem) {
        // Starting at 0, a system with no packages reports 0; package maxima 5, 12 and 3 give 12.
        int maxComplexity = 0;
        ParserSystemRecordInterface sysRecord = (ParserSystemRecordInterface) theSystem;
        List packages = sysRecord.allPackages();
        Iterator iterator = packages.iterator();
        while (iterator.hasNext()) {
            ParserPackageRecordInterface packRecord = (ParserPackageRecordInterface) iterator.next();
            int complexity = packageMaxComplexityMetric.calcBasic(packRecord);
            if (complexity > maxComplexity)
                maxComplexity = complexity;
        }
        return maxComplexity;
    }

    public String getXMLTag() {
        return "maxcc";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Max Complexity", calculate(theSystem));
    }

}
