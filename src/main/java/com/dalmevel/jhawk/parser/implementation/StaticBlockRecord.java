/*
 * Records a static initializer block as a method record with a name and owning class, adding only
 * the static block interface type.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;

public class StaticBlockRecord extends MethodRecord implements ParserStaticBlockRecordInterface {

    public StaticBlockRecord(String name, ParserClassRecordInterface owningClass) {
        super(name, owningClass);
    }

}
