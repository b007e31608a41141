/*
 * Tests a metric value against one or two thresholds, using a comparison type chosen at
 * construction: greater than, less than, strictly between, or equal. It also reports the level the
 * metric belongs to (package, class or method), worked out from the metric's key.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MetricFilter {
    public static final int TYPE_GREATER = 0;
    public static final int TYPE_LESS = 1;
    public static final int TYPE_BETWEEN = 2;
    public static final int TYPE_EQUAL = 3;
    /**
     * Only TYPE_BETWEEN uses the second slot; the other types leave it at 0.0.
     */
    double[] thresholds = new double[2];
    int index;
    int type;
    JHawkMetricInterface metric;
    int level = -1;

    public MetricFilter(JHawkMetricInterface metric, double lesser, double greater, int index) {
        this.metric = metric;
        this.type = TYPE_BETWEEN;
        this.index = index;
        this.thresholds[0] = lesser;
        this.thresholds[1] = greater;
    }

    public MetricFilter(JHawkMetricInterface metric, int type, double threshold, int index) {
        this.metric = metric;
        this.type = type;
        this.index = index;
        this.thresholds[0] = threshold;
    }

    public boolean matches(double value) {
        switch (this.type) {
            case TYPE_GREATER /*0*/:
                if (value > this.thresholds[0]) {
                    return true;
                }
                return false;
            case TYPE_LESS /*1*/:
                if (value < this.thresholds[0]) {
                    return true;
                }
                return false;
            case TYPE_BETWEEN /*2*/:
                // Both bounds are exclusive, e.g. between 1 and 5 rejects 1 and 5 and accepts 3.
                if (value > this.thresholds[0] && value < this.thresholds[1]) {
                    return true;
                }
                return false;
            case TYPE_EQUAL /*3*/:
                // Exact double equality, so values that differ only by rounding don't match.
                if (value == this.thresholds[0]) {
                    return true;
                }
                return false;
            // An unknown type matches nothing.
            default:
                return false;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public JHawkMetricInterface getMetric() {
        return this.metric;
    }

    // Level is derived from the metric key: 2 = package, 1 = class, 0 = method.
    public int getLevel() {
        // The result is cached. A key with none of the three markers leaves level at -1, so it is
        // checked again on each call.
        if (this.level == -1) {
            String mtKey = this.metric.getMetricColumnDetail().getKey();
            // Package is tested first, so a key holding more than one marker counts as package.
            if (mtKey.indexOf(".package.") > -1) {
                this.level = TYPE_BETWEEN;
            } else if (mtKey.indexOf(".class.") > -1) {
                this.level = TYPE_LESS;
            } else if (mtKey.indexOf(".method.") > -1) {
                this.level = TYPE_GREATER;
            }
        }
        return this.level;
    }

    @Override
    public String toString() {
        return "Index = " + this.index + " Type=" + this.type + "Metric " + this.metric;
    }
}
