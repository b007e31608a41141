/*
 * Runs one analysis in a parser instance obtained from the factory and returns that parser's
 * current system record. The source string goes to analyzeCode with the name DEFAULT and the flag
 * set to true.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.concurrent.Callable;

public class SystemParseTask implements Callable<ParserSystemRecordInterface> {
    String source;
    
    public SystemParseTask(String src) {
        this.source = src;
    }
    
    @Override
    public ParserSystemRecordInterface call() throws Exception {
        ParserInterface pi = MetricConfiguration.getParserFactory().createParserInstance();
        pi.analyzeCode(source, "DEFAULT", true);
        return pi.getCurrentSystem();
    }
}
