/*
 * Tallies the strings passed to countToken and to countOperator, keeping for each a running total
 * and a set of distinct values. reset turns each set's size into a stored distinct count and drops
 * the set, while addRange overwrites all four figures and setRange adds to them.
 */
package com.dalmevel.jhawk.table;

import java.util.HashSet;
import java.util.Set;

import com.dalmevel.jhawk.parser.records.TokenStatistics;

public class CountingCollector implements TokenStatistics {
    private Set<String> bNames = new HashSet<>();
    private Set<String> aNames = new HashSet<>();
    private int aCount = 0;
    private int bCount = 0;
    private int aDistinct = 0;
    private int bDistinct = 0;

    @Override
    public void countToken(String thePiece) {
        this.aNames.add(thePiece);
        this.aCount++;
    }

    @Override
    public void countOperator(String theOperator) {
        this.bNames.add(theOperator);
        this.bCount++;
    }

    @Override
    public int getTokenCount() {
        return this.aCount;
    }

    @Override
    public int getLineCount() {
        // Returns the total of countOperator calls.
        return this.bCount;
    }

    @Override
    public int getOperatorCount() {
        // Stays 0 until reset stores the distinct countToken count.
        return this.aDistinct;
    }

    @Override
    public int getKeywordCount() {
        return this.bDistinct;
    }

    // Stores the distinct counts and releases the name sets.
    @Override
    public void reset() {
        // The null check lets a second reset keep the distinct counts stored by the first.
        if (this.aNames != null) {
            this.aDistinct = this.aNames.size();
            this.aNames.clear();
            this.aNames = null;
        }
        if (this.bNames != null) {
            this.bDistinct = this.bNames.size();
            this.bNames.clear();
            this.bNames = null;
        }
    }

    @Override
    public void addRange(int neanss, int rAnalyser, int neuns, int rParser) {
        this.bCount = neanss;
        this.aCount = rAnalyser;
        this.bDistinct = neuns;
        this.aDistinct = rParser;
    }

    @Override
    public void setRange(int tce, int ca, int dib, int diab) {
        // Adds rather than overwrites, e.g. bCount 5 with tce 2 becomes 7.
        this.bCount += tce;
        this.aCount += ca;
        this.bDistinct += dib;
        this.aDistinct += diab;
    }
}
