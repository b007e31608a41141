package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

/**
 * Holds a compilation unit's name, owning system and line counts. linesOfCode stays null until
 * setLinesOfCode is called.
 */
public class CompilationUnitRecord implements com.dalmevel.jhawk.parser.records.CompilationUnitRecord {
	SystemRecord system;
	String name;
	LinesOfCodeRecord linesOfCode;
	
	public CompilationUnitRecord(String name,SystemRecord system) {
		this.name = name;
		this.system = system;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public LinesOfCodeRecord getLinesOfCode() {
		return linesOfCode;
	}

	@Override
	public SystemRecord getSystem() {
		return system;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setLinesOfCode(LinesOfCodeRecord lineCount) {
		this.linesOfCode = lineCount;
	}

	@Override
	public void setSystem(SystemRecord system) {
		this.system = system;
	}

}
