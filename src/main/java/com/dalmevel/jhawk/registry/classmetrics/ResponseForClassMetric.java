/*
 * Computes response for a class as its method count plus the number of external methods it calls,
 * using shared static metric instances. It reports the result under the XML tag responseForClass
 * and as a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class ResponseForClassMetric extends BaseIntMetric implements JHawkMetricInterface {

	static ExternalMethodCallsMetric externalMethodCallsMetric = new ExternalMethodCallsMetric();
	static NumberOfMethodsMetric numberOfMethodsMetric = new NumberOfMethodsMetric();

    /**
     * For example, 6 methods and 9 external method calls give 15.
     */
    public int calcBasic(Object component){
		return numberOfMethodsMetric.calcBasic(component) + externalMethodCallsMetric.calcBasic(component);
	}

    public String getXMLTag(){
            return "responseForClass";
    }

    public String getHTMLFeatureRow(Object component){
                return createHTMLWideFeatureRow("Response For class", calculate(component));
    }

}
