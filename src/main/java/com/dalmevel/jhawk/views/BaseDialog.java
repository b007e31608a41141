package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Base dialog that lays out metric components and updates them from a
 * metrics record.
 */
public class BaseDialog extends JDialog {

    private static final long serialVersionUID = -7576143244187223618L;

    /**
     * The array stays empty until layoutMetrics runs, so updateMetrics does nothing before the
     * layout is built.
     */
    Object[] components = new JComponent[0];

    public BaseDialog(Frame frame) {

        super(frame);
        this.setIconImage(ImageLoader.loadIcon("hawk16.gif").getImage());
    }

    protected GridBagConstraints createConstraints(int x, int y) {

        GridBagConstraints constraints = LayoutHelper.createFillConstraints(x, y);
        constraints.insets = new Insets(2, 2, 2, 2);
        return constraints;
    }

    protected GridBagConstraints createSpanConstraints(int x, int y, int width) {

        GridBagConstraints constraints = this.createConstraints(x, y);
        constraints.gridwidth = width;
        return constraints;
    }

    protected GridBagConstraints createRowConstraints(int row) {

        // The component goes in the row after the given one, spans columns 1 and 2, and is
        // centered.
        GridBagConstraints constraints = LayoutHelper.createFixedConstraints(1, row + 1,
                2, false);
        constraints.anchor = GridBagConstraints.CENTER;
        return constraints;

    }
    /**
     * Layout a list of metric component row wise
     * The constraints are held in this class so as long
     * as the parent uses createConstraints, createSpanConstraints or createRowConstraints
     * the correct constraints will be used
     * 
     * @param parent Container to add component
     * @param widgets the metrics whose components are laid out
     * @param metrics the record the components display
     * @param row the first row to use
     * @return the row after the last laid out component
     */
    protected int layoutMetrics(JPanel parent, JHawkMetricInterface widgets[],
            ParserBasicRecordInterface metrics, int row) {
        
        // Widgets wider than one column are placed first, one per row and stacked by height.
        // Width-1 widgets then fill columns 1 and 2 in pairs. For example, starting at row 3 with
        // one wide widget of height 1 and three narrow ones, the result is 5, and the close button
        // lands in row 6.
        int current=0;
        components = new JComponent[widgets.length];
        for (int i=0; i < widgets.length; ++i) {
            if (widgets[i].getComponentWidth() > 1) {
                components[current] = widgets[i].getComponent(metrics,null);
                parent.add(
                        (JComponent) components[current],this.createSpanConstraints(1, row, widgets[i]
                        .getComponentWidth()));
                row += widgets[i].getComponentHeight();
                ++current;
            }
        }
        int col = 1;
        for (int i=0; i < widgets.length; ++i) {
            if (widgets[i].getComponentWidth() ==1) {
                components[current] = widgets[i].getComponent(metrics,null);
                parent.add((JComponent) components[current], this.createConstraints(col, row));
                if (col > 1) {
                    col = 1;
                    // The row advances by the height of the second widget of each pair. An odd
                    // last widget leaves the row unchanged, so the next row is still free.
                    row += widgets[i].getComponentHeight();
                }
                else {
                    col++;
                }
                ++current;
            }
        }        
        return row;
    }

    /**
     * Iterate over all the layed out components and display values from the record
     * 
     */
    protected void updateMetrics(ParserBasicRecordInterface metrics) {
        // Every laid-out component must be a MetricPanel, because it is cast to one here.
        for (int i=0; i< components.length; ++i) {
            
            ((MetricPanel)components[i]).getMetric().updateComponent(metrics, components[i]);
        }
    }
}
