package com.dalmevel.jhawk.parser.records;

/**
 * Represents metrics objects and includes support for methods 
 * needed to collect cumulative metrics information.
 */
public interface MetricsRecord {
	
	/**
	 * Sets the owning record of these metrics.
	 * @param owner The owning record
	 */
	void setOwner(BaseRecord owner);
	
	/**
	 * Add a child to this metrics record object. This is used
	 * to cumulate metric results.
	 * @param child The child whose values we add to this records
	 */
	void addChild(MetricsRecord child);
	
	/**
	 * Returns the count of all operators in the record.
	 * @return the count of all operators
	 */
	int getOperators();
	
	/**
	 * Sets the operator count for this record.
	 * @param count The new operator count for the record
	 */
	void setOperators(int count);
	
	/**
	 * Returns the count of all operands in the record.
	 */
	int getOperands();
	
	/**
	 * Sets the operand count for this record.
	 * @param count The new operand count for the record
	 */
	void setOperands(int count);
	
	/**
	 * Returns the measured vocabulary size for this record
	 * as an integer count.
	 * @return the measured vocabulary size
	 */
	int getVocabulary();

	/**
	 * Sets the vocabulary size for this record.
	 * @param vocabSize The value of the vocabulary for this record
	 */
	void setVocabulary(int vocabSize);
	
	/**
	 * Update the volume for the current object.
	 * @param volume The new volume value for the record
	 */
	void setVolume(double volume);
	
	/**
	 * Returns the computed volume for the structure as a floating point value.
	 * @return the computed volume
	 */
	double getVolume();
	
	/**
	 * Returns the computed "effort" for this structure.
	 * @return the computed effort
	 */
	double getEffort();
	
	/**
	 * Sets the passed effort to be the new effort value for this metrics
	 * record.
	 * @param effort The new value for the effort measure for this structure.
	 */
	void setEffort(double effort);
}
