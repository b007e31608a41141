package com.dalmevel.jhawk.summary;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * holds three TrendRows
 */
public class SummaryPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;

	// green amber and red rows filled with counts of 'bad' metrics, etc ...
	public TrendRow greenRow = null;
	public TrendRow amberRow = null;
	public TrendRow redRow = null;

	public Snapshot latestSnapshot = null;
	public Snapshot baseSnapshot = null;

	public int level; // package class or method

	public static final ImageIcon greenIcon =   new ImageIcon(SummaryPanel2.class.getClassLoader().getResource("green.gif"));
	public static final ImageIcon orangeIcon =   new ImageIcon(SummaryPanel2.class.getClassLoader().getResource("orange.gif"));
	public static final ImageIcon redIcon =   new ImageIcon(SummaryPanel2.class.getClassLoader().getResource("red.gif"));

 
	public SummaryPanel2(Snapshot base, Snapshot latest, int level) {
		// Three fixed rows: green, amber and red, from top to bottom in the order buildRows adds
		// them.
		setLayout(new GridLayout(3, 1, 0, 2));
		setSize(new Dimension(390, 170));
		latestSnapshot = latest;
		baseSnapshot = base;
		this.level = level;
		// level: 1 = packages, 2 = classes, 3 = methods
		switch (this.level) {
			case 2 : setBorder(BorderFactory.createTitledBorder("Classes"));break;
			case 3 : setBorder(BorderFactory.createTitledBorder("Methods"));break;
			case 1 : setBorder(BorderFactory.createTitledBorder("Packages"));
		}
		buildRows();
	}

	/**
	 * create and add some TrendRows and set visible.
	 */
	public void buildRows() {
		// Green uses higher-better since more green items is an improvement. Amber and red use
		// lower-better.
		greenRow = new TrendRow(greenCounts(), greenIcon , BarPanel.GREEN, TrendRow.MODE_HIGHER_BETTER);
		amberRow = new TrendRow(amberCounts(), orangeIcon, BarPanel.ORANGE, TrendRow.MODE_LOWER_BETTER);
		redRow   = new TrendRow(redCounts()  , redIcon   , BarPanel.RED, TrendRow.MODE_LOWER_BETTER  );
		add(greenRow);
		add(amberRow);
		add(redRow);
		setVisible(true);
		validate();
	}

	/**
	 * get array of totals. 
	 * position 0 holds the old total, position 2 the new total.
	 */
	public int[] totals() {
		// Slots 1 and 3 are left at 0 for the colour-specific methods to fill.
		int[] counts = new int[4];
		// Both snapshots must be non-null by the time rows are built, or this throws
		// NullPointerException.
		counts[0]= baseSnapshot.totalFor(level);
		counts[2] = latestSnapshot.totalFor(level);
		return counts;
	}

	/**
	 * return array of information to feed into the data for a TrendRow about red items.
	 * @return array of {oldTotal, oldRed, newTotal, newRed} 
	 */
	public int[] redCounts() {
		int[] counts = totals();
		counts[1] = baseSnapshot.redFor(level);
		counts[3] = latestSnapshot.redFor(level);
		return counts;
	}

	/**
	 * return array of information to feed into the data for a TrendRow about amber items.
	 * @return array of {oldTotal, oldAmber, newTotal, newAmber} 
	 */
	public int[] amberCounts() {
		int[] counts = totals();
		counts[1] = baseSnapshot.amberFor(level);
		counts[3] = latestSnapshot.amberFor(level);
		return counts;
	}

	/**
	 * return array of information to feed into the data for a TrendRow about green items.
	 * @return array of {oldTotal, oldGreen, newTotal, newGreen} 
	 */
	public int[] greenCounts() {
		int[] counts = totals();
		counts[1] = baseSnapshot.greenFor(level);
		counts[3] = latestSnapshot.greenFor(level);
		return counts;
	}

	/**
	 * sets out constraints for text in panel
	 * @param rowNumber
	 */
	public GridBagConstraints cellConstraints(int rowNumber) {
		GridBagConstraints cons = LayoutHelper.createPaddedConstraints(0, rowNumber, 5,5);
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridwidth = 13;
		cons.gridheight = 1;
		cons.weightx = 1;
		cons.fill = GridBagConstraints.HORIZONTAL;
		return cons;
	}

	public void setLatest(Snapshot latest) {
		latestSnapshot = latest;
		refresh();
	}

	public void setBase(Snapshot base) {
		baseSnapshot = base;
		refresh();
	}

	/**
	 * refresh the information in this panel 
	 */
	public void refresh() {
		// The old rows are removed first. Otherwise each refresh would add three more components
		// to the three-row grid.
		removeAll();
		buildRows();
	}
}
