/*
 * Builds and holds a reference to a method called on some type, as a method name plus an optional
 * class reference. fromQualifiedName takes dotted text such as "a.b.foo", keeps the part after the
 * last dot as the method name, and resolves the part before it to a class reference. It tries, in
 * order, a variable type known to the current parser state, then the owning system's class
 * reference dictionary, and finally a fresh ClassReference. toString rebuilds the dotted form, and
 * the setters let later stages replace either part.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassAndMethodRecordLevelInterface;

public class ExternalMethodReferenceFactory implements ExternalMethodReferenceInterface {
	
	
	/**
	 * Used both to split qualified names and to join type and method name in toString.
	 */
	final static String DOT_SEPARATOR = ".";
	
	static final int MODE_NONE = 0;
	
	static final int MODE_QUALIFIED = 1;
	
	ClassReferenceInterface type;
	
	String methodName;
	
	public ExternalMethodReferenceFactory(String methodName, ClassReferenceInterface type) {
		this.type = type;
		this.methodName = methodName;
	}
	
	@Override
	public String getMethodName() {
		return methodName;
	}
	
	@Override
	public ClassReferenceInterface getType() {
		return type;
	}

	/**
	 * With a type, the result is the type text, a dot and the name. For "T" and "foo" it gives
	 * "T.foo". For a name that already starts with a dot, such as ".foo", no second dot is added.
	 * With no type, only the method name is returned.
	 */
	@Override
	public String toString() {
		String separator = DOT_SEPARATOR;
		if (methodName.startsWith(DOT_SEPARATOR))
			separator = "";
		if (type == null)
			return methodName;
		return type.toString() + separator + methodName;
	}
	
	/**
	 * Creates a method reference from a name that may be qualified with a
	 * variable or type name.
	 */
	
	public static ExternalMethodReferenceInterface fromQualifiedName(String qualifiedName, ParserClassAndMethodRecordLevelInterface currentState) {
		// For "a.b.foo" this gives ["a.b", "foo"]. For "foo" with no dot it gives [null, "foo"].
		String[] names = splitQualifiedName(qualifiedName);
		String methodName = names[1];
		// With no prefix both slots stay null, so no type is resolved below and the whole
		// qualified name becomes the method name.
		String[] prefixTypeName = new String[2];
		if (names[0] != null && names[0].length()>0)
			prefixTypeName = splitQualifiedName(names[0]);
		ClassReferenceInterface cri = null;
		if (prefixTypeName[1] != null) {
			// A local or field name takes priority, so in "x.foo" the declared type of variable x
			// is used when the state knows it.
			cri = currentState.getVariableType(prefixTypeName[1]);
			if (cri == null) {
				if (prefixTypeName[0] != null) {
					// A prefix with a qualifier, as in "a.b.foo", becomes an external class
					// reference for "b" qualified by "a".
					cri = currentState.getOwningSystem().getClassReferenceDictionary().createExternalClassReference(prefixTypeName[1], prefixTypeName[0], 0, false);
				} else {
					if (currentState.isPrimitive(prefixTypeName[1]))
						cri = currentState.getOwningSystem().getClassReferenceDictionary().createPrimitiveReference(prefixTypeName[1]);
					if (cri == null) {
						cri = currentState.getOwningSystem().getClassReferenceDictionary().createQualifiedClassReference(currentState.getOwningClass(), prefixTypeName[1], prefixTypeName[0]);
						if (cri == null) {
							// Last resort: a bare reference carrying just the name and the class
							// it was seen in, so a type is always attached when a prefix exists.
							cri = new ClassReference();
							cri.setReferringClassRecord(currentState.getOwningClass());
							cri.setName(prefixTypeName[1]);
						}
					}
				}
			}
		} else {
			if (prefixTypeName[1] != null)
				cri = currentState.getOwningSystem().getClassReferenceDictionary().createQualifiedClassReference(currentState.getOwningClass(), prefixTypeName[1], prefixTypeName[0]);				
		}
		if (cri != null) {
			return new ExternalMethodReferenceFactory(methodName, cri);
		} else {
			return new ExternalMethodReferenceFactory(qualifiedName, null);
		}
	}

	/**
	 * Splits at the last dot only, so nested qualifiers stay together in slot 0. A leading dot
	 * yields an empty slot 0 rather than null.
	 */
	private static String[] splitQualifiedName(String qualifiedName) {
		String[] result = new String[2];
		int index = qualifiedName.lastIndexOf(DOT_SEPARATOR);
		if (index > -1) {
			result[0] = qualifiedName.substring(0, index);
			result[1] = qualifiedName.substring(index+1);
		} else {
			result[1] = qualifiedName;
		}
		return result;
	}

	@Override
	public void setType(ClassReferenceInterface type) {
		this.type = type;		
	}

	@Override
	public void setMethodName(String name) {
		this.methodName = name;		
	}
	
}
