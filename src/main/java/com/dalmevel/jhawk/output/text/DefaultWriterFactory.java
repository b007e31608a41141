/*
 * Provides one shared factory, created when the class is initialised, that hands out writers:
 * SummaryReportWriter for records, HtmlReportWriter for metrics and XmlReportWriter for headers.
 * Each writer is built on its first request and the same object is returned afterwards.
 */
package com.dalmevel.jhawk.output.text;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.output.api.HeaderWriter;
import com.dalmevel.jhawk.output.api.MetricWriter;
import com.dalmevel.jhawk.output.api.RecordWriter;
import com.dalmevel.jhawk.output.api.WriterFactory;
import com.dalmevel.jhawk.report.html.HtmlReportWriter;
import com.dalmevel.jhawk.report.html.XmlReportWriter;

public class DefaultWriterFactory implements WriterFactory {

    /**
     * Set once in the static block, so getInstance never returns null after class initialisation.
     */
    static WriterFactory instance;

    MetricWriter metricWriter;
    RecordWriter recordWriter;
    HeaderWriter headerWriter;

    static {
        instance = new DefaultWriterFactory();
    }

    @Override
    public RecordWriter getRecordWriter() {
        // Built lazily; every caller of this factory shares the one SummaryReportWriter and its
        // settings.
        if (recordWriter == null) {
            recordWriter = new SummaryReportWriter();
        }
        return recordWriter;
    }

    @Override
    public MetricWriter getMetricWriter() {
        if (metricWriter == null) {
            metricWriter = new HtmlReportWriter();
        }
        return metricWriter;
    }

    public static WriterFactory getInstance() {
        return instance;
    }

    /**
     * Returns the factory held by MetricConfiguration, not this writer factory.
     */
    public static MetricFactoryInterface getVMFactory() {
        return MetricConfiguration.getFactory();
    }

    @Override
    public HeaderWriter getHeaderWriter() {
        if (headerWriter == null) {
            headerWriter = new XmlReportWriter();
        }
        return headerWriter;
    }
}
