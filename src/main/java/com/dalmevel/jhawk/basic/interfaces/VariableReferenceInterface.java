/*
 * Declares read-only access to a variable's type, name and whether it is an instance variable.
 */
package com.dalmevel.jhawk.basic.interfaces;

public interface VariableReferenceInterface {
	ClassReferenceInterface getType();

	String getName();

	boolean isInstanceVariable();
}
