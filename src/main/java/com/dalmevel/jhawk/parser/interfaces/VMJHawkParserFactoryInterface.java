/*
 * Declares a factory that builds every parser record type, the reference dictionary, the Halstead
 * cumulative record, the waiting-comments summary and the parser itself. Callers can therefore
 * work only through the interfaces in this package. Several records have both no-argument and
 * fully argumented creators; the no-argument forms leave owners to be set later through setters.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;

import java.util.Vector;

public interface VMJHawkParserFactoryInterface {
    ReferenceFactory createClassReferenceDictionary();

    ParserClassRecordInterface createClassRecord();

    /**
     * Class, enum and interface records are built from the same four arguments: a name, the owning
     * package record, a Vector of flag Strings and a Vector of extended names.
     */
    ParserClassRecordInterface createClassRecord(String name, ParserPackageRecordInterface owningPackageRec,
            Vector<String> icFlags, Vector<String> extendsList);

    /**
     * The id and system passed here match the compilation unit record's own getters and setters.
     */
    ParserCompilationUnitRecordInterface createCompilationUnitRecord(String compilationUnitId, ParserSystemRecordInterface system);

    ParserEnumRecordInterface createEnumRecord(String name, ParserPackageRecordInterface owningPackageRec,
            Vector<String> icFlags, Vector<String> extendsList);

    /**
     * Constructor and static-block records take a name and the owning class. Their types are
     * subtypes of the method record type.
     */
    ParserConstructorRecordInterface createConstructorRecord(String methodName, ParserClassRecordInterface owningClassRec);

    ParserInterfaceRecordInterface createInterfaceRecord(String name, ParserPackageRecordInterface owningPackageRec,
            Vector<String> icFlags, Vector<String> extendsList);

    LinesOfCodeRecordInterface createLinesOfCodeRecord();

    ParserMethodRecordInterface createMethodRecord();

    ParserMethodRecordInterface createMethodRecord(String name, ParserClassRecordInterface owningClassRec);

    ParserStaticBlockRecordInterface createStaticBlockRecord(String name, ParserClassRecordInterface owningClassRec);

    /**
     * The full method creator also takes a return type, flags and a CountSummary named
     * waitingComments. createWaitingCommentsInstance produces a CountSummary suitable for that
     * argument.
     */
    ParserMethodRecordInterface createMethodRecord(String name, ParserClassRecordInterface owningClassRec, String returnType,
            CountSummary waitingComments, Vector<String> icFlags);

    ParserPackageRecordInterface createPackageRecord();

    ParserSystemRecordInterface createSystemRecord();

    CountSummary createWaitingCommentsInstance();

    HalsteadCumulativeInterface createHalsteadCumulativeRecord();

    /**
     * getParser and createParserInstance both return a ParserInterface as separate calls, so
     * whether getParser returns a shared instance is up to the implementation.
     */
    ParserInterface getParser();

    ParserInterface createParserInstance();
}
