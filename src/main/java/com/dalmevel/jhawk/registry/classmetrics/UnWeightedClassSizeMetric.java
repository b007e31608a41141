/*
 * Sizes a class as its instance variable count plus its method count, each taken from a metric
 * instance shared by all instances of this class.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class UnWeightedClassSizeMetric extends BaseIntMetric implements JHawkMetricInterface {

    static InstanceVariablesMetric instanceVariablesMetric = new InstanceVariablesMetric();
    static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

    @Override
    public int calcBasic(Object obj) {
        int result = 0;
        // obj is passed uncast to both metrics and their results are added; for example, 4
        // variables and 7 methods give 11.
        result += instanceVariablesMetric.calcBasic(obj);
        result += numberOfMethodsMetric.calcBasic(obj);

        return result;
    }

    @Override
    public String getXMLTag() {
        return "unweightedClassSize";
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {

        return createHTMLWideFeatureRow("UnWeighted Class Size", calculate(metric));
    }

}
