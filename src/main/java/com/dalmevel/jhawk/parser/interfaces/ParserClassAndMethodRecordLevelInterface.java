/*
 * Declares the recording calls shared by class and method records. These cover variable
 * declarations, class, exception and variable references, and local and external method calls. It
 * also looks up the owning system, the owning class, and variable names and types.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;

import java.util.Hashtable;

public interface ParserClassAndMethodRecordLevelInterface extends ParserPackageLevelRecordInterface {
	/**
	 * The owning class record is passed in along with the name, the type and a flag from the
	 * caller saying whether the type is primitive.
	 */
	void addVariableDeclaration(String name, String type, ParserClassRecordInterface owner, boolean isPrimitive);

	/**
	 * The two class-reference methods take the same arguments and are separate entry points, so
	 * callers pick one by whether the name is known to be unambiguous.
	 */
	void addClassReferenced(String className, ParserClassRecordInterface methodParent);

	void addUnambiguousClassReferenced(String className, ParserClassRecordInterface methodParent);

	void addExceptionReferenced(String exception, boolean local);

	void addExternalMethodCall(String methodName);

	/**
	 * This overload also carries the number of call arguments; the overload above records the name
	 * alone.
	 */
	void addExternalMethodCall(String methodName, int parameters);

	void addLocalMethodCall(String methodName);

	void addVariableReference(String name);

	public ParserSystemRecordInterface getOwningSystem();

	public ParserClassRecordInterface getOwningClass();

	public Hashtable<ExternalMethodReferenceInterface, Integer> getExternalMethodsCalled();

	/**
	 * includeInherited selects whether lookup goes beyond the record's own variables.
	 */
	boolean isVariableName(String name, boolean includeInherited);

	ClassReferenceInterface getVariableType(String symbolName);

}
