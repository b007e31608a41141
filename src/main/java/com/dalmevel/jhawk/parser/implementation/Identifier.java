/*
 * Provides a simple TreeNode made of a name, an optional NodeTag and an optional source class
 * record. The tag decides whether the node is a leaf and supplies the prefix of its key. getKey
 * caches the combined key in qualifiedName on first use, so later setPath or setTag calls do not
 * change a key that is already cached.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.tree.model.NodeTag;
import com.dalmevel.jhawk.tree.model.TreeNode;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

public class Identifier implements TreeNode {

	public String name;
	public String qualifiedName;
	public NodeTag type;
	public ParserClassRecordInterface owner;
	
	public Identifier(String name, NodeTag tag) {
	    this.name = name;
	    this.type = tag;
	}
	public Identifier(ParserClassRecordInterface source,String name) {
		owner = source;
		this.name = name;
	}	
	
	public Identifier() {}
	
	
	@Override
	public boolean isLeaf() {
		// A node counts as a leaf only while it has no tag.
		return type == null;
	}
	
	@Override
	public String getPath() {
		return name;
	}
	
	@Override
	public void setPath(String path) {
		name = path;
	}
	
	@Override
	public String getLabel() {
		// With no tag there is no label, and getKey falls back to the bare path.
		if(this.type == null) return null;
		else return type.getName();
	}

	@Override
	public void setTag(NodeTag type) {
		this.type = type;
	}
	
	@Override
	public String getKey() {
		if(qualifiedName != null) return qualifiedName;
		// Untagged keys are not cached, so they follow later setPath calls.
		if(getLabel() == null) return getPath();
		// For example, a tag named "util" and the path "List" give "util.List".
		qualifiedName = getLabel()+"."+getPath();
		return qualifiedName;
	}
	
	@Override
	public ParserClassRecordInterface getSource() {
	    	return owner;
	}
	@Override
	public void setSource(ParserClassRecordInterface record) {
	    	owner = record;
	}
	
	@Override
	public String toString() {
		return getKey();
	}
	@Override
	public int compareTo(TreeNode node) {
		  // Two leaves compare their paths; otherwise the full keys are compared (a leaf's key is
		  // its path), so the order stays the same across mixed nodes.
		  if(isLeaf() && node.isLeaf()) return (getPath().compareTo(node.getPath()));
	  	  return this.getKey().compareTo(node.getKey());
	}
	@Override
	public boolean isSelected() {
	    	// Always false for this node type.
	    	return false;
	}
	@Override
	public NodeTag getTag() {
	    	return type;
	}
}
