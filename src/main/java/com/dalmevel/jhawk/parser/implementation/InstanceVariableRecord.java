/*
 * Records an instance variable declared in a class. Name and type are handed to the superclass,
 * and the declared modifier keywords are kept as a list of strings. Each visibility or storage
 * query scans that list for one exact keyword through hasModifier, and a null list answers false
 * to every query.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;

import java.util.Vector;

public class InstanceVariableRecord extends NamedVariableReference implements VariableInfo {
	
	/**
	 * Null means no modifiers were supplied; hasModifier treats it like an empty list.
	 */
	Vector<String> modifiers = null;
	
	public InstanceVariableRecord(String name, ClassReferenceInterface type, Vector<String> modifiers) {
		super(name, type);
		this.modifiers = modifiers;		
	}

	@Override
	public Vector<String> getModifiers() {
		return modifiers;
	}
	
	@Override
	public boolean isPublic() {
		return hasModifier("public");
	}
	
	@Override
	public boolean isInstanceVariable() {
		return true;
	}

	@Override
	public boolean isPrivate() {
		return hasModifier("private");
	}

	@Override
	public boolean isStatic() {
		return hasModifier("static");
	}

	@Override
	public boolean isFinal() {
		return hasModifier("final");
	}

	/**
	 * True when the variable is declared public, static and final
	 */
	@Override
	public boolean isArray() {
		return isPublic() && isStatic() && isFinal();
	}
	
	/**
	 * Matching is exact and case-sensitive, so "Public" or " public" do not count. Duplicate
	 * entries change nothing.
	 */
	private boolean hasModifier(String modifier) {
		if (modifiers == null)
			return false;
		for (String s : modifiers) {
			if (s.equals(modifier))
				return true;
		}
		return false;
	}

}
