package com.dalmevel.jhawk.output;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.IOException;

/**
 * Writes metric reports as separated text, one record per row. TextReportWriter implements it.
 */
public interface SummaryWriter extends ReportOutput {
	
	/**
	 * Writes the output for a class
	 * @param classRecord The Record item to write
	 */
	public void writeClass(ClassRecord classRecord);
	
	/**
	 * Writes the report for a package. Depending on the detail settings it also writes the
	 * package's classes and methods.
	 */
	public void writePackage(PackageRecord packageRecord);
	
	/**
	 * Writes the report for a whole system. If output levels were set, only that level's table is
	 * written.
	 */
	public void writeSystem(SystemRecord systemRecord);
	
	/**
	 * Formats a list of values for the class record passed in
	 * @param inObject - the ClassRecord which is being processed
	 * @param metricSet - the list of metrics
	 * @param includeMethod - a boolean which, if set, adds the package name
	 * @param includePackage - a boolean which, if set, adds the system name
	 * @return returns the values of the metrics for the class record
	 */
	public Object formatClassSummary(ClassRecord inObject, JHawkMetricInterface[] metricSet, 
			boolean includeMethod, boolean includePackage);
    
	
	/**
	 * Outputs the specified resource to the file specified
	 * @param fileName the file to output to
	 */
	public void writeToFile(String fileName) throws IOException;
	
	/**
     * Sets the separator for the CSV file
     * @param newSeparator The new separator to set.
     */
	public void setSeparator(String newSeparator);
	
	/**
	 * Finishes the document
	 */
	public void finish() throws IOException;
	/**
	 * Restricts the output to the selected levels
	 * @param system
	 * @param pack
	 * @param cls
	 */
	public void setOutputLevels(boolean system, boolean pack, boolean cls);

}
