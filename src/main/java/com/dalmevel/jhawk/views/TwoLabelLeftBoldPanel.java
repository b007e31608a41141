/*
 * Metric display made of two labels in one grid row: a bold name label at column 1 and a plain
 * value label at column 2. The two column weights decide how extra width is shared between them.
 * Any change to either label's text is re-fired as a property change of the panel itself, named
 * "nameLabelText" or "valueLabelText", so observers need only listen to the panel.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

/**
 * This panel displays a metric in two labels, a bold name label on the left
 * and a plain value label beside it.
 */
public class TwoLabelLeftBoldPanel extends MetricPanel implements
        LabelAndTextMetricDisplayInterface {

    private static final long serialVersionUID = 1666943673265168476L;
    private JLabel nameLabel = null;
    private JLabel valueLabel = null;

    LabelChangeListener listener = new LabelChangeListener();

    /**
     * The default constructor
     */
    public TwoLabelLeftBoldPanel() {

        // Equal weights of 1 and 1 split any extra horizontal space evenly between name and value.
        this.buildLayout(1, 1);
    }

    /**
     * Creates the panel with the given column weights
     */
    public TwoLabelLeftBoldPanel(double labelWeight, double fillWeight) {

        this.buildLayout(labelWeight, fillWeight);
    }

    private JLabel getNameLabel() {

        if (nameLabel == null) {
            nameLabel = LayoutHelper.createLabel("nameLabel", "Name");
            // Width may range from 70 to 300 with 150 preferred, while height stays at 17. The
            // value label uses the same bounds, so both columns start equal.
            nameLabel.setMaximumSize(new Dimension(300, 17));
            nameLabel.setForeground(Color.black);
            nameLabel.setFont(new Font("dialog", Font.BOLD, 12));
            nameLabel.setPreferredSize(new Dimension(150, 17));
            nameLabel.setMinimumSize(new Dimension(70, 17));
        }
        return nameLabel;

    }

    public String getNameText() {

        return getNameLabel().getText();
    }

    private JLabel getValueLabel() {

        if (valueLabel == null) {
            valueLabel = LayoutHelper.createLabel("valueLabel", "value");
            valueLabel.setMaximumSize(new Dimension(300, 17));
            valueLabel.setForeground(Color.black);
            valueLabel.setPreferredSize(new Dimension(150, 17));
            valueLabel.setFont(new Font("dialog", Font.PLAIN, 12));
            valueLabel.setMinimumSize(new Dimension(70, 17));
        }
        return valueLabel;
    }

    public String getValueText() {

        return getValueLabel().getText();
    }

    private void addListeners() {
        getNameLabel().addPropertyChangeListener(listener);
        getValueLabel().addPropertyChangeListener(listener);
    }

    private void buildLayout(double labelWeight, double fillWeight) {

        setName("TwoLabelLeftBoldPanel");
        setLayout(new GridBagLayout());
        // An initial size only; a parent's layout manager may resize the panel.
        setSize(394, 22);
        GridBagConstraints constraints = LayoutHelper.createFixedConstraints(1, 1,
                1, false);
        constraints.weightx = labelWeight;
        // Left inset 6 before the name, and 3 on each side of the gap, give a 6-pixel spacing
        // between the two labels.
        constraints.insets = new Insets(4, 6, 4, 3);
        add(getNameLabel(), constraints);

        constraints = LayoutHelper.createFixedConstraints(2, 1, 1, false);
        constraints.weightx = fillWeight;
        constraints.insets = new Insets(4, 3, 4, 2);
        add(getValueLabel(), constraints);

        // Registered after both labels exist and are added, so the texts set during construction
        // fire no panel events.
        addListeners();

    }

    @Override
    public void setLabelText(String text) {

        getNameLabel().setText(text);
    }

    @Override
    public void setValueText(String text) {

        getValueLabel().setText(text);
    }

    class LabelChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent e) {

            // Only "text" changes are passed on. Since firePropertyChange skips equal, non-null
            // old and new values, setting the same text twice produces no panel event.
            if (e.getSource() == getNameLabel()
                    && e.getPropertyName().equals("text")) {

                firePropertyChange("nameLabelText", e.getOldValue(), e
                        .getNewValue());
            }
            if (e.getSource() == getValueLabel()
                    && e.getPropertyName().equals("text")) {

                firePropertyChange("valueLabelText", e.getOldValue(), e
                        .getNewValue());
            }

        }
    }
}
