package com.dalmevel.jhawk.exception;

public class SettingsException extends JHawkException {

	private static final long serialVersionUID = 1L;

	public SettingsException(String message){
		super(message);
	}
}
