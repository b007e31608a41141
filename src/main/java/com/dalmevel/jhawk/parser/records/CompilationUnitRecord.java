package com.dalmevel.jhawk.parser.records;

/**
 * <code>CompilationUnitRecord</code> interface defines a structure
 * used to hold the information associated with
 * a compilation unit.
 */
public interface CompilationUnitRecord {	
	
	/**
	 * Returns the name assigned to this <code>CompilationUnitRecord</code>. 
	 * @return the name of the source compilation unit.
	 */
	String getName();
	
	/**
	 * Counts for the whole unit. Counts from other records can be added into this one through
	 * LinesOfCodeRecord.addMetrics.
	 */
	LinesOfCodeRecord getLinesOfCode();
	
	/**
	 * Returns the <code>SystemRecord</code> associated with
	 * this compilation unit.
	 * @return the associated <code>SystemRecord</code> instance
	 */
	SystemRecord getSystem();
	/**
	 * Sets the name of this compilation unit.
	 * @param newFileName The new name
	 */
	void setName(String newFileName);
	
	/**
	 * Takes a LinesOfCodeRecord, for example one from RecordFactory.createLinesOfCodeRecord.
	 */
	void setLinesOfCode(LinesOfCodeRecord linesOfCode);
	
	/**
	 * Sets the system parent for this <code>CompilationUnitRecord</code>.
	 * @param parent The parent system root to associate with
	 * this compilation unit.
	 */
	void setSystem(SystemRecord parent);
}
