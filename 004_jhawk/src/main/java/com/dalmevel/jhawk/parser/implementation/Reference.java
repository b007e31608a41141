/*
 * Names a type, optionally tied to a declaring class, and builds its dotted qualified name from
 * the two. A reference with no declaring class counts as unqualified, and its qualified name is
 * then just its simple name.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassEntry;

public class Reference implements com.dalmevel.jhawk.model.types.TypeRef{
  public String       name,
          qualifiedName;

  public com.dalmevel.jhawk.model.types.NameRef        declaringClass;
  public ClassEntry owner;


  public Reference(String name, com.dalmevel.jhawk.model.types.NameRef owner) {
    this.name=name;
    this.declaringClass=owner;
  }

  public Reference(ClassEntry c,  String name) {
    this.owner=c;
    this.name=name;
  }

  public Reference() {
  }

  @Override
  public boolean  isUnqualified() {
    return declaringClass==null;
  }

  @Override
  public String   getName() {
    return name;
  }

  @Override
  public void setName(String name) {
    this.name=name;
  }

  @Override
  public String   getDeclaringClassName() {
    if (declaringClass==null)
      return null;
    return declaringClass.getName();
  }

  @Override
  public void setDeclaringClass(com.dalmevel.jhawk.model.types.NameRef owner) {
    this.declaringClass=owner;
  }

  @Override
  public String   getQualifiedName() {
    if (qualifiedName!=null)
      return qualifiedName;
    if (getDeclaringClassName()==null)
      return getName();
    // The qualified name is cached on first use, so later setName or setDeclaringClass calls do
    // not change what this returns. Example: name Inner with declaring class Outer gives
    // Outer.Inner.
    qualifiedName = getDeclaringClassName()+"."+getName();
    return qualifiedName;
  }

  @Override
  public ClassEntry     getOwner() {
    return owner;
  }

  @Override
  public void               setOwner(ClassEntry e) {
    this.owner=e;
  }

  @Override
  public String             toString() {
    return getQualifiedName();
  }

  @Override
  public int compareTo(com.dalmevel.jhawk.model.types.TypeRef v){
    // unqualified references are compared by simple name only
    if (isUnqualified() || v.isUnqualified()) {
      // Example: Outer.Inner compared with an unqualified Inner compares Inner with Inner and
      // returns 0.
      return getName().compareTo(v.getName());
    }
    return getQualifiedName().compareTo(v.getQualifiedName());
  }

  @Override
  public boolean isExternal() {
    return false;
  }

  @Override
  public com.dalmevel.jhawk.model.types.NameRef getDeclaringClass() {
    return declaringClass;
  }
}
