/*
 * Collects index ranges as IntPair entries, either one at a time or copied from another
 * CommentsRecord, and hands them on to class, method or package records. Each hand-off copies
 * every stored range into the target. When flush is true it also swaps in a fresh empty list, so
 * later ranges start over. currentIndex is only stored and returned and plays no part in the other
 * methods.
 */
package com.dalmevel.jhawk.parser.metrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CommentsRecord;
import com.dalmevel.jhawk.parser.records.IndexRange;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;

import java.util.ArrayList;

public class EntryList implements CommentsRecord
 { ArrayList<IndexRange> entries = new ArrayList<>();
   /**
    * Starts at -1 until a caller sets it.
    */
   int currentIndex = -1;

   public int getCurrentIndex() { return currentIndex; }
   public void setCurrentIndex( int value ) { currentIndex = value; }

   @Override
   public void addRange(int start, int end)
    { IntPair pair = new IntPair(start,end);
      entries.add(pair);
    }

   @Override
   public void addAll(CommentsRecord comments)
    { for (IndexRange pair : comments.getComments())
       addRange(pair.getStart(),pair.getEnd());
    }

   @Override
   public void addClassComments(ClassRecord classRecord,boolean flush)
    { for (IndexRange pair : entries)
       classRecord.addRange(pair.getStart(),pair.getEnd());
      if (flush)
         flushComments();
    }

   @Override
   public void addMethodComments(MethodRecord methodRecord,boolean flush)
    { for (IndexRange pair : entries)
       methodRecord.addRange(pair.getStart(),pair.getEnd());
      if (flush)
         flushComments();
    }

   @Override
   public void addPackageComments(PackageRecord packageRecord,boolean flush)
    { for (IndexRange pair : entries)
       packageRecord.addRange(pair.getStart(),pair.getEnd());
      if (flush)
         flushComments();
    }

    @Override
    public void flushComments()
     { entries = new ArrayList<>();
     }

   @Override
   public int getCommentCount()
    { int sum = 0;
      for (IndexRange pair : entries)
         { sum += pair.getEnd();
         }
      return sum;
    }

    @Override
    public int getLineCount()
     { int count = 0;
       for (IndexRange pair : entries)
          { if (pair.getStart() != 3)
              count += pair.getEnd();
          }
       return count;
     }

    @Override
    public String toString()
     { StringBuffer buff = new StringBuffer("");
       for (IndexRange pair : entries)
          buff.append(pair + "\n");
       return buff.toString();
     }

    @Override
    public ArrayList<IndexRange> getComments() { return entries; }

    @Override
    public boolean isEmpty() { return entries.isEmpty(); }
 }
