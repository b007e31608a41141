package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.CountSummary;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.records.CommentCollection;

import java.util.List;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

/**
 * A simple class providing utiltiy routines to parse the comments and find how
 * many lines the comment contains
 */
public class CommentLinesCounter {
	public static final byte LF = 10;
	public static final byte CR = 13;

	/**
	 * A simple routine which counts how many line terminators (CR, LF, CR-LF)
	 * exist in the given token text.
	 */
	public static int countLineTerminators(Token t) {
		// CR-LF counts as one terminator, because an LF straight after a CR is skipped. For
		// example, "a\r\nb\nc\r" gives 3.
		int linesInComments = 0;
		String comment = t.getText();
		// This works on bytes in the platform default charset, matching CR and LF as single bytes.
		byte[] bytes = comment.getBytes();
		// Starting at -1 means a leading LF is always counted.
		byte prevByte = -1;
		for (byte bite : bytes) {

			if (bite == LF && prevByte != CR) {
				linesInComments++;
			} else if (bite == CR) {
				linesInComments++;
			}
			prevByte = bite;

		}
		return linesInComments;
	}

	/**
	 * Counts how many comment line are in the list of tokens
	 */
	public static CountSummary countComments(List<Token> ts, CommonTokenStream stream) {

		// A null token list gives an empty collection, not null.
		CountSummary cs = new CommentCollection();
		if (ts == null) {
			return cs;
		}

		for (Token t : ts) {
			int ch = t.getChannel();
			int tType;
			switch (ch) {
			// Tokens on any other channel fall through the switch and are not counted.
			case 2:
			case 3:
				// comment channels
				tType = t.getType();

				// token type 106: multi-line comment
				if (tType == 106) {
					// add to the counts of multi-line comments
					// need to parse the comment for the # of new lines
					int linesInComments = countLineTerminators(t);

					if (t.getText().startsWith("/**")) {
						cs.addCounts(2, linesInComments + 1);
					} else {
						cs.addCounts(1, linesInComments + 1);
					}
				}

				// token type 107: single-line comment
				if (tType == 107) {
					// figure out if it is trailing the line of code
					// or on its own line
					List<Token> tokensOnLeft = stream.getHiddenTokensToLeft(t.getTokenIndex(), -1);
					// A line comment with no hidden tokens to its left, such as the first token of
					// the file, counts as trailing and goes to slot 3.
					boolean terminatorOnLeft = hasLineTerminator(tokensOnLeft);
					if (terminatorOnLeft) {
						// then there must have been a line terminator on the
						// left line, indicating that the comment started the
						// line
						cs.addCounts(0, 1);
					} else {
						cs.addCounts(3, 1);
					}
				}
				break;
			}
		}
		return cs;
	}

	/**
	 * This uses the same terminator rule as countLineTerminators but stops at the first one. A
	 * null or empty list gives false.
	 */
	public static boolean hasLineTerminator(List<Token> ts) {
		if (ts == null) {
			return false;
		}
		for (Token t : ts) {
			String comment = t.getText();
			byte[] bytes = comment.getBytes();
			byte prevByte = -1;
			for (byte bite : bytes) {

				if (bite == LF && prevByte != CR) {
					return true;
				} else if (bite == CR) {
					return true;
				}

				prevByte = bite;
			}
		}
		return false;
	}

	/**
	 * Total is all terminators plus one, so tokens holding 4 terminators give 5 lines. ts must not
	 * be null once ctx has a start and a stop.
	 */
	public static int countTotalLines(ParserRuleContext ctx, List<Token> ts) {
		if (ctx == null) {
			return 0;
		}

		if ((ctx.getStart() == null) || ctx.getStop() == null) {
			return 0;
		}

		int lines = 0;
		for (Token t : ts) {
			lines += countLineTerminators(t);

		}
		return lines + 1;
	}

	/**
	 * By examining the comments and white spaces, get the lines of code
	 * information for a certain parse context (given by ctx).
	 */
	public static LinesOfCodeRecordInterface measureLinesOfCode(ParserRuleContext ctx, CommonTokenStream stream) {
		LinesOfCodeRecordInterface locri = MetricConfiguration.getParserFactory().createLinesOfCodeRecord();

		List<Token> ts = RecordNodeBuilder.getTokensInInterval(ctx, stream);

		// With no tokens, the record is returned without any counts being set.
		if (ts == null) {
			return locri;
		}

		// Comment lines count only when the comment begins its own line. Comments trailing code
		// add nothing.
		int insideComments = 0;
		int blankLines = 0;
		for (Token t : ts) {
			int ch = t.getChannel();
			int tType;
			int cLX = 0;
			switch (ch) {
			case 1:
				// white space, detect empty line space
				cLX = countLineTerminators(t);
				// Whitespace holding n terminators contains n-1 empty lines. Three line feeds
				// between two statements give 2 blank lines.
				blankLines += (cLX > 1) ? (cLX - 1) : 0;
				break;
			case 2:
			case 3:
				// comment channels
				tType = t.getType();
				// if at start of a line then add to comment lines

				// token type 106: multi-line comment
				if ((tType == 106
						&& (hasLineTerminator(stream.getHiddenTokensToLeft(t.getTokenIndex(), -1))))) {
					// add to the counts of multi-line comments
					insideComments += (countLineTerminators(t) + 1);
				}

				// token type 107: single-line comment
				if (tType == 107) {
					// figure out if it is trailing the line of code
					// or on its own line
					if (hasLineTerminator(stream.getHiddenTokensToLeft(t.getTokenIndex(), -1))) {
						insideComments++;
					}
				}
				break;
			}
		}

		locri.setTotalLines(countTotalLines(ctx, ts));
		locri.setCommentLinesInside(insideComments);
		locri.setBlankLines(blankLines);
		return locri;
	}

	/**
	 * This applies the same blank-line rule as measureLinesOfCode. ts must not be null.
	 */
	public static int countBlankLines(List<Token> ts) {
		int cLX = 0;
		int blankLines = 0;
		for (Token t : ts) {
			int ch = t.getChannel();

			switch (ch) {
			case 1:
				// white space, detect empty line space
				cLX = countLineTerminators(t);
				blankLines += (cLX > 1) ? (cLX - 1) : 0;
				break;
			}
		}
		return blankLines;
	}

}
