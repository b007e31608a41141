package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.config.VersionInfo;
import com.dalmevel.jhawk.parser.impl.FileParsedEvent;
import com.dalmevel.jhawk.parser.records.ObservableRecord;
import com.dalmevel.jhawk.parser.records.RecordFactory;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Observable;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Observers receive a FileParsedEvent after each file that parses successfully.
 */
public class ObservableParser extends Observable implements ObservableRecord {
	RecordFactory parser = null;
	SystemRecord systemRecord = null;
	
	public static String BANNER =  "JHawk Java Parser " + VersionInfo.getVersion () + " (for Java 8 code)";

	@Override
	public void appendAll(Object an[]) {
	}

	@Override
	public void appendAllNamed(Object an[], String dispName) {
	}

	@Override
	public void appendAllChecked(Object an[], String sourceDescription,
			boolean blnUpdateDisplay) {
	}

	public SystemRecord newSystemRecord() 
	{
		return getFactory ().createSystemRecord ();
	}

	@Override
	public String getSource() {
		return null;
	}

	@Override
	public SystemRecord getRootSystem() {
		// Created once, with the name "DEFAULT", and the same record is returned until
		// setRootSystem replaces it.
		if (systemRecord == null){
			systemRecord = newSystemRecord();
			systemRecord.setName("DEFAULT");
		}
		return systemRecord;
	}
	
	@Override
	public void setSource(String source) {
	}

	public RecordFactory getFactory ()
	{
		// The factory is looked up once and cached for later calls.
		if (parser == null)
			parser = MetricConfiguration.getParserFactory();
		
		return parser;
	}

	public void printMessage(String message) {
		System.out.println(message);
	}

	@Override
	public void reset() {
	}

	@Override
	public void setRootSystem(SystemRecord o) {
		systemRecord = o; 
	}

	@Override
	public void setName(String s) {
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public void setPath(String s) {
	}

	/**
	 * Parses a file into the given system record.
	 * A message is printed if the file cannot be found or read.
	 * @param fileName String of the file to be parsed
	 */
	public void parseFile(String fileName, SystemRecord systemRecord) {
		 try {
			 FileInputStream is = new FileInputStream(fileName);
			 if(is != null) {
				 ANTLRInputStream inputStream = new ANTLRInputStream(is);
				 this.parseStream(fileName, inputStream, systemRecord);
			 }
		 } catch(FileNotFoundException fnf) {
			 printMessage(ObservableParser.BANNER + " :  File " + fileName + " not found.");
		 } catch(IOException ie) {
			 printMessage(ObservableParser.BANNER + " :  File " + fileName + " not read correctly.");
		 }
	 }
	 
	/**
	 * Parses the stream with SLL prediction, bailing out on the first error, and
	 * visits the result to fill in the system record.
	 * 
	 * @param fileName - the file name
	 * @param systemRecord - the record the parsed file is added to
	 */
	protected void parseStream(String fileName, ANTLRInputStream is, SystemRecord systemRecord) {
		long startTime = System.currentTimeMillis();
		CommonTokenStream javadocTokens;
		JavaLexer lexer = new JavaLexer(is);
		javadocTokens = new CommonTokenStream(lexer);
		GrammarContexts jp = new GrammarContexts(javadocTokens);
		// SLL prediction with BailErrorStrategy makes the first syntax error throw
		// ParseCancellationException instead of recovering. There is no second attempt with full
		// LL prediction, so such input is reported as a failed parse.
		jp.getInterpreter().setPredictionMode(PredictionMode.SLL);
		jp.setErrorHandler(new BailErrorStrategy());
	    GrammarContexts.ParseRule96 ctx = null;
        boolean gotParse = true;
        try {
          ctx = jp.compilationUnit();
        }
        catch (ParseCancellationException pce) {
          gotParse = false;
        }
        
        // If bailed, this has thrown an exception
        if (gotParse) {						
        	JavaMetricsVisitor v = new JavaMetricsVisitor(javadocTokens, systemRecord);
        	v.setUnitName(fileName);
        	v.visit(ctx);
        	// The reported time covers lexing, parsing and visiting.
        	reportResult(v, fileName, System.currentTimeMillis() - startTime);
        }
        else
          System.out.println("Parse of " + fileName + " failed - may be wrong Java version. Parser version is " + BANNER);

	}
	
	/** Prepare the arguments needed for a FileParsedEvent, and
	 * pass it on.
	 * @param v	The visitor that gives us access to record info.
	 * @param filename	The name of the file that was parsed.
	 * @param parse_time_ms Time in milliseconds used for the parse.
	 */
	protected void reportResult(JavaMetricsVisitor v, String filename, long parse_time_ms) {
		String currentTypeName = "";
		String currentPackageNamespace = "";
		// Any missing state leaves "" for the package or the type name. The type name is whichever
		// scope is current once the visit ends.
		if (v != null && v.state != null) {
			if (v.state.getCurrentPackage() != null) {
				currentPackageNamespace = v.state.getCurrentPackage().getPackageName();
			}
			if (v.state.getCurrentScope() != null) {
				currentTypeName = v.state.getCurrentScope().getName();
			}
		}
		fireFileParsed(currentPackageNamespace, currentTypeName, filename, parse_time_ms);
	}
	
	/**
	 * Publish an event indicating the parsing of a file - this is an event which does not indicate failure
	 * @param currentPackageNamespace The parser-detected package, or "" if there is none.
	 * @param currentTypeName The current type name, or "" if there is none.
	 * @param filename The file that has been parsed.
	 * @param parse_time_ms	Time in milliseconds used for the parse.
	 */
	protected void fireFileParsed(String currentPackageNamespace, String currentTypeName, String filename, long parse_time_ms) {
		// setChanged is required or notifyObservers does nothing. clearChanged then resets the
		// flag. With no observers, no event is built.
		if (countObservers() > 0) {
			FileParsedEvent fire = new FileParsedEvent(currentPackageNamespace, currentTypeName, filename, parse_time_ms);
			setChanged();
			notifyObservers(fire);
			clearChanged();
		}
	}
	
	/**
	 * Only the first five entries are parsed and any further entries are ignored. Null or empty
	 * names are skipped. fileNames must not be null.
	 */
	public void parseFiles(Object[] fileNames, SystemRecord systemRecord) {
		int numFiles = fileNames.length;

		if((numFiles > 0) && (isNonEmpty(fileNames[0]))) {
			parseFile((String)fileNames[0], systemRecord);
		}
		if((numFiles > 1) && (isNonEmpty(fileNames[1]))) {
			parseFile((String)fileNames[1], systemRecord);
		}
		if((numFiles > 2) && (isNonEmpty(fileNames[2]))) {
			parseFile((String)fileNames[2], systemRecord);
		}
		if((numFiles > 3) && (isNonEmpty(fileNames[3]))) {
			parseFile((String)fileNames[3], systemRecord);
		}
		if((numFiles > 4) && (isNonEmpty(fileNames[4]))) {
			parseFile((String)fileNames[4], systemRecord);
		}
	}

	public boolean isNonEmpty(Object text) {
		// A non-String entry throws ClassCastException.
		String value = (String)text;
		if(value == null) return false;
		if(value.length() == 0) return false;
		return true;
	}

	@Override
	public void appendOne(Object obj, String sourceDescription,
			boolean blnUpdateDisplay) {
	}

	@Override
	public SystemRecord getSystem() {
		return null;
	}
}
