/*
 * Declares a mutable string key and value pair with its own toString.
 */
package com.dalmevel.jhawk.basic.interfaces;

public interface KeyValuePairInterface {
	String getKey();

	void setKey(String key);

	String getValue();

	void setValue(String value);

	String toString();
}
