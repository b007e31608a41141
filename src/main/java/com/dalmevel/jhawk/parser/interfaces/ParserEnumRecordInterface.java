/*
 * Extends the class record with an ordered Vector of enum constant names, added one name at a
 * time.
 */
package com.dalmevel.jhawk.parser.interfaces;

import java.util.Vector;

public interface ParserEnumRecordInterface extends ParserClassRecordInterface {

	public void addEnumConstant(String givenName);

	public Vector<String> getEnumConstants();

}
