/*
 * JHawkException subtype passing its message up; only its type differs.
 */
package com.dalmevel.jhawk.exception;

public class MetricException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public MetricException(String message){
		super(message);
	}
}
