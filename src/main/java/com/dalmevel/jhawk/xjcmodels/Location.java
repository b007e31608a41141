package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * LOC element with five int attributes. Because the fields are primitives, each missing attribute
 * reads as 0 rather than null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "LOC")
public class Location {

    /**
     * The setters store any int given. Nothing here keeps topLine at or below bottomLine, or
     * startColumn at or below endColumn.
     */
    @XmlAttribute(name = "TL", required = true)
    protected int topLine;
    @XmlAttribute(name = "BL", required = true)
    protected int bottomLine;
    @XmlAttribute(name = "CI", required = true)
    protected int startColumn;
    @XmlAttribute(name = "CO", required = true)
    protected int endColumn;
    @XmlAttribute(name = "LO", required = true)
    protected int lineOffset;

    /**
     * Gets the value of the topLine property.
     *
     */
    public int getTopLine() {
        return topLine;
    }

    /**
     * Sets the value of the topLine property.
     *
     */
    public void setTopLine(int value) {
        this.topLine = value;
    }

    /**
     * Gets the value of the bottomLine property.
     *
     */
    public int getBottomLine() {
        return bottomLine;
    }

    /**
     * Sets the value of the bottomLine property.
     *
     */
    public void setBottomLine(int value) {
        this.bottomLine = value;
    }

    /**
     * Gets the value of the startColumn property.
     *
     */
    public int getStartColumn() {
        return startColumn;
    }

    /**
     * Sets the value of the startColumn property.
     *
     */
    public void setStartColumn(int value) {
        this.startColumn = value;
    }

    /**
     * Gets the value of the endColumn property.
     *
     */
    public int getEndColumn() {
        return endColumn;
    }

    /**
     * Sets the value of the endColumn property.
     *
     */
    public void setEndColumn(int value) {
        this.endColumn = value;
    }

    /**
     * Gets the value of the lineOffset property.
     *
     */
    public int getLineOffset() {
        return lineOffset;
    }

    /**
     * Sets the value of the lineOffset property.
     *
     */
    public void setLineOffset(int value) {
        this.lineOffset = value;
    }

}
