package com.dalmevel.jhawk.summary;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * one line in SummaryPanel2. 
 * 
 */

public class TrendRow extends JPanel {
	/**
	 * One line of the summary: a colour icon, a bar for the new share of items, then arrow icons
	 * comparing the percentage and the count against the older figures.
	 */
	private static final long serialVersionUID = 1L;
	
	// direction values for the trend image.
	public static final int DOWN = 0;
	public static final int UP = 1;
	
	// mode values for trend display .
	public static final int ROW_PACKAGE = 0;
	public static final int ROW_CLASS = 1;
	public static final int ROW_METHOD = 2;
	
	// which way is better ?
	// obviously we want to see fewer red or amber.
	public static final int MODE_HIGHER_BETTER = 0;
	public static final int MODE_LOWER_BETTER = 1;
	
	// which way is 'better' 
	public int polarity = MODE_LOWER_BETTER;
	
	/**
	 * Filled from slots 0 to 3 of the counts array. Totals are the whole population, counts are
	 * the items in this row's colour.
	 */
	public int oldTotal = 0;
	public int oldCount = 0;
	public int newTotal = 0;
	public int newCount = 0;
	
	/**
	 * Set only as a side effect of describeChange, so both stay null until percentIcon and
	 * countIcon have run.
	 */
	public String percentTooltip ;
	public String countTooltip  ;
	
	public static ImageIcon upGreenIcon =   new ImageIcon(TrendRow.class.getClassLoader().getResource("upGreen32.png"));
	public static ImageIcon downGreenIcon =   new ImageIcon(TrendRow.class.getClassLoader().getResource("downGreen32.png"));
	public static ImageIcon sameIcon =   new ImageIcon(TrendRow.class.getClassLoader().getResource("sameYellow32.png"));
	public static ImageIcon upRedIcon =   new ImageIcon(TrendRow.class.getClassLoader().getResource("upRed32.png"));
	public static ImageIcon downRedIcon =   new ImageIcon(TrendRow.class.getClassLoader().getResource("downRed32.png"));

	public TrendRow() {		
	} 
	
	

	/**
	 * sets out the layout of one line of the summary table 
	 * @param counts - {oldTotal, oldCount, newTotal, newCount}
	 * @param icon - the icon to suit the colour  
	 * @param color - of fill in the BarPanel
	 * @param mode - which way is better
	 */
	public TrendRow(int[] counts, ImageIcon icon, Color color, int mode) {
		// counts must hold at least four entries, or this throws ArrayIndexOutOfBoundsException.
		this.polarity = mode ;
		this.oldTotal = counts[0];
		oldCount = counts[1];
		newTotal = counts[2];
		newCount = counts[3];
		
		
		setBorder(BorderFactory.createRaisedBevelBorder());
		setLayout(new GridBagLayout());
		int col=0;
		add(new JLabel(icon), cellConstraints(col++,1, 0.0, GridBagConstraints.EAST));	
		// Both icons are built before any tooltip is read, because describeChange is what fills
		// percentTooltip and countTooltip.
		JLabel percentIconLabel = new JLabel( percentIcon());
		JLabel countIconLabel = new JLabel( countIcon());
		percentIconLabel.setToolTipText(percentTooltip);
		countIconLabel.setToolTipText(countTooltip);
		
	
		// The bar spans columns 1 to 16. After col++ and the jump of 16, the labels sit at columns
		// 18, 20, 22 and 24, each two wide.
		GridBagConstraints cons = 
			cellConstraints(col++,16, 1.0, GridBagConstraints.WEST) ;
		cons.insets = new Insets(3, 3, 3, 3);
		add( makeBar(color), 
			cons);
		JLabel percentTitleLabel = makeLabel(" % - ", percentTooltip);
		col += 16;
		add( percentTitleLabel, cellConstraints(col, 2, 0.05, GridBagConstraints.EAST));
		col +=2;
		add( percentIconLabel, cellConstraints(col, 2, 0.0, GridBagConstraints.WEST));
		
		
		JLabel countTitleLabel = makeLabel(" Number - ", countTooltip);
		col +=2;
		add( countTitleLabel, cellConstraints(col, 2, 0.05, GridBagConstraints.EAST));
		col +=2;
		add( countIconLabel, cellConstraints(col, 2, 0.0, GridBagConstraints.WEST));		
		
		validate();
	}

	

