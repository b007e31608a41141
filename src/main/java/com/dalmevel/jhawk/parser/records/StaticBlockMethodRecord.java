package com.dalmevel.jhawk.parser.records;

/**
 * Defines interface for method records associated with static blocks.
 */
public interface StaticBlockMethodRecord extends MethodRecord {	
}
