/*
 * Base for long-valued metrics: calculate gives the plain decimal text of calcBasic.
 */
package com.dalmevel.jhawk.registry.basemetrics;

public abstract class BaseLongMetric extends BaseMetric {
    public abstract long calcBasic(Object baseRecord);

    public abstract String getXMLTag();

    public String calculate(Object baseRecord) {
        return calcBasic(baseRecord) + "";
    }

    /**
     * A long cannot narrow to int, so it is boxed and the Object overload writes it unescaped.
     */
    public String getXML(Object baseRecord) {
        return createSimpleTag(getXMLTag(), calcBasic(baseRecord));
    }
}
