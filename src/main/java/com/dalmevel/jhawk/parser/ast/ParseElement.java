/*
 * Marker interface that adds no members to TreeNode, so a ParseElement can be used wherever a
 * TreeNode is expected.
 */
package com.dalmevel.jhawk.parser.ast;

import com.dalmevel.jhawk.tree.model.TreeNode;

public interface ParseElement extends TreeNode {
}
