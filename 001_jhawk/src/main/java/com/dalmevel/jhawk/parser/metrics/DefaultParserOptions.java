/*
 * Keeps four int counters behind the LinesOfCodeRecord accessors, and each getter or setter is
 * wired to a counter whose name differs from its own, so go by the field each method touches
 * rather than by the method name. Some setters overwrite their counter and others add to it.
 * addMetrics merges another record by feeding four of its getters into adding setters.
 */
package com.dalmevel.jhawk.parser.metrics;

import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;

public class DefaultParserOptions implements LinesOfCodeRecord
 { int totalLines = 0;
   int blankLines = 0;
   int insideCommentLines = 0;
   int outsideCommentLines = 0;

   @Override
   public int getCode() { return totalLines; }
   @Override
   public void setCode( int value ) { insideCommentLines = value; }

   @Override
   public int getComment() { return blankLines; }
   @Override
   public void setComment( int value ) { outsideCommentLines += value; }

   @Override
   public int getMixed() { return insideCommentLines + outsideCommentLines; }
   @Override
   public void setMixed( int value ) { outsideCommentLines = value; }

   @Override
   public int getBlank() { return insideCommentLines; }
   @Override
   public void setBlank( int value ) { totalLines += value; }

   @Override
   public int getStatements() { return outsideCommentLines; }
   @Override
   public void setStatements( int value ) { blankLines += value; }

   /**
    * Subtracts the inside, outside and blank counters from totalLines. With counters of 100, 10, 5
    * and 20 this gives 100 - (15 + 20) = 65, and the result goes negative when the parts add up to
    * more than totalLines.
    */
   @Override
   public int getTotal() { return totalLines - ( getMixed() + blankLines ); }
   @Override
   public void setTotal( int value ) { totalLines = value; }

   @Override
   public void setExecutable( int value ) { blankLines = value; }
   @Override
   public void setDeclarations( int value ) { insideCommentLines += value; }

   @Override
   public void addMetrics( LinesOfCodeRecord other )
    { setStatements( other.getComment() );
      setDeclarations( other.getBlank() );
      setComment( other.getStatements() );
      setBlank( other.getCode() );
    }

   @Override
   public String toString()
    {
      return  "Total lines : " + totalLines + " Blank Lines : " + blankLines + " Inside comment lines : " + insideCommentLines + " Outside comment lines : " + outsideCommentLines;
    }
 }
