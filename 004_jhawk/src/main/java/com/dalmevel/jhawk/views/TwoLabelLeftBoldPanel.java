/*
 * Lays out a bold name label and a plain value label side by side in one GridBag row, with
 * horizontal weights taken from the constructor, and exposes their texts through getters and
 * setters. A shared listener on both labels re-fires each text change from the panel as
 * "nameLabelText" or "valueLabelText", so outside code can observe the labels without reaching
 * them.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

import com.dalmevel.jhawk.analysis.GridBagHelper;
import com.dalmevel.jhawk.interfaces.LabelPairSource;

public class TwoLabelLeftBoldPanel extends MetricHolderPanel implements LabelPairSource {
	private static final long serialVersion = 1666943673265168476L;
	private JLabel nameLabel = null;
	private JLabel valueLabel = null;
	/**
	 * Attached to both labels in attachListeners; tells them apart by event source.
	 */
	LabelChangeListener listener = new LabelChangeListener();

	public TwoLabelLeftBoldPanel() {
		super();
		// Equal weights share extra width evenly between name and value.
		initialize(1, 1);
	}

	public TwoLabelLeftBoldPanel(double nameWeight, double valueWeight) {
		super();
		initialize(nameWeight, valueWeight);
	}

	private JLabel getNameLabel() {
		if (nameLabel == null) {
			nameLabel = GridBagHelper.createLabel("nameLabel", "Name");

			nameLabel.setMaximumSize(new java.awt.Dimension(300, 17));
			nameLabel.setForeground(java.awt.Color.black);
			// Style 1 is Font.BOLD, setting the name apart; the value label uses style 0,
			// Font.PLAIN.
			nameLabel.setFont(new java.awt.Font("dialog", 1, 12));
			nameLabel.setPreferredSize(new java.awt.Dimension(150, 17));
			nameLabel.setMinimumSize(new java.awt.Dimension(70, 17));

		}
		return nameLabel;
	}

	public String getNameText() {
		return getNameLabel().getText();
	}

	private JLabel getValueLabel() {
		if (valueLabel == null) {

			valueLabel = GridBagHelper.createLabel("valueLabel", "value");
			valueLabel.setMaximumSize(new java.awt.Dimension(300, 17));
			valueLabel.setForeground(java.awt.Color.black);
			valueLabel.setPreferredSize(new java.awt.Dimension(150, 17));
			valueLabel.setFont(new java.awt.Font("dialog", 0, 12));
			valueLabel.setMinimumSize(new java.awt.Dimension(70, 17));

		}
		return valueLabel;
	}

	public String getValue() {
		return getValueLabel().getText();
	}

	private void attachListeners() {
		getNameLabel().addPropertyChangeListener(listener);
		getValueLabel().addPropertyChangeListener(listener);
	}

	private void initialize(double nameWeight, double valueWeight) {

		this.setName("TwoLabelLeftBoldPanel");
		this.setLayout(new GridBagLayout());
		this.setSize(394, 22);
		// The name goes in grid column 1 and the value in column 2; weightx splits spare width, so
		// weights 1 and 3 give the value three quarters of it.
		GridBagConstraints c1 = GridBagHelper.createCellConstraints(1, 1, 1, false);

		c1.weightx = nameWeight;
		c1.insets = new java.awt.Insets(4, 6, 4, 3);
		this.add(getNameLabel(), c1);

		GridBagConstraints c2 = GridBagHelper.createCellConstraints(2, 1, 1, false);
		c2.weightx = valueWeight;
		c2.insets = new java.awt.Insets(4, 3, 4, 2);
		this.add(getValueLabel(), c2);
		// Listeners are attached last, so the texts set while creating the labels fire no panel
		// events.
		attachListeners();
	}

	@Override
	public void setName2(String leftText) {

		getNameLabel().setText(leftText);

	}

	@Override
	public void setValue(String rightText) {
		getValueLabel().setText(rightText);
	}

	class LabelChangeListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent e) {

			// Only "text" changes are forwarded; other label property changes such as font or size
			// stay internal.
			if (e.getSource() == TwoLabelLeftBoldPanel.this.getNameLabel() && e.getPropertyName().equals("text")) {
				TwoLabelLeftBoldPanel.this.firePropertyChange("nameLabelText", e.getOldValue(), e.getNewValue());
			}
			if (e.getSource() == TwoLabelLeftBoldPanel.this.getValueLabel() && e.getPropertyName().equals("text")) {
				TwoLabelLeftBoldPanel.this.firePropertyChange("valueLabelText", e.getOldValue(), e.getNewValue());
			}

		}
	}
}
