/*
 * Base for int-valued metrics: calculate gives the plain decimal text of calcBasic, and getXML
 * wraps that value in the subclass's tag.
 */
package com.dalmevel.jhawk.registry.basemetrics;

public abstract class BaseIntMetric extends BaseMetric {
    public abstract int calcBasic(Object baseRecord);

    public abstract String getXMLTag();

    public String calculate(Object baseRecord) {
        return calcBasic(baseRecord) + "";
    }

    /**
     * The int overload of createSimpleTag is chosen, giving for example <tag>42</tag>.
     */
    public String getXML(Object baseRecord) {
        return createSimpleTag(getXMLTag(), calcBasic(baseRecord));
    }
}
