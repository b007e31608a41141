/*
 * Computes a record's mean cyclomatic complexity by dividing its total complexity by its number of
 * methods. Both counts come from metric instances held in static fields, so every instance of this
 * class shares them. The result is shown as a two-decimal HTML row.
 */
package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class
AverageCyclomaticComplexityMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    public static TotalComplexityMetric   totalComplexityMetric   = new TotalComplexityMetric();
    public static NumberOfMethodsMetric   numberOfMethodsMetric   = new NumberOfMethodsMetric();
    public double calcBasic(Object underlyingRecord) {
        ParserBasicRecordInterface baseRecord = (ParserBasicRecordInterface) underlyingRecord;
        double complexity;
        long totalComplexity = totalComplexityMetric.calcBasic(baseRecord);
        int numMethods = numberOfMethodsMetric.calcBasic(baseRecord);

        // With no methods this returns 0 instead of the NaN or infinity that the floating-point
        // division would give.
        if(numMethods==0) return 0;
        if(totalComplexity==0) return 0;

        // The operands are converted to double before dividing, so integer division is avoided: a
        // total of 7 over 2 methods gives 3.5, which calculate shows as "3.50".
        complexity = totalComplexity * 1D / (numMethods * 1D) ;
        return complexity;

    }

    public String getXMLTag() {
        return "avcc";
    }

    public String getHTMLFeatureRow(Object underlyingRecord) {
        return createHTMLWideFeatureRow("Average Cyclomatic Complexity", calculate(underlyingRecord));
    }
}
