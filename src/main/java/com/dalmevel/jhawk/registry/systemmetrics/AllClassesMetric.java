/*
 * Reports the system record's cumulative class count as an int under the "numberOfClasses" tag.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;

public class AllClassesMetric extends BaseIntMetric {

    public int calcBasic(Object theSystem) {
        // The cast narrows the record's cumulative count to this method's int return type.
        return (int) ((ParserSystemRecordInterface) theSystem).getCumulativeClasses();
    }

    public String getXMLTag() {
        return "numberOfClasses";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Number of classes", calculate(theSystem));
    }

}
