package com.dalmevel.jhawk.parser.records;

import java.util.Vector;

/**
 * Interface types for objects that represent enum types
 * in a source program.
 */
public interface EnumRecord extends ClassRecord {
	/**
	 * Set the name of the enum being represented by
	 * the implementor of this interface
	 * @param enumName The name to use for this enum record
	 */
	public abstract void setEnumName(String enumName);
	
	/**
	 * Constants come back as names in a Vector of Strings. The enum's own name is set through
	 * setEnumName.
	 */
	public Vector<String> getEnumConstants();
}
