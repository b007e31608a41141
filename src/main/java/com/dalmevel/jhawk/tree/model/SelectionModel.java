/*
 * Holds one selected tree node and a title, each with a getter and setter.
 */
package com.dalmevel.jhawk.tree.model;

public interface SelectionModel
{
	TreeNode getSelectedNode();
	String getTitle();
	void setSelectedNode(TreeNode node);
	void setTitle(String title);
}
