/*
 * Declares a Halstead running total across many records. It takes the Halstead data of any
 * ParserBasicRecordInterface, or merges another cumulative record of the same type. It exposes an
 * instance count, operator and operand totals, and summed effort and volume, each with a matching
 * setter.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface HalsteadCumulativeInterface {
    public void addHalsteadRecord(ParserBasicRecordInterface basicRec);

    public void addCumulativeRecord(HalsteadCumulativeInterface cumRec);

    public int getNumberOfInstances();

    public int getTotalOperators();

    public int getTotalOperands();

    public double getCumulativeEffort();

    public double getCumulativeVolume();

    public void setInstances(int i);

    public void setTotalOperators(int i);

    public void setTotalOperands(int i);

    public void setCumulativeEffort(double d);

    public void setCumulativeVolume(double d);

}
