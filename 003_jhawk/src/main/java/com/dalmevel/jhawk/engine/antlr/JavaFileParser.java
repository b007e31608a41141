/*
 * Reads Java source files from disk, parses each one with the ANTLR-generated lexer and parser,
 * and walks the resulting tree with ModelBuildingVisitor to add records to a given SystemRecord.
 * Control runs parseFiles → parseFile → parseStream → reportFile → publishMetrics, and the last
 * step sends a ParseEvent with package, class, path and elapsed milliseconds to registered
 * observers. A file that cannot be opened, read or parsed gets a message on standard output, is
 * skipped, and sends no event. The record factory and default system record are created on first
 * request and reused afterwards.
 */
package com.dalmevel.jhawk.engine.antlr;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Observable;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;

import com.dalmevel.jhawk.parser.core.ParserListener;
import com.dalmevel.jhawk.parser.core.RecordFactory;
import com.dalmevel.jhawk.parser.core.SystemRecord;
import com.dalmevel.jhawk.parser.event.ParseEvent;
import com.dalmevel.jhawk.version.ExportSettings;
import com.dalmevel.jhawk.version.VersionInfo;

/**
 * Parses Java source files with the ANTLR Java grammar, builds the model
 * records through a {@link ModelBuildingVisitor} and notifies registered
 * observers with a {@link ParseEvent} after each successfully parsed file.
 */
public class JavaFileParser extends Observable implements ParserListener
{
	/**
	 * Filled from ExportSettings on the first getRecordFactory call and reused after that.
	 */
	RecordFactory recordFactory = null;
	/**
	 * Set through setSystemRecord or created on demand by getSystemRecord; parseFile works on the
	 * record passed to it, not on this field.
	 */
	SystemRecord systemRecord = null;
	public static String parserVersion = "JHawk Java Parser " + VersionInfo.getVersion() + " (for Java 8 code)";

	public JavaFileParser()
	{
		
	}
	@Override
	public String getDescription() {
		return null;
	}

	
	@Override
	public SystemRecord getCurrentRecord() {
		return null;
	}

	
	@Override
	public SystemRecord getSystemRecord() {
		// The first call builds a record through the factory and names it DEFAULT, and later calls
		// return that same instance.
		if(systemRecord == null) {
			systemRecord = newSystemRecord();
			systemRecord.setName("DEFAULT");
		}
		return systemRecord;
	}
	
	public SystemRecord newSystemRecord() {
		return getRecordFactory().createSystemRecord();
	}

	
	@Override
	public void setSystemRecord(SystemRecord systemRecord) {
		this.systemRecord = systemRecord;
	}

	
	@Override
	public void setFileName(String fileName) {
		
	}

	
	public RecordFactory getRecordFactory() {
		if(recordFactory == null) {
			recordFactory = ExportSettings.getRecordFactory();
		}
		return recordFactory;
	}

	
	@Override
	public void reset() {
		
	}

	
	@Override
	public void setOutputName(String outputName) {
		
	}

	
	@Override
	public String getOutputName() {
		return null;
	}

	
	@Override
	public String getTitle() {
		return null;
	}

	
	@Override
	public void setTitle(String title) {
		
	}


	public void printLine(String line) {
		System.out.println(line);
	}
	/**
	 * A missing file prints "not found" and any other read error prints "not read correctly";
	 * either way nothing is added to systemRecord and no event is sent.
	 */
	public void parseFile(String pathToFile, SystemRecord systemRecord) {
		FileInputStream in;
		try {
			in = new FileInputStream(pathToFile);
			if (in != null)
			{
				parseStream(pathToFile, new ANTLRInputStream(in), systemRecord);
			}
		} catch (FileNotFoundException e) {
			printLine(parserVersion + " :  File " + pathToFile + " not found.");
			return;
		} catch (IOException e) {
			printLine(parserVersion + " :  File " + pathToFile + " not read correctly.");
		}
		
	}
	
