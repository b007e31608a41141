package com.dalmevel.jhawk.registry.exceptions;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class JHawkException extends Exception {

	private static final long serialVersionUID = 1L;

	public JHawkException(String message) {
		super(message);   //Calls constructor of parent Exception
	}
}
