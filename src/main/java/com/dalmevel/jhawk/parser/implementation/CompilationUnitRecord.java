/*
 * Stores a compilation unit's identifier, the system record it belongs to and its lines-of-code
 * record. Each value is read and replaced through plain getters and setters with no checks, so
 * null passes straight through.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

/**
 * Holds a compilation unit's name, owning system and line counts. linesOfCode stays null until
 * setLinesOfCodeRecord is called.
 */
public class CompilationUnitRecord implements ParserCompilationUnitRecordInterface {
	ParserSystemRecordInterface system;
	String name;
	LinesOfCodeRecordInterface linesOfCode;
	
	public CompilationUnitRecord(String name,ParserSystemRecordInterface system) {
		this.name = name;
		this.system = system;
	}
	
	@Override
	public String getCompilationId() {
		// The name given to the constructor or to setCompilationId serves as the compilation id,
		// since no separate identifier is stored.
		return name;
	}

	@Override
	public LinesOfCodeRecordInterface getLinesOfCodeRecord() {
		return linesOfCode;
	}

	@Override
	public ParserSystemRecordInterface getOwningSystem() {
		return system;
	}

	@Override
	public void setCompilationId(String name) {
		this.name = name;
	}

	@Override
	public void setLinesOfCodeRecord(LinesOfCodeRecordInterface lineCount) {
		this.linesOfCode = lineCount;
	}

	@Override
	public void setOwningSystem(ParserSystemRecordInterface system) {
		// Changing the owning system leaves the name and line counts as they were.
		this.system = system;
	}

}
