package com.dalmevel.jhawk.views;

/**
 * Label with a text field to its right (the preference panels' name).
 */
public class LabeledTextField extends LabelledField {

	private static final long serialVersionUID = 1L;
}
