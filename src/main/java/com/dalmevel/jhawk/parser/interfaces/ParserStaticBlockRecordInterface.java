/*
 * Adds no members to the method record contract, so static blocks are passed and stored through
 * the same methods as any method record.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface ParserStaticBlockRecordInterface extends ParserMethodRecordInterface {

}
