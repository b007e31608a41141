/*
 * Extends the class record with a Vector of String names, filled by addExtends or addExtend; each
 * takes one String and has its own parameter name.
 */
package com.dalmevel.jhawk.parser.interfaces;

import java.util.Vector;

public interface ParserInterfaceRecordInterface extends ParserClassRecordInterface {

    void addExtends(String s);

    void addExtend(String className);

    Vector<String> getExtendsList();

    int getNumberOfExtends();

}
