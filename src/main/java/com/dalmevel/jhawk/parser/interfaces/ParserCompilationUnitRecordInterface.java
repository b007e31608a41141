/*
 * Declares a per-compilation-unit record holding a String id, a lines-of-code record and its
 * owning system. Each can be read and set, and the id setter's parameter is named path.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface ParserCompilationUnitRecordInterface {
    String getCompilationId();

    LinesOfCodeRecordInterface getLinesOfCodeRecord();

    ParserSystemRecordInterface getOwningSystem();

    void setCompilationId(String path);

    void setLinesOfCodeRecord(LinesOfCodeRecordInterface loc);

    void setOwningSystem(ParserSystemRecordInterface system);
}
