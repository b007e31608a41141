package com.dalmevel.jhawk.parser.records;

/**
 * Provides the methods used to gather token and other
 * statistical counts.
 */
public interface TokenStatistics {
	
	/**
	 * Increase the use count of this token
	 * @param token The token to increment
	 */
	void countToken(String token);
	
	/**
	 * Marks and counts the use of the passed operator token
	 * @param operator The string only representing the operator
	 * to count
	 */
	void countOperator(String operator);
	
	/**
	 * Return the count of lines counted.
	 * @return The cumulative line count
	 */
	int getLineCount();

	/**
	 * Return the count of tokens counted.
	 * @return The total of all tokens counted.
	 */
	public abstract int getTokenCount();
	public abstract int getKeywordCount();
	public abstract int getOperatorCount();
	
	public abstract void reset();
	
	/**
	 * addRange and setRange take the same four counts in the order tokens, keywords, operators,
	 * lines. All four are int, so swapped arguments still compile.
	 */
	public abstract void addRange(int tokenCount, int keywordCount, int operatorCount, int lineCount);

	public abstract void setRange(int tokenCount, int keywordCount, int operatorCount,
			int lineCount);

}
