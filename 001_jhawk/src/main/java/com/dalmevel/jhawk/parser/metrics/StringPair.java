/*
 * Mutable pair of strings serving as a NamedCount, whose toString joins them as "first : second".
 */
package com.dalmevel.jhawk.parser.metrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.NamedCount;

public class StringPair implements NamedCount
 { String first;
   String second;

   /**
    * The first argument becomes first and the second becomes second, with no null checks.
    */
   public StringPair(String email, String name)
    { this.first = email;
      this.second = name;
    }

   @Override
   public String getFirst() { return first; }
   @Override
   public void setFirst( String value ) { first = value; }
   @Override
   public String getSecond() { return second; }
   @Override
   public void setSecond( String value ) { second = value; }
   @Override
   public String toString() { return this.first + " : " + this.second; }
 }
