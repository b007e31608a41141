/*
 * Keeps running Halstead totals: operator and operand counts, summed effort and volume, and the
 * number of records added. addHalsteadRecord takes one parsed record and computes its effort and
 * volume with shared metric objects. addCumulativeRecord merges another accumulator's totals, so
 * results can be rolled up from smaller scopes to larger ones. The setters overwrite the totals
 * instead of adding to them.
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadEffortMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadVolumeMetric;

public class HalsteadAccumulator implements HalsteadCumulativeInterface {
	/**
	 * Static, so every accumulator computes effort and volume with the same two metric objects.
	 */
	public static HalsteadEffortMetric effortMetric = new HalsteadEffortMetric();
	public static HalsteadVolumeMetric volumeMetric = new HalsteadVolumeMetric();

	int totalOperators = 0;
	int totalOperands = 0;
	int numberOfInstances = 0;
	double cumulativeEffort = 0;
	double cumulativeVolume = 0;

	@Override
	public void addHalsteadRecord(ParserBasicRecordInterface pri) {
		// The record's Halstead details must be non-null, because the operand and operator counts
		// are read from them.
		cumulativeEffort += effortMetric.calcBasic(pri);
		cumulativeVolume += volumeMetric.calcBasic(pri);
		totalOperands += pri.getHalsteadDetails().getNumberOfOperands();
		totalOperators += pri.getHalsteadDetails().getNumberOfOperators();
		numberOfInstances ++;
	}
	
	@Override
	public void addCumulativeRecord(HalsteadCumulativeInterface pci) {
		// Adds field by field, so after a merge every total covers the records of both
		// accumulators. The int counts wrap around silently past Integer.MAX_VALUE.
		totalOperands += pci.getTotalOperands();
		totalOperators += pci.getTotalOperators();
		numberOfInstances += pci.getNumberOfInstances();
		cumulativeEffort += pci.getCumulativeEffort();
		cumulativeVolume += pci.getCumulativeVolume();
	}

	@Override
	public int getNumberOfInstances() {
		return numberOfInstances;
	}
	
	@Override
	public int getTotalOperands() {
		return totalOperands;
	}

	@Override
	public int getTotalOperators() {
		return totalOperators;
	}

	@Override
	public double getCumulativeEffort() {
		return cumulativeEffort;
	}

	@Override
	public double getCumulativeVolume() {
		return cumulativeVolume;
	}

	/**
	 * Returns the same counter as getNumberOfInstances.
	 */
	public int countInstances() {
		return numberOfInstances;
	}

	@Override
	public void setInstances(int i) {
		numberOfInstances = i;
	}

	@Override
	public void setTotalOperators(int i) {
		totalOperators = i;
	}

	@Override
	public void setTotalOperands(int i) {
		totalOperands = i;
	}

	@Override
	public void setCumulativeEffort(double d) {
		cumulativeEffort = d;
	}
	
	@Override
	public void setCumulativeVolume(double d) {
		cumulativeVolume = d;
	}

}
