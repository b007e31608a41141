package com.dalmevel.jhawk.parser.records;

import java.util.Observer;

/**
 * Observable parser record that collects data for a source file
 * and refers to the system it belongs to.
 */
public interface ObservableRecord {
	
	/**
	 * Adds the passed observer to observe this parser.
	 * @param o The observer to add to the list of registered observers
	 */
	public void addObserver(Observer o);	
	
	/**
	 * Add all of the passed items to the data of this parser.
	 * @param data The array of objects to add
	 */
	public void appendAll(Object []data);
	
	/**
	 * Add all of the passed objects to the data of this parser under the name provided.
	 * @param data The array of objects to be added
	 * @param name The name to be used for these named data value
	 */
	public void appendAllNamed(Object []data, String name);	
	
	/**
	 * Add all of the passed objects to the data of this parser under the name provided.
	 * @param data The array of objects to be added
	 * @param name The name that these data values will be stored and retrieved on
	 * @param flag A flag value passed along with the data
	 */
	public void appendAllChecked(Object []data, String name, boolean flag);	
	
	/**
	 * Add the passed object to the data of this parser under the name provided.
	 * @param data The object to be added
	 * @param name The name that this data value will be stored and retrieved on
	 * @param flag A flag value passed along with the data
	 */
	public void appendOne(Object data, String name, boolean flag);
	
	/**
	 * Removes the passed observer from the list of registered observers.
	 * @param o The observer to remove from the parser
	 */
	public void deleteObserver(Observer o);
	
	/**
	 * Clears the whole list of observers used by this parser.
	 */
	public void deleteObservers();

	/**
	 * Returns the system this record belongs to, as a SystemRecord.
	 */
	public SystemRecord getSystem();
	
	public void reset();
	/**
	 * getRootSystem and setRootSystem are an accessor pair separate from getSystem, and nothing in
	 * this interface ties the two together.
	 */
	public SystemRecord getRootSystem();
	public void setRootSystem(SystemRecord root);
	public void setName(String name);
	/**
	 * File name, path and source are each plain Strings. setSource takes the whole file text as
	 * one String.
	 */
	public String getFileName();
	public String getPath();
	public void setPath(String filePath);
	public String getSource();
	public void setSource(String fileText);	
	
}
