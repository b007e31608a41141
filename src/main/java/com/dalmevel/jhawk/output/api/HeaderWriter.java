/*
 * Declares heading output for a report: class, package and system headers, each taking a record, a
 * boolean option and a separator string and able to throw IOException, plus a title writer; shared
 * writer settings come from WriterBase.
 */
package com.dalmevel.jhawk.output.api;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.io.IOException;

public interface HeaderWriter extends WriterBase {

        public void writeClassHeader(ParserClassRecordInterface pcri, boolean includeExtends, String separator) throws IOException;
        public void writePackageHeader(ParserPackageRecordInterface ppri, boolean includeClasses, String separator) throws IOException;
        public void writeSystemHeader(ParserSystemRecordInterface psri, boolean includePackages, String separator) throws IOException;
        void writeTitle(String name);

}
