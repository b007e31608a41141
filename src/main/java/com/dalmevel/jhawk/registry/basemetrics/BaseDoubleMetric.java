/*
 * Base for double-valued metrics: calculate formats calcBasic to two decimals through the shared
 * numberFormat.
 */
package com.dalmevel.jhawk.registry.basemetrics;

public abstract class BaseDoubleMetric extends BaseMetric {

    public abstract double calcBasic(Object underlyingRecord);

    public abstract String getXMLTag();

    public String calculate(Object underlyingRecord) {
        return numberFormat.format(calcBasic(underlyingRecord));
    }

    /**
     * The double is boxed and picks the Object overload of createSimpleTag, so 3.5 is written as
     * "3.5", not "3.50".
     */
    public String getXML(Object underlyingRecord) {
        return createSimpleTag(getXMLTag(), calcBasic(underlyingRecord));
    }
}
