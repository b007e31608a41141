/*
 * Parses one file in isolation: each call builds a fresh parser from the configured factory, so
 * tasks share no parser state, and returns that parser's root system record.
 */
package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.records.ObservableRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.util.concurrent.Callable;

public class ParseTask implements Callable<SystemRecord> {
	String source;

	public ParseTask(String file) {
		this.source = file;
	}

	@Override
	public SystemRecord call() throws Exception {
		ObservableRecord _parser = MetricConfiguration.getParserFactory().createParserInstance();
		_parser.appendOne(source, "DEFAULT", true);

		return _parser.getRootSystem();
	}
}
