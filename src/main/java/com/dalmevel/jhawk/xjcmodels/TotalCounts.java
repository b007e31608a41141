package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the TOTC element. With FIELD access JAXB reads and writes the fields directly, so the
 * accessors below play no part in the XML. There is no propOrder because every member is an
 * attribute, and attribute order carries no meaning.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TOTC")
public class TotalCounts {

    /**
     * All counts are primitive ints. An absent attribute unmarshals as 0 rather than failing, and
     * every attribute is always written, even at 0. The required flag only shows in a generated
     * schema.
     */
    @XmlAttribute(name = "NM", required = true)
    protected int methodCount;
    /**
     * The name strings define the XML format. A field can be renamed freely, but changing a name
     * string means existing files no longer load into that field.
     */
    @XmlAttribute(name = "NS", required = true)
    protected int statementCount;
    @XmlAttribute(name = "NHM", required = true)
    protected int hiddenMethodCount;
    @XmlAttribute(name = "NIM", required = true)
    protected int inheritedMethodCount;
    @XmlAttribute(name = "NNS", required = true)
    protected int nestedStatementCount;
    @XmlAttribute(name = "SUP", required = true)
    protected int superClassCount;
    @XmlAttribute(name = "SUB", required = true)
    protected int subClassCount;
    /**
     * Field names do not follow the attribute names: SCR is staticCount and NCR is reachCount.
     * Match XML to code by the name string.
     */
    @XmlAttribute(name = "SCR", required = true)
    protected int staticCount;
    @XmlAttribute(name = "NCR", required = true)
    protected int reachCount;
    @XmlAttribute(name = "NIC", required = true)
    protected int innerClassCount;
    @XmlAttribute(name = "TC", required = true)
    protected int totalClassCount;
    @XmlAttribute(name = "MC", required = true)
    protected int memberCount;
    @XmlAttribute(name = "NQU", required = true)
    protected int queryCount;
    @XmlAttribute(name = "NCO", required = true)
    protected int commentCount;

    /**
     * Gets the value of the methodCount property.
     *
     */
    public int getMethodCount() {
        return methodCount;
    }

    /**
     * Sets the value of the methodCount property.
     *
     */
    public void setMethodCount(int value) {
        // No range check is made; any int, negatives included, is stored and written as given.
        this.methodCount = value;
    }

    /**
     * Gets the value of the statementCount property.
     *
     */
    public int getStatementCount() {
        return statementCount;
    }

    /**
     * Sets the value of the statementCount property.
     *
     */
    public void setStatementCount(int value) {
        this.statementCount = value;
    }

    /**
     * Gets the value of the hiddenMethodCount property.
     *
     */
    public int getHiddenMethodCount() {
        return hiddenMethodCount;
    }

    /**
     * Sets the value of the hiddenMethodCount property.
     *
     */
    public void setHiddenMethodCount(int value) {
        this.hiddenMethodCount = value;
    }

    /**
     * Gets the value of the inheritedMethodCount property.
     *
     */
    public int getInheritedMethodCount() {
        return inheritedMethodCount;
    }

    /**
     * Sets the value of the inheritedMethodCount property.
     *
     */
    public void setInheritedMethodCount(int value) {
        this.inheritedMethodCount = value;
    }

    /**
     * Gets the value of the nestedStatementCount property.
     *
     */
    public int getNestedStatementCount() {
        return nestedStatementCount;
    }

    /**
     * Sets the value of the nestedStatementCount property.
     *
     */
    public void setNestedStatementCount(int value) {
        this.nestedStatementCount = value;
    }

    /**
     * Gets the value of the superClassCount property.
     *
     */
    public int getSuperClassCount() {
        return superClassCount;
    }

    /**
     * Sets the value of the superClassCount property.
     *
     */
    public void setSuperClassCount(int value) {
        this.superClassCount = value;
    }

    /**
     * Gets the value of the subClassCount property.
     *
     */
    public int getSubClassCount() {
        return subClassCount;
    }

    /**
     * Sets the value of the subClassCount property.
     *
     */
    public void setSubClassCount(int value) {
        this.subClassCount = value;
    }

    /**
     * Gets the value of the staticCount property.
     *
     */
    public int getStaticCount() {
        return staticCount;
    }

    /**
     * Sets the value of the staticCount property.
     *
     */
    public void setStaticCount(int value) {
        this.staticCount = value;
    }

    /**
     * Gets the value of the reachCount property.
     *
     */
    public int getReachCount() {
        return reachCount;
    }

    /**
     * Sets the value of the reachCount property.
     *
     */
    public void setReachCount(int value) {
        this.reachCount = value;
    }

    /**
     * Gets the value of the innerClassCount property.
     *
     */
    public int getInnerClassCount() {
        return innerClassCount;
    }

    /**
     * Sets the value of the innerClassCount property.
     *
     */
    public void setInnerClassCount(int value) {
        this.innerClassCount = value;
    }

    /**
     * Gets the value of the totalClassCount property.
     *
     */
    public int getTotalClassCount() {
        return totalClassCount;
    }

    /**
     * Sets the value of the totalClassCount property.
     *
     */
    public void setTotalClassCount(int value) {
        this.totalClassCount = value;
    }

    /**
     * Gets the value of the memberCount property.
     *
     */
    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Sets the value of the memberCount property.
     *
     */
    public void setMemberCount(int value) {
        this.memberCount = value;
    }

    /**
     * Gets the value of the queryCount property.
     *
     */
    public int getQueryCount() {
        return queryCount;
    }

    /**
     * Sets the value of the queryCount property.
     *
     */
    public void setQueryCount(int value) {
        this.queryCount = value;
    }

    /**
     * Gets the value of the commentCount property.
     *
     */
    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Sets the value of the commentCount property.
     *
     */
    public void setCommentCount(int value) {
        this.commentCount = value;
    }

}
