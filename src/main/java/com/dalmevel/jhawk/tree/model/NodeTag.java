/*
 * Mutable named tag for tree nodes, ordered against other tags through Comparable.
 */
package com.dalmevel.jhawk.tree.model;

public interface NodeTag extends Comparable<NodeTag>
{
	String getName();
	void setName(String name);
}
