package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.antlr.v4.runtime.ANTLRInputStream;

/**
 * Analyses Java source code, given as files or as strings, and records the
 * results in a system record.
 */
public class JavaSourceAnalyzer extends AbstractCodeAnalyzer
{
    /**
     * This is static, so setting it turns debug output on or off for every instance at once.
     */
    public static boolean debugEnabled = false;

    /**
     * Analyse source given as a string, using the current system.
     * 
     * @param sourceFile   The name of the java source file
     * @param sourceString The java source in string form
     */
    public void analyzeSource(String sourceFile, String sourceString)
    {

        analyzeSourceWithSystem(sourceFile, sourceString, getCurrentSystem());
    }

    /**
     * Analyse a single source file.
     * 
     * @param codePath   The path of the file to analyse.
     * @param systemName The name given to a newly created system.
     * @param newSystem  Whether to create a new system or use the current one.
     */
    @Override
    public void analyzeCode(Object codePath, String systemName, boolean newSystem)
    {
        ParserSystemRecordInterface currentSystem;

        // A new system is also made current, so later calls that reuse the current system add to
        // the one just created.
        if (newSystem)
        {
            currentSystem = MetricConfiguration.getParserFactory().createSystemRecord();
            currentSystem.setName(systemName);
            setCurrentSystem(currentSystem);
        } else
        {
            currentSystem = getCurrentSystem();
        }

        // codePath must be a String. Any other object fails the cast with a ClassCastException,
        // unlike parseFiles, which accepts any object by calling toString.
        parseFile((String) codePath, currentSystem);
    }

    /**
     * Analyse a given source file as a string.
     * 
     * @param sourceFile   the name of the java source file
     * @param sourceString the java source in string form
     * @param system       the system containing the source
     */
    public void analyzeSourceWithSystem(String sourceFile, String sourceString,
            ParserSystemRecordInterface system)
    {
        currentSystem = system;
        // The string is parsed directly. sourceFile is never opened; it is only passed on as the
        // name.
        parseStream(sourceFile, new ANTLRInputStream(sourceString), system);
    }

    /**
     * Analyse a single file.
     * 
     * @param fileName The name of the file to analyse.
     * @param system   The system containing the file.
     */
    @Override
    public void parseFile(String fileName, ParserSystemRecordInterface system)
    {
        try
        {
            FileInputStream inputStream = new FileInputStream(fileName);

            if (inputStream != null)
            {
                parseStream(fileName, new ANTLRInputStream(inputStream), system);
            }
        } catch (FileNotFoundException e)
        {
            // Read errors are logged, not thrown, so one missing or unreadable file does not stop
            // a batch run by parseFiles or analyzeFileList.
            printMessage(versionBanner + " :  File " + fileName + " not found.");
        } catch (IOException e)
        {
            printMessage(versionBanner + " :  File " + fileName + " not read correctly.");
        }
    }

    /**
     * Analyse a collection of source files.
     * 
     * @param sourcePathList The paths of the files to be processed.
     */
    @Override
    public void analyzeCode(Object[] sourcePathList)
    {

        parseFiles(sourcePathList, getCurrentSystem());
    }

    /**
     * Analyse a collection of source files in the current system, after
     * renaming it.
     * 
     * @param sourcePathList The paths of the files to be processed.
     * @param systemName     The system name.
     */
    @Override
    public void analyzeCode(Object[] sourcePathList, String systemName)
    {
        // This renames the current system instead of creating a new one, so earlier results in it
        // stay and now carry the new name.
        getCurrentSystem().setName(systemName);
        analyzeCode(sourcePathList);
    }

    public void analyzeFiles(String[] filePathList)
    {
        analyzeFileList(filePathList, getCurrentSystem());
    }

    @Override
    public void analyzeCode(Object[] sourcePathList,
            String systemName,
            boolean newSystem)
    {
        ParserSystemRecordInterface CurrentSystem;

        if (newSystem)
        {
            CurrentSystem = MetricConfiguration.getParserFactory().createSystemRecord();
            CurrentSystem.setName(systemName);
            setCurrentSystem(CurrentSystem);
        } else
        {
            CurrentSystem = getCurrentSystem();
        }

        parseFiles(sourcePathList, CurrentSystem);
    }

    @Override
    public void parseFiles(Object[] pathList,
            ParserSystemRecordInterface system)
    {
        long startTime = System.currentTimeMillis();

        fireParseEvent("Starting file analysis....", "", "", -1);

        // The file count is set from the list length before any file is read. It includes files
        // that later fail to open, and it is zero for an empty list.
        system.setNumFiles(pathList.length);
        for (int i = 0; i < pathList.length; i++)
        {
            // A null element throws a NullPointerException here and ends the rest of the batch.
            parseFile(pathList[i].toString(), system);
        }

        fireParseEvent("File Analysis took " + (System.currentTimeMillis() - startTime),
                "Analysis Complete", "", -1);
    }

    public void analyzeFileList(String[] fileList,
            ParserSystemRecordInterface system)
    {
        long startTime = System.currentTimeMillis();

        fireParseEvent("Starting file analysis....", "", "", -1);

        system.setNumFiles(fileList.length);
        for (int i = 0; i < fileList.length; i++)
        {
            parseFile(fileList[i], system);
        }

        fireParseEvent("File Analysis took " + (System.currentTimeMillis() - startTime) + "ms  ",
                "Analysis Complete", "",
                -1);

    }

    public static void debugLog(String someDebug)
    {
        if (debugEnabled)
        {
            System.out.println(someDebug);
        }
    }
}
