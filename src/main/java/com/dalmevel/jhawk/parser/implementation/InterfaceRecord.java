/*
 * Represents a Java interface as a class record that always reports itself as public and as an
 * interface. Names in its extends clause are stored as its interfaces: addExtends splits a
 * comma-separated clause and stores the trimmed names, and getExtendsList and getNumberOfExtends
 * read that same interface list.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.Vector;

/**
 * An interface record: the names in its extends clause are kept as its interfaces.
 */
public class InterfaceRecord extends ClassRecord implements ParserInterfaceRecordInterface {

/**
 * The number of types that this interface is a subclass of
 */
	protected int extendsCount = -1;

  public InterfaceRecord() {
	  super();
  }

  public InterfaceRecord(String name) {
	  super(name);
  }

  public InterfaceRecord(String name, ParserPackageRecordInterface parent) {
	  super(name,parent);
  }

  public InterfaceRecord(String name, ParserPackageRecordInterface parent, Vector<String> modifiers, Vector<String> imports) {
	super(name, parent, modifiers, imports);
  }

/**
 * This is an InterfaceRecord therefore it is public
 */
  @Override
  public boolean isPublic() {
	return true;
  }

  @Override
  public boolean isInterface() {
	return true;
  }

  @Override
  public  void addExtends(String extended){
	if (extended != null && extended.length() >0) {
  	    // Example: "A, B" splits into "A" and " B", which are trimmed to "A" and "B"; a null or
  	    // empty string skips this block and leaves the interfaces as they were.
  	    String[] superTypes =  extended.split("[,]");
		Vector<String> extendsList = new Vector<String>();
		for (String element:superTypes) {
			extendsList.add(trimSpaces(element));
		}
		setInterfaces(extendsList);
	}
  }

  @Override
  public void addExtend(String extended){
	addImplements(extended);
  }

  @Override
  public Vector<String> getExtendsList(){
    return interfaceNames;
  }

  @Override
  public ClassReferenceInterface getSuperclass(){
	  // Prints a message and returns null, so callers asking any record for a superclass must
	  // handle null here.
	  System.out.println("Interfaces do not have a superclass they have an extends list");
	  return null;
  }

  @Override
  public int getNumberOfExtends() {
		if (extendsCount == -1) 
			extendsCount =  getSize(interfaceNames);
		return extendsCount;
  }
}
