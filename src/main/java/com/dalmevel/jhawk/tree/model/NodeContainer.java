/*
 * Named holder of a tree, exposing its root node and whether it is empty.
 */
package com.dalmevel.jhawk.tree.model;

public interface NodeContainer
{
	TreeNode getRoot();
	String getName();
	boolean isEmpty();
}
