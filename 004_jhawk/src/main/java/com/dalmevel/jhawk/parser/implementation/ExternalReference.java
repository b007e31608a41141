/*
 * A type reference built from a bare name that always reports itself as external.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ExternalTypeRef;

public class ExternalReference extends Reference implements ExternalTypeRef{
  
  
  @Override
  public boolean isExternal() {
    return true;
  }
  
  public ExternalReference(String name) {
    super();
    this.name=name;
  }
  
}
