/*
 * Adds to SortableTableModel a second column-detail array and abstract hooks that each concrete
 * class table supplies.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base of the class tables: the column details of the shown columns.
 */
@SuppressWarnings("serial")
public abstract class ClassTableModel2 extends SortableTableModel {

	/**
	 * ClassTableModel sizes this to its metrics and reads header descriptions, renderers and each
	 * column's sort type from it.
	 */
	MetricColumnDetailInterface[] columnDetails2;

	public abstract DefaultTableCellRenderer[] getCellRenderers();

	public abstract ParserClassRecordInterface getClassAt(int row);

	public abstract MetricFactoryInterface getFactory();
}
