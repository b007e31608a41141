package com.dalmevel.jhawk.parser.records;

/**
 * Represents a range location in a file indicated by
 * two indexes, the start and the end point.
 */
public interface IndexRange {
	/**
	 * Returns the position in the file where this range starts.
	 * @return the position as an offset from the start of the file.
	 */
	int getStart();
	
	/**
	 * Sets the start position for this range.
	 */
	void setStart(int start);
	
	/**
	 * Returns the end position in a file of the range represented by this 
	 * computed as an offset from the beginning of the file.
	 * @return the end position of this range in the file
	 */
	int getEnd();
	
	/**
	 * Sets the end position for this range.
	 */
	void setEnd(int end);
}
