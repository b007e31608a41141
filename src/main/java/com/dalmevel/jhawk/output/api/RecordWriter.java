/*
 * Declares the record-level writer: details for class, package and system records, raw text,
 * single formatted class rows, a separator setting and closing the document. DefaultWriterFactory
 * supplies SummaryReportWriter as its implementation.
 */
package com.dalmevel.jhawk.output.api;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.IOException;

public interface RecordWriter extends WriterBase {

	public void closeDocument() throws IOException;
	public void writeClassDetails(ParserClassRecordInterface pcri);
	public void writePackageDetails(ParserPackageRecordInterface ppri);
	public void writeSystemDetails(ParserSystemRecordInterface psri);
	public void writeRawText(String text) throws IOException;
	public Object formatClassRecord(ParserClassRecordInterface pcri, JHawkMetricInterface[] jhmis, boolean verbose, boolean includeSystem);
	public void setSeparator(String separator);
	/**
	 * SummaryReportWriter treats any true flag as a request for one summary table and takes the
	 * level from the last true flag.
	 */
	public void configureSections(boolean namesSection, boolean detailsSection, boolean summarySection);
}
