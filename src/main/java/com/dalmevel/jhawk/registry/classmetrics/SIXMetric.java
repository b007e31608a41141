/*
 * Computes the Specialization Index of a class from its method counts and inheritance depth. Two
 * inputs come from DITMetric and NumberOfMethodsMetric instances shared by all instances of this
 * class; the overriding and inherited method counts come from the class record.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class SIXMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    static DITMetric ditMetric = new DITMetric();
    static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

    @Override
    public double calcBasic(Object obj) {
        ParserClassRecordInterface cr = (ParserClassRecordInterface) obj;
//      The Specialization Index (SIX)
        double six = 0.0;
        int nom = numberOfMethodsMetric.calcBasic(cr);
        int nc = cr.getNumberOfNonStaticOverridingMethods();
        // What remains after taking the overriding methods out of the method count.
        int nai = nom - nc;                  // number of newly added methods
        int dit = ditMetric.calcBasic(cr);
        int loc = cr.getNumberOfInheritedMethods();

        // The denominator nc + nai + inherited works out to the method count plus the inherited
        // methods.
        double dnom = nc + nai + loc;
        dnom *= 1.0;
        double dnc = nc * dit;
        dnc *= 1.0;

        // A zero denominator or zero numerator gives 0.0. Example: 10 methods, 2 overriding, depth
        // 3 and 8 inherited give 6 / 18 ≈ 0.333.
        if (dnom == 0.0) {
            six = 0.0;
        } else if (dnc == 0.0) {
            six = 0.0;
        } else {
            six = (dnc / dnom);
        }
        return six;
    }

    @Override
    public String getXMLTag() {
        return "six";
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        return createHTMLWideFeatureRow("SIX", calculate(metric));
    }

}
