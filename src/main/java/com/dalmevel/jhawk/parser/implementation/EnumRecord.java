/*
 * Records an enum type as a class record that also collects its constant names; isEnum reports
 * true for every instance.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserEnumRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.Vector;

public class EnumRecord extends ClassRecord implements ParserEnumRecordInterface {
    /**
     * Constants stay in the order added, duplicates included, and getEnumConstants hands out this
     * same vector, so changes made through it show up here.
     */
    Vector<String> enumConstants = new Vector<String>();

    public EnumRecord() {
        super();
    }

    public EnumRecord(String name) {
        super(name);
    }


    public EnumRecord(String name, ParserPackageRecordInterface owningPackage) {
        super(name, owningPackage);
    }


    public EnumRecord(String name, ParserPackageRecordInterface owningPackage, Vector<String> modifiers, Vector<String> imports) {
        super(name, owningPackage, modifiers, imports);
    }

    public boolean isEnum() {
        return true;
    }

    @Override
    public void addEnumConstant(String constantName) {
        enumConstants.add(constantName);
    }

    @Override
    public Vector<String> getEnumConstants() {
        return enumConstants;
    }

}
