/*
 * Comparable tree node with a path, label, key, tag and parser class record source; only path, tag
 * and source have setters.
 */
package com.dalmevel.jhawk.tree.model;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

public interface TreeNode extends Comparable<TreeNode>
{
	boolean isLeaf();
	String getPath();
	void setPath(String path);
	String getLabel();
	NodeTag getTag();
	void setTag(NodeTag tag);
	String getKey();
	ParserClassRecordInterface getSource();
	void setSource(ParserClassRecordInterface classrecord);
	boolean isSelected();
}
