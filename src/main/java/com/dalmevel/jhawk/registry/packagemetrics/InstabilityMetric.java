/*
 * Computes a package's instability as fan-out divided by fan-out plus fan-in, using static
 * FanOutMetric and FanInMetric instances on the same package object.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class InstabilityMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    public static FanOutMetric fanOutMetric = new FanOutMetric();
    public static FanInMetric fanInMetric = new FanInMetric();

    public double calcBasic(Object thePackage) {
        int fanOutCount = fanOutMetric.calcBasic(thePackage);
        int fanInCount = fanInMetric.calcBasic(thePackage);
        // With no outward references the result is 0.0, which also keeps 0/0 away when both counts
        // are zero; otherwise fan-out 3 and fan-in 1 give 3 / 4 = 0.75.
        if (fanOutCount == 0)
            return (double) 0;
        if ((fanOutCount + fanInCount) == 0)
            return (double) 0;
        else
            return (fanOutCount * 1.0) / (fanOutCount + fanInCount);
    }

    public String getXMLTag() {
        return "instability";
    }

    public String getHTMLFeatureRow(Object thePackage) {
        return createHTMLWideFeatureRow("Instability", calculate(thePackage));
    }

}
