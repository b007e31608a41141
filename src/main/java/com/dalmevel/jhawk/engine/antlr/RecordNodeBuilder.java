/*
 * Walks ANTLR parse trees of Java source and feeds their tokens into Halstead operand and operator
 * tallies on method and class records, plus loop and branch counts on methods. Tokens come from
 * the leaves of a depth-first walk, and classifyTokenType maps each token type to operand,
 * operator or ignored. The class, enum and interface entry points skip the body child of a
 * declaration by matching the child context's class-name suffix. They pass each remaining child
 * subtree to countTreeHalstead. The methods are static and share no fields.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BufferedTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

public class RecordNodeBuilder {

    // --- Halstead methods
    // classifyTokenType yields 37 for operands, 38 for operators and -1 for ignored tokens
    public static void countMethodHalstead(ParserMethodRecordInterface method, ParserRuleContext ctx) {
        // The three checks are independent, so a token type listed in both isLoopToken and
        // isBranchToken, such as 21, calls addLoop and incrementLogicBranchPoints. Because it is
        // absent from classifyTokenType's lists, it is also added as an operator.
        List<Token> tokens = collectTokens(ctx);
        for (Token tok : tokens) {
            int type = tok.getType();

            if (isLoopToken(type)) {
                method.addLoop();
            }
            if (isBranchToken(type)) {
                method.incrementLogicBranchPoints();
            }

            int kind = classifyTokenType(type);

            if (kind != -1) {
                if (kind == 37) {
                    method.getHalsteadDetails().addOperand(tok.getText());
                }

                if (kind == 38) {
                    method.getHalsteadDetails().addOperator(tok.getText());
                }
            }
        }
    }

    public static void countClassBodyHalstead(ParserClassRecordInterface pcri, ParserRuleContext ctx) {
        countChildrenExcludingBody(pcri, ctx, "JavaParser$ClassBodyContext");;
    }

    public static void countEnumBodyHalstead(ParserClassRecordInterface pcri, ParserRuleContext ctx) {
        countChildrenExcludingBody(pcri, ctx, "JavaParser$EnumBodyDeclarationsContext");
    }

    public static void countInterfaceBodyHalstead(ParserClassRecordInterface pcri, ParserRuleContext ctx) {
        countChildrenExcludingBody(pcri, ctx, "JavaParser$InterfaceBodyContext");
    }

    // Counts every child whose context class name does not end with the given suffix
    public static void countChildrenExcludingBody(ParserClassRecordInterface pcri, ParserRuleContext ctx, String n) {
        for (int i = 0; i < ctx.getChildCount(); i++) {
            // Matching uses the runtime class name, so ANTLR nested contexts such as
            // JavaParser$ClassBodyContext match whatever package the parser is in. The matching
            // subtree adds nothing, while every other child, terminal or rule, is counted whole.
            if(!ctx.getChild(i).getClass().getName().endsWith(n)) {
                countTreeHalstead(pcri, (ParseTree) ctx.getChild(i));
            }
        }
    }

    public static void countAllChildren(ParserClassRecordInterface pcri, ParserRuleContext ctx, String n) {
        for (int i = 0; i < ctx.getChildCount(); i++) {
            countTreeHalstead(pcri, (ParseTree) ctx.getChild(i));
        }
    }

    public static void countTreeHalstead(ParserClassRecordInterface pcri, ParseTree tree) {
        List<Token> tokens = collectTokens(tree);

        // collectTokens gathers only descendants, so a bare terminal child, such as a single
        // keyword token passed from countChildrenExcludingBody, would give an empty list. Its own
        // symbol is added so it still counts. A rule context with no children still counts
        // nothing.
        if (tokens.isEmpty() && tree instanceof TerminalNode) {
            tokens.add(((TerminalNode) tree).getSymbol());
        }

        for (Token tok : tokens) {
            int kind = classifyTokenType(tok.getType());

            if (kind != -1) {
                if (kind == 37) {
                    pcri.getHalsteadDetails().addOperand(tok.getText());
                }
                if (kind == 38) {
                    pcri.getHalsteadDetails().addOperator(tok.getText());
                }
            }
        }
    }

    public static boolean isLoopToken(int tokenType) {
        // Both loop token types also appear in isBranchToken, so every loop token also counts as a
        // branch point in countMethodHalstead.
        if (tokenType == 21) return true;
        if (tokenType == 50) return true;
        return false;
    }

    public static boolean isBranchToken(int tokenType) {
        switch (tokenType) {
            case 7:
            case 21:
            case 22:
            case 41:
            case 50:
                return true;
            default:
                return false;
        }
    }

    public static int classifyTokenType(int tokenType) {
        switch (tokenType) {

            // -1 is ANTLR's Token.EOF. These types are dropped from the Halstead tallies entirely.
            case -1:
            case 12:
            case 58:
            case 60:
            case 62:
            case 64:
            case 106:
            case 107:
                return -1;

            case 3:
            case 5:
            case 8:
            case 14:
            case 20:
            case 27:
            case 29:
            case 37:
            case 40:
            case 43:
            case 48:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 80:
            case 102:
                return 37;

            // Any type not listed above, including unknown values, counts as an operator, so the
            // operator set is open-ended.
            default:
                return 38;
        }
    }

    public static List<Token> collectTokens(ParseTree tree) {
        List<Token> tokens = new ArrayList<>();
        collectTokensInto(tokens, tree);
        return tokens;
    }
    
    public static List<Token> getTokensInInterval(ParserRuleContext ctx, BufferedTokenStream tokStream) {
        int a = ctx.getSourceInterval().a;
        int b = ctx.getSourceInterval().b;
        List<Token> tokens = null;

        // The result is null, not an empty list, when either bound of the source interval is
        // negative. Otherwise getTokens returns the stream tokens from index a to b inclusive.
        if (!(a <= -1 || b <= -1)) {
             tokens = tokStream.getTokens(a, b);
        }
        return tokens;

    }

    private static void collectTokensInto(List<Token> out, ParseTree tree) {
        // The walk is depth-first and left to right, so tokens come out in source order. Only
        // leaves are added, and the starting node itself is never added even when it is a
        // terminal.
        for (int i = 0; i < tree.getChildCount(); i++) {
            ParseTree child = tree.getChild(i);

            if (child instanceof TerminalNode) {
                out.add(((TerminalNode) child).getSymbol());
            } else {
                collectTokensInto(out, child);
            }
        }
    }

    public static boolean hasOperator(ParseTree tree) {
        List<Token> tokens = new ArrayList<>();
        collectTokensInto(tokens, tree);

        // Returns on the first token classified as an operator. A tree with no children, including
        // a lone terminal, yields false.
        for (Token tok : tokens) {
            if (classifyTokenType(tok.getType()) == 38) {
                return true;
            }
        }
        return false;
    }
}
