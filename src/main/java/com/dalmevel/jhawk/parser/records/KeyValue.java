/*
 * Mutable pair of key and value strings that satisfies KeyValuePairInterface.
 */
package com.dalmevel.jhawk.parser.records;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

public class KeyValue implements KeyValuePairInterface {
	String key; 
	String value;
	public KeyValue(String key, String value){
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
    
    /**
     * Joins key and value with a spaced colon, so key a and value b print as a : b.
     */
    @Override
    public String toString(){
    	return key+" : "+value;
    }
}
