/*
 * Hands out one shared report generator whose writers are each built on first request and then
 * reused, so options set on a writer carry over to later callers. Summary requests get a
 * TextReportWriter, text requests an HtmlReportWriter, and XML requests an XmlReportWriter.
 */
package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.core.JHawkContext;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.output.ReportGenerator;
import com.dalmevel.jhawk.output.SummaryWriter;
import com.dalmevel.jhawk.output.TextWriter;
import com.dalmevel.jhawk.output.XmlWriter;

/**
 * This is the head of the Report Generation subsystem.
 */
public class ReportFactory implements ReportGenerator {
	
	/**
	 * Built when the class loads; getInstance returns this same object each time.
	 */
	static ReportGenerator instance = new ReportFactory();

	TextWriter textWriter;
	
	SummaryWriter summaryWriter;
	
	XmlWriter xmlWriter;

	@Override
	public SummaryWriter getSummaryWriter() {
		if (summaryWriter == null) {
			// Its default separator is a comma.
			summaryWriter = new TextReportWriter();
		}
		return summaryWriter;
	}

	@Override
	public TextWriter getTextWriter() {
		if (textWriter == null) {
			textWriter = new HtmlReportWriter();
		}
		return textWriter;
	}

	public static ReportGenerator getInstance() {
		return instance;
	}

	public static MetricFactoryInterface getMetricFactory() {
		// Delegates to the shared context.
		return JHawkContext.getFactory();
	}

	@Override
	public XmlWriter getXmlWriter() {
		if (xmlWriter == null) {
			xmlWriter = new XmlReportWriter();
		}
		return xmlWriter;
	}

}
