/*
 * Records a class constructor as a method record; the named constructor resets the current,
 * maximum and total nesting depth counters to zero.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserConstructorRecordInterface;

public class ConstructorRecord extends MethodRecord implements ParserConstructorRecordInterface {
    public ConstructorRecord() {
    }

    public ConstructorRecord(String name, ParserClassRecordInterface owningClass) {
        super(name, owningClass);
        currentDepthOfNesting = 0;
        maxDepthOfNesting = 0;
        totalDepthOfNesting = 0;
    }
}
