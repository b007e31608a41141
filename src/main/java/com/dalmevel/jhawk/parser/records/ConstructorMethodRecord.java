package com.dalmevel.jhawk.parser.records;

/**
 * Interface to define methods for records of methods that also
 * represent constructors
 */
public interface ConstructorMethodRecord extends MethodRecord {	
}
