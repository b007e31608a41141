package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.impl.CommentsRecordImpl;
import com.dalmevel.jhawk.parser.records.CommentsRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;

import java.util.Arrays;
import java.util.List;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

public class LineCounter {
	public static final byte LF = 0xA;
	public static final byte CR = 0xD;
	/**
	 * Counts line breaks with CRLF as one, a lone LF as one and every CR as one. For example
	 * "a\r\nb\nc\r" gives 3. The bytes come from the platform default charset, where CR and LF are
	 * single bytes.
	 */
	public static int countNewlines(Token t) {
		 int count = 0;
		 String chunk = t.getText();
		 byte[] bytes = chunk.getBytes();
		 /* 
		  * If the character before a "\n" is a "\r" we do not count it, as it is part of the Windows \r\n idiom.
		  * A lone \n (the Unix idiom) is counted, and so is every \r.
		  */
		 byte prevByte = (byte) -1;
		 // prevByte starts at -1, so an LF at the very start of the text is counted.
		 for (byte b : bytes) {
			 if (b == LF && prevByte != CR) {
				 count++;
			 } else if (b == CR) {
				count++;
			}
			
			prevByte = b;
		}
		 return count;
	 }

	/** Collect counts of the local types of comments in a list of tokens. 
	 * A comment starting with "/**" is counted as JavaDoc.
	 * @param tokenStream The stream the tokens come from.
	 * @return The comment counts.
	 */
	public static CommentsRecord collectCommentCounts(List<Token> tokens, CommonTokenStream tokenStream) {
		CommentsRecord commentCounts = new CommentsRecordImpl();
		
		// So we can move on even if we were unable to collect all comments
		if (tokens != null) {
			for (Token token : tokens) {
				switch (token.getChannel()) {
				// Only tokens on channels 2 and 3 are examined; every other channel is ignored.
				case 2:
				case 3:
					int tokenType = token.getType();
					// if comment
					if (tokenType == 106) {
						int newlines = countNewlines(token);
						if (token.getText().startsWith("/**"))
							commentCounts.addRange(2, newlines + 1); // JavaDoc
						else
							commentCounts.addRange(1, newlines + 1); // Multiline
					}
					// If a line comment
					if (tokenType == 107) {
						// If there is a line break before the comment start,
						// this is classed as alone.
						List<Token> precedingHiddenTokens = tokenStream.getHiddenTokensToLeft(token.getTokenIndex(), -1);
						if (hasNewline(precedingHiddenTokens))
							commentCounts.addRange(0, 1);	// Standalone comment
						else
							commentCounts.addRange(3, 1);	// End of line comment
					}
					break;
					
				default:
				}
				
			}
		}
		
		return commentCounts;
	}
	
	/**
	 * Uses the same break rule as countNewlines but stops at the first break. A null or empty
	 * list, or text without CR or LF, gives false.
	 */
	public static boolean hasNewline(List<Token> tokens) {
		if (tokens == null)
			return false;
		
		for (Token token : tokens) {
			String chunk = token.getText();
			byte[] bytes = chunk.getBytes();
	
			byte prevByte = (byte) -1;
			for (byte b : bytes) {
				 if (b == LF && prevByte != CR) {
					 return true;
				 } else if (b == CR) {
					return true;
				}
				
				prevByte = b;
			}
		}
		 return false;
	}
	/**
	 * The function counts the number of lines of the complete code of a node-
	 * it is distinguished from the NLOC metric which only takes into account
	 * the lines where code is present.
	 * 
	 * @param node The node whose lines are counted
	 * @param tokens The tokens of the node
	 * @return Number of Lines of code 
	 */
	public static int countLines(ParserRuleContext node, List<Token> tokens) {
		if (node == null)
			return 0;
		
		int lineCount = 0;

		// A node without start or stop counts 0 lines even if tokens were given.
		if (node.getStart() == null || node.getStop() == null) {
			return 0;
		}

		// tokens must be non-null once the node has start and stop tokens.
		for (Token token : tokens) {
			lineCount += countNewlines(token);
		}
		// But need to allow for last line without newline
		return lineCount+1;
	}

	/**
	 * Creates a lines of code record for a node, holding its total line count,
	 * the lines taken by comments that start on a line of their own and the
	 * empty lines in its whitespace.
	 * 
	 * @param node The node whose lines are counted
	 * @return The lines of code record
	 */
	public static LinesOfCodeRecord createLinesOfCode(ParserRuleContext node, CommonTokenStream tokenStream) {
		LinesOfCodeRecord result = MetricConfiguration.getParserFactory().createLinesOfCodeRecord ();
		
		// Null when the node has no valid source interval, and the record is then returned without
		// any counts set.
		List<Token> tokens = TreeUtils.getTokensOf (node, tokenStream);
		if (tokens != null) {
			
			int codeLineCount = 0;
			int statementLineCount = 0;
			int otherLineCount = 0;
	
			for (Token token : tokens) {
				switch (token.getChannel()) {
				case 1: // white space
					// Blank lines in whitespace: a token holding "\n\n\n" adds 2.
					statementLineCount += countWhitespaceNewlines(Arrays.asList(token));
					break;
				case 2:
				case 3:
					// if comment or line comment	
					int type = token.getType();
					
					if (type == 106) {
						List<Token> precedingHiddenTokens = tokenStream.getHiddenTokensToLeft(token.getTokenIndex(), -1);
						// Only a comment that starts on a line of its own is counted,
						// with every line it spans.
						if (hasNewline(precedingHiddenTokens)) {
							codeLineCount += countNewlines(token)+1;
						}
					}
					
					// similarly a line comment is only counted when it starts on a line of its own
					if (type == 107) {
						List<Token> precedingHiddenTokens = tokenStream.getHiddenTokensToLeft(token.getTokenIndex(), -1);
						if (hasNewline(precedingHiddenTokens)){
							codeLineCount += 1;
						}
					}	
				}
			}	
			// The range from getTokensOf includes hidden tokens, so breaks inside comments and
			// whitespace count toward the total.
			int totalCount = countLines (node, tokens);
	
			result.setTotal(totalCount);
			// The code count receives the lines of comments that start on a line of their own.
			result.setCode(codeLineCount);
			// The executable count receives the blank-line count built from the whitespace tokens.
			result.setExecutable(statementLineCount);
		}	// end if tokens != null
		
		return result;
	}
	
	/**
	 * Count the line breaks in the whitespace. Two consecutive newlines
	 * are taken as an empty line, so need to increment as blank line is lost.
	 * An entirely empty whitespace list returns 0.
	 * @param tokens List of tokens in the whitespace channel made up of tokens from an antlr4 lexer.
	 * @return The number of empty lines.
	 */
	public static int countWhitespaceNewlines(List<Token> tokens) {
		int newlines = 0;
		for (Token t : tokens) {
			if (t.getChannel() == Token.HIDDEN_CHANNEL) {
				int pairs = countNewlines(t);
				newlines += pairs > 1 ? pairs - 1 : 0;
			}
		}
		return newlines;
	}
}
