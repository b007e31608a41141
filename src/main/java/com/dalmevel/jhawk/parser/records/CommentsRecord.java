package com.dalmevel.jhawk.parser.records;

import java.util.List;

/**
 * <code>CommentsRecord</code> provides a common protocol 
 * for collecting comments and associating them with
 * package, class and method records.
 */
public interface CommentsRecord {	
	
	/**
	 * Removes accumulated comments
	 */
	void flushComments();
	
	void addPackageComments(PackageRecord packageRecord, boolean b);
	void addMethodComments(MethodRecord curMethod, boolean b);
	void addClassComments(ClassRecord record, boolean b);
	void addAll(CommentsRecord data);
	/**
	 * Records a start and end offset pair of the kind held by IndexRange. getComments returns
	 * these ranges as a List.
	 */
	void addRange(int start, int end);
	List<IndexRange> getComments();
	int getLineCount();
	int getCommentCount();
	boolean isEmpty();
}
