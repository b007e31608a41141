/*
 * Contract for creating, locating, expanding and renaming tree nodes, most keyed by a parser class
 * record together with a path or row index, plus tag lookup, class parsing and clear, reset and
 * refresh operations.
 */
package com.dalmevel.jhawk.tree.model;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.ast.ParseElement;

public interface NodeFactory
{
	TreeNode createNode(ParserClassRecordInterface classrecord, String name, String path, boolean file);
	TreeNode createFolder(ParserClassRecordInterface classrecord, String name, String path);
	TreeNode createItem(ParserClassRecordInterface classrecord, String name, String path);
	TreeNode createNodeAt(String path, String name, int length, boolean file);
	NodeTag lookupTag(String name);
	/**
	 * Returns a parse element for a class name rather than a tree node.
	 */
	ParseElement parseClass(String classname);
	TreeNode nodeAt(ParserClassRecordInterface classrecord, int row);
	void rename(ParserClassRecordInterface classrecord, String path);
	TreeNode expandNode(ParserClassRecordInterface classrecord, int row, boolean fullDepth);
	TreeNode createEntry(String name, String path, int range, boolean file);
	TreeNode findNode(String path);
	void clear();
	void reset();
	void refresh();
}
