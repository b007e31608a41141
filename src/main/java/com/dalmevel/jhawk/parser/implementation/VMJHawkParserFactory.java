/*
 * Maps each creation call of the parser factory interface to one concrete record, collection or
 * analyzer class, so callers depend only on the interfaces. Every create method builds a new
 * object on each call. getParser is the exception: it caches a BatchJavaAnalyzer in the public
 * parser field on first use and returns that same instance afterwards. The detailed
 * createMethodRecord overload is built from the simpler overload plus setup calls rather than a
 * constructor of its own.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.engine.antlr.BatchJavaAnalyzer;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.models.HalsteadAccumulator;
import com.dalmevel.jhawk.parser.interfaces.CountSummary;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserConstructorRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserEnumRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;
import com.dalmevel.jhawk.parser.records.CommentCollection;
import com.dalmevel.jhawk.parser.support.LinesOfCodeRecord;

import java.util.Vector;

/**
 * Concrete factory for creating instances of the jhawk classes.
 */
public class VMJHawkParserFactory implements VMJHawkParserFactoryInterface {
    /**
     * Stays null until getParser first runs. Because the field is public, assigning it beforehand
     * makes getParser return that instance instead of creating one.
     */
    public ParserInterface parser = null;

    @Override
    public ParserClassRecordInterface createClassRecord() {
        return new ClassRecord();
    }

    /**
     * Name, owning package and both string vectors go straight to the ClassRecord constructor. The
     * enum and interface record methods below take the same argument shape.
     */
    @Override
    public ParserClassRecordInterface createClassRecord(
            String name, ParserPackageRecordInterface recordInterface, Vector<String> stringVector, Vector<String> stringVector1) {
        return new ClassRecord(name, recordInterface, stringVector, stringVector1);
    }

    @Override
    public ParserEnumRecordInterface createEnumRecord(
            String name, ParserPackageRecordInterface recordInterface, Vector<String> stringVector, Vector<String> stringVector1) {
        return new EnumRecord(name, recordInterface, stringVector, stringVector1);
    }

    /**
     * Constructors, methods and static blocks are each owned by a class record rather than a
     * package record.
     */
    @Override
    public ParserConstructorRecordInterface createConstructorRecord(
            String name, ParserClassRecordInterface recordInterface) {
        return new ConstructorRecord(name, recordInterface);
    }

    @Override
    public ParserInterfaceRecordInterface createInterfaceRecord(
            String name, ParserPackageRecordInterface recordInterface, Vector<String> stringVector, Vector<String> stringVector1) {
        return new InterfaceRecord(name, recordInterface, stringVector, stringVector1);
    }

    @Override
    public ParserMethodRecordInterface createMethodRecord() {
        return new MethodRecord();
    }

    @Override
    public ParserMethodRecordInterface createMethodRecord(String name, ParserClassRecordInterface recordInterface) {
        return new MethodRecord(name, recordInterface);
    }

    @Override
    public ParserStaticBlockRecordInterface createStaticBlockRecord(String name, ParserClassRecordInterface recordInterface) {
        return new StaticBlockRecord(name, recordInterface);
    }

    /**
     * Order of setup: the record is created through the two-argument overload, its return type is
     * set with the flag true, it is added to the comment statistics with the flag false, and only
     * then are its modifiers set.
     */
    @Override
    public ParserMethodRecordInterface createMethodRecord(
            String name, ParserClassRecordInterface recordInterface, String returnType, CountSummary commentStatistics,
            Vector<String> stringVector) {

        ParserMethodRecordInterface pmri = createMethodRecord(name, recordInterface);
        pmri.setReturnValue(returnType, true);
        // commentStatistics must not be null, or this call throws before the modifiers are
        // applied.
        commentStatistics.accumulateMethod(pmri, false);
        pmri.setModifiers(stringVector);

        return pmri;
    }

    @Override
    public ParserPackageRecordInterface createPackageRecord() {
        return new PackageRecord();
    }

    @Override
    public ParserSystemRecordInterface createSystemRecord() {
        return new SystemRecord();
    }

    /**
     * Each call yields a fresh CommentCollection typed as CountSummary, the same type that the
     * detailed createMethodRecord accumulates into.
     */
    @Override
    public CountSummary createWaitingCommentsInstance() {
        return new CommentCollection();
    }

    @Override
    public com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface createLinesOfCodeRecord() {
        return new LinesOfCodeRecord();
    }

    /**
     * Creates the parser only on first use; later calls return the cached object.
     */
    @Override
    public ParserInterface getParser() {
        if (parser == null) parser = createParserInstance();
        return parser;
    }

    /**
     * Always builds a new BatchJavaAnalyzer and leaves the parser field untouched, so calling it
     * directly bypasses the cache in getParser.
     */
    @Override
    public ParserInterface createParserInstance() {
        return new BatchJavaAnalyzer();
    }

    @Override
    public com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface createCompilationUnitRecord(
            String name, ParserSystemRecordInterface recordInterface) {
        return new CompilationUnitRecord(name, recordInterface);
    }

    /**
     * Each call returns a new HalsteadAccumulator as the cumulative Halstead record.
     */
    @Override
    public com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface createHalsteadCumulativeRecord() {
        return new HalsteadAccumulator();
    }

    /**
     * Each call returns a new ClassReferenceResolver, so every caller gets its own reference
     * dictionary.
     */
    @Override
    public ReferenceFactory createClassReferenceDictionary() {
        return new ClassReferenceResolver();
    }
}
