/*
 * Derives a package review factor from each class's ReviewMetric value, returning either an
 * over-limit marker above 100 or a rounded-up average of the in-range values.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import java.util.Iterator;
import java.util.List;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.classmetrics.ReviewMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Combines per-class ReviewMetric values: any class above ReviewMetric.CLASS_REVIEW_FACTOR_MAX makes
 * the result 100 plus their count, e.g. 3 such classes give 103.
 */
public class ReviewFactor extends BaseIntMetric implements JHawkMetricInterface {

    public int calcBasic(Object thePackage) {
        double rvf = 0;
        int classNum = 0;
        int rvfMax = 0;

        ParserPackageRecordInterface packRecord = (ParserPackageRecordInterface) thePackage;

        List classes = packRecord.getAllClasses();
        Iterator iterator = classes.iterator();

        while (iterator.hasNext()) {
            // Every class is counted here, including those above the limit, so the later average
            // divides the in-range sum by all classes.
            classNum++;
            ParserClassRecordInterface classRec = (ParserClassRecordInterface) iterator.next();
            double newRVF = reviewMetric.calcBasic(classRec);

            if (newRVF > ReviewMetric.CLASS_REVIEW_FACTOR_MAX) {
                rvfMax++;
            } else {
                rvf += newRVF;
            }
        }

        // Any over-limit class overrides the average entirely.
        if (rvfMax > 0) {
            return 100 + rvfMax;
        }
        // A zero sum, which includes an empty class list, returns 0 before the division, so
        // classNum is never zero there.
        if (rvf == 0) {
            return 0;
        }
        // The average is truncated and then raised by one: in-range values 2.5 and 3.0 over 2
        // classes give (int) 2.75 + 1 = 3, and an exact 2.0 average also gives 3.
        return (int) (rvf / classNum) + 1;        //make sure that it's at least 1
    }

    public String getXMLTag() {
        return "RVF";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Review Factor", calculate(thePackage));
    }

    /**
     * One static ReviewMetric serves all ReviewFactor instances; as a static field it is
     * initialised before calcBasic can run even though it is declared last.
     */
    public static ReviewMetric reviewMetric = new ReviewMetric();

}
