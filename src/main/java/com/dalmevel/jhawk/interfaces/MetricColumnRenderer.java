package com.dalmevel.jhawk.interfaces;

import java.awt.Component;

import javax.swing.JTable;

/**
 * This interface identifies a table cell renderer that can display
 * a column in a JHawk view.
 */
public interface MetricColumnRenderer
{
    /**
     * Same parameters as the Swing table cell renderer method, so one class can serve both roles.
     */
    public Component getTableCellRendererComponent(JTable table,
                                               Object value, boolean isSelected, boolean hasFocus, int row, int column); 
    
    /**
     * The column detail that this renderer draws.
     */
    public MetricColumnDetailInterface getColumnDetail();
    public void setColumnDetail(MetricColumnDetailInterface columnDetail);
}
