package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * COM element holding four names as attributes S, M, F and P, with their lengths as attributes SL,
 * ML, FL and PL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "COM")
public class NameMetrics {

    /**
     * A missing name attribute stays null while its length attribute reads as 0, so after reading
     * a name and its length can disagree.
     */
    @XmlAttribute(name = "S", required = true)
    protected String simpleName;
    @XmlAttribute(name = "M", required = true)
    protected String methodName;
    @XmlAttribute(name = "F", required = true)
    protected String fieldName;
    @XmlAttribute(name = "P", required = true)
    protected String packageName;
    /**
     * Lengths are separate primitive ints, not derived from the names. For example,
     * setSimpleName("abc") leaves simpleNameLength at its earlier value, so callers must set both.
     * A missing length attribute reads as 0.
     */
    @XmlAttribute(name = "SL", required = true)
    protected int simpleNameLength;
    @XmlAttribute(name = "ML", required = true)
    protected int methodNameLength;
    @XmlAttribute(name = "FL", required = true)
    protected int fieldNameLength;
    @XmlAttribute(name = "PL", required = true)
    protected int packageNameLength;

    /**
     * Gets the value of the simpleName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Sets the value of the simpleName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSimpleName(String value) {
        // Does not update simpleNameLength.
        this.simpleName = value;
    }

    /**
     * Gets the value of the methodName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Sets the value of the methodName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMethodName(String value) {
        // Does not update methodNameLength.
        this.methodName = value;
    }

    /**
     * Gets the value of the fieldName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFieldName(String value) {
        // Does not update fieldNameLength.
        this.fieldName = value;
    }

    /**
     * Gets the value of the packageName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the value of the packageName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPackageName(String value) {
        // Does not update packageNameLength.
        this.packageName = value;
    }

    /**
     * Gets the value of the simpleNameLength property.
     *
     */
    public int getSimpleNameLength() {
        return simpleNameLength;
    }

    /**
     * Sets the value of the simpleNameLength property.
     *
     */
    public void setSimpleNameLength(int value) {
        this.simpleNameLength = value;
    }

    /**
     * Gets the value of the methodNameLength property.
     *
     */
    public int getMethodNameLength() {
        return methodNameLength;
    }

    /**
     * Sets the value of the methodNameLength property.
     *
     */
    public void setMethodNameLength(int value) {
        this.methodNameLength = value;
    }

    /**
     * Gets the value of the fieldNameLength property.
     *
     */
    public int getFieldNameLength() {
        return fieldNameLength;
    }

    /**
     * Sets the value of the fieldNameLength property.
     *
     */
    public void setFieldNameLength(int value) {
        this.fieldNameLength = value;
    }

    /**
     * Gets the value of the packageNameLength property.
     *
     */
    public int getPackageNameLength() {
        return packageNameLength;
    }

    /**
     * Sets the value of the packageNameLength property.
     *
     */
    public void setPackageNameLength(int value) {
        this.packageNameLength = value;
    }

}
