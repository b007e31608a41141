/*
 * Computes a package's average cyclomatic complexity per method. It takes the summed class totals
 * from the package-level TotalComplexityMetric and the method count from NumberOfMethodsMetric,
 * then divides the first by the second. Both helper metrics are static fields, so every instance
 * shares them.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Average complexity per method for a package: total complexity over method count, e.g. 30 over 12
 * methods gives 2.5.
 */
public class AverageCyclomaticComplexityMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    public static TotalComplexityMetric totalComplexityMetric = new TotalComplexityMetric();
    public static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

    public double calcBasic(Object thePackage) {
        ParserPackageRecordInterface packageRecord = (ParserPackageRecordInterface) thePackage;
        // Sums the total of each class in the package's class map; an empty map gives 0, which
        // leads to a 0.0 result.
        int totalCyclomaticComplexity = totalComplexityMetric.calcBasic(packageRecord);
        int methodCount = numberOfMethodsMetric.calcBasic(packageRecord);
        // A zero in either count gives 0.0; without this, 0 over 0 would give NaN.
        if ((methodCount == 0) || (totalCyclomaticComplexity == 0))
            return (double) 0;

        // Multiplying by 1.0 makes the division floating point, so 7 over 2 gives 3.5 rather than
        // the integer 3.
        return (double) (totalCyclomaticComplexity * 1.0) / (double) (methodCount * 1.0);
    }

    public String getXMLTag() {
        return "avcc";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Average Cyclomatic Complexity", calculate(thePackage));
    }

}
