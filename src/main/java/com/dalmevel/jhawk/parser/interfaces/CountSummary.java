/*
 * Declares a summary made of BracketCounts entries. It can be filled from class, method or package
 * records, from another CountSummary, or from raw pairs of integers. It can then be queried for
 * its maximum, minimum and emptiness, or reset.
 */
package com.dalmevel.jhawk.parser.interfaces;

import java.util.List;

public interface CountSummary {
    void accumulateClass(ParserClassRecordInterface classRec, boolean replace);

    void accumulateMethod(ParserMethodRecordInterface methodRec, boolean replace);

    void accumulatePackage(ParserPackageRecordInterface packageRec, boolean replace);

    void accumulate(CountSummary summary);

    /**
     * The two parameters are unnamed, so their order and meaning are fixed only by the
     * implementing class.
     */
    void addCounts(int i, int i1);

    int getMaxCount();

    int getMinCount();

    void reset();

    boolean isEmpty();

    List<BracketCounts> getEntries();

}
