/*
 * Declares read and write access to two integer counts, an open count and a close count.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface BracketCounts {
    int getOpenCount();

    void setOpenCount(int openCount);

    int getCloseCount();

    void setCloseCount(int closeCount);
}
