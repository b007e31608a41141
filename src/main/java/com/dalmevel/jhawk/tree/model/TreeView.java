/*
 * Tree container adding item names and flags for show-all, sorting, filtering, visibility and
 * collapse.
 */
package com.dalmevel.jhawk.tree.model;

import java.util.Vector;

public interface TreeView extends NodeContainer
{
	Vector<String> getItemNames();
	boolean isShowAll();
	boolean isSorted();
	boolean isFiltered();
	boolean isVisible();
	boolean isCollapsed();
}
