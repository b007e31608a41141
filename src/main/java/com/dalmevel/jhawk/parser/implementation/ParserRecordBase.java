/*
 * Tallies comments for one record under four numeric types, keeping a count per type in separate
 * fields and the lines per type in a four-slot array. addComment sends single comments through
 * addComments, which updates both tallies, and the getters sum or read them back. Method count is
 * 0, while complexity and the unknown value are -1.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageLevelRecordInterface;

public class ParserRecordBase extends ParserBasicRecord implements ParserPackageLevelRecordInterface {
    /**
     * Indexed by comment type 0 to 3; slot 3 is filled by addComments but neither line getter
     * reads it.
     */
    protected int[] commentLineCounts = new int[4];
    protected int commentCountType0 = 0;
    protected int commentCountType1 = 0;
    protected int commentCountType2 = 0;
    protected int commentCountType3 = 0;


    public ParserRecordBase() {
        super();
    }

    public ParserRecordBase(String name) {
        super(name);
    }

    @Override
    public void addComment(int type, int lines) {
        // Counts one comment of the given type spanning the given lines; for example,
        // addComment(2, 5) adds 1 to the type 2 count and 5 to commentLineCounts[2].
        addComments(type, 1, lines);
    }

    /**
     * Types 0 to 3 keep separate comment counts. Line counts go into commentLineCounts indexed by
     * the same type.
     */
    @Override
    public void addComments(int type, int count, int lines) {
        switch (type) {
            case 0:
                commentCountType0 += count;
                break;
            case 1:
                commentCountType1 += count;
                break;
            case 2:
                commentCountType2 += count;
                break;
            case 3:
                commentCountType3 += count;
                break;
            default:
                System.out.println("Unknown Comment type " + type + " adding Comment to class");
                // Returning here skips the array update, so a type such as 4 or -1 never indexes
                // outside the four slots.
                return;
        }
        commentLineCounts[type] += lines;
    }

    @Override
    public String[] getMetricLabels() {
        // Returns null rather than an empty array, so callers must check before iterating.
        return null;
    }

    @Override
    public String[] getMetricValues() {
        return null;
    }

    @Override
    public int numberOfComments() {
        // Includes type 3, unlike numberOfCommentLines.
        return commentCountType0 + commentCountType1 + commentCountType2 + commentCountType3;
    }

    /**
     * Sums lines for types 0 to 2 only; type 3 lines are not included in this total.
     */
    @Override
    public int numberOfCommentLines() {
        return commentLineCounts[0] +
                commentLineCounts[1] +
                commentLineCounts[2];
    }

    @Override
    public int numberOfCommentsOfType(int type) {
        switch (type) {
            case 0:
                return commentCountType0;
            case 1:
                return commentCountType1;
            case 2:
                return commentCountType2;
            case 3:
                return commentCountType3;
            default:
                // Unknown types, negatives included, read as 0 rather than failing.
                return 0;
        }
    }

    /**
     * Gives 0 for any type outside 0 to 2, type 3 included.
     */
    @Override
    public int numberOfCommentLinesOfType(int type) {
        if (type > -1 && type < 3)
            return commentLineCounts[type];
        else
            return 0;
    }

    /**
     * Records at this level hold no methods of their own.
     */
    @Override
    public int numberOfMethods() {
        return 0;
    }

    public int getUnknownValue() {
        return -1;
    }

    @Override
    public long getTotalCyclomaticComplexity() {
        // Uses the same -1 as getUnknownValue, since these records hold no methods to measure.
        return -1L;
    }

    @Override
    public int getMaximumCyclomaticComplexity() {
        return -1;
    }
}
