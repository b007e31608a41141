/*
 * Mutable pair of ints used as an IndexRange, with first as start and second as end and no check
 * that start comes before end. toString shows the start with the end in parentheses, such as 4(9).
 * The no-argument constructor leaves both values at zero.
 */
package com.dalmevel.jhawk.parser.metrics;

import com.dalmevel.jhawk.parser.records.IndexRange;

public class IntPair implements IndexRange
 { int first;
   int second;

   public IntPair(int start, int end)
    { this.first = start;
      this.second = end;
    }

   public IntPair() {}

   @Override
   public int getStart() { return this.first; }
   @Override
   public void setStart(int value) { this.first = value; }

   @Override
   public int getEnd() { return this.second; }
   @Override
   public void setEnd(int value) { this.second = value; }

   @Override
   public String toString()
    { return this.first + "(" + this.second + ")";
    }
 }
