/*
 * Counts two streams of string values, both in total and as distinct values. Each addFirst or
 * addSecond call bumps a running count and records the value in a set. computeUniqueCounts then
 * turns the set sizes into unique counts and drops the sets, so every add call must come before
 * it. setCounts and addCounts bypass the sets for totals worked out elsewhere.
 */
package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.parser.ast.CommentRecord;

import java.util.HashSet;
import java.util.Set;

public class MetricTally implements CommentRecord {	
	private Set<String> secondKeys = new HashSet<String>();
	private Set<String> firstKeys = new HashSet<String>();
	private int firstCount = 0;
	private int secondCount = 0;
	/**
	 * These stay 0 until computeUniqueCounts runs; for example addFirst("a"), addFirst("a"),
	 * addFirst("b") gives firstCount 3 and, after computing, firstUnique 2.
	 */
	private int firstUnique = 0;
	private int secondUnique = 0;	
					
	public MetricTally() {

	}
				
	@Override
	public void addFirst(String val) {
		this.firstKeys.add(val);
		this.firstCount = this.firstCount + 1;		
	}	
	
	@Override
	public void addSecond(String val) {
		this.secondKeys.add(val);
		this.secondCount = this.secondCount + 1;
	}	
	
	@Override
	public int getFirstCount() {
		return this.firstCount;	
	}
	
	@Override
	public  int getSecondCount() {
		return this.secondCount;	
	}
	
	@Override
	public int getFirstUniqueCount() {
		return this.firstUnique;	
	}
	
	@Override
	public int getSecondUniqueCount() {
		return this.secondUnique;	
	}
	
	// Stores the number of distinct values seen and releases the key sets
	@Override
	public void computeUniqueCounts() {
		// The null check makes a repeat call a no-op that keeps the unique counts from the first
		// call.
		if (this.firstKeys != null) {
			this.firstUnique = this.firstKeys.size();
			this.firstKeys.clear();
			this.firstKeys = null;				
		}
		if (this.secondKeys != null) {
			this.secondUnique = this.secondKeys.size();
			this.secondKeys.clear();
			this.secondKeys = null;
		}	
	}

		@Override
		public void setCounts(int secondCount,int firstCount,int secondUnique,int firstUnique) {
			this.secondCount = secondCount;
			this.firstCount = firstCount;
			this.secondUnique = secondUnique;
			this.firstUnique = firstUnique;
		}
							
		@Override
		public void addCounts(int secondCount,int firstCount,int secondUnique,int firstUnique) {
			this.secondCount = this.secondCount + secondCount;
			this.firstCount = this.firstCount + firstCount;
			this.secondUnique = this.secondUnique + secondUnique;
			this.firstUnique = this.firstUnique + firstUnique;
		}


	}
