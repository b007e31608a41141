package com.dalmevel.jhawk.exception;

public class PropertiesLoadException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public PropertiesLoadException(String message){
		super(message);
	}
}
