package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

/**
 * The cyclomatic complexity metric reads the complexity value held by a method record.
 */
public class CyclomaticComplexityMetric extends BaseIntMetric implements JHawkMetricInterface {
    /***
     * Returns the cyclomatic complexity of the method
     * @param source The object for which this metric is required
     * @return The cyclomatic complexity value
     */
    public int calcBasic(final Object source) {
        // The value is the cyclomatic complexity held by the method record. A source that is not a
        // MethodRecord throws ClassCastException at this cast.
        return ((ParserMethodRecordInterface) source).cyclomaticComplexity();
    }

    /**
     * Method records use the "cyclomaticComplexity" tag; everything else uses "tcc" with the
     * record's total cyclomatic complexity.
     */
    public String getXML(final Object source) {
        String tagname = "tcc";

        if (source instanceof ParserMethodRecordInterface) {
            tagname = "cyclomaticComplexity";
            return createSimpleTag(tagname, calcBasic(source));
        }

        return createSimpleTag(tagname, ((ParserBasicRecordInterface) source).getTotalCyclomaticComplexity());
    }

    /**
     * There is no single tag for this metric; getXML chooses the tag
     * from the type of the object.
     *
     * @return Always null.
     */
    public String getXMLTag() {
        return null;
    }

    /**
     * This method returns the HTML feature row for the metric that is being
     * implemented.
     *
     * @param source The object for which this metric is required
     * @return Feature row.
     */
    public String getHTMLFeatureRow(final Object source) {
        return createHTMLWideFeatureRow("Cyclomatic Complexity",calculate(source),"right");
    }

}
