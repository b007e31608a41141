/*
 * Provides a caption and a single text field whose text is this MetricsSource's label: getLabel
 * reads the field, setLabel writes it, and setMetrics ignores its argument. The field is created
 * lazily by getTextField while the constructor lays out the panel. getLabel reads the field
 * directly, so it depends on that construction having run first.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.CaptionLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ParameterPanel extends JPanel implements MetricsSource {

	private static final long serialVersionUID = 1L;

	JTextField	textField	= null;

	public ParameterPanel() {
		buildLayout();
	}

	private void buildLayout () {
		GridBagConstraints c;
		setLayout(new GridBagLayout());

		CaptionLabel captionLabel = CaptionLabel.create("Parameters for table visualization");

		// The caption spans all six grid columns; on the row below, the label takes two and the
		// text field the remaining four.
		c = LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
		c.gridwidth = 6;
		c.gridheight = 1;
		c.weightx = 1;
		c.weighty = 0;
		c.insets = new Insets(2, 2, 2, 2);
		c.fill = GridBagConstraints.HORIZONTAL;
		add(captionLabel, c);

		JLabel label = new JLabel("Table Display Parameters");
		c = LayoutHelper.createPaddedConstraints(0, 1, 4, 4);
		c.gridwidth = 2;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.fill = GridBagConstraints.NONE;

		add(label, c);

		c = LayoutHelper.createPaddedConstraints(2, 1, 4, 4);
		c.gridwidth = 4;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(getTextField(), c);
	}

	private JTextField getTextField () {
		if (textField == null) {
			textField = new JTextField("");

			textField.setToolTipText("Use this field to enter the parameters for the table when it is to be drawn. i.e. they will replace the ... in 'table.draw(data, {...});'");
		}
		return textField;
	}

	@Override
	public String getLabel () {
		// Returns the raw field text, which is empty until the user or setLabel fills it.
		return textField.getText();
	}

	@Override
	public void setMetrics (JHawkMetricInterface[] metricList) {
		// No action

	}

	@Override
	public void setLabel (final String newLabel) {
		// Goes through the getter, so the field exists even if layout has not created it.
		getTextField().setText(newLabel);
	}

}
