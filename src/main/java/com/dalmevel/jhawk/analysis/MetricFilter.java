/*
 * Tests one metric value against a bound using one of four operators: greater than, less than,
 * strictly inside a range, or equal to. The range constructor stores both bounds, while the other
 * constructor stores one bound in bounds[0] and leaves bounds[1] at 0.0. getType reads the
 * metric's key and caches the level it finds.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MetricFilter {
    public final static int GREATER_THAN = 0;
    public final static int LESS_THAN = 1;
    public final static int IN_RANGE = 2;
    public final static int EQUAL_TO = 3;

    int index;
    int operator;
    JHawkMetricInterface metric;
    int cachedType = -1;
    double bounds [] = new double[2];

    public MetricFilter(JHawkMetricInterface metric, double lower, double upper,
                        int index) {
        this.metric   = metric;
        this.operator = IN_RANGE;
        this.index    = index;
        bounds[0]     = lower;
        bounds[1]     = upper;
    }

    public MetricFilter(JHawkMetricInterface metric, int operator, double bound,
                        int index) {
        this.metric   = metric;
        this.operator = operator;
        this.index    = index;
        bounds[0]     = bound;
    }

    /**
     * Comparisons are strict, so a range from 2 to 5 accepts 3 but rejects 2 and 5, and EQUAL_TO
     * needs an exact double match. An unknown operator matches nothing.
     */
    public boolean matches(double value) {
        switch (operator) {
        case GREATER_THAN:
            return (value > bounds[0]);
        case LESS_THAN:
            return (value < bounds[0]);
        case IN_RANGE:
            return (value  > bounds[0] && value < bounds[1]);
        case EQUAL_TO:
            return (value == bounds[0]);
        }
        return false;
    }

    public int getIndex() {
        return index;
    }

    public JHawkMetricInterface getMetric() {
        return metric;
    }

    // Level of the metric derived from its key: 2 package, 1 class, 0 method
    public int getType(){
       // ".package." is tested first. A key containing none of the three markers leaves cachedType
       // at -1, so the key is checked again on every call.
       if (cachedType == -1) {
           String key = metric.getMetricColumnDetail().getKey();
           if (key.indexOf(".package.") > -1)
               cachedType = 2;
           else if (key.indexOf(".class.") > -1)
               cachedType = 1;
           else if (key.indexOf(".method.") > -1)
               cachedType = 0;
       }

       return cachedType;
   }

    @Override
    public String toString() {
        // The operator is printed under the label Type.
        return "Index = " + index + " Type=" + operator + "Metric " + metric;
    }
}
