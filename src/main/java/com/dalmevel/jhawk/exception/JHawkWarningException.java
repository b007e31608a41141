package com.dalmevel.jhawk.exception;

/**
 * Exception raised for a problem which is not fatal.
 */
public class JHawkWarningException extends Exception{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Only a message is kept; this class has no constructor that takes a cause.
	 */
	public JHawkWarningException(String message){
		super(message);
	}
}
