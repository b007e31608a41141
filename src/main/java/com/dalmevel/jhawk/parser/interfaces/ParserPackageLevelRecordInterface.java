/*
 * Adds comment counting by type to the basic record. The four constants 0 to 3 are the type
 * argument for addComment, addComments and the two per-type queries, so a new type needs a new
 * constant.
 */
package com.dalmevel.jhawk.parser.interfaces;

public interface ParserPackageLevelRecordInterface extends ParserBasicRecordInterface {

    static final int COMMENT_TYPE_BLOCK = 0;
    static final int COMMENT_TYPE_EOL = 1;
    static final int COMMENT_TYPE_JAVADOC = 2;
    static final int COMMENT_TYPE_UNKNOWN = 3;

    public void addComment(int type, int numberOfLines);

    public void addComments(int type, int numberOfLines, int numberOfComments);

    public int numberOfCommentsOfType(int type);

    public int numberOfCommentLinesOfType(int type);

}
