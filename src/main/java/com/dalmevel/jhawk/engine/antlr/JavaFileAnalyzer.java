/*
 * Lexes and parses a Java source with the generated ANTLR JavaLexer and JavaParser, then walks the
 * tree with AntlrRecordVisitor to add metrics to a system record. parseFile opens a path and
 * passes the stream to parseStream, which parses with SLL prediction and a bail-out error
 * strategy, so a syntax error drops the whole file instead of recovering. After each file that
 * parses, observers get a FileParseEvent with the package and class the visitor holds in its state
 * and the elapsed time. The factory and the current system record are created lazily on first use.
 * Many interface methods here are empty or return null, leaving real behaviour to subclasses.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.config.VersionInfo;
import com.dalmevel.jhawk.parser.event.FileParseEvent;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Observable;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;

public class JavaFileAnalyzer extends Observable implements ParserInterface {


    /**
     * Cached by getFactory on first use.
     */
    VMJHawkParserFactoryInterface factory = null;

    /**
     * Package-private so subclasses can assign it directly; it stays null until it is set or
     * getCurrentSystem creates a default record.
     */
    ParserSystemRecordInterface currentSystem = null;
    /**
     * Built once at class load and used as a prefix in the log and failure messages.
     */
    public static String parserBanner = 
            "JHawk Java Parser " + VersionInfo.getVersion() + " (for Java 8 code)";

    public JavaFileAnalyzer() {
    }

    @Override
    public void setCurrentSystem(ParserSystemRecordInterface sysRI) {
        currentSystem = sysRI;
    }
    
    /**
     * Returns a new record without making it current.
     */
    public ParserSystemRecordInterface newSystemRecord() {
            return getFactory().createSystemRecord();
    }

    @Override
    public void analyzeCode(Object[] arg1) {
    }

    @Override
    public void analyzeCode(Object[] arg1, String arg2) {
    }

    @Override
    public void analyzeCode(Object[] arg1, String arg2, boolean arg3) {

    }

    @Override
    public void analyzeCode(Object arg1, String arg2, boolean arg3) {

    }

    @Override
    public String getCurrentClassName() {

        return null;
    }

    @Override
    public String getCurrentMethodName() {

        return null;
    }

    @Override
    public String getCurrentPackageName() {

        return null;
    }
    @Override
    public ParserSystemRecordInterface getSystemRecordInstance() {
        return null;
    }
    
    @Override
    public ParserSystemRecordInterface getCurrentSystem() {

        // Lazily creates a record named DEFAULT; after reInitialise nulls the field, the next call
        // here starts a fresh one.
        if (currentSystem == null) {
            currentSystem = newSystemRecord();
            currentSystem.setName("DEFAULT");
        }
        return currentSystem;
    }

    @Override
    public void setCurrentClassName(String arg1) {

    }

    @Override
    public void setCurrentMethodName(String arg1) {

    }

    @Override
    public void setCurrentPackageName(String arg1) {

    }

    public VMJHawkParserFactoryInterface getFactory() {
        // Resolved once; later calls reuse the same factory instance.
        if (factory == null) {
            factory = MetricConfiguration.getParserFactory();
        }
        return factory;
    }

    public void log(String msg) {
        System.out.println(msg);
    }

    @Override
    public void reInitialise() {
        // the next run analyses into a new system record
        currentSystem = null;
    }


    public void parseFile(String fPath, ParserSystemRecordInterface sysRec) {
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
     * Shared by the file and in-memory paths, so both get the same parse settings, error handling
     * and event.
     */
    protected void parseStream(String fPath, ANTLRInputStream aSrc, ParserSystemRecordInterface sysRec) {
        JavaParser.CompilationUnitContext tree = null;
        // The timer starts before lexing, so the reported time includes lexing, parsing and the
        // visitor walk.
        long millis = System.currentTimeMillis();
        JavaLexer lexer = new JavaLexer(aSrc);
        CommonTokenStream tokenStream = new CommonTokenStream(lexer);
        JavaParser parser = new JavaParser(tokenStream);
        
        // fast SLL prediction; a syntax error aborts the parse
        
        ((ParserATNSimulator)parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
        parser.setErrorHandler(new BailErrorStrategy());
        AntlrRecordVisitor metricsVisitor = null;
        
        boolean critFail = false;
        try {
            // With BailErrorStrategy, the first syntax error throws ParseCancellationException,
            // and tree stays null.
            tree = parser.compilationUnit();
        } catch (ParseCancellationException ex) {
            critFail = true;
        }
        // The visitor runs only on a complete tree; a failed file adds nothing to sysRec and fires
        // no event.
        if (! critFail) {
            metricsVisitor =
                    new AntlrRecordVisitor(tokenStream, sysRec);
            // The compilation unit is named by the path, or by the label passed for in-memory
            // text.
            metricsVisitor.setCompilationUnitName(fPath);
            metricsVisitor.visit(tree);

            notifyFileParsed(metricsVisitor, fPath, System.currentTimeMillis() - millis);
        } else {
            // This goes straight to standard output rather than through log.
            System.out.println("Parse of " + fPath + " failed - may be wrong Java version. " +
                "Parser version is " + parserBanner);
        }
    }
    
    /**
     * Fires an Observable notification with info re. file parsed.
     * 
     * @param metricsVisitor
     * @param fPath
     * @param parseTime 
     */
    protected void notifyFileParsed(AntlrRecordVisitor metricsVisitor, String fPath, long parseTime) {
        // Empty strings are used when the visitor state has no package or class, so the event
        // never carries null names.
        String packageName = "";
        String className = "";
        if ((metricsVisitor != null)
            && (metricsVisitor.state != null)) {

            if (metricsVisitor.state.getCurrentPackage() != null) {
                packageName = metricsVisitor.state.getCurrentPackage().getName();
            }
            if (metricsVisitor.state.getCurrentClass() != null) {
                className = metricsVisitor.state.getCurrentClass().getName();
            }
        }
        fireAnalysisEvent(packageName, className, fPath, parseTime);
    }

    protected void fireAnalysisEvent(String packageName, String className, String fPath, long parseTime) {
        // Skips building the event when nobody is observing.
        if (this.countObservers() > 0) {
            FileParseEvent rhe =
                    new FileParseEvent(packageName, className, fPath, parseTime);
            // Observable.notifyObservers does nothing unless the changed flag is set first, and
            // clearing it afterwards makes each event stand alone.
            setChanged();
            notifyObservers(rhe);
            clearChanged();
        }

    }

    /**
     * Parses at most the first five entries, in order, skipping null or empty ones; any later
     * entries are ignored, and no file count or events are recorded here.
     */
    public void analyzeEach(Object[] filter, ParserSystemRecordInterface sysRec) {
        int len = filter.length;

        if ((len > 0) && isNonEmpty(filter[0])) {
            parseFile((String)filter[0], sysRec);
        }
        if ((len > 1) && isNonEmpty(filter[1])) {
            parseFile((String)filter[1], sysRec);
        }
        if ((len > 2) && isNonEmpty(filter[2])) {
            parseFile((String)filter[2], sysRec);
        }
        if ((len > 3) && isNonEmpty(filter[3])) {
            parseFile((String)filter[3], sysRec);
        }
        if ((len > 4) && isNonEmpty(filter[4]))

        {
            parseFile((String)filter[4], sysRec);
        }
    }

    public boolean isNonEmpty(Object arg) {

        // The cast throws ClassCastException if the element is not a String or null.
        String argument = (String)arg;

        if (argument == null) {
            return false;
        }
        if (argument.length() == 0) {
            return false;
        }
        return true;
    }

}
