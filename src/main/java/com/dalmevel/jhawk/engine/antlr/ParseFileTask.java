package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.concurrent.Callable;

/**
 * A class that represents a task that parses a single Java file and returns a
 * SystemRecord. To be called by a concurrent executor
 */
public class ParseFileTask implements Callable<ParserSystemRecordInterface> {
	String sourcePath;

	public ParseFileTask(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	@Override
	public ParserSystemRecordInterface call() throws Exception {

		// Each task builds its own parser, so concurrent tasks share no parser state. The caller
		// merges the returned system.
		ParserInterface pi = MetricConfiguration.getParserFactory().createParserInstance();
		pi.analyzeCode(sourcePath, "DEFAULT", true);
		return pi.getCurrentSystem();
	}
}
