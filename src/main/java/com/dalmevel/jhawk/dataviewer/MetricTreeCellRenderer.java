/*
 * Chooses the icon for each node of a metric tree from the node's depth: system, package, class,
 * method. It uses a separate "changed" icon and tooltip when the tree sits inside a DifferencePane
 * that reports the node's contents differ. The node's user object is either a SystemTreeBuilder,
 * whose root node is used, or a DifferenceNode.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import com.dalmevel.jhawk.views.ImageLoader;

public class MetricTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;
	public static final Icon systemIcon = ImageLoader
			.loadIcon("system.gif");
	public static final Icon packageIcon = ImageLoader
			.loadIcon("packageTree.gif");
	public static final Icon classIcon = ImageLoader
			.loadIcon("classTree.gif");
	public static final Icon methodIcon = ImageLoader
			.loadIcon("methodTree.gif");
	public static final Icon changedIcon = ImageLoader
			.loadIcon("changed.gif");

	
	public MetricTreeCellRenderer() {
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, selected, expanded,
				leaf, row, hasFocus);
		 
		// Where iconFor gives null, the default icon set by the superclass call stays in place.
		Icon icon = this.iconFor(value, tree);
		if  (icon != null) {
			setIcon(icon);
			// Only the changed icon carries a tooltip; any other icon clears one left from an
			// earlier row.
			setToolTipText(icon == changedIcon ? "These elements are different." : null);
		} else {
			setToolTipText(null); //no tool tip
  		}
		
		return this;
	}

	// return null where no icon is needed
	protected Icon iconFor(Object value,JTree tree) {
		// The value must be a DefaultMutableTreeNode whose user object is a SystemTreeBuilder or a
		// DifferenceNode; any other type makes the cast fail.
		Object obj = ((DefaultMutableTreeNode) value).getUserObject();
		DifferenceNode dn = null;
		 
		if (obj instanceof SystemTreeBuilder) {
		    dn = ((SystemTreeBuilder)obj).rootNode;
		} else {
		    dn = (DifferenceNode) obj;
		}
		
		if  (!isInScope(dn, tree)) {
			return changedIcon;
		}
			
		// Depth 0 to 3 map to system, package, class and method; nodes at depth 4 or more get no
		// custom icon.
		switch (dn.depth) {
		 	case 0:				return systemIcon;
		 	case 1:				return packageIcon;
			case 2:				return classIcon;
			case 3:				return methodIcon;
			default:			return null;
		   }
	}

	protected boolean isInScope(DifferenceNode dn, JTree tree) {
			if (tree == null) return true;//default to true when the tree is not inside a difference pane
			if (tree.getParent() == null) return true;
			if (tree.getParent().getParent() == null) return true;
			// The DifferencePane is expected three containers up, for example tree, then viewport,
			// then scroll pane. A tree with fewer ancestors counts as in scope, while any tree
			// with three ancestors must sit in a DifferencePane or the cast fails.
			if (tree.getParent().getParent().getParent() == null) return true;
			else {
				DifferencePane diffPane = (DifferencePane)tree.getParent().getParent().getParent();
				return diffPane.sameContents(dn);
			}
	}

}
