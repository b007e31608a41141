/*
 * Declares Halstead token counts: total and unique operators and operands. They are built one
 * token at a time through addOperand and addOperator, or set and summed as four integers at once.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface HalsteadBasicsInterface {
    void addOperand(String op);

    void addOperator(String op);

    int getNumberOfOperators();

    int getNumberOfOperands();

    int getNumberOfUniqueOperators();

    int getNumberOfUniqueOperands();

    void rationalise();

    /**
     * initialize and add take the four counts in the same order as the four getters above, so keep
     * that order when calling them.
     */
    void initialize(int numberOfOperators, int numberOfOperands, int numberOfUniqueOperators, int numberOfUniqueOperands);

    void add(int numberOfOperators, int numberOfOperands, int numberOfUniqueOperators, int numberOfUniqueOperands);

}
