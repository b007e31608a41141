/*
 * Averages cyclomatic complexity per method across a system by dividing the system-level
 * TotalComplexityMetric sum by the NumberOfMethodsMetric count for the same system record.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class AverageCyclomaticComplexityMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    /**
     * This TotalComplexityMetric resolves to the systemmetrics class in the same package, which
     * sums package totals rather than class totals.
     */
    public static TotalComplexityMetric totalComplexityMetric = new TotalComplexityMetric();
    public static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

    public double calcBasic(Object theSystem) {
        ParserSystemRecordInterface systemRecord = (ParserSystemRecordInterface) theSystem;
        int totalCyclomaticComplexity = totalComplexityMetric.calcBasic(systemRecord);
        int methodCount = numberOfMethodsMetric.calcBasic(systemRecord);
        // A zero method count yields 0.0 instead of dividing by zero; otherwise a total of 120
        // over 40 methods gives 3.0.
        if ((methodCount == 0) || (totalCyclomaticComplexity == 0))
            return (double) 0;
        return (double) (totalCyclomaticComplexity * 1.0) / (double) (methodCount * 1.0);
    }

    public String getXMLTag() {
        return "avcc";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Average Cyclomatic Complexity", calculate(theSystem));
    }

}
