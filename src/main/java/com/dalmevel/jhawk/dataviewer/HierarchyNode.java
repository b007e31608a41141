/*
 * Each add call finds or creates the named child under the right parent and stores the record in
 * its build's slot, so the same name in different builds shares one node. The current array on the
 * root tracks the latest node at each level, which decides where the next deeper record goes.
 */
package com.dalmevel.jhawk.dataviewer;

import java.util.TreeMap;

import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

/**
 * Joins the records of all builds by name: one child per name, each holding the record of every
 * build. Records are added in tree order (system, its packages, their classes, their methods).
 */
public class HierarchyNode extends DifferenceNode {

	/**
	 * Keyed by record name, and the TreeMap keeps children in name order; a name already present
	 * reuses its node.
	 */
	TreeMap<String, HierarchyNode> children = new TreeMap<String, HierarchyNode>();
	/**
	 * Holds the latest node added at levels 0 to 3, so a package goes under current[0], a class
	 * under current[1] and a method under current[2].
	 */
	HierarchyNode[] current = new HierarchyNode[4];

	public HierarchyNode(String label, int builds, int depth) {
		this.name = label;
		this.depth = depth;
		this.items = new ParserBasicRecordInterface[builds];
	}

	public void addSystem(int build, int builds, ParserSystemRecordInterface record) {
		add(0, build, builds, record);
	}

	public void addPackage(int build, int builds, ParserPackageRecordInterface record) {
		add(1, build, builds, record);
	}

	public void addClass(int build, int builds, ParserClassRecordInterface record) {
		add(2, build, builds, record);
	}

	public void addMethod(int build, int builds, ParserMethodRecordInterface record) {
		add(3, build, builds, record);
	}

	private void add(int level, int build, int builds, ParserBasicRecordInterface record) {
		// If nothing has been added yet at the level above, the parent is null and the lookup
		// throws.
		HierarchyNode parent = level == 0 ? this : current[level - 1];
		HierarchyNode node = parent.children.get(record.getName());
		if (node == null) {
			node = new HierarchyNode(record.getName(), builds, level);
			parent.children.put(record.getName(), node);
		}
		// Build must be below the array length set when the node was first created; a second
		// same-named record from one build overwrites the first.
		node.items[build] = record;
		current[level] = node;
	}
}
