package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BufferedTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

public class TreeUtils {
	/**
	 * Passes the tokens of a method's context to the method record.
	 * 
	 * @param _method MethodRecord
	 * @param methodNode 
	 */
	public static void applyTokens(MethodRecord _method, ParserRuleContext methodNode) {
		// collectTokens reads only terminal nodes of the tree, so comment and whitespace tokens
		// never appear here.
		for(Token token : TreeUtils.collectTokens(methodNode)) {
			int type = token.getType();
			// Types 21 and 50 satisfy both checks, so they trigger closeScope and markAbstract.
			if(TreeUtils.isIdentifierToken(type)) {
				_method.closeScope();
			}
			if(TreeUtils.isNameToken(type)) {
				_method.markAbstract();
			}
			
			// Kind -1 matches neither branch below, so those tokens are dropped without an
			// explicit skip.
			int kind = TreeUtils.classifyToken(type);
			
			// Add operators explicitly and ALL other symbols are added as names. Comments and
			// whitespace are ignored for token counting.
			if(kind == ParserConstants.KIND_OPERATOR) {
				_method.getTokenCounter().countOperator(token.getText());
			}
			if(kind == ParserConstants.KIND_NAME) {
				_method.getTokenCounter().countToken(token.getText());
			}
		}
	}
	
	public static void walkClassBody(ClassRecord _class, ParserRuleContext classBody) {
		// Children are excluded by the suffix of their runtime class name, so renaming a context
		// class changes what is skipped.
		walkChildrenExcept (_class, classBody, "JavaParser$ClassBodyContext");
	}
	
	public static void walkEnumBody(ClassRecord _class, ParserRuleContext enumBody) {
		walkChildrenExcept (_class, enumBody, "JavaParser$EnumBodyDeclarationsContext");
	}
	
	public static void walkInterfaceBody(ClassRecord _class, ParserRuleContext interfaceBody) {
		walkChildrenExcept (_class, interfaceBody, "JavaParser$InterfaceBodyContext");
	}
	
	/** Walk all the children of this node, except for which have the pattern ".*ClassName".
	 * @param _class
	 * @param node The parse tree rule node to be searched.
	 * @param className A string class name that will be .* matched on the tail end of the 
	 * class name.
	 */
	public static void walkChildrenExcept(ClassRecord _class, ParserRuleContext node, String className) {
		// A skipped child is dropped together with its whole subtree.
		for (int i=0; i < node.getChildCount(); i++) {
			if (!node.getChild(i).getClass().getName().endsWith(className)) 
				walkTree(_class, node.getChild(i));
		}
	}
	
	/**
	 * className is not used, so every child is walked.
	 */
	public static void walkChildren(ClassRecord _class, ParserRuleContext node, String className) {
		for (int i=0; i < node.getChildCount(); i++) {
			walkTree(_class, node.getChild(i));
		}
	}

	/** Walk the tree and add its tokens to the class.
	 * @param _class The class to which this code is being aggregated.
	 * @param tree
	 */
	public static void walkTree(ClassRecord _class, ParseTree tree) {
		List<Token> tokens = collectTokens(tree);

		// A terminal node has no children, so its own token is used.
		if (tokens.isEmpty() && tree instanceof TerminalNode) {
			TerminalNode terminalNode = (TerminalNode) tree;
			tokens.add(terminalNode.getSymbol());
		}
		
		for(Token token : tokens) {
			int kind = classifyToken(token.getType());
			// Skips end of file, comments and types 12, 58, 60, 62 and 64.
			if (kind == -1)
				continue;

			// Add operators explicitly and ALL other symbols are added as names. Comments and
			// whitespace are ignored for token counting.
			if(kind == ParserConstants.KIND_OPERATOR) {
				_class.getTokenCounter().countOperator(token.getText());
			}
			if(kind == ParserConstants.KIND_NAME) {
				_class.getTokenCounter().countToken(token.getText());
			}
		}
	}

	/**
	 * @param j	Integer token type
	 * @return	TRUE if the token type is 21 or 50, otherwise FALSE.
	 */
	public static boolean isIdentifierToken(int j) {
		if (j == 21)
			return true;
		if (j == 50)
			return true;
		return false;
	}

	public static boolean isNameToken(int j) {
		switch (j) {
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
	
	/**
	 * Any type not listed, including a new token type, is counted as a name.
	 */
	public static int classifyToken(int j) {
		switch(j) {
		case -1:	// end of file
		case 12:
		case 58:
		case 60:
		case 62:
		case 64:
		case 106:	// comments are not counted
		case 107:
			return -1; // Not classified/ don't count
			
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
			return ParserConstants.KIND_OPERATOR;
		default:
			return ParserConstants.KIND_NAME;
		}
	}
	
	public static List<Token> collectTokens(ParseTree node) {
		List<Token> tokens = new ArrayList<Token>();
		collectInto(tokens, node);
		return tokens;
	}
	
	/** Find the tokens that make up the tree at node in the tokenStream list.
	 * 
	 * @param node
	 * @param tokenStream The stream the tree was parsed from.
	 * @return The tokens, or null if the node has no valid source interval.
	 */
	public static List<Token> getTokensOf(ParserRuleContext node, BufferedTokenStream tokenStream) {
		// start and end tokens of the tree
		int leftmostNode = node.getSourceInterval().a;
		int rightmostNode = node.getSourceInterval().b;

		List<Token> tokens = null;
		if (leftmostNode > -1 && rightmostNode > -1)
			tokens = tokenStream.getTokens(leftmostNode, rightmostNode);
		return tokens;
	}
	
	/** From the tree at node, fetch the token objects from its terminal node
	 * children. Recurse down the tree.
	 * @param tokens List so far.
	 * @param node	A node in the tree.
	 */
	private static void collectInto(List<Token> tokens, ParseTree node) {
		// Depth-first, left to right, so tokens come out in source order; the recursion is as deep
		// as the tree.
		for(int i = 0; i < node.getChildCount(); i++) {
			ParseTree child = node.getChild(i);
			if(child instanceof TerminalNode) {
				TerminalNode tn = (TerminalNode) child;
				tokens.add(tn.getSymbol());
			}
			else {
				collectInto(tokens, child);
			}
		}
	}
	
	/** Check whether the tree contains a token that is classified as a name.
	 * @param node
	 * @return TRUE if the tree contains a name token.
	 */
	public static boolean hasOtherTokens(ParseTree node) {
		List<Token> tokens = new ArrayList<Token>();
		collectInto(tokens, node);
		for (Token token : tokens) {
			// Returns on the first name-kind token. Operators, end of file and comments never
			// match, and a tree with no terminals gives false.
			if (classifyToken(token.getType()) == ParserConstants.KIND_NAME) {
				return true;

			}
		}
		return false;
	}
	
}
