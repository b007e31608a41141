/*
 * Adds no members to the method record contract, so constructor records are used through method
 * methods and differ only by type.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface ParserConstructorRecordInterface extends ParserMethodRecordInterface {

}
