package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the BAS element. With FIELD access the annotated fields, not the accessors, define the
 * XML. Since all members are attributes there is no propOrder, as their order has no meaning.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BAS")
public class BasicMetrics {

    /**
     * Primitive ints: a missing attribute unmarshals as 0, which cannot be told apart from a real
     * 0. Each attribute is written even when its value is 0.
     */
    @XmlAttribute(name = "CW", required = true)
    protected int commentWords;
    @XmlAttribute(name = "EW", required = true)
    protected int executableWords;
    @XmlAttribute(name = "EX", required = true)
    protected int exceptionCount;
    /**
     * LB, LO and LC are independent attributes; nothing here sums them or checks them against each
     * other.
     */
    @XmlAttribute(name = "LB", required = true)
    protected int blankLines;
    @XmlAttribute(name = "LO", required = true)
    protected int otherLines;
    /**
     * MN and ND are stored separately. The setters take each value as given, with no check that
     * one bounds the other.
     */
    @XmlAttribute(name = "MN", required = true)
    protected int maxNesting;
    @XmlAttribute(name = "ND", required = true)
    protected int nestingDepth;
    @XmlAttribute(name = "NR", required = true)
    protected int returnCount;
    @XmlAttribute(name = "UD", required = true)
    protected int uniqueDeclarations;
    @XmlAttribute(name = "UR", required = true)
    protected int uniqueReferences;
    @XmlAttribute(name = "ST", required = true)
    protected int statements;
    @XmlAttribute(name = "TN", required = true)
    protected int tokenCount;
    @XmlAttribute(name = "LC", required = true)
    protected int logicalLines;

    /**
     * Gets the value of the commentWords property.
     *
     */
    public int getCommentWords() {
        return commentWords;
    }

    /**
     * Sets the value of the commentWords property.
     *
     */
    public void setCommentWords(int value) {
        // Setters accept any int, negatives included, and store it unchanged.
        this.commentWords = value;
    }

    /**
     * Gets the value of the executableWords property.
     *
     */
    public int getExecutableWords() {
        return executableWords;
    }

    /**
     * Sets the value of the executableWords property.
     *
     */
    public void setExecutableWords(int value) {
        this.executableWords = value;
    }

    /**
     * Gets the value of the exceptionCount property.
     *
     */
    public int getExceptionCount() {
        return exceptionCount;
    }

    /**
     * Sets the value of the exceptionCount property.
     *
     */
    public void setExceptionCount(int value) {
        this.exceptionCount = value;
    }

    /**
     * Gets the value of the blankLines property.
     *
     */
    public int getBlankLines() {
        return blankLines;
    }

    /**
     * Sets the value of the blankLines property.
     *
     */
    public void setBlankLines(int value) {
        this.blankLines = value;
    }

    /**
     * Gets the value of the otherLines property.
     *
     */
    public int getOtherLines() {
        return otherLines;
    }

    /**
     * Sets the value of the otherLines property.
     *
     */
    public void setOtherLines(int value) {
        this.otherLines = value;
    }

    /**
     * Gets the value of the maxNesting property.
     *
     */
    public int getMaxNesting() {
        return maxNesting;
    }

    /**
     * Sets the value of the maxNesting property.
     *
     */
    public void setMaxNesting(int value) {
        this.maxNesting = value;
    }

    /**
     * Gets the value of the nestingDepth property.
     *
     */
    public int getNestingDepth() {
        return nestingDepth;
    }

    /**
     * Sets the value of the nestingDepth property.
     *
     */
    public void setNestingDepth(int value) {
        this.nestingDepth = value;
    }

    /**
     * Gets the value of the returnCount property.
     *
     */
    public int getReturnCount() {
        return returnCount;
    }

    /**
     * Sets the value of the returnCount property.
     *
     */
    public void setReturnCount(int value) {
        this.returnCount = value;
    }

    /**
     * Gets the value of the uniqueDeclarations property.
     *
     */
    public int getUniqueDeclarations() {
        return uniqueDeclarations;
    }

    /**
     * Sets the value of the uniqueDeclarations property.
     *
     */
    public void setUniqueDeclarations(int value) {
        this.uniqueDeclarations = value;
    }

    /**
     * Gets the value of the uniqueReferences property.
     *
     */
    public int getUniqueReferences() {
        return uniqueReferences;
    }

    /**
     * Sets the value of the uniqueReferences property.
     *
     */
    public void setUniqueReferences(int value) {
        this.uniqueReferences = value;
    }

    /**
     * Gets the value of the statements property.
     *
     */
    public int getStatements() {
        return statements;
    }

    /**
     * Sets the value of the statements property.
     *
     */
    public void setStatements(int value) {
        this.statements = value;
    }

    /**
     * Gets the value of the tokenCount property.
     *
     */
    public int getTokenCount() {
        return tokenCount;
    }

    /**
     * Sets the value of the tokenCount property.
     *
     */
    public void setTokenCount(int value) {
        this.tokenCount = value;
    }

    /**
     * Gets the value of the logicalLines property.
     *
     */
    public int getLogicalLines() {
        return logicalLines;
    }

    /**
     * Sets the value of the logicalLines property.
     *
     */
    public void setLogicalLines(int value) {
        this.logicalLines = value;
    }

}
