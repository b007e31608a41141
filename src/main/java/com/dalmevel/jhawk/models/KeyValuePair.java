/*
 * Mutable pair of strings whose toString joins key and value with " : ", for example key "a" and
 * value "b" give "a : b", and a null field prints as "null".
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

public class KeyValuePair implements KeyValuePairInterface {
	String key;
	String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.key + " : " + this.value;
	}

}
