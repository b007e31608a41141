package com.dalmevel.jhawk.output;

import com.dalmevel.jhawk.interfaces.TableSource;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Outputs a memory JHawkMetricList to an output file
 */

public interface TextWriter extends ReportOutput {
	
	/**
     * Sets a separator for this instance.
     * @param newSeparator the new separator
     */
	public void setSeparator(String newSeparator);

	/**
     * Gets the separator which is currently active.
     * @return returns the separator which is currently active
     */
    public String getSeparator();
    
    /**
     * A utility method for indenting output
     * @param inString the text to be indented
     * @param indentLevel the indent level
     * @return a line indented by indentLevel spaces
     */
	public String formatIndented(String inString, int indentLevel);
	
	/**
	 * Formats the object as a separated pair
	 * @param inName
	 * @param value
	 */
	public String formatSeparatedPair(String inName, String value );
	
	/**
	 * Formats an array
	 * @param inStrings
	 * @param lineFeed
	 */
	public String formatArray(Object[] inStrings, boolean lineFeed ) ;
				
	/**
	 * Formats an object as a NAME={field...} pair
	 * @param inObject
	 * @param inString
	 */
	public String formatPair(String inObject, String inString ) ;
	
	/**
	 * Formats an object as a {NAME={field...}} pair
	 * @param inObject
	 * @param inString
	 */
	public String formatName(String inObject, String inString ) ;
	
	/**
     * Formats a Table of keys and Table entries
     * @param itemTitle The Title of the Table
     * @param itemNames The names of the Table names
     * @param itemTable The Table values
     * @param inString attach a String feed
     * @return a formatted String
     */
	public String formatTable(String itemTitle, String itemNames, Hashtable itemTable, boolean inString);
	
	/**
     * Formats an array of keys and array Table entries
     * @param itemTitle The Title of the Vector
     * @param itemNames The names of the Table names
     * @param itemSet the Table values
     * @return a formatted String
     */public String formatVector(String itemTitle, String itemNames, Vector itemSet);
	 
     /**
     * Formats a sorted set of keys and sorted set entries
     * @param itemTitle The Title of the Table
     * @param itemNames The names of the Table items
     * @param itemSet the list of items
     * @return a formatted String
     */
 	public String formatSortedSet(String itemTitle, String itemNames, TreeSet itemSet);
 	 
 	/**
     * Formats a list of keys and values for the inObject passed in
     * @param inObject - the ClassRecord which is being processed
     * @param listModel - the list of metrics
     * @param mapSet - the appropriate metric map
     * @param keyName
     * @return returns the keys & values in the list model for the inObject
     */
    public Object formatClassMetrics(ClassRecord inObject, TableSource listModel, JHawkMetricInterface[] mapSet, String keyName);
    
    /**
     * Writes a class record to the output file and then arranges for all of the
     * methods it contains to be written out.
     * @param inObject The ClassRecord to be written
     * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
     * @exception java.io.IOException if there is a problem writing a file or finding a resource
     */
    public void writeClass(ClassRecord inObject, String keyName ) throws java.io.IOException ;
    
    /**
     * Writes a package record to the output file and then arranges for all the 
     * class records it contains to be written out.
     * @param inObject The PackageRecord to be written
     * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
     * @exception java.io.IOException if there is a problem writing a file or finding a resource
     */
    public void writePackage(PackageRecord inObject, String keyName ) throws java.io.IOException ;
    
    /**
     * Writes a system record to the output file and then arranges for all the 
     * package records it contains to be written out.
     * @param inObject The SystemRecord to be written
     * @param keyName The Key for the type of thing being written (Class/Method/Package etc)
     * @exception java.io.IOException if there is a problem writing a file or finding a resource
     */
    public void writeSystem(SystemRecord inObject, String keyName ) throws java.io.IOException ;
	
	/**
	 * Writes one line of text to the report output.
	 */
	public void writeLine(String text);

	/**
	 * Turns indented output on or off; isIndented reads the flag back. The indent depth is set
	 * separately through setIndentLevel.
	 */
	public void setIndented(boolean indented);

	/**
	 * Sets the line feed flag for this writer. formatArray also takes its own lineFeed argument on
	 * each call.
	 */
	public void setLineFeed(boolean lineFeed);

	/**
	 * Returns the flag last set through setIndented.
	 */
	public boolean isIndented();

}
