/*
 * Reports how many external methods a class calls, as a single integer metric. It is tagged
 * messagePassingCoupling in XML and shown as a wide HTML row.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * Reads the same external method call count that ExternalMethodCallsMetric reports as its count.
 */
public class MessagePassingMetric extends BaseIntMetric implements JHawkMetricInterface {


        /**
         * The cast is unchecked, so the component must be a class record.
         */
        public int calcBasic(Object component){
                return ((ParserClassRecordInterface)component).getNumberOfExternalMethodsCalled();
        }

    public String getXMLTag(){
            return "messagePassingCoupling";
    }

    public String getHTMLFeatureRow(Object component){
                return createHTMLWideFeatureRow("Message Passing Coupling", calculate(component));
    }

}
