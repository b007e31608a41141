/*
 * Declares the parser driver. Observers from java.util can be attached or removed, and code is
 * analysed through four analyzeCode overloads. The current system record is held alongside the
 * names of the current package, class and method.
 */
package com.dalmevel.jhawk.parser.interfaces;

import java.util.Observer;

public interface ParserInterface {
    void addObserver(Observer observer);

    /**
     * The overloads add a locale, then an overwriteResult flag. The single-Object form takes a
     * fileName with an includeMethodLevel flag in the third position instead.
     */
    void analyzeCode(Object[] code);

    void analyzeCode(Object[] code, String locale);

    void analyzeCode(Object[] code, String locale, boolean overwriteResult);

    public void analyzeCode(Object fileName, String locale, boolean includeMethodLevel);

    void deleteObserver(Observer observer);

    void deleteObservers();

    /**
     * getSystemRecordInstance and getCurrentSystem both return system records, but only the
     * current system has a setter.
     */
    ParserSystemRecordInterface getSystemRecordInstance();

    void reInitialise();

    ParserSystemRecordInterface getCurrentSystem();

    void setCurrentSystem(ParserSystemRecordInterface currentSystem);

    void setCurrentClassName(String currentClassName);

    String getCurrentClassName();

    String getCurrentMethodName();

    void setCurrentMethodName(String currentMethodName);

    String getCurrentPackageName();

    void setCurrentPackageName(String currentPackageName);
}
