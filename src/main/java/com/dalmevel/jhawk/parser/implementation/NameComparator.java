/*
 * Orders package records by their getName values, for sorting records or keeping them in sorted
 * collections.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import java.util.Comparator;

public class NameComparator implements Comparator<ParserPackageRecordInterface>{
    
  public  NameComparator() {
    
  }
  
   /**
    * A null record or a null name on either side throws NullPointerException.
    */
   @Override
   public int compare(ParserPackageRecordInterface o1, ParserPackageRecordInterface o2) {
    // Case-sensitive String ordering, so "Zeta" sorts before "alpha".
    return o1.getName().compareTo(o2.getName());
  }
}
