package com.dalmevel.jhawk.parser.records;

/**
 * Interface defining methods for records instances that 
 * keep track of code line counts, etc.
 */
public interface LinesOfCodeRecord {	
	
	/**
	 * Return the count of all lines found in the
	 * processed source for this record.
	 * @return the count of all lines
	 */
	int getTotal();
	
	/**
	 * Return the count of all code lines for this record.
	 * @return the count of all lines with program code
	 */
	int getCode();
	
	/**
	 * Set the count of all lines in this record
	 * @param lineCount The number to use as the total line count
	 */
	void setTotal(int lineCount);
	
	/**
	 * Returns the count of all lines with comments
	 * @return the count of comment lines
	 */
	int getComment();
	
	/**
	 * Set the count of all executable statement
	 * lines
	 * @param execCount The number of executable lines counted
	 */
	void setExecutable(int execCount);
	
	/**
	 * Returns the current count of all empty or blank
	 * lines in this object
	 * @return the count of empty lines
	 */
	int getBlank();
	
	/**
	 * Sets the count of accepted code lines for this
	 * record instance
	 * @param codeLines The number of lines of code to be used for this record
	 */
	void setCode(int codeLines);
	
	/**
	 * Returns the count of lines containing one or more
	 * executable statements in this record
	 * @return the count of lines containing executable statements
	 */
	int getStatements();
	
	/**
	 * Sets the count of lines with executable statement(s) and also
	 * containing some form of comment.
	 * @param mixedLines The new count of lines with statements and comments
	 */
	void setMixed(int mixedLines);
	
	/**
	 * Sets the count of empty of blank lines for this instance
	 * @param blanks The new blank line count for this record 
	 */
	void setBlank(int blanks);
	
	/**
	 * Sets the count of comment lines for this record instance
	 * @param commentLines The new comment count for this record
	 */
	void setComment(int commentLines);
	
	/**
	 * Set the count of declaration lines for this record
	 * instance
	 * @param declLines The count of declarations to set the count to
	 */
	void setDeclarations(int declLines);
	
	/**
	 * Sets the count of lines containing one or more
	 * executable statements
	 * @param statementCount The statement count to be set
	 */
	void setStatements(int statementCount);
	
	/**
	 * Adds the values in another line of code 
	 * measurement object to the current values for
	 * this object.
	 */
	void addMetrics(LinesOfCodeRecord other);
	/**
	 * This is the only getter here whose name resembles setMixed. setExecutable and
	 * setDeclarations have no matching getter in this interface, so those counts cannot be read
	 * back through a LinesOfCodeRecord reference. Summing counts from several records goes through
	 * addMetrics.
	 */
	int getMixed2();
}
