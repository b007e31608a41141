package com.dalmevel.jhawk.views;

/**
 * Label with a text field to its right.
 */
public class LabelledField extends LeftFieldWithLabelPanel {

	private static final long serialVersionUID = 1L;

	public void setLabel(String text) {
		setLabelText(text);
	}

	public void setValue(String text) {
		setFieldText(text);
	}

	public String getValue() {
		return getFieldText();
	}
}
