package com.dalmevel.jhawk.parser.records;

import java.util.ArrayList;

/**
 * Line spans (start and end line) recorded while a file is parsed, in the order added.
 */
public class ParserSpanRecord {
	ArrayList<int[]> spans = new ArrayList<int[]>();

	public void addSpan(int startLine, int endLine) {
		spans.add(new int[] { startLine, endLine });
	}
}
