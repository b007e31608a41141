/*
 * Adds scope handling to ModifierConstants: scopes are pushed and popped by name, class records
 * are registered under names, and flags and counts are keyed by string. ClassRecord and
 * MethodRecord extend it.
 */
package com.dalmevel.jhawk.parser.records;

import java.util.Hashtable;

import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

/**
 * Represents record objects that contain or have scope.
 */
public interface ScopedRecord extends ModifierConstants {
	
	void addEntry(String scope, String typeName, ClassRecord sourceType, boolean flag);
	void putEntry(String targetType, ClassRecord record);
	void addRecord(String name, ClassRecord type);
	void setFlag(String name, boolean flag);
	void registerName(String name);
	void setCount(String ref, int count);
	/**
	 * pushScope and popScope both take the scope's name.
	 */
	void pushScope(String name);
	void popScope(String name);
	SystemRecord getSystem();
	ClassRecord getClassRecord();
	Hashtable<ExternalMethodReferenceInterface, Integer> getCounts();
	boolean hasFlag(String name, boolean value);
	ClassReferenceInterface getNested(String signature);
	
}
