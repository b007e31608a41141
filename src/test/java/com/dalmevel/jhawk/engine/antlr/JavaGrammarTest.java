/*
 * Checks the generated Java grammar under the parse settings the analyzers use. One test visits a
 * small class and records which named rules fire and which tokens sit on the hidden channels; the
 * other parses every main source file of the project. Both build their parser through the same
 * helper, so both use SLL prediction and bail out on the first error.
 */
package com.dalmevel.jhawk.engine.antlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.junit.Test;

/**
 * Parses as JavaFileAnalyzer does: SLL prediction, the first syntax error aborts.
 */
public class JavaGrammarTest {

	/**
	 * With BailErrorStrategy, the first syntax error throws ParseCancellationException instead of
	 * being reported and recovered from, so any file that fails to parse fails the test.
	 */
	private static JavaParser parser(String source) {
		JavaParser parser = new JavaParser(new CommonTokenStream(new JavaLexer(new ANTLRInputStream(source))));
		parser.getInterpreter().setPredictionMode(PredictionMode.SLL);
		parser.setErrorHandler(new BailErrorStrategy());
		return parser;
	}

	@Test
	public void visitorSeesNamesAndCommentsOnTheirChannels() {
		String source = "package p.q;\nimport java.util.*;\n/** doc */\npublic class A extends B implements C, D {\n"
				+ "  // line\n  int m(int x) { if (x > 0) { return x; } /* block */ return s.t(x); }\n}\n";
		List<String> seen = new ArrayList<String>();
		JavaParser parser = parser(source);
		// Each override records the node's text and returns null without visiting that node's
		// children.
		parser.compilationUnit().accept(new JavaParserBaseVisitor<Void>() {
			public Void visitVmPackageName(JavaParser.VmPackageNameContext ctx) { seen.add("package " + ctx.getText()); return null; }
			public Void visitVmImportName(JavaParser.VmImportNameContext ctx) { seen.add("import " + ctx.getText()); return null; }
			public Void visitVmClassName(JavaParser.VmClassNameContext ctx) { seen.add("class " + ctx.getText()); return null; }
			public Void visitVmImplementedTypes(JavaParser.VmImplementedTypesContext ctx) { seen.add("implements " + ctx.getText()); return null; }
			public Void visitVmMethodIdentifier(JavaParser.VmMethodIdentifierContext ctx) { seen.add("method " + ctx.getText()); return null; }
			// For the call s.t(x), the rule starts at t, so the receiver s is not recorded.
			public Void visitVmMethodCallReference(JavaParser.VmMethodCallReferenceContext ctx) { seen.add("call " + ctx.getStart().getText()); return null; }
		});
		assertEquals("[package p.q, import java.util.*, class A, implements C, implements D, method m, call t]", seen.toString());

		// The analyzers read comments from channels 2 and 3 and whitespace runs from channel 1, by number.
		List<Token> tokens = ((CommonTokenStream) parser.getTokenStream()).getTokens();
		// The type is printed with each text, so a change in the comment token types shows up in
		// the comparison.
		List<String> comments = tokens.stream().filter(t -> t.getChannel() > 1)
				.map(t -> t.getType() + ":" + t.getText()).collect(Collectors.toList());
		assertEquals("[106:/** doc */, 107:// line, 106:/* block */]", comments.toString());
		// The analyzers compare token types as plain numbers, so these checks pin the values they
		// rely on for if and for a whitespace run on channel 1.
		assertTrue(tokens.stream().anyMatch(t -> t.getType() == 22 && t.getText().equals("if")));
		assertTrue(tokens.stream().anyMatch(t -> t.getType() == 105 && t.getChannel() == 1 && t.getText().equals("\n  ")));
	}

	@Test
	public void theProgramsOwnSourcesParse() throws IOException {
		List<Path> files;
		// Walks the whole tree under the working directory, so the test must run from the project
		// root for the file count to hold.
		try (Stream<Path> walk = Files.walk(Paths.get(".").toAbsolutePath().normalize())) {
			files = walk.filter(p -> p.toString().endsWith(".java") && p.toString().contains("src/main/java"))
					.collect(Collectors.toList());
		}
		// The count check guards against the walk finding nothing, which would let the loop below
		// pass without parsing anything.
		assertTrue(files.size() > 600);
		for (Path file : files) {
			// Each file is read as UTF-8 and parsed from compilationUnit; a parse error throws out
			// of the loop and fails the test.
			parser(new String(Files.readAllBytes(file), "UTF-8")).compilationUnit();
		}
	}
}
