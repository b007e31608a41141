/*
 * Declares a text sink that takes text either as-is or as a whole line.
 */
package com.dalmevel.jhawk.display;

public interface TextOutput {
	void appendText(String text);

	void appendLine(String line);
}
