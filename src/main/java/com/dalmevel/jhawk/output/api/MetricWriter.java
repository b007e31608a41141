/*
 * Declares a writer that renders metric data two ways: format methods turn a name/value pair, a
 * Hashtable, a Vector, a TreeSet, an array, a key/value or an indexed line into a String for the
 * caller to place, while write methods send class, package or system records, text and headings to
 * output. It inherits the common settings of WriterBase and adds header, footer and summary-only
 * options.
 */
package com.dalmevel.jhawk.output.api;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.MetricTableModel;

import java.io.IOException;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**	Interface for an output Writer that can write metrics.
 * Part of the J Hawk system.
 */
public interface MetricWriter extends WriterBase {
    public String formatPair(String name, String value);
    public String formatTable(String rowLabel, String colLabel, Hashtable map, boolean includeEntryCount);
    public String formatList(String type, String valueName, Vector list);
    public String formatSet(String type, String listName, TreeSet set);
    /**
     * The class, package and system writers take the target file name on each call and report
     * write failures as IOException.
     */
    public void writeClass(ParserClassRecordInterface pcri, String filename) throws IOException;
    public void writePackage(ParserPackageRecordInterface ppri, String filename) throws IOException;
    public void writeSystem(ParserSystemRecordInterface psri, String filename) throws IOException;
    public String getSeparator();
    public String formatIndexed(String lineStart, int index);
    public String formatArray(Object[] objects, boolean newLine);
    public String formatKeyValue(String key, String value);
    public void writeText(String text);
	public void writeHeading(String heading);
	/**
	 * Returns Object, so the result type for one class's metrics depends on the implementation.
	 */
	public Object computeClassMetrics(ParserClassRecordInterface pcri,
			MetricTableModel context, JHawkMetricInterface[] jhmis, String string);
    public String formatName(String string, String className);
    void setIncludeHeader(boolean b);
    void setIncludeFooter(boolean b);

    public boolean isSummaryOnly();
}
