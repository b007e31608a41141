package com.dalmevel.jhawk.tree.model;

import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.ParseElement;

public interface NodeFactory
{
	TreeNode createNode(ClassRecord classrecord, String name, String path, boolean file);
	/**
	 * Unlike createNode, createFolder and createItem take no file flag, so the method chosen fixes
	 * the kind of node.
	 */
	TreeNode createFolder(ClassRecord classrecord, String name, String path);
	TreeNode createItem(ClassRecord classrecord, String name, String path);
	TreeNode createNodeAt(String path, String name, int length, boolean file);
	NodeTag lookupTag(String name);
	/**
	 * parseClass returns a parser ParseElement, not a tree node.
	 */
	ParseElement parseClass(String classname);
	TreeNode nodeAt(ClassRecord classrecord, int row);
	void rename(ClassRecord classrecord, String path);
	TreeNode expandNode(ClassRecord classrecord, int row, boolean fullDepth);
	TreeNode createEntry(String name, String path, int range, boolean file);
	TreeNode findNode(String path);
	void clear();
	void reset();
	void refresh();
}
