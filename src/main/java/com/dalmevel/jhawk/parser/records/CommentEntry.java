/*
 * Holds one comment pair, storing the type in the open-count slot and the count in the close-count
 * slot of BracketCounts.
 */
package com.dalmevel.jhawk.parser.records;

import com.dalmevel.jhawk.parser.interfaces.BracketCounts;

public class CommentEntry implements BracketCounts{
    int type;
    int count;
    
    public CommentEntry(int type, int count){
        this.type = type;
        this.count = count;
    }
        
    public CommentEntry(){
    }
        
    @Override
    public int getOpenCount(){
        return type;
    }
    
    @Override
    public void setOpenCount(int type){
        this.type = type;
    }

    @Override
    public int getCloseCount(){
        return count;
    }
    
    @Override
    public void setCloseCount(int count){
        this.count = count;
    }

    /**
     * Prints the type, then the count in brackets, so type 2 with count 5 gives 2(5); the
     * no-argument constructor leaves both at 0.
     */
    @Override
    public String toString(){
        return type+"("+count+")";
    }
}
