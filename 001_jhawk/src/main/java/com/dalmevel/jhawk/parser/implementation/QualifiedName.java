/*
 * Pairs a method name with the type that owns it, or with no owner, and renders it as owner, dot,
 * name. The static resolve splits a dotted call such as a.b.Foo.bar at its last two dots. It tries
 * to find the owner among the scope's nested types first. After that it searches the named
 * package, or, when no package is given, the primitive reference, then the dictionary, and finally
 * a new TypeEntry. A call without an owner segment, or whose package search fails, keeps its whole
 * text as an ownerless name.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.model.elements.MethodCall;
import com.dalmevel.jhawk.model.elements.TypeReference;
import com.dalmevel.jhawk.parser.records.ScopedRecord;

public class QualifiedName implements MethodCall
{

	/**
	 * May be null; toString then gives the name alone, and BaseParser's equivalence check matches
	 * such a call by name only.
	 */
	TypeReference owner;
	String name;

	final static String SEPARATOR = ".";
	final static int KIND_ZERO = 0;
	final static int KIND_ONE = 1;
	
	public QualifiedName(String aName, TypeReference aOwner)
	{
		owner = aOwner;
		name = aName;
	}

	@Override
	public String getName()
	{
		return name;
	}
	
	@Override
	public TypeReference getOwner()
	{
		return owner;
	}
	
	@Override
	public String toString()
	{
		String separator;
		
		separator = SEPARATOR;
		
		// Avoids a doubled dot, e.g. owner Foo with name ".bar" gives "Foo.bar" rather than
		// "Foo..bar".
		if(name.startsWith(SEPARATOR))
		{
			//the name already begins with the separator
			separator = "";
		}
		
		if(owner == null)
		{
			return name;
		}
		return owner.toString() + separator + name;
	}
	
	public static MethodCall resolve(String methodCall, ScopedRecord aScope)
	{
		//get the method name first
		String[] names = splitLastSegment(methodCall);
		String methodName = names[1];
		
		// Left as two nulls when the call has no dot, so owner stays null; e.g. "bar" yields
		// QualifiedName("bar", null).
		String[] values = new String[2];
		
		if(names[0] != null && names[0].length() > 0)
		{
			// Splits the prefix again: "a.b.Foo" gives package "a.b" and type "Foo", while "Foo"
			// gives only the type.
			values = splitLastSegment(names[0]);
		}
		
		TypeReference owner = null;
		
		if(values[1] != null)
		{
			//first check to see if this is a nested type
			owner = aScope.getNested(values[1]);
			
			if(owner == null)
			{

				//resolve using package name
				if(values[0] != null)
				{
					// With a package part only that package is searched; a miss leaves owner null,
					// so the full call text is kept as the name.
					owner = aScope.getSystem().getReferenceDictionary().findInPackage(values[1], values[0], KIND_ZERO, false);
				}					
				else
				{
					// If the scope's hasProperty accepts the type name, the dictionary's primitive
					// reference for it is tried first.
					if(aScope.hasProperty(values[1]))
					{
						owner = aScope.getSystem().getReferenceDictionary().getPrimitiveReference(values[1]);
					}
					
					if(owner == null)
					{
						//else try and resolve it
						owner = aScope.getSystem().getReferenceDictionary().findReference(aScope.getClassRecord(), values[1], values[0]);
						//create a basic type entry from string
						if(owner == null)
						{
							// Last resort, so a type-qualified call without a package part always
							// gets an owner, even for a name the dictionary does not know.
							owner = new TypeEntry();
							owner.setClassRecord(aScope.getClassRecord());
							owner.setName(values[1]);
						}
					}
				}
			}
		}
		else if(values[1] != null)
		{
			owner = aScope.getSystem().getReferenceDictionary().findReference(aScope.getClassRecord(), values[1], values[0]);
		}
		
		if (owner != null)
		{
			// Once an owner is found only the part after the last dot is kept, e.g. "Foo.bar"
			// becomes name "bar".
			return new QualifiedName(methodName, owner);
		}
		
		return new QualifiedName(methodCall, null);
	}
	
	//splits at the last dot; the part before it is null when there is no dot
	private static String[] splitLastSegment(String aLine)
	{
		// E.g. "a.b.c" gives ["a.b", "c"] and "c" gives [null, "c"].
		String[] names = new String[2];
		int index = -1;
		
		index = aLine.lastIndexOf(SEPARATOR);

		if(index > -1)
		{
			names[0] = aLine.substring(0, index);
			names[1] = aLine.substring(index + 1);
		}
		else
		{
			names[1] = aLine;
		}
		
		return names;
	}


	@Override
	public void setOwner(TypeReference aType)
	{
		owner = aType;
	}
	

	@Override
	public void setName(String aName)
	{
		name = aName;
	}
}
