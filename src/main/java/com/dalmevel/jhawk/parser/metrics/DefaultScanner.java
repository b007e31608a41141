/*
 * Tallies tokens and operators on two parallel tracks. Each count call bumps a running total and
 * records the string in a set, and reset turns each set's size into that track's distinct count.
 * Because reset drops both sets, all counting must happen before reset. The distinct counts read
 * zero until then unless addRange or setRange sets them. addRange overwrites all four totals,
 * while setRange adds to them.
 */
package com.dalmevel.jhawk.parser.metrics;

import com.dalmevel.jhawk.parser.records.TokenStatistics;

import java.util.HashSet;
import java.util.Set;

public class DefaultScanner implements TokenStatistics
 { private Set<String> secondNames = new HashSet<>();
   private Set<String> firstNames = new HashSet<>();
   private int firstCount = 0;
   private int secondCount = 0;
   private int secondUniqueCount = 0;
   private int firstUniqueCount = 0;

   @Override
   public void countToken(String token)
    { firstNames.add(token);
      ++firstCount;
    }

   @Override
   public void countOperator(String op)
    { secondNames.add(op);
      ++secondCount;
    }

   @Override
   public int getTokenCount()
    { return firstCount;
    }

   @Override
   public int getLineCount()
    { return secondCount;
    }

   @Override
   public int getOperatorCount()
    { return firstUniqueCount;
    }

   @Override
   public int getKeywordCount()
    { return secondUniqueCount;
    }

   @Override
   public void reset()
    { if (firstNames != null)
       { firstUniqueCount = firstNames.size();
         firstNames.clear();
         firstNames = null;
       }

      if (secondNames != null)
       { secondUniqueCount = secondNames.size();
         secondNames.clear();
         secondNames = null;
       }
    }

   @Override
   public void addRange(int count, int tokens, int unique, int ops)
    { secondCount = count;
      firstCount = tokens;
      secondUniqueCount = unique;
      firstUniqueCount = ops;
    }

   @Override
   public void setRange(int count, int tokens, int unique, int ops)
    { secondCount += count;
      firstCount += tokens;
      secondUniqueCount += unique;
      firstUniqueCount += ops;
    }
 }
