/*
 * Holds four line counters for one unit of code; callers set or increase them, and a parent record
 * can absorb a child's counts through add. Code and comment totals are computed on each call
 * rather than stored, so they always match the current counters.
 */
package com.dalmevel.jhawk.parser.support;

import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;

/**
 * Line tallies for a record: total, blank and comment lines (inside and outside the body). Code
 * lines are what is left of the total.
 */
public class LinesOfCodeRecord implements LinesOfCodeRecordInterface
 { int totalLines = 0;
   int blankLines = 0;
   int insideCommentLines = 0;
   int outsideCommentLines = 0;

   /**
    * Example: total 20, blank 3, inside 2, outside 4 gives 20 - (6 + 3) = 11; nothing clamps the
    * result, so counts larger than the total give a negative value.
    */
   @Override
   public int getTotalCodeLines() { return totalLines - ( getTotalCommentLines() + blankLines ); }
   @Override
   public int getTotalLines() { return totalLines; }
   @Override
   public void setTotalLines( int value ) { totalLines = value; }
   @Override
   public int getBlankLines() { return blankLines; }
   @Override
   public void setBlankLines( int value ) { blankLines = value; }
   @Override
   public int getCommentLinesInside() { return insideCommentLines; }
   @Override
   public void setCommentLinesInside( int value ) { insideCommentLines = value; }
   @Override
   public int getCommentLinesOutside() { return outsideCommentLines; }
   @Override
   public void setCommentLinesOutside( int value ) { outsideCommentLines = value; }
   @Override
   public void increaseTotalLines( int value ) { totalLines += value; }
   @Override
   public void increaseCommentLinesOutside( int value ) { outsideCommentLines += value; }
   @Override
   public void increaseCommentLinesInside( int value ) { insideCommentLines += value; }
   @Override
   public void increaseBlankLines( int value ) { blankLines += value; }
   @Override
   public int getTotalCommentLines() { return insideCommentLines + outsideCommentLines; }

   /**
    * Only the four stored counters are summed, because the derived totals follow from them:
    * merging records of 10 and 5 total lines gives 15.
    */
   @Override
   public void add( LinesOfCodeRecordInterface other )
    { increaseTotalLines( other.getTotalLines() );
      increaseBlankLines( other.getBlankLines() );
      increaseCommentLinesInside( other.getCommentLinesInside() );
      increaseCommentLinesOutside( other.getCommentLinesOutside() );
    }
 }
