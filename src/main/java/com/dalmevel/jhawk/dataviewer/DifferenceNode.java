package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;

/**
 * A node of the build tree: one record per build (null where the build lacks it) at a depth of
 * 0 system, 1 package, 2 class or 3 method.
 */
public class DifferenceNode {

	int depth;
	ParserBasicRecordInterface[] items;
	String name;

	@Override
	public String toString() {
		return name;
	}
}
