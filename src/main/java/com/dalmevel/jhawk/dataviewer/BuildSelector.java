package com.dalmevel.jhawk.dataviewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.views.CaptionLabel;

/**
 * 
 * This component provides UI to select two builds for comparison.
 * The parent component can collect the selected build indices when
 * the comparison is required.
 * 
 *
 */
public class BuildSelector extends JPanel {
	
	private static final long serialVersionUID = 1L;
	JLabel firstLabel;
	JLabel secondLabel;
	JComboBox firstCombo;
	JComboBox secondCombo;
	boolean populating;

	/**
	 * Row 1 holds the caption across five grid columns. Row 2 holds the label and combo pairs. The
	 * combos are filled before they are added to the panel.
	 */
	BuildSelector(File[] files) {
		setLayout(new GridBagLayout());
		CaptionLabel cap = CaptionLabel.create("Select Builds to compare");

		GridBagConstraints gridBagConstraints = LayoutHelper.createPaddedConstraints(1, 1, 4, 4);
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(cap, gridBagConstraints);
		firstLabel = new JLabel("First Build");
		secondLabel = new JLabel("Second Build");
		firstCombo = new JComboBox();
		secondCombo = new JComboBox();
		loadFiles(files);

		gridBagConstraints = LayoutHelper.createPaddedConstraints(1, 2, 4, 4);
		this.add(firstLabel, gridBagConstraints);
		gridBagConstraints = LayoutHelper.createPaddedConstraints(2, 2, 4, 4);
		this.add(firstCombo, gridBagConstraints);

		gridBagConstraints = LayoutHelper.createPaddedConstraints(3, 2, 4, 4);
		this.add(secondLabel, gridBagConstraints);
		gridBagConstraints = LayoutHelper.createPaddedConstraints(4, 2, 4, 4);
		this.add(secondCombo, gridBagConstraints);

	}

	/**
	 * Both combos get the canonical path (or the absolute path where it cannot be resolved) of every
	 * file in array order, so an index in either combo
	 * is also an index into the files array. populating is true only while the combos are being
	 * filled.
	 */
	public void loadFiles(File[] files) {
		populating = true;
		firstCombo.removeAllItems();
		secondCombo.removeAllItems();
		
		try {
			for (int i = 0; i < files.length; i++) {
				String fn = files[i].getCanonicalPath();
				firstCombo.addItem(fn);
				secondCombo.addItem(fn);
			}
		} catch (IOException e) {
			e.printStackTrace();
			for (int i = firstCombo.getItemCount(); i < files.length; i++) {
				String fn;
				try {
					fn = files[i].getCanonicalPath();
				} catch (IOException ex) {
					fn = files[i].getAbsolutePath();
				}
				firstCombo.addItem(fn);
				secondCombo.addItem(fn);
			}
		} finally {
			populating = false;
			// With two or more files the defaults pick the first and last entries. With one file,
			// no explicit selection is made here.
			if (files.length > 1) {
				firstCombo.setSelectedIndex(0);
				secondCombo.setSelectedIndex(files.length - 1);
			}
			populating = false;
		}
	}

	public GridBagConstraints createConstraints(int x, int y) {
		GridBagConstraints gridBagConstraints = LayoutHelper.createPaddedConstraints(x, y, 4, 4);
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		return gridBagConstraints;
	}
	
	/**
	 * 
	 * 
	 * @return  Selected Builds Index
	 */
	public int[] getSelectedIndices(){
		// Returns {first, second}. Each value is -1 when its combo has no selection.
		int [] result = new int[2];
		result[0] = firstCombo.getSelectedIndex();
		result[1] = secondCombo.getSelectedIndex();
		return result;
	}

}
