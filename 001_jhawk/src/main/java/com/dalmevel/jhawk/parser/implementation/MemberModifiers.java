/*
 * Describes a named member of an owner type and answers access questions by looking for exact
 * modifier words in the vector it was built with. isConstant needs public, static and final
 * together, and isPackageConstant is false for every member.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.model.elements.InstanceVariable;
import com.dalmevel.jhawk.model.elements.TypeReference;

import java.util.Iterator;
import java.util.Vector;

/**
 * used to test access
 */
public class MemberModifiers extends BoundReference implements InstanceVariable
{
	/**
	 * Modifier keywords as given; null is treated as having none.
	 */
	Vector<String> modifiers = null;

	public MemberModifiers(String name, TypeReference owner, Vector<String> modifiers)
	{
		super(name, owner);
		this.modifiers = modifiers;
	}

	@Override
	public Vector<String> getModifiers()
	{
		return modifiers;
	}


	@Override
	public boolean isPublic()
	{

		return hasModifier("public");
	}

	@Override
	public boolean isPrivate()
	{
		return hasModifier("private");
	}

	@Override
	public boolean isStatic()
	{
		return hasModifier("static");
	}

	@Override
	public boolean isFinal()
	{
		return hasModifier("final");
	}

	@Override
	public boolean isConstant()
	{

		// E.g. "public static final" gives true, but "private static final" gives false.
		return isPublic() && isStatic() && isFinal();
	}

	@Override
	public boolean isPackageConstant()
	{
		return false;
	}

	/**
	 * Exact, case-sensitive comparison, so "Public" does not count.
	 */
	private boolean hasModifier(String modifier)
	{
		if(modifiers == null)
		{
			return false;
		}

		for(Iterator it = modifiers.iterator(); it.hasNext();)
		{
			String temp = (String)it.next();
			if(temp.equals(modifier))
			{
				return true;
			}
		}

		return false;
	}
}
