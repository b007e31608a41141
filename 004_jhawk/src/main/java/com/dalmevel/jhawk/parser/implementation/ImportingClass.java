/*
 * A ClassElement that also serves as an import entry, collecting names in insertion order; isValid
 * always answers true.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassInfo;
import com.dalmevel.jhawk.parser.model.ImportEntry;
import java.util.Vector;

public class ImportingClass extends ClassElement implements ImportEntry {
  
  /**
   * Duplicates are kept, and getNames hands out this same vector, so changes made by callers show
   * up here.
   */
  Vector<String>  names = new Vector<String>();
  
  public ImportingClass(String name, ClassInfo c, Vector<String> imports, Vector<String> strays) {
    super(name, c, imports, strays);
  }
  
  public ImportingClass(String name, ClassInfo c) {
    super(name, c);
  }
  
  public ImportingClass(String name) {
    super(name);
  }
    
  public ImportingClass() {
    super();
  }
  
  public boolean isValid() {
    return true;
  }
  
  @Override
  public void     addName(String name) {
    names.add(name);
  }
  
  @Override
  public Vector<String>   getNames() {
    return names;
  }
    
}
