package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import java.util.Comparator;

public class NameComparator implements Comparator<ClassInfo>{
    
  public  NameComparator() {
    
  }
  
   @Override
   public int compare(ClassInfo o1, ClassInfo o2) {
    // Case-sensitive String ordering, so "Zeta" sorts before "alpha".
    return o1.getName().compareTo(o2.getName());
  }
}
