/*
 * Divides the SubClassesMetric value for a class by its DITMetric depth, using static metric
 * instances shared by all instances of this class.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SpecializationRatioMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    static DITMetric ditMetric = new DITMetric();
    static SubClassesMetric subClassesMetric = new SubClassesMetric();

    @Override
    public double calcBasic(Object obj) {
        ParserClassRecordInterface cr = (ParserClassRecordInterface) obj;
//      The Specialization Ratio
        double sr = 0.0;
        int dit = ditMetric.calcBasic(cr);
        int innerClassCount = subClassesMetric.calcBasic(cr);

        // If either input is zero the result is 0.0, so depth 0 never reaches the division.
        // Example: 6 and depth 3 give 2.0.
        if (innerClassCount == 0)
            sr = 0.0;
        else if (dit == 0)
            sr = 0.0;
        else {
            sr = (double) innerClassCount / (double) dit;
        }
        return sr;
    }

    @Override
    public String getXMLTag() {
        return "specializationRatio";
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        return createHTMLWideFeatureRow("Specialization ratio", calculate(metric));
    }


}
