/*
 * Supplies the record, metric and header writers a report needs.
 */
package com.dalmevel.jhawk.output.api;

public interface WriterFactory {
    RecordWriter getRecordWriter();
    MetricWriter getMetricWriter();
    HeaderWriter getHeaderWriter();
}
