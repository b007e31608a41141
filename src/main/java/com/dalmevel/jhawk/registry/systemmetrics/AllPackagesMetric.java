/*
 * Reports the number of packages held by the system record as an int under the "numberOfPackages"
 * tag, with no further computation.
 */
package com.dalmevel.jhawk.registry.systemmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;

public class AllPackagesMetric extends BaseIntMetric {

    public int calcBasic(Object theSystem) {
        return ((ParserSystemRecordInterface) theSystem).getNumberOfPackages();
    }

    public String getXMLTag() {
        return "numberOfPackages";
    }

    public String getHTMLFeatureRow(Object theSystem) {
        return createHTMLWideFeatureRow("Number of packages", calculate(theSystem));
    }

}
