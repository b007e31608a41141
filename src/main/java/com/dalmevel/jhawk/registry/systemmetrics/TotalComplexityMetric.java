/*
 * Adds up complexity for a whole system: each package from allPackages() goes to the package-level
 * TotalComplexityMetric, which itself sums class totals, so the result covers the classes of every
 * listed package. It shares the "tcc" tag with the package metric.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import java.util.Iterator;
import java.util.List;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class TotalComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {

    /**
     * Fully qualified to select the packagemetrics class, since this class has the same simple
     * name.
     */
    public static com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric packageTotalComplexityMetric = new com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric();

    public int calcBasic(Object theSystem) {
        // An empty package list gives 0; package totals 40, 25 and 15 give 80, and the int sum
        // wraps past Integer.MAX_VALUE.
        int totalCyclomaticComplexity = 0;
        ParserSystemRecordInterface systemClass = (ParserSystemRecordInterface) theSystem;
        List packages = systemClass.allPackages();
        Iterator iterator = packages.iterator();
        while (iterator.hasNext()) {
            ParserPackageRecordInterface packRecord = (ParserPackageRecordInterface) iterator.next();
            totalCyclomaticComplexity += packageTotalComplexityMetric.calcBasic(packRecord);
        }
        return totalCyclomaticComplexity;
    }

    public String getXMLTag() {
        return "tcc";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Total Complexity", calculate(theSystem));
    }

}
