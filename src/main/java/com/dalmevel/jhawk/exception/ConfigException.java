/*
 * JHawkException subtype holding only a message; callers distinguish it by type.
 */
package com.dalmevel.jhawk.exception;

public class ConfigException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public ConfigException(String message){
		super(message);
	}
}
