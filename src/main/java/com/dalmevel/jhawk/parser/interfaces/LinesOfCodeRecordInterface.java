/*
 * Declares a tally of lines: total, blank, comment lines inside and comment lines outside. Each
 * can be set, increased, or merged from another record through add.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface LinesOfCodeRecordInterface {
    /**
     * getTotalCodeLines and getTotalCommentLines have no setters, so their values come only from
     * the implementation, not from direct assignment.
     */
    public int getTotalCodeLines();

    public int getTotalLines();

    public void setTotalLines(int i);

    public int getBlankLines();

    public void setBlankLines(int i);

    public int getCommentLinesInside();

    public void setCommentLinesInside(int i);

    public int getCommentLinesOutside();

    public void setCommentLinesOutside(int i);

    public void increaseTotalLines(int total);

    public void increaseCommentLinesOutside(int outCom);

    public void increaseCommentLinesInside(int inCom);

    public void increaseBlankLines(int blanks);

    public void add(LinesOfCodeRecordInterface locObj);

    public int getTotalCommentLines();

}
