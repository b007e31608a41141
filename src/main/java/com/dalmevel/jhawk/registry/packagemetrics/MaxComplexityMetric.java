/*
 * Finds the highest complexity in a package by running the basemetrics MaxComplexityMetric on
 * every class record in the package's class map and keeping the largest int, reported as "maxcc".
 * The system-level MaxComplexityMetric calls this once per package.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import java.util.Iterator;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MaxComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * Fully qualified because this class shares its simple name with the basemetrics metric it
     * delegates to.
     */
    public static com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric maxMethodComplexityMetric = new com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric();

    public int calcBasic(Object thePackage) {
        // Starting at 0 makes an empty package report 0 and keeps a negative class value from
        // winning; classes scoring 4, 9 and 7 give 9.
        int maxComplexity = 0;
        ParserPackageRecordInterface packRecord = (ParserPackageRecordInterface) thePackage;
        Iterator iterator = packRecord.getClasses().keySet().iterator();
        while (iterator.hasNext()) {
            String className = (String) iterator.next();
            // Each key is looked up again in the class map to reach the class record passed to the
            // per-class metric.
            Object classRec = packRecord.getClasses().get(className);
            int complexity = maxMethodComplexityMetric.calcBasic(classRec);
            if (complexity > maxComplexity)
                maxComplexity = complexity;
        }
        return maxComplexity;
    }

    public String getXMLTag() {
        return "maxcc";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Max Complexity", calculate(thePackage));
    }

}
