package com.dalmevel.jhawk.parser.records;

import java.util.Vector;

/**
 * This interface defines methods and accessors used on instances of
 * representation of interfaces found during a parsing run.
 */
public interface InterfaceRecord extends ClassRecord {

	/**
	 * addExtends and addImplements each take a single type name. getInterfaces returns the names
	 * as Strings.
	 */
	void addExtends(String name);

	void addImplements(String interfaceName);

	Vector<String> getInterfaces();

	int getNestingLevel();
	
}
