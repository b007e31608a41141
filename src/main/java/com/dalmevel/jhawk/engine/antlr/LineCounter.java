package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.CountSummary;
import com.dalmevel.jhawk.parser.records.CommentCollection;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;

import java.util.List;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

/**
 * Line-counting helpers over ANTLR tokens. Channels 2 and 3 carry comments, and token types 106
 * and 107 are handled as block and line comments.
 */
public class LineCounter {
    
    public static final byte LF = 10;
    public static final byte CR = 13;

    /**
     * count the number of newlines in the text of a token.
     * A CRLF pair counts as a single newline.
     *
     * @param token  the token to count
     * @return  the number of newlines
     */
    public static int countNewlines(Token token) {
        // Example: "a\r\nb\rc\n" gives 3, since the CRLF pair counts once and the lone CR and the
        // final LF count once each. An empty text gives 0.
        int newlines = 0;
        byte prev_b;
        
        String str = token.getText();
        // guarantee different
        prev_b = (byte)-1;
        for (byte b: str.getBytes()) {
            if (b == LF) {
                // don't count the LF of a CRLF pair, the CR was already counted
                if (prev_b != CR) {
                    newlines++;
                }
            } else if (b == CR) {
                // lone CR or the CR of a CRLF pair
                newlines++;
            }
            prev_b = b;
        }
        return newlines;
    }
    
    /**
     * Iterates over a list of tokens
     * returns a new CountSummary record that
     * describes all comments
     * 
     * @param tokens comments tokens
     * @return the comment statistics
     */
    public static CountSummary collectCommentStats(List<Token> tokens, CommonTokenStream tokenStream) {
        // A null token list gives an empty record rather than null.
        CountSummary stats = new CommentCollection();
        if (tokens != null) {
            for (Token token: tokens) {
                // Tokens on any channel other than 2 or 3 are skipped.
                switch (token.getChannel()) {
                    // comment channels
                    case 2:
                    case 3:
                        int type = token.getType();
                        // block comment
                        if (type == 106) {
                            int entity = 1;

                            if (token.getText().startsWith("/**")) {
                                entity = 2;
                            }
                            // A block comment spans one line more than its newlines. For example,
                            // a comment with two newlines counts as 3 lines.
                            int parts = countNewlines(token) + 1;
                            stats.addCounts(entity, parts);
                        }
                        // line comment
                        if (type == 107) {
                            // a line comment preceded by a newline stands on its own line,
                            // otherwise it shares the line with other code.
                            List<Token> lst = tokenStream.getHiddenTokensToLeft(token.getTokenIndex(), -1);
                            // Channel -1 takes the hidden tokens on every off-default channel to
                            // the left. When there are none, for example at the start of the file,
                            // the list is null, so the comment is recorded with entity 3.
                            if (hasNewline(lst)) {
                                // 1 line
                                stats.addCounts(0, 1);
                            } else {
                                stats.addCounts(3, 1);
                            }
                        }
                        break;
                }
            }
        }
        return stats;
    }
    
    /**
     * True as soon as any token holds a CR or an LF. A null or empty list, or tokens without line
     * breaks, give false.
     */
    public static boolean hasNewline(List<Token> tokens) {
        if (tokens == null) {
            return false;
        }
        for (Token t : tokens) {
            String str = t.getText();
            byte prev_b;

            prev_b = (byte)-1;
            for (byte b : str.getBytes()) {
                if (b == LF) {
                    if (prev_b == CR) {
                        continue;
                    }
                    return true;
                } else if (b == CR) {
                    return true;
                }
                prev_b = b;
            }
        }
        return false;
    }
    
    /**
     * Calculates the number lines occupied by
     * a rule, must be provided with a full token list.
     * 
     * @param ruleCtx
     * @param tokens
     * @return 
     */
    public static int countTotalLines(ParserRuleContext ruleCtx, List<Token> tokens) {
        ParserRuleContext curNode = ruleCtx;
        // A null context or a context without start or stop tokens counts as 0 lines. Otherwise
        // only the token list decides the result.
        if (curNode == null) {
            return 0;
        }
        Token firstToken = curNode.getStart();
        Token lastToken = curNode.getStop();
        if (firstToken == null || lastToken == null) {
            return 0;
        }
        // iterate over the passed tokens and count # of newlines
        int totalLines = 0;
        for (Token t : tokens) {
            totalLines += countNewlines(t);
        }
        // Newlines across the whole list plus one. For example, tokens holding 4 newlines give 5
        // lines.
        return totalLines + 1;
    }
    
    /**
     * Fills a lines-of-code record for the tokens of ctx. When the token list is null, the record
     * is returned with no counts set.
     */
    public static LinesOfCodeRecordInterface buildLinesOfCodeRecord(
            ParserRuleContext ctx, 
            CommonTokenStream tokenStream) {
        LinesOfCodeRecordInterface locri = 
                MetricConfiguration.getParserFactory().createLinesOfCodeRecord();
        List<Token> allTokens = RecordNodeBuilder.getTokensInInterval(ctx, tokenStream);
        int blankLines = 0;
        int includedCommentLines = 0;
        
        if (allTokens != null) {
            for (Token t : allTokens) {
                switch (t.getChannel()) {
                    case Token.HIDDEN_CHANNEL:
                        // blanks, countnewlines
                        int newLines = countNewlines(t);
                        // A hidden token with n newlines adds n-1 blank lines. For example,
                        // "\n\n\n" between two statements adds 2. A single newline only ends a
                        // line, so it adds none.
                        blankLines += newLines > 1 ? newLines - 1 : 0;
                        break;
                    // comment channels
                    case 2:
                    case 3:
                        int type = t.getType();
                        // block comment
                        if (type == 106) {
                            List<Token> lst = tokenStream.getHiddenTokensToLeft(t.getTokenIndex(), -1);
                            // Block comments that share a line with code to their left add nothing
                            // here.
                            if (hasNewline(lst)) {
                                // count the number of lines the comment spans.
                                includedCommentLines += countNewlines(t) + 1;
                            }
                        }
                        // line comment
                        if (type == 107) {
                            // only counted when it stands on its own line
                            List<Token> lst = tokenStream.getHiddenTokensToLeft(t.getTokenIndex(), -1);
                            if (hasNewline(lst)) {
                                // 1 line
                                includedCommentLines += 1;
                            }
                        }
                        
                        
                        break;
                }
            }
            
            // Total lines come from the same token list that the blank and comment counts use.
            locri.setTotalLines(countTotalLines(ctx, allTokens));
            
            locri.setCommentLinesInside(includedCommentLines);
            locri.setBlankLines(blankLines);
        }
        return locri;
    }
    
    
    /**
     * Same blank-line rule as buildLinesOfCodeRecord. The list must not be null.
     */
    public static int countBlankLines(List<Token> allTokens) {
        int blankLines = 0;
        for (Token t : allTokens) {
            if (t.getChannel() == Token.HIDDEN_CHANNEL) {
                // blanks, countnewlines
                int newLines = countNewlines(t);
                blankLines += newLines > 1 ? newLines - 1 : 0;
            }
        }
        return blankLines;
    }
}
