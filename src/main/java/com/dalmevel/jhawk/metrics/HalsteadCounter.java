package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Object to hold information about Halstead counts
 */
public class HalsteadCounter implements HalsteadBasicsInterface {
	
	/** This set contains unique operator Strings seen so far */
	private Set<String> operatorSet = new HashSet<String>();
	/** This set contains unique operand Strings seen so far */
	private Set<String> operandSet = new HashSet<String>();
	/** This contains number of operands seen so far */
	private int numOperands = 0;
	/** This contains number of operators seen so far */
	private int numOperators = 0;
	/** This contains number of unique operands seen so far */
	private int uniqueOperands = 0;
	/** This contains number of unique operators seen so far */
	private int uniqueOperators = 0;

	@Override
	public void addOperand(String operand) {
		operandSet.add(operand);
		numOperands++;
	}

	@Override
	public void addOperator(String operator) {
		operatorSet.add(operator);		
		numOperators++;
	}

	@Override
	public int getNumberOfOperands() {
		return numOperands;
	}

	@Override
	public int getNumberOfOperators() {
		return numOperators;
	}

	/**
	 * Stays 0 until rationalise, initialize or add has run.
	 */
	@Override
	public int getNumberOfUniqueOperands() {
		return uniqueOperands;
	}

	@Override
	public int getNumberOfUniqueOperators() {
		return uniqueOperators;
	}

	/**
	 * Freezes the unique counts from the set sizes and then drops both sets, so addOperand and
	 * addOperator must not be called afterwards. A second call leaves the counts unchanged.
	 */
	@Override
	public void rationalise() {
		if (operandSet != null){
			uniqueOperands = operandSet.size();
			operandSet.clear();
			operandSet = null;
		}
		if (operatorSet != null){
			uniqueOperators = operatorSet.size();
			operatorSet.clear();
			operatorSet = null;
		}
	}
	
	@Override
	public void initialize(int numOperators, int numOperands, int uniqueOperators, int uniqueOperands){
		this.numOperators = numOperators;
		this.numOperands = numOperands;
		this.uniqueOperators = uniqueOperators;
		this.uniqueOperands = uniqueOperands;
	}
	
	/**
	 * Unique counts are summed, not merged, so a name seen by both counters counts twice.
	 */
	@Override
	public void add (int operators, int operands, int uniqueOperators, int uniqueOperands){
		numOperators += operators;
		numOperands += operands;
		this.uniqueOperators += uniqueOperators;
		this.uniqueOperands += uniqueOperands;
	}

}
