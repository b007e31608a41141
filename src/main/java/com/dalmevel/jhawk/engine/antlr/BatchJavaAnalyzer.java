/*
 * Parses Java sources into a system record, either from text held in memory or from files named in
 * an array, by reusing the inherited parseStream pipeline. Each entry point first picks the target
 * record: the current one, which getCurrentSystem creates on demand, or, when the boolean flag is
 * true, a fresh record from the parser factory that also becomes current. The batch methods store
 * the file count, parse the files in array order and send observers a start event and a timing
 * event. A missing or unreadable file is logged and skipped, so a batch goes on to the next file.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.antlr.v4.runtime.ANTLRInputStream;

public class BatchJavaAnalyzer extends JavaFileAnalyzer {

    /**
     * Static, so one switch controls logDebug output for every instance.
     */
    public static boolean debugEnabled = false;

    /**
     * The source argument is the code text itself, not a path; sourcePath only names the
     * compilation unit in the results and in the event.
     */
    public void parseSource(String sourcePath, String source) {

        parseSourceWith(sourcePath, source, getCurrentSystem());
    }

    @Override
    public void analyzeCode(Object source, String sysName, boolean clearAll) {
        ParserSystemRecordInterface sRi = null;
        if (!clearAll) {
            sRi = getCurrentSystem();
        } else {
            sRi = MetricConfiguration.getParserFactory().createSystemRecord();
            sRi.setName(sysName);
            setCurrentSystem(sRi);
        }
        parseFile((String)source, sRi);
    }
    
    public void parseSourceWith(String sourcePath, String source,
            ParserSystemRecordInterface sysRec) {

        // Makes sysRec the current record, so later calls that go through getCurrentSystem keep
        // adding to it.
        currentSystem = sysRec;

        parseStream(sourcePath, new ANTLRInputStream(source), sysRec);
    }

    /**
     * @param fPath path of the source file
     * @param sysRec system record the results go into
     */
    @Override
    public void parseFile(String fPath, ParserSystemRecordInterface sysRec) {
        // Errors are only logged and never rethrown, so a loop over many files continues after a
        // bad path.
        try {
            FileInputStream fIS = new FileInputStream(fPath);

            if (fIS != null) {
                parseStream(fPath, new ANTLRInputStream(fIS), sysRec);
            }
        } catch (FileNotFoundException fnfe) {
            log(parserBanner + " :  File " + fPath + " not found.");
        } catch (IOException ioe) {
            log(parserBanner + " :  File " + fPath + " not read correctly.");
        }
    }

    /**
     *
     * @param i array of file names
     */
    @Override
    public void analyzeCode(Object[] i) {

        // Uses the override below, which parses every element, not just the first five handled by
        // the base class.
        analyzeEach(i, getCurrentSystem());
    }
    
    @Override
    public void analyzeCode(Object[] i, String systemName) {

        // Renames the current record, which is created as DEFAULT if none exists yet, and then
        // parses into it.
        getCurrentSystem().setName(systemName);
        analyzeCode(i);
    }

    public void analyzeFileNames(String[] i) {

        analyzeFileNamesWith(i, getCurrentSystem());
    }

    @Override
    public void analyzeCode(Object[] i, String sysName, boolean newSys) {
        ParserSystemRecordInterface sRi = null;
        if (!newSys) {
            sRi = getCurrentSystem();
        } else {
            sRi = MetricConfiguration.getParserFactory().createSystemRecord();
            sRi.setName(sysName);
            setCurrentSystem(sRi);
        }
        analyzeEach(i, sRi);
    }

    @Override
    public void analyzeEach(Object[] filter, ParserSystemRecordInterface sysRec) {

        long millis;
        Object[] files;

        millis = System.currentTimeMillis();

        fireAnalysisEvent("Starting file analysis....", "", "", -1);

        files = filter;
        // The count covers every entry, including files that later fail to open or parse.
        sysRec.setNumFiles(files.length);
        for (int i = 0; i < files.length; i++) {
            // Each element's toString is taken as a path, so non-String elements are accepted
            // here.
            parseFile(files[i].toString(), sysRec);
        }

        // The elapsed milliseconds cover the whole batch; this message has no unit suffix, unlike
        // the one in analyzeFileNamesWith.
        fireAnalysisEvent(("File Analysis took " + (System.currentTimeMillis() - millis)), "Analysis Complete",
                          "", -1);
    }

    /**
     * Same flow as analyzeEach, but takes a String array, so no toString conversion is needed.
     */
    public void analyzeFileNamesWith(String[] i,
            ParserSystemRecordInterface sRi) {

        long millis;

        millis = System.currentTimeMillis();

        fireAnalysisEvent("Starting file analysis....", "", "", -1);

        sRi.setNumFiles(i.length);

        for (int j = 0; j < i.length; j++) {
            parseFile(i[j], sRi);
        }

        fireAnalysisEvent(("File Analysis took " +
                (System.currentTimeMillis() - millis) + "ms  "), "Analysis Complete",
                          "", -1);
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            System.out.println(message);
        }
    }
}
