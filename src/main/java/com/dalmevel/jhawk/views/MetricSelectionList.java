/*
 * Presents three range radio buttons in one column, all sharing one ButtonGroup and one action
 * listener, and reports the choice as an index into the options array.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The range of a filter group: option 0 Danger, 1 Warning, 2 Warning+Danger (as FilterTableModel
 * names them). At most one option is selected.
 */
public class MetricSelectionList extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Array order fixes the option indices used by the setters and by getSelectedOption.
	 */
	JRadioButton[] options = { new JRadioButton("Danger"), new JRadioButton("Warning"),
			new JRadioButton("Warning+Danger") };
	ButtonGroup group = new ButtonGroup();

	public MetricSelectionList(ActionListener listener) {
		setLayout(new GridLayout(0, 1));
		setBorder(BorderFactory.createTitledBorder("Range"));
		for (JRadioButton option : options) {
			option.addActionListener(listener);
			group.add(option);
			add(option);
		}
	}

	public void setFirstOptionSelected(boolean selected) {
		// Selecting one option through the shared group deselects whichever was selected before;
		// clearSelection is the way to leave none selected.
		options[0].setSelected(selected);
	}

	public void setSecondOptionSelected(boolean selected) {
		options[1].setSelected(selected);
	}

	public void setThirdOptionSelected(boolean selected) {
		options[2].setSelected(selected);
	}

	/**
	 * -1 when no option is selected.
	 */
	public int getSelectedOption() {
		// Scans in array order and stops at the first selected button.
		for (int i = 0; i < options.length; i++) {
			if (options[i].isSelected())
				return i;
		}
		return -1;
	}

	public void clearSelection() {
		group.clearSelection();
	}

	public void setOptionsEnabled(boolean enabled) {
		for (JRadioButton option : options)
			option.setEnabled(enabled);
	}
}
