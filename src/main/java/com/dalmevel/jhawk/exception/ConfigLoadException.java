/*
 * JHawkException subtype carrying just a message, told apart only by type.
 */
package com.dalmevel.jhawk.exception;

public class ConfigLoadException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public ConfigLoadException(String message){
		super(message);
	}
}
