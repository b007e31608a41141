/*
 * Checked exception whose four constructors pass message and cause unchanged to Exception.
 */
package com.dalmevel.jhawk.exception;

public class JHawkException extends Exception {

	private static final long serialVersionUID = 3202306872042736231L;

	public JHawkException(){
		super();
	}
	
	public JHawkException(String message, Throwable cause){
		super(message, cause);
	}
	public JHawkException(String message){
		super(message);
	}

	/**
	 * With only a cause, getMessage returns the cause's toString, or null when the cause is null.
	 */
	public JHawkException(Throwable cause){
		super(cause);
	}
}