	protected void parseStream(String pathOfFile, ANTLRInputStream stream, SystemRecord systemRecord)
	{
		// Taken before lexing, so the reported elapsed time covers lexing, parsing and visiting.
		long start = System.currentTimeMillis();
		JavaLexer javaLexer = new JavaLexer(stream);
		CommonTokenStream javaTokens = new CommonTokenStream(javaLexer);
		JavaParser javaParser = new JavaParser(javaTokens);
		// SLL prediction, giving up on the first syntax error
		javaParser.getInterpreter().setPredictionMode(PredictionMode.SLL);
		// BailErrorStrategy throws ParseCancellationException at the first syntax error instead of
		// recovering, so a file is either parsed whole or contributes nothing.
		javaParser.setErrorHandler(new BailErrorStrategy());

		JavaParser.CompilationUnitContext compilationUnit = null;
		try
		{
			compilationUnit = javaParser.compilationUnit();
		} catch (ParseCancellationException e)
		{
			compilationUnit = null;
		}
		if (compilationUnit != null)
		{
			// The visitor gets the token stream as well as the tree, and its file path is set
			// before visit is called.
			ModelBuildingVisitor visitor = new ModelBuildingVisitor(javaTokens, systemRecord);
			visitor.setFilePath(pathOfFile);
			visitor.visit(compilationUnit);
			
			reportFile(visitor, pathOfFile, System.currentTimeMillis() - start);
			
		} else
		{
			
			// Reached only when the parse was cancelled; no records are built and no event is
			// published for this file.
			System.out.println("Parse of " + pathOfFile + " failed - may be wrong Java version. Parser version is " + parserVersion);
			
		}
	}	
	
	/**
	 * Falls back to empty strings when the visitor, its current file, or that file's package or
	 * class record is null, so publishMetrics always receives non-null names.
	 */
	protected void reportFile(ModelBuildingVisitor visitor, String fileName,long elapsed) 
	{
		String packageName = "";
		String className = "";
		if ((visitor != null) && (visitor.currentFile != null))
		{
			if (visitor.currentFile.getPackageRecord() != null)
			{
				packageName = visitor.currentFile.getPackageRecord().getName();
			}
			if (visitor.currentFile.getClassRecord() != null)
			{
				className = visitor.currentFile.getClassRecord().getName();
			}
		}	
		
		publishMetrics(packageName, className, fileName, elapsed);
	}

	/**
	 * parserEvent carries the elapsed milliseconds from parseStream. setChanged is needed because
	 * Observable.notifyObservers does nothing unless the changed flag is set, and clearChanged
	 * resets the flag for the next file.
	 */
	protected void publishMetrics(String packageName, String className, String filePath, long parserEvent)
	{		
		if(this.countObservers() > 0) {
			ParseEvent event = new ParseEvent(packageName, className, filePath, parserEvent);
			this.setChanged();
			this.notifyObservers(event);
			this.clearChanged();
		}
	}
	

	/**
	 * Parses at most the first five entries, in order, skipping any that isValidPath rejects; for
	 * a seven-element array only indexes 0 to 4 are parsed.
	 */
	public void parseFiles(Object[] pathObjects, SystemRecord systemRecord) {
        int  numFiles = pathObjects.length;
        if ( numFiles> 0) {
        	if ( isValidPath(pathObjects[0])) {
        		parseFile((String) pathObjects[0], systemRecord);
        	}
        }
        if ( numFiles> 1) {
        	if ( isValidPath(pathObjects[1])) {
        		parseFile((String) pathObjects[1], systemRecord);
	        	}
		}
        if ( numFiles> 2) {
            	if ( isValidPath(pathObjects[2])) {
            	 parseFile((String) pathObjects[2], systemRecord);
        	}

        }
		if ( numFiles> 3)  {
        	if ( isValidPath(pathObjects[3])) {
        		parseFile((String) pathObjects[3], systemRecord);
        	
        		}
        	}
		if ( numFiles> 4) {
			if ( isValidPath(pathObjects[4])) {
        		parseFile((String) pathObjects[4], systemRecord);
			}
		}
	}
	
	/**
	 * Accepts any non-null, non-empty string; an argument that is not a String throws
	 * ClassCastException at the cast.
	 */
	public  boolean isValidPath(Object object) {

    	String pathFile =  (String) object;
    	if ( pathFile == null)
    		return false;
    	if (pathFile.length() == 0)
    		return false;
    	return true;

    }
	
	@Override
	public void notifyResult(Object[] paramArrayOfObject, String parserVersion, boolean resultSuccess) {
		
	}
	@Override
	public void notifyStart(Object[] paramArrayOfObject) {
		
	}
	@Override
	public void notifyProgress(Object[] paramArrayOfObject, String paramString) {
		
	}
	@Override
	public void notifyFileResult(Object source, String text, boolean result) {
		
	}
	
	

}
