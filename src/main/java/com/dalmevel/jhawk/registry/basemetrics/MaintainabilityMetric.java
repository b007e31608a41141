package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * This is the same as the #MaintainabilityIncludeCommentMetric except that it
 * does not include the modifier for commented lines of code.
 */
public class MaintainabilityMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    /**
     * These shared static instances are reused by every call, so no metric objects are built per
     * record.
     */
    public static HalsteadCumulativeEffortMetric cumulativeEffortMetric = new HalsteadCumulativeEffortMetric();
    public static HalsteadEffortMetric effortMetric = new HalsteadEffortMetric();
    public static TotalComplexityMetric totalComplexityMetric = new TotalComplexityMetric();
    public static CyclomaticComplexityMetric cyclomaticMetric = new CyclomaticComplexityMetric();

    public double calcBasic(final Object source) {
        final ParserBasicRecordInterface node = (ParserBasicRecordInterface) source;
        double complexComp = 0.0;
        double effortComp = 0.0;
        double lineComp = 0.0;

        final int methodCount = node.numberOfMethods();

        // With no methods every component stays 0.0, and the index is exactly 171.
        if (methodCount > 0) {
            // Class, package and system records use the cumulative effort
            final double effort = effort(source);

            // Class, package and system records use the total complexity
            final long complexity = complexity(source);

            // Each logarithm is guarded by a positive check, because the log of zero is negative
            // infinity and would make the index infinite.
            if (effort > 0) {
                // For example, an effort of 1000 over 1 method gives 3.42 * ln(1000), which is
                // about 23.6.
                effortComp = 3.42 * Math.log(effort / methodCount);
            }
            if (complexity > 0) {
                complexComp = 0.23 * Math.log((complexity * 1.0) / methodCount);
            }
            if (node.getCumulativeStatements() > 0) {
                // getCumulativeStatements is integral, so it is widened to double before the division.
                // For example, 7 over 2 methods becomes ln(3.5).
                lineComp = 16.2 * Math.log((node.getCumulativeStatements() * 1.0) / methodCount);
            }
        }


        return 171 - effortComp - complexComp - lineComp;
    }

    private double effort(Object source) {
        // Class, package and system records read the stored cumulative value. Every other record
        // has its effort computed from token counts.
        if (!((source instanceof ParserClassRecordInterface) || (source instanceof ParserPackageRecordInterface) || (source instanceof ParserSystemRecordInterface))) {
            return effortMetric.calcBasic(source);
        } else {
            return cumulativeEffortMetric.calcBasic(source);
        }
    }

    private long complexity(Object source) {
        if (source instanceof ParserSystemRecordInterface) {
            return totalComplexityMetric.calcBasic(source);
        } else if (source instanceof ParserPackageRecordInterface) {
            return totalComplexityMetric.calcBasic(source);
        } else if (source instanceof ParserClassRecordInterface) {
            return totalComplexityMetric.calcBasic(source);
        }

        // Any record that is not a system, package or class record goes to the cyclomatic metric,
        // which casts it to a method record.
        return cyclomaticMetric.calcBasic(source);
    }


    /**
     * This method returns the tag name for the metric that is being
     * implemented.
     *
     * @return Tag name.
     */
    public String getXMLTag() {
        return "maintainabilityIndexNC";
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(Object source) {
        return createHTMLWideFeatureRow("Maintainability Index (NC)", calculate(source));
    }
}
