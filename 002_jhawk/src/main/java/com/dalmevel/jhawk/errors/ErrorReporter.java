package com.dalmevel.jhawk.errors;

import com.dalmevel.jhawk.ui.ErrorDialog;

/**
 * Reports errors of the window's panels through the error dialog.
 */
public class ErrorReporter {

	public static void report(Throwable t, String title, boolean trace) {
		ErrorDialog.showException(t, title, trace);
	}

	public static void reportError(String message, String title) {
		ErrorDialog.showError(message, title);
	}

	public static void showError(String message, String title) {
		ErrorDialog.showError(message, title);
	}
}
