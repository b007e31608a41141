package com.dalmevel.jhawk.parser.records;

/**
 * Base record with a set of integer constants and methods to
 * store and read integer values by key.
 */
public interface ModifierConstants extends BaseRecord {	
	
	/**
	 * NONE through THIRD are plain int constants 0 to 3. Every record type that extends this
	 * interface inherits them, including PackageRecord, ClassRecord and MethodRecord.
	 */
	public static final int NONE = 0;
	
	public static final int FIRST = 1;
	
	public static final int SECOND = 2;
	
	public static final int THIRD = 3;	
	
	/**
	 * @param modBit The key of the value
	 * @param mod The value to store
	 */
	void setPair(int modBit, int mod);
	
	/**
	 * @param modBit The key of the value
	 * @param mod The second key of the value
	 * @param value The value to store
	 */
	void setTriple(int modBit, int mod, int value);
	
	/**
	 * Returns the value found for the key passed.
	 * @param modBit The key to look up
	 * @return The value found for the key specified.
	 */
	int getForValue(int modBit);
	
	int  getIndexOf(int possibility);
}
