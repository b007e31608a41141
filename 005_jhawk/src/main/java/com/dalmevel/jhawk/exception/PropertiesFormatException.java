package com.dalmevel.jhawk.exception;

public class PropertiesFormatException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public PropertiesFormatException(String message){
		super(message);
	}
}
