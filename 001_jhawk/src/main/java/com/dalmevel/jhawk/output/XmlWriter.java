package com.dalmevel.jhawk.output;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

/**
 * Writes system, package and class records as XML. Each method takes the record, an indent flag
 * and the key naming the record kind. The package and system writers also write the records they
 * contain, so a caller only needs to write the top-level record.
 */
public interface XmlWriter extends ReportOutput {

	/**
	 * Writes a class record to the XML output
	 * @param classRecord - the ClassRecord which is being processed
	 * @param indentText - a boolean which, if set, indicates that the output should be indented
	 * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
	 * @exception java.io.IOException if there is a problem writing the output
	 */
	public void writeXmlClass(ClassRecord classRecord, boolean indentText, String keyName) throws java.io.IOException;
    
	 /**
     * Writes a package record to the XML output file and then arranges for all the 
     * class records it contains to be written out.
     * @param packageRecord The PackageRecord to be written
     * @param indentText - a boolean which, if set, indicates that the output should be indented
     * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
     * @exception java.io.IOException if there is a problem writing the output
     */
    public void writeXmlPackage(PackageRecord packageRecord, boolean indentText, String keyName ) 
    		throws java.io.IOException ;
	
    /**
     * Writes a system record to the XML output file and then arranges for all the 
     * package records it contains to be written out.
     * @param systemRecord The SystemRecord to be written
     * @param indentText - a boolean which, if set, indicates that the output should be indented
     * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
     * @exception java.io.IOException if there is a problem writing the output
     */
    public void writeXmlSystem(SystemRecord systemRecord, boolean indentText, String keyName ) 
    		throws java.io.IOException ;
	
	/**
	 * Writes text to the XML output
	 */
	public void writeXmlText(String text);

}
