package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.VersionInfo;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.event.FileParseEvent;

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

/**
 * A class representing a ready to go Java parser implementation in JAntlr.
 * Requires only a filename to produce a complete JHawk system record.
 */
public class AbstractCodeAnalyzer extends Observable implements ParserInterface {
	VMJHawkParserFactoryInterface parserFactory = null;

	ParserSystemRecordInterface currentSystem = null;

	public static String versionBanner = "JHawk Java Parser " + VersionInfo.getVersion() + " (for Java 8 code)";

	@Override
	public void reInitialise() {
	}

	@Override
	public void analyzeCode(Object[] filenames) {

	}

	@Override
	public void analyzeCode(Object[] filenames, String methodList) {

	}

	@Override
	public void analyzeCode(Object path, String methodList, boolean graphsRequired) {

	}

	@Override
	public void analyzeCode(Object[] filenames, String methodList, boolean graphsRequired) {

	}

	/**
	 * Only the first five entries are parsed and any further ones are ignored. Null or empty
	 * entries are skipped. Entries must be Strings, or the cast throws ClassCastException.
	 */
	public void parseFiles(Object[] filenames, ParserSystemRecordInterface rd) {
		int fl = filenames.length;
		// This section cycles through and checks all possible filenames.
		// It allows multiple compilation units to be added to the system
		// held in the parser.
		if (fl > 0)
			if (isNonEmptyPath(filenames[0]))
				parseFile((String) filenames[0], rd);
		if (fl > 1)
			if (isNonEmptyPath(filenames[1]))
				parseFile((String) filenames[1], rd);
		if (fl > 2)
			if (isNonEmptyPath(filenames[2]))
				parseFile((String) filenames[2], rd);
		if (fl > 3)
			if (isNonEmptyPath(filenames[3]))
				parseFile((String) filenames[3], rd);
		if (fl > 4)
			if (isNonEmptyPath(filenames[4]))
				parseFile((String) filenames[4], rd);
	}

	/**
	 * A non-String argument throws ClassCastException rather than returning false.
	 */
	public boolean isNonEmptyPath(Object fname) {
		String fn = (String) fname;
		if (fn == null) {
			return false;
		} else {
			if (fn.length() == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getCurrentPackageName() {

		return null;
	}

	@Override
	public void setCurrentPackageName(String n) {

	}

	@Override
	public void setCurrentSystem(ParserSystemRecordInterface p) {
		currentSystem = p;

	}

	public ParserSystemRecordInterface newSystemRecord() {
		return getParserFactory().createSystemRecord();
	}

	@Override
	public ParserSystemRecordInterface getCurrentSystem() {
		// The system is created lazily and named "DEFAULT", so this never returns null. Later
		// calls return the same record until setCurrentSystem replaces it.
		if (currentSystem == null) {

			currentSystem = newSystemRecord();
			currentSystem.setName("DEFAULT");
		}

		return currentSystem;
	}

	public VMJHawkParserFactoryInterface getParserFactory() {
		// The factory is resolved once from MetricConfiguration and then cached.
		if (parserFactory == null) {
			parserFactory = MetricConfiguration.getParserFactory();
		}
		return parserFactory;
	}

	/**
	 * Just encapsulate the print routine call
	 */
	public void printMessage(String s) {
		System.out.println(s);
	}

	@Override
	public void setCurrentClassName(String cn) {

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
	public void setCurrentMethodName(String mn) {

	}

	/**
	 * Reads the named file and parses it into the given system record.
	 */
	public void parseFile(String absoluteName, ParserSystemRecordInterface rd) {

		// A missing or unreadable file is only printed. The caller gets no exception and rd is
		// left unchanged.
		try {
			FileInputStream inputStream = new FileInputStream(absoluteName);
			if (inputStream != null) {
				ANTLRInputStream input = new ANTLRInputStream(inputStream);
				parseStream(absoluteName, input, rd);
			}
		} catch (FileNotFoundException e) {
			printMessage(versionBanner + " :  File " + absoluteName + " not found.");
		} catch (IOException ie) {
			printMessage(versionBanner + " :  File " + absoluteName + " not read correctly.");
		}
	}

	protected void parseStream(String absoluteName, ANTLRInputStream input, ParserSystemRecordInterface rd) {

		// Timing starts before lexing, so the reported time covers lexing, parsing and visiting.
		long start = System.currentTimeMillis();

		JavaLexer lexer = new JavaLexer(input);
		CommonTokenStream tokens = new CommonTokenStream(lexer);

		JavaParser parser = new JavaParser(tokens);

		ParserATNSimulator ps = parser.getInterpreter();

		// SLL prediction combined with BailErrorStrategy makes the first syntax error end the
		// parse. There is no retry with full LL prediction.
		ps.setPredictionMode(PredictionMode.SLL);
		parser.setErrorHandler(new BailErrorStrategy());

		JavaParser.CompilationUnitContext tree = null;

		boolean parseException = false;
		try {
			tree = parser.compilationUnit();
		}
		// thrown by the BailErrorStrategy on the first syntax error
		catch (ParseCancellationException pce) {
			parseException = true;
		}

		// Only a parse without errors adds records to rd and fires an event. A failed file
		// contributes nothing.
		if (!parseException) {

			AntlrRecordVisitor recordVisitor = new AntlrRecordVisitor(tokens, rd);
			recordVisitor.setCompilationUnitName(absoluteName);
			recordVisitor.visit(tree);
			// Report time taken to parse
			reportParseResult(recordVisitor, absoluteName, System.currentTimeMillis() - start);

		}
		else
		{
			System.out.println("Parse of "+ absoluteName +" failed - may be wrong Java version. Parser version is " + versionBanner);
		}

	}

	/**
	 * Reports the package and class last parsed from the given file to the
	 * observers.
	 */
	protected void reportParseResult(AntlrRecordVisitor rv, String filename, long timeTaken) {
		// Set names to empty strings as this allows printing out names if they
		// exist

		String packageName = "", className = "";
		// Names stay empty when the visitor, its state, the package or the class is missing.
		if (rv != null) {
			if (rv.state != null) {
				if (rv.state.getCurrentPackage() != null) {
					packageName = rv.state.getCurrentPackage().getName();
				}
				if (rv.state.getCurrentClass() != null) {
					className = rv.state.getCurrentClass().getName();
				}
			}
		}
		fireParseEvent(packageName, className, filename, timeTaken);
	}

	/**
	 * Notifies the observers, if any, that a file has been analysed.
	 */
	protected void fireParseEvent(String packageName, String className, String filename, long timeTaken) {

		// The event is only built when observers exist. Observable delivers nothing unless
		// setChanged is called first.
		if (countObservers() > 0) {
			FileParseEvent fae = new FileParseEvent(packageName, className, filename, timeTaken);
			setChanged();
			notifyObservers(fae);
			clearChanged();
		}

	}

	@Override
	public ParserSystemRecordInterface getSystemRecordInstance() {
		return null;
	}

}
