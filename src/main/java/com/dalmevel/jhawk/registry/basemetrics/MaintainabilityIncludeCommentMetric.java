package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * This is the same as the #MaintainabilityMetric except that it includes
 * a modifier for the lines of code that are commented.
 */
public class MaintainabilityIncludeCommentMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    public double calcBasic(final Object source) {
        final ParserBasicRecordInterface node = (ParserBasicRecordInterface) source;

        final double baseIndex = new MaintainabilityMetric().calcBasic(node);

        double commentComp = 0.0;

        final int methodCount = node.numberOfMethods();


        // Both guards are needed. A zero method count would divide by zero, and zero comment lines
        // would add nothing.
        if ((methodCount > 0) && (node.getLinesOfCodeRecord().getTotalCommentLines() > 0)) {
            // Because of the sine, the bonus stays between -50 and 50. One comment line per method
            // gives 50 * sin(sqrt(2.46)) = 50 * sin(1.568), which is about 50.
            commentComp = 50 * Math.sin(Math.sqrt(2.46 * (node.getLinesOfCodeRecord().getTotalCommentLines() / methodCount)));
        }

        return baseIndex + commentComp;
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "maintainabilityIndex";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Maintainability Index", calculate(source));
    }
}
