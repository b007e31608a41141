package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.diff.SystemDiff;
import com.dalmevel.jhawk.diff.TreeComparator;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;

/**
 * Text compare of two builds: the tree of all builds, marking the elements that differ between
 * the two selected builds, and the text of their differences.
 */
public class DifferencePane extends JPanel implements ItemListener {

	private static final long serialVersionUID = 1L;

	ParserSystemRecordInterface[] systems;
	BuildSelector selector;
	JScrollPane treePane = new JScrollPane();
	JTextArea diffText = new JTextArea();

	public DifferencePane(ParserSystemRecordInterface[] s, File[] files) {
		setLayout(new GridBagLayout());
		selector = new BuildSelector(files);
		selector.firstCombo.addItemListener(this);
		selector.secondCombo.addItemListener(this);
		GridBagConstraints gc = LayoutHelper.createPaddedConstraints(1, 1, 0, 0);
		gc.gridwidth = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(selector, gc);
		gc = LayoutHelper.createFillConstraints(1, 2);
		add(treePane, gc);
		gc = LayoutHelper.createFillConstraints(2, 2);
		diffText.setEditable(false);
		add(new JScrollPane(diffText), gc);
		loadSystems(s);
	}

	public void loadSystems(ParserSystemRecordInterface[] s) {
		systems = s;
		JTree tree = SystemTreeBuilder.createTree(s, "All Systems");
		tree.setCellRenderer(new MetricTreeCellRenderer());
		treePane.setViewportView(tree);
		showDifferences();
	}

	public void itemStateChanged(ItemEvent event) {
		if (!selector.populating && event.getStateChange() == ItemEvent.SELECTED) {
			showDifferences();
		}
	}

	/**
	 * Writes the differences of the two selected builds and repaints the tree's markers.
	 */
	void showDifferences() {
		int[] selected = selector.getSelectedIndices();
		if (selected[0] < 0 || selected[1] < 0) {
			diffText.setText("");
		} else {
			SystemDiff diff = TreeComparator.compareProjects(systems[selected[0]], systems[selected[1]]);
			// The changed flag is true when no difference was found.
			diffText.setText(diff.getChanged() ? "The Systems are the same" : diff.describe(false, true));
		}
		diffText.setCaretPosition(0);
		treePane.repaint();
	}

	/**
	 * Whether the node holds equal records in the two selected builds (a record absent from one
	 * of them is a difference).
	 */
	public boolean sameContents(DifferenceNode dn) {
		int[] selected = selector.getSelectedIndices();
		if (selected[0] < 0 || selected[1] < 0) {
			return true;
		}
		ParserBasicRecordInterface one = dn.items[selected[0]];
		ParserBasicRecordInterface two = dn.items[selected[1]];
		if (one == null || two == null) {
			return one == two;
		}
		switch (dn.depth) {
			case 0:		return TreeComparator.projectsEqual((ParserSystemRecordInterface)one, (ParserSystemRecordInterface)two);
			case 1:		return TreeComparator.packagesEqual((ParserPackageRecordInterface)one, (ParserPackageRecordInterface)two);
			case 2:		return TreeComparator.classesEqual((ParserClassRecordInterface)one, (ParserClassRecordInterface)two);
			default:	return TreeComparator.methodsEqual((ParserMethodRecordInterface)one, (ParserMethodRecordInterface)two);
		}
	}
}
