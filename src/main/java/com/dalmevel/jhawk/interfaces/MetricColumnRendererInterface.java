/*
 * Supplies a Swing table cell component for a value, bound to one metric column detail that it can
 * read and replace.
 */
package com.dalmevel.jhawk.interfaces;

import java.awt.Component;

import javax.swing.JTable;

public interface MetricColumnRendererInterface
 { Component getRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column);
   MetricColumnDetailInterface getMetricColumn();
   void setMetricColumn (MetricColumnDetailInterface metricColumn);}
