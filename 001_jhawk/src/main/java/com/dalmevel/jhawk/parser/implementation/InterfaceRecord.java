package com.dalmevel.jhawk.parser.implementation;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.references.model.TypeReference;

public class InterfaceRecord extends JavaClassRecord implements com.dalmevel.jhawk.parser.records.InterfaceRecord {
/**
 * This is a List of all the Ids used in the extends statement of an interface
 * 
 */
	Vector<String> extendsList = null;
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
  public InterfaceRecord(String name,com.dalmevel.jhawk.parser.records.PackageRecord parent) {
	  super(name,parent);
  }
  public InterfaceRecord(String name, com.dalmevel.jhawk.parser.records.PackageRecord parent, Vector<String> extendsList,Vector<String> interfaces) {
	super(name, parent, extendsList, interfaces);
  }
/**
 * This is an InterfaceRecord therefore it is public
 */
  @Override
  public boolean isPublic() {
	return true;
  }
  @Override
  public  void addExtends(String extended){
	if (extended != null && extended.length() >0) {
  	    // The extends clause is split on commas and each part is trimmed. Each call replaces the
  	    // previous list, and null or empty input leaves it unchanged.
  	    String[] superTypes =  extended.split("[,]");
		extendsList = new Vector<String>();
		for (String element:superTypes) {
			extendsList.add(trimSpaces(element));
		}
	}
  }
  @Override
  public void addImplements(String extended){
	// Implemented names share the extends list, which is created on first use.
	if (extendsList == null) {
		extendsList = new Vector<String>();
	}
    extendsList.add(extended);
  }
  @Override
  public Vector<String> getInterfaces(){
    return extendsList;
  }
  // Searches the first extended type known to the system
  @Override
  public  TypeReference findTypeInHierarchy(String padding, boolean is_method){
	  if (extendsList == null) return null;
	  for (String next:extendsList) {
		if (next == getFullClassName()) return null; // reference comparison, not string contents
	  	// The first listed type that the system knows decides the result, and later entries are
	  	// not examined.
	  	if (getSystem().getClassByName(next) != null) {
		  return getSystem().getClassByName(next).getInnerClass(padding, is_method);
	  	}
	  }
	  return null;
  }  
  @Override
  public TypeReference getOuterClass(){
	  System.out.println("Interfaces do not have a superclass they have an extends list");
	  return null;
  }
	/**
	 * This returns all the types this interface extends, directly or through its parents
	 */
	@Override
	public TreeSet<TypeReference> getImportedTypes() {
		// Without a system nothing is cached, so a later call can still compute the set.
		if (getSystem() == null) return new TreeSet<>();
		// The set is computed once. Names that do not resolve are skipped, and each resolved type
		// is added together with what findReferences returns for it.
		if (superClasses == null) {
			superClasses = new TreeSet<>();
			if (extendsList != null) {
				Iterator<String> extendsIt = extendsList.iterator();
				while(extendsIt.hasNext()) {
					String superClass = extendsIt.next();
					TypeReference typeReference = getSystem().getReferenceDictionary().resolve(this,superClass,null);
					if (typeReference != null) {
						superClasses.addAll(getSystem().findReferences(typeReference));
						superClasses.add(typeReference);
					}
				}							
			}
		}
		return superClasses;
	}
  @Override
  public void close(){
	  if (extendsList != null) {
		  // Names that resolve to a type inside the system are replaced by their full names.
		  // External or unresolved names are kept as written. This runs before the superclass
		  // close.
		  Vector<String> names = new Vector<String>();
		  Iterator<String> extendsIt = extendsList.iterator();
		  while (extendsIt.hasNext()){
			  String  extendsName =  extendsIt.next();
			  TypeReference  extendsRefernence = getSystem().getReferenceDictionary().resolve(this,extendsName,null);
			  if (extendsRefernence != null && ! extendsRefernence.isExternal() )
				  names.add(extendsRefernence.getFullName());
			  else
				  names.add(extendsName);
			  }
			  extendsList = names;
		  }
	  super.close();
  }
  @Override
  public int getNestingLevel() {
		// The size is counted once and cached, so later additions to the list do not change it.
		if (extendsCount == -1) 
			extendsCount =  getInterfaces().size();
		return extendsCount;
  }
}
