/*
 * Keeps per-class comment statistics in two parallel forms. One is a count of comments for each of
 * four type codes (0 to 3). The other, commentCounts, holds the summed line totals passed in with
 * those comments. Both addComment overloads feed one switch that keeps the two forms in step, and
 * the getters read them back by type code.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.CommentCounter;

public class ClassCommentStats extends AbstractElement implements CommentCounter{
  protected int [] commentCounts;
  protected int blockComments,
            lineComments,
            docComments,
            otherComments;
  
  public ClassCommentStats(){
    super();
    commentCounts = new int[4];
    blockComments=0;
    lineComments=0;
    docComments=0;
    otherComments=0;
  }
  
  public ClassCommentStats(String name){
    super(name);
    commentCounts = new int[4];
    blockComments=0;
    lineComments=0;
    docComments=0;
    otherComments=0;
  }
  
  @Override
  public void addComment(int type, int allLines){
    addComment(type, 1, allLines);
  }
  
  @Override
  public void addComment(int type, int count, int allLines){
    // An unknown code prints a message and returns before commentCounts is indexed, so the array
    // is only touched for codes 0 to 3. Example: addComment(1, 5) raises lineComments by 1 and
    // commentCounts[1] by 5.
    switch (type) {
      case 0:
        blockComments+=count;
        break;
      case 1:
        lineComments+=count;
        break;
      case 2:
        docComments+=count;
        break;
      case 3:
        otherComments+=count;
        break;  
      default:
        System.out.println("Unknown Comment type "+ type +" adding Comment to class");
        return;
    }
    commentCounts[type]+=allLines;
  }
  
  @Override
  public String[]     getMetricNames() {
    return null;
  }
  
  @Override
  public String[]     getMetricValues() {
    return null;
  }
  
  @Override
  public int getTotalComments(){
    return (blockComments+lineComments+docComments+otherComments);
  }
  
  @Override
  public int getCommentCountTotal(){
    // Sums the line totals of codes 0 to 2 only, so lines recorded under code 3 are left out; this
    // matches the range getCommentCountAt accepts.
    return (commentCounts[0]+commentCounts[1]+commentCounts[2]);
  }
  
  @Override
  public int getCommentsOfType(int type){
    switch (type) {
      case 0:
        return blockComments;
      case 1:
        return lineComments;
      case 2:
        return docComments;
      case 3:
        return  otherComments;
      default:
        return 0;
    }
  }        
  
  @Override
  public int getCommentCountAt(int type){
    if (type >-1 && type < 3)
      return commentCounts[type];
    else
      return 0;
  }
  
  @Override
  public int getKind(){
    return 0;
  }
  
  public int getId(){
    return -1;
  }
  
  @Override
  public long getExtra(){
    return -1;
  }
  
  @Override
  public int getReserved(){
    return -1;
  }
  
  
}
