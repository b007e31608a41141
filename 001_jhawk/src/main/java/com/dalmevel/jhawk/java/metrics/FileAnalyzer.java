/*
 * Feeds Java source into the ANTLR-based parser: either in-memory text, or file paths whose
 * contents are read into an ANTLRInputStream. Each input is handed to the inherited parseStream
 * together with a system record, which collects the results. The appendX methods either start a
 * fresh, named record from the configured parser factory or reuse the current one. Batch entry
 * points fire start and finish progress events around a loop of parseFile calls.
 */
package com.dalmevel.jhawk.java.metrics;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.antlr.v4.runtime.ANTLRInputStream;

public class FileAnalyzer extends ObservableParser {
    /**
     * Static, so one switch covers every instance; log is the only reader.
     */
    public static boolean debugEnabled = false;

    public void analyzeSource(String name, String source) {
        analyzeSource(name, source, getSystemRecord());
    }

    @Override
    public void appendOne(Object obj, String name, boolean appending) {
        com.dalmevel.jhawk.parser.records.SystemRecord system = null;
        // create a system record for the new file
        if (appending) {
            system = com.dalmevel.jhawk.config.MetricConfiguration.getParserFactory().createSystemRecord();
            system.setName(name);
            setSystemRecord(system);
        } else {
            system = getSystemRecord();
        }
        String value = (String) obj;
        parseFile(value, system);
    }

    public void analyzeSource(String name, String source, com.dalmevel.jhawk.parser.records.SystemRecord system) {
        // The given record is stored in the inherited field before parsing, not only passed along.
        this.systemRecord = system;
        ANTLRInputStream stream = new ANTLRInputStream(source);
        parseStream(name, stream, system);
    }

    @Override
    public void parseFile(String name, com.dalmevel.jhawk.parser.records.SystemRecord system) {
        try {
            FileInputStream fis = new FileInputStream(name);
            if (fis != null) {
                // The whole file is read into the stream's buffer here, so read errors surface as
                // the IOException handled below.
                ANTLRInputStream stream = new ANTLRInputStream(fis);
                parseStream(name, stream, system);
            }
        } catch (FileNotFoundException e) {
            // Errors are only printed, not rethrown, so a batch loop continues with the next file.
            printMessage(BANNER + " :  File " + name + " not found.");
        } catch (IOException eio) {
            printMessage(BANNER + " :  File " + name + " not read correctly.");
        }
    }

    @Override
    public void appendAll(Object[] obj) {
        parseFiles(obj, getSystemRecord());

    }

    @Override
    public void appendAllNamed(Object[] obj, String name) {
        // Renames the current record instead of creating a new one.
        getSystemRecord().setName(name);
        appendAll(obj);
    }

    public void analyzeFiles(String[] value) {
        analyzeFiles(value, getSystemRecord());
    }

    @Override
    public void appendAllChecked(Object[] value, String name, boolean appending) {
        // create a system record for the new file
        com.dalmevel.jhawk.parser.records.SystemRecord system = null;
        if (appending) {
            system = com.dalmevel.jhawk.config.MetricConfiguration.getParserFactory().createSystemRecord();
            system.setName(name);
            setSystemRecord(system);
        } else {
            system = getSystemRecord();
        }
        parseFiles(value, system);
    }

    @Override
    public void parseFiles(Object[] value, com.dalmevel.jhawk.parser.records.SystemRecord system) {
        long start = System.currentTimeMillis();

        fireFileParsed("Starting file analysis....", "", "", -1L);

        // The record's total is set to the number of inputs, e.g. three paths give 3.
        system.setTotalLines(value.length);
        for (int i = 0; i < value.length; i++) {
            // Each element's toString is used as the path; a null element throws here.
            String name = value[i].toString();
            parseFile(name, system);
        }
        // Elapsed time is the currentTimeMillis difference, e.g. start 1000 and end 1250 give 250.
        fireFileParsed("File Analysis took " + (System.currentTimeMillis() - start), "Analysis Complete", "", -1L);

    }

    /**
     * Same loop as parseFiles, but the array holds path strings directly.
     */
    public void analyzeFiles(String[] value, com.dalmevel.jhawk.parser.records.SystemRecord system) {
        long start = System.currentTimeMillis();

        fireFileParsed("Starting file analysis....", "", "", -1L);

        system.setTotalLines(value.length);

        for (int i = 0; i < value.length; i++) {
            String name = value[i];
            parseFile(name, system);
        }
        fireFileParsed("File Analysis took " + (System.currentTimeMillis() - start) + "ms  ", "Analysis Complete", "", -1L);

    }

    public static void log(String msg) {
        if (debugEnabled) {
            System.out.println(msg);
        }
    }
}
