/*
 * Computes average lines of code per package for the whole system. The system's line count from
 * LinesOfCodeMetric is divided by the package count from AllPackagesMetric, and both helpers are
 * static fields shared by every instance.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;

/**
 * System lines of code over the AllPackagesMetric value, e.g. 12000 over 40 gives 300.0.
 */
public class AverageLinesOfCodeMetric extends BaseDoubleMetric {

    public static LinesOfCodeMetric linesOfCodeMetric = new LinesOfCodeMetric();
    public static AllPackagesMetric allPackagesMetric = new AllPackagesMetric();

    public double calcBasic(Object theSystem) {
        ParserSystemRecordInterface systemRecord = (ParserSystemRecordInterface) theSystem;
        long locCount = linesOfCodeMetric.calcBasic(systemRecord);
        int packageCount = allPackagesMetric.calcBasic(systemRecord);
        // A zero in either value returns 0.0 instead of NaN or Infinity.
        if ((packageCount == 0) || (locCount == 0))
            return (double) 0;
        // Both operands are doubles, so 12010 lines over 40 packages gives 300.25, not a truncated
        // 300.
        return (double) (locCount * 1.0) / (double) (packageCount * 1.0);
    }

    public String getXMLTag() {
        // The package-level average uses the same tag but divides by classes instead of packages.
        return "avloc";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Average Lines Of Code ", calculate(theSystem));
    }

}
