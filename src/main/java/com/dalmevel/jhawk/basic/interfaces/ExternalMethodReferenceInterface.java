/*
 * Declares a method reference as a pair of owning type and method name, each with getter and
 * setter.
 */
package com.dalmevel.jhawk.basic.interfaces;

public interface ExternalMethodReferenceInterface {
	ClassReferenceInterface getType();

	String getMethodName();

	void setType(ClassReferenceInterface type);

	void setMethodName(String methodName);
}
