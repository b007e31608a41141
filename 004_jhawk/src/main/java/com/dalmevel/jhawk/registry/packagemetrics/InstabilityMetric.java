/*
 * Computes instability as fan-out divided by the sum of fan-out and fan-in. Both counts come from
 * shared static calculators, and the input object is passed to them without a cast.
 */
package com.dalmevel.jhawk.registry.packagemetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class InstabilityMetric extends BaseDoubleMetric 
		implements JHawkMetricInterface {

	public static FanOutMetric fanOutMetric = new FanOutMetric();
	public static FanInMetric fanInMetric = new FanInMetric();
	public double calcBasic(Object data) {	
		double retValue = 0.0;

		int fanOut = fanOutMetric.calcBasic(data);
		int fanIn = fanInMetric.calcBasic(data);
		// With no fan-out the ratio would be 0 anyway, and a zero sum would divide by zero, so
		// both cases return 0.0; for example, fan-out 3 and fan-in 1 give 0.75.
		if (fanOut == 0) return retValue;
		if ((fanOut + fanIn) == 0) return retValue;
		
	retValue = (1.0 * fanOut)/(fanOut + fanIn);
	return retValue;
	}

	
	
	@Override
	public String getXMLTag() {
		return "instability";
	}
	@Override
	public String getHTMLFeatureRow(Object task) {
		return createHTMLWideFeatureRow("Instability", this.calculate(task));
	}
}
