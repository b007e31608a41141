/*
 * Gathers comment counts as a list of CommentEntry pairs of type and count, then hands every pair
 * to a class, method or package record, optionally emptying itself afterwards. Each entry's open
 * count holds the type and its close count holds the count, matching how CommentEntry stores them.
 * getMaxCount and getMinCount total the counts, the second leaving out entries of type 3.
 */
package com.dalmevel.jhawk.parser.records;

import com.dalmevel.jhawk.parser.interfaces.BracketCounts;
import com.dalmevel.jhawk.parser.interfaces.CountSummary;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.ArrayList;

public class CommentCollection implements CountSummary{
    ArrayList<BracketCounts> entries;
    /**
     * Starts at -1 until setMarker gives it a value.
     */
    int marker;

    public CommentCollection(){
        entries = new ArrayList<BracketCounts>();
        marker = -1;
    }

    public int getMarker(){
        return marker;     
    }

    public void setMarker(int marker){
        this.marker = marker;     
    }

    @Override
    public void addCounts(int type, int count){
        entries.add(new CommentEntry(type, count));
    }

    /**
     * Copies each entry of another summary into this one as a new CommentEntry; the other summary
     * keeps its entries.
     */
    @Override
    public void accumulate(CountSummary cs){
        for(BracketCounts entry : cs.getEntries()) {
            addCounts(entry.getOpenCount(), entry.getCloseCount());
        }
    }

    /**
     * Each entry goes to addComment as type then count; with doReset false, the same entries can
     * be passed on again later.
     */
    @Override
    public void accumulateClass(ParserClassRecordInterface pcri, boolean doReset){
        for(BracketCounts entry : entries) {
            pcri.addComment(entry.getOpenCount(), entry.getCloseCount());
        }
        if (doReset) {
            reset();
        }
    }

    @Override
    public void accumulateMethod(ParserMethodRecordInterface pmri, boolean doReset){
        for(BracketCounts entry : entries) {
            pmri.addComment(entry.getOpenCount(), entry.getCloseCount());
        }
        if (doReset) {
            reset();
        }
    }

    @Override
    public void accumulatePackage(ParserPackageRecordInterface ppri, boolean doReset){
        for(BracketCounts entry : entries) {
            ppri.addComment(entry.getOpenCount(), entry.getCloseCount());
        }
        if (doReset) {
            reset();
        }
    }

    /**
     * Replaces the list instead of clearing it, so a list returned earlier by getEntries keeps the
     * old entries.
     */
    @Override
    public void reset(){
        entries = new ArrayList<BracketCounts>();
    }

    @Override
    public int getMaxCount(){
        int count = 0;
        for(BracketCounts entry : entries) {
            count += entry.getCloseCount();
        }
        return count;
    }

    /**
     * For entries 1(4) and 3(2), getMaxCount gives 6 and this gives 4, since type 3 is skipped.
     */
    @Override
    public int getMinCount(){
        int count = 0;
        for(BracketCounts entry : entries) {
            if (entry.getOpenCount() != 3) {
                count += entry.getCloseCount();
            }
        }
        return count;
    }

    @Override
    public String toString(){
        StringBuffer sbuf = new StringBuffer("");
        for(BracketCounts entry : entries) {
            sbuf.append(entry+"\n");
        }
        return sbuf.toString();
    }

    @Override
    public ArrayList<BracketCounts> getEntries() {
        return entries;
    }

    @Override
    public boolean isEmpty(){
        return entries.isEmpty();
    }
}
