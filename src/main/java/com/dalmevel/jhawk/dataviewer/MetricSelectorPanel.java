/*
 * Lays out four labelled combo boxes, for X axis, Y axis, colour and size, each listing every
 * available metric as header and description. Each box shares one index space with the metric
 * array, so a box's selected index is the position of the chosen metric. actionPerformed records
 * that index per dimension for whichever box fires. setMetrics refills all four boxes and resets
 * the recorded indices to -1. The label is a plain text value kept for the MetricsSource contract.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.CaptionLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MetricSelectorPanel extends JPanel implements ActionListener,MetricsSource {
	private static final long serialVersionUID = 207498579459245819L;

	JComboBox xAxisBox = null;
	JComboBox yAxisBox = null;
	JComboBox colourBox = null;
	JComboBox sizeBox = null;
	
	/**
	 * The last recorded selected index per dimension; -1 means none. Each value is a position in
	 * the metric array the boxes were last filled from.
	 */
	int xIndex = -1;
	int yIndex = -1;
	int colourIndex = -1;
	int sizeIndex = -1;
	
	String label = "";
	
	JHawkMetricInterface[] metricOptions = new JHawkMetricInterface[0];
	/**
	 * Holds the array passed at construction, while metricOptions follows each setMetrics call.
	 */
	JHawkMetricInterface[] metrics = new JHawkMetricInterface[0];

	public MetricSelectorPanel(JHawkMetricInterface[] availableMetrics) {
		this.metricOptions = availableMetrics;
		
		initLayout(availableMetrics);

	}
	
	public void setMetrics(JHawkMetricInterface[] availableMetrics) {
		// All indices are reset because positions in the old array mean nothing for the new one.
		this.metricOptions = availableMetrics;
		this.xIndex = -1;
		this.yIndex = -1;
		this.colourIndex = -1;
		this.sizeIndex = -1;
		fillBox(xAxisBox,availableMetrics);
		fillBox(yAxisBox,availableMetrics);
		fillBox(colourBox,availableMetrics);
		fillBox(sizeBox,availableMetrics);
	}
	
	public void actionPerformed(java.awt.event.ActionEvent ae) {
		// Each box is matched by identity, so only the field for the box that fired the event
		// changes.
		if (ae.getSource() == this.xAxisBox) {
			xIndex = ((JComboBox)ae.getSource()).getSelectedIndex();			
		}
		
		if (ae.getSource() == this.yAxisBox) {
			yIndex = ((JComboBox)ae.getSource()).getSelectedIndex();
		}
		
		if (ae.getSource() == this.colourBox) {
			colourIndex = ((JComboBox)ae.getSource()).getSelectedIndex();
		}

		if (ae.getSource() == this.sizeBox) {
			sizeIndex = ((JComboBox)ae.getSource()).getSelectedIndex();
		}
	}
	
	private void initLayout(JHawkMetricInterface[] availableMetrics) {
		this.setLayout(new GridBagLayout());
		
		metrics = availableMetrics; 
		CaptionLabel cl = CaptionLabel.createCaption("Select Metric to use for each dimension");
		GridBagConstraints cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
		cons.gridwidth = 6;cons.gridheight = 1;
		cons.weightx = 1;cons.weighty = 0;
		cons.insets = new Insets(2,2,2,2);
		cons.fill = GridBagConstraints.HORIZONTAL;		
		this.add(cl,cons);

		
		addLabel("X-Axis ", 1);
		xAxisBox = addComboBox(xAxisBox,"xAxisList", availableMetrics, 1);

		
		addLabel("Y-Axis ", 2);
		yAxisBox = addComboBox(yAxisBox, "yAxisList", availableMetrics, 2);


		addLabel("Colour ", 3);		
		colourBox = addComboBox(colourBox,"colourList",availableMetrics, 3);
		
		addLabel("Size ", 4);		
		sizeBox = addComboBox(sizeBox,"sizeList",availableMetrics,4);
	}

	private JComboBox createBox(JComboBox box, JHawkMetricInterface[] availableMetrics, String name) {
		// A box is built and filled only when none is passed in. An existing box is returned as it
		// is, without being refilled.
		if (box == null) {
		box = new JComboBox();
		box.setName(name);
		this.fillBox(box, availableMetrics);
		}
		return box;
	}
	
	private void fillBox(JComboBox box, JHawkMetricInterface[] availableMetrics) {
		// Items are cleared first so refilling never appends to an old list. An empty array leaves
		// the box empty.
		box.removeAllItems();
		for (int i=0;i<availableMetrics.length;i++) {
			// Entries are built as header, " - ", description, in array order; header "H" and
			// description "D" give "H - D".
			box.addItem(availableMetrics[i].getMetricColumnDetail().getColumnHeader() + " - " + availableMetrics[i].getMetricColumnDetail().getDescription());
		}
	}		
	
	private JComboBox addComboBox (JComboBox box, String name, JHawkMetricInterface[] availableMetrics, int row) {
		GridBagConstraints cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(3, row, 4, 4);
		cons.gridheight = 1; cons.gridwidth = 3;
		cons.fill = GridBagConstraints.NONE;
		JComboBox result;
		this.add(result = createBox(box,availableMetrics,name),cons);
		return result;
	}

	private void addLabel(String labelText, int row) {
		JLabel label = new JLabel(labelText);
		GridBagConstraints cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(0, row, 4, 4);
		cons.gridwidth = 3;cons.gridheight = 1;
		cons.weightx = 0;cons.weighty = 0;
		cons.fill = GridBagConstraints.NONE;
		this.add(label,cons);		
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String value) {
		this.label = value;
	}

}
