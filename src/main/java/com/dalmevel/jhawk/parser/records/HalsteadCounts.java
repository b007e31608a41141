/*
 * Keeps the four Halstead tallies for one record: the totals of operators and operands and the
 * number of distinct ones. Tokens are added one at a time into sets, and rationalise then turns
 * the set sizes into the unique counts. initialize and add set or sum all four counts directly
 * from numbers.
 */
package com.dalmevel.jhawk.parser.records;

import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;

import java.util.HashSet;
import java.util.Set;

public class HalsteadCounts implements HalsteadBasicsInterface {

	private Set<String> operatorSet = new HashSet<String>();
	
	private Set<String> operandSet = new HashSet<String>();
	
	private int operandCount = 0;
	private int operatorCount = 0;
	private int uniqueOperandCount = 0;
	private int uniqueOperatorCount = 0;
	
	/**
	 * For example, operands x, x and y give an operand count of 3 and, after rationalise, a unique
	 * count of 2.
	 */
	@Override
	public void addOperand(String operandString) {
		operandSet.add(operandString);
		operandCount += 1;
	}

	@Override
	public void addOperator(String operatorString) {
		operatorSet.add(operatorString);
		operatorCount += 1;
	}

	@Override
	public int getNumberOfOperands() {
		return operandCount;
	}

	@Override
	public int getNumberOfOperators() {
		return operatorCount;
	}

	@Override
	public int getNumberOfUniqueOperands() {
		return uniqueOperandCount;
	}

	@Override
	public int getNumberOfUniqueOperators() {
		return uniqueOperatorCount;
	}
	
	/**
	 * Must follow all addOperand and addOperator calls, because it drops the sets; a second call
	 * finds them null and leaves the unique counts as they are.
	 */
	@Override
	public void rationalise() {
	    if (operandSet != null) {
    		uniqueOperandCount = operandSet.size();
	        operandSet.clear();
    		operandSet = null;
        }
        if (operatorSet != null) {
        	uniqueOperatorCount = operatorSet.size();
    		operatorSet.clear();
    		operatorSet = null;
        }
    }

	@Override
	public void initialize(int numberOfOperators,
			int numberOfOperands, int numberOfUniqueOperators,
			int numberOfUniqueOperands) {
		operatorCount = numberOfOperators;
		operandCount = numberOfOperands;
		uniqueOperatorCount = numberOfUniqueOperators;
		uniqueOperandCount = numberOfUniqueOperands;
	}

	/**
	 * Unique counts are summed as given rather than recomputed from tokens.
	 */
	@Override
	public void add(int numberOfOperators,
			int numberOfOperands, int numberOfUniqueOperators,
			int numberOfUniqueOperands) {
		operatorCount += numberOfOperators;
		operandCount += numberOfOperands;
		uniqueOperatorCount += numberOfUniqueOperators;
		uniqueOperandCount += numberOfUniqueOperands;
	}

}
