/*
 * A MethodInfo marked as a ConstructorInfo; its named constructor explicitly sets the three
 * nesting-depth counters to zero.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.ConstructorInfo;

public class ZeroedMethodInfo extends MethodInfo implements ConstructorInfo{
  
  public ZeroedMethodInfo(){
    super();
  }
  public ZeroedMethodInfo(String name,  ClassEntry owner){
    super(name, owner);
    currentDepth=0;
    maxDepth=0;
    totalDepth=0;
  }
  
}
