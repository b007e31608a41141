/*
 * Averages lines of code per class for a package by dividing the shared LinesOfCodeMetric result
 * by the shared ClassesMetric count, both computed on the same package record and reported under
 * "avloc".
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;

public class AverageLinesOfCodeMetric extends BaseDoubleMetric {

    /**
     * These static instances are shared by every AverageLinesOfCodeMetric and reused on each call.
     */
    public static LinesOfCodeMetric linesOfCodeMetric = new LinesOfCodeMetric();
    public static ClassesMetric classesMetric = new ClassesMetric();

    public double calcBasic(Object thePackage) {
        ParserPackageRecordInterface packageRecord = (ParserPackageRecordInterface) thePackage;
        long locCount = linesOfCodeMetric.calcBasic(packageRecord);
        int classCount = classesMetric.calcBasic(packageRecord);
        // Either count being zero yields 0.0; otherwise 1200 lines over 8 classes gives 150.0.
        if ((classCount == 0) || (locCount == 0))
            return (double) 0;
        return (double) (locCount * 1.0) / (double) (classCount * 1.0);
    }

    public String getXMLTag() {
        return "avloc";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Average Lines Of Code ", calculate(thePackage));
    }

}
