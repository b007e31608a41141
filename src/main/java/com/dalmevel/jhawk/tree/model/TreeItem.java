/*
 * Tree entry with a label and a key, both settable.
 */
package com.dalmevel.jhawk.tree.model;

public interface TreeItem
{
	String getLabel();
	void setLabel(String label);

	String getKey();
	void setKey(String key);

	@Override
	String toString();
}