	/** create gridbagconstraints 
	 * 
	 * @param gridx
	 * @param width
	 * @param weightx
	 * @param anchor
	 */
	private GridBagConstraints cellConstraints(int gridx, int width, double weightx, int anchor) {
		GridBagConstraints cons = LayoutHelper.createPaddedConstraints(gridx, 0, 2,2);
		cons.gridwidth = width ;
		cons.anchor = anchor;
		if ( weightx > 0 ) {
			cons.fill = GridBagConstraints.BOTH;
			cons.weighty = weightx ;
		}
		else
			cons.fill = GridBagConstraints.NONE;
		cons.weightx = weightx ;
		return cons;
	}

	private JLabel makeLabel(String text, String tooltip) {
		JLabel label =   new JLabel();
		label.setName(text+"Label");
		label.setText(text);
		label.setToolTipText(tooltip);
		// The minimum width allows 5 pixels per character, so " % - " (5 characters) gets 25
		// pixels.
		label.setMinimumSize(new Dimension(text.length() * 5, 14));
		return label;
	}
	
	/**
	 * this is the little bar that shows the new value as a proportion towards 100%
	 * @param color
	 */
	private BarPanel makeBar(Color color) {
		double pct = 0 ;
		// The bar shows the new count as a share of the new total, e.g. 3 of 12 gives 25.0. A zero
		// count or total gives 0.
		if ( newCount != 0.0 && newTotal != 0.0) 
			pct = (double)(newCount *1.0 / newTotal * 100.0 );
		BarPanel bar = new BarPanel( color, pct);
		bar.setName("BarPanel");
		return bar;
	}
	
	public double oldPercent() {
		return percent(oldCount,oldTotal);
	}
	public double newPercent() {
		return percent(newCount, newTotal);
	}
	
	/**
	 * Either value at zero returns 0 rather than dividing, e.g. percent(3, 12) = 25.0.
	 */
	public double percent(int count, int total) {
		double percent = 0 ;
		if ( count != 0 && total != 0) 
			percent = (double)(count *1.0 / (total *1.0) * 100.0 );
		return percent;
	}
	
	/**
	 * return an icon to show the new percent relative to the old.
	 * @return Icon
	 */
	public ImageIcon percentIcon() {
		// Code 0 selects the percentage tooltip, e.g. "Was 25.0% - now 30.0%".
		return  iconFor(describeChange(oldPercent(), newPercent(), 0));
	}

	/**
	 * return an icon to show the new number of items red/amber/green relative to the old.
	 * @return Icon
	 */
	
	public ImageIcon countIcon() { 
		return iconFor(describeChange(oldCount, newCount, 1));
	}

	/**
	 * given an int code, return the right icon
	 * @param code - int identifying the change in value 
	 * @return ImageIcon
	 */
	public ImageIcon iconFor(int code) {
		// In both modes describeChange returns DOWN for an improvement and UP for a worsening. So
		// in higher-better mode DOWN shows the green up arrow. Any other code, or an unknown
		// polarity, gives sameIcon.
		if ( polarity == MODE_LOWER_BETTER){
			switch (code) {
			case DOWN : return downGreenIcon;
			case UP : return upRedIcon;
			case 2 : return sameIcon;
			}
		}
		if ( polarity == MODE_HIGHER_BETTER){
			switch (code) {
			case DOWN : return upGreenIcon;
			case UP : return downRedIcon;
			case 2 : return sameIcon;
			}
		}
		return sameIcon;

	}
	
	/**
	 * describe this change.
	 * sets the Strings percentTooltip or countTooltip 
	 * and returns an ID specifying a trending up, down, or same. 
	 * depends on the polarity of the TrendRow
	 * @param oldValue
	 * @param newValue
	 * @param unitsIsNumber - 0 for a percentage, 1 for a number
	 */
	public int describeChange( double oldValue, double newValue , int unitsIsNumber){
		if ( unitsIsNumber == 0 )
			percentTooltip = "Was "+ String.format("%.1f%%",oldValue) +" - now "+ String.format("%.1f%%",newValue);
		// Counts arrive as doubles, so this reads e.g. "Was 3.0 - now 5.0".
		if ( unitsIsNumber == 1 )
			countTooltip = "Was "+ oldValue +" - now "+ newValue ;
		// Exact equality gives 2, the "no change" code matched by case 2 in iconFor.
		if ( oldValue == newValue )  return 2;
		if ( polarity == MODE_LOWER_BETTER ) {
			if ( newValue < oldValue )
				return DOWN;
			return UP;
		}
		// Higher-better mode: a fall is reported as UP (worse) and a rise as DOWN (better).
		if ( newValue < oldValue )
			return UP;
		return DOWN;
	}
}
