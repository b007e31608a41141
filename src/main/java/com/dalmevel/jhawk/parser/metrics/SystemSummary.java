/*
 * Holds system-wide operator and operand counts and the figures built from them as separate
 * mutable fields. Nothing here derives one figure from another, so a caller that changes the
 * counts must also set vocabulary, length, volume and estimate itself.
 */
package com.dalmevel.jhawk.parser.metrics;

/**
 * System-wide summary figures. Totals and volume are long, the other counts int. All start at
 * zero, and the setters store values without checks.
 */
public class SystemSummary
 { protected int uniqueOperators = 0;
   protected int uniqueOperands = 0;
   protected long operatorTotal = 0;
   protected long operandTotal = 0;
   protected long volume = 0;
   /**
    * Kept apart from the two unique counts and set only through setVocabulary.
    */
   protected int vocabulary = 0;
   protected int length = 0;
   protected int estimate = 0;

   public int getUniqueOperators() { return uniqueOperators; }
   /**
    * Length is an int while both totals are long, so a caller passing their sum must narrow it to
    * int.
    */
   public void setLength( int value ) { length = value; }

   public int getVocabulary() { return this.vocabulary; }
   public void setEstimate(int value) { this.estimate = value; }
   public int getEstimate() { return this.estimate; }
   public void setUniqueOperators(int value) { this.uniqueOperators = value; }
   public long getOperandTotal() { return this.operandTotal; }
   public void setOperandTotal(long value) { this.operandTotal = value; }

   public long getOperatorTotal() { return this.operatorTotal; }
   public void setOperatorTotal(long value) { this.operatorTotal = value; }

   public long getVolume() { return this.volume; }
   public void setVolume(long value) { this.volume = value; }
   public int getLength() { return length; }

   public void setUniqueOperands(int value) { uniqueOperands = value; }
   public int getUniqueOperands() { return uniqueOperands; }
   public void setVocabulary( int value ) { vocabulary = value; }
 }
