/*
 * JHawkException subtype with a message only; its type marks the failure.
 */
package com.dalmevel.jhawk.exception;

public class ConversionException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public ConversionException(String message){
		super(message);
	}
}
