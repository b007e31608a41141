package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.records.ParserSpanRecord;

/**
 * What the tree visitor records through its parse state: references, calls and spans go to the
 * current class or method, as the scope decides.
 */
public interface RecordTracker {
    boolean isOpaque();
    boolean isHidden();
    boolean isSkipped();
    void recordClassReference(String name);
    void recordMethodCall(String identifier, String pkg, String methodName, boolean qualified);
    void recordVariableReference(String name, boolean forceLocal);
    void recordSpan(int startLine, int endLine);
    ParserSpanRecord getMetrics();
    ParserPackageRecordInterface getDefaultPackage();
    ParserStaticBlockRecordInterface createStaticBlock();
    boolean isPrimitiveType(String type);
    void countExpression();
    boolean isConstantReference(String name);
    void recordException(String text, boolean explicitThrow);
}
