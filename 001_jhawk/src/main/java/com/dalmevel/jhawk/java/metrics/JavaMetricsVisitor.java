/*
 * Walks an ANTLR parse tree of one Java source file and fills a SystemRecord with package, type,
 * method, variable and reference records, plus line and comment counts. Every override does its
 * own work at its grammar node and then calls the superclass visit to descend, so anything done
 * before that call happens on the way down. A ParserTreeBuilder holds the shared state: symbol
 * table, current package, scope and method, a numeric scope kind, and scope and class stacks
 * pushed when a type nests inside a type or a method. Modifiers, supertype names, pending comments
 * and line counts are collected at a declaration node, consumed when the matching name node
 * creates the record, then reset. Comment and blank counts come from hidden-channel tokens of the
 * token stream given to the constructor.
 */
package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CommentsRecord;
import com.dalmevel.jhawk.parser.records.CompilationUnitRecord;
import com.dalmevel.jhawk.parser.records.ConstructorMethodRecord;
import com.dalmevel.jhawk.parser.records.EnumRecord;
import com.dalmevel.jhawk.parser.records.InterfaceRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.RecordFactory;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.parser.support.DefaultCommentsRecord;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;

public class JavaMetricsVisitor extends BaseGrammarVisitor<Void> {

	/**
	 * Shared builder state read and changed by nearly every visit: symbol table, current package,
	 * scope, method and name, the scope kind, and the scope and class stacks.
	 */
	ParserTreeBuilder state;
	
	/**
	 * Static, so once getRecordFactory has filled it, every visitor instance uses the same
	 * factory.
	 */
	private static RecordFactory recordFactory=null;

	PackageRecord packageRecord = null;
	
	/**
	 * Simple name from the last class or interface name node; the record name is compared with it
	 * to tell whether the type was nested.
	 */
	String typeName=null;
	
	/**
	 * Text of the last constructor or method name node visited.
	 */
	String callableName = null;

	/**
	 * Text of the package name node, used as the symbol table lookup key.
	 */
	String packageName = null;
	
	// modifier text applied to the next recorded method
	String pendingName = null;
	
	// last referenced type name, used to name anonymous inner classes
	String innerName = null;
	
	// name of the compilation unit record
	String unitName = "Unknown";
	
	// last type and identifier for definition checks 
	String lastTypeName = null;
	/**
	 * recordToken compares these after a ')' token: when they are equal the member access is
	 * registered as on a type, otherwise as on the result of a call named by lastIdentifier.
	 */
	String lastIdentifier = null;
	
	// size metrics code, comments etc
	LinesOfCodeRecord fileMetrics;

	// nesting depth of type declarations within a file
	int depth = 0;
	
	// scope kind saved while inside a static block
	int kind;
	
	// supertype names passed to new type records
	Vector<String> superTypes = new Vector<String>();
	
	// declaration level modifiers (ie public / static etc)
	Vector<String> modifiers = new Vector<String>();
	
	// pending comments
	CommentsRecord commentsPending = new DefaultCommentsRecord();
	
	// holder for statement fallback processing
	Vector<ParserRuleContext> pendingNodes = new Vector<ParserRuleContext>();
	
	// incoming combined token stream 
	CommonTokenStream tokenStream;

	/**
	 * Declaration node whose tokens recordMethod scans for comments and applies to the new method
	 * record; set by class body declarations, interface declarations and static blocks.
	 */
	ParserRuleContext currentContext = null;
	
	
	/**
	 * The token stream must be the one the tree was parsed from, because token indices taken from
	 * tree nodes are used to fetch hidden tokens from it.
	 */
	public JavaMetricsVisitor(CommonTokenStream tokens, SystemRecord system) {
		// The given system record becomes the symbol table that packages and compilation units are
		// added to.
		this.state = new ParserTreeBuilder();
		this.state.setSymbolTable(system);
		tokenStream = tokens;
		
	}
	
	/**
	 * Runs the visitor once over a fixed source file: lexes it, parses it into a compilation unit
	 * context and visits it against a new system record; the records are built but nothing is
	 * printed.
	 */
	public static void main(String[] args) throws IOException {
		String filename = "D:/ValuablesCurrent/Development/eclipse/testb1/JHawk5X/src"
				+ "/com/dalmevel/jhawk/engine/javacc15/VMFullParser.java";
		ANTLRInputStream input;
		// ANTLRInputStream reads the whole stream into memory, so try-with-resources can close the
		// file before lexing starts.
		try (FileInputStream in = new FileInputStream(filename)) {
			input = new ANTLRInputStream(in);
		}
		JavaLexer lexer = new JavaLexer(input);

		// Each instance of our lexer will produce
		// a CommonTokenStream :
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		
		// Pass the token stream to the grammars constructor

		GrammarContexts.CompilationUnitContext t = new GrammarContexts(tokens).parse();

        SystemRecord l = getRecordFactory().createSystemRecord();
        l.setName("ANTLR TEST");
        
        new JavaMetricsVisitor(tokens, l).visit(t);
	}

	@Override
	public Void visitCompilationUnit(GrammarContexts.CompilationUnitContext x) {
		// Kind 22 is the file-level kind; it is also restored by the body end visits whenever
		// depth falls back to zero.
		this.state.setScopeKind(22);
		// Line counts over the whole compilation unit become the unit record's counts.
		setFileMetrics(x);
		CompilationUnitRecord unit = getRecordFactory().createCompilationUnitRecord(unitName, state.getSymbolTable());
		unit.setLinesOfCode(this.fileMetrics);
		// Registered under unitName, which stays "Unknown" unless setUnitName was called before
		// the visit; visitFileHeader later fetches the unit by this same key.
		state.getSymbolTable().addUnit(unit.getName(), unit);
		return super.visitCompilationUnit(x);
	}
	
	@Override
	public Void visitFileHeader(GrammarContexts.FileHeaderContext b) {
		this.state.setScopeKind(22);
		// Comments before the header are added to commentsPending, where visitPackageName later
		// picks them up for the package.
		collectPendingComments(b);
		setFileMetrics(b);
		// Only a header with comments adjusts the unit's counts; a unit not found under unitName,
		// or one with no line record, is left unchanged.
		if (!commentsPending.isEmpty()) {
			CompilationUnitRecord unit = this.state.getSymbolTable().getUnit(unitName);
			if (unit != null ) {
				LinesOfCodeRecord loc = unit.getLinesOfCode();
				if (loc != null) {
					loc.setDeclarations(this.commentsPending.getLineCount());
					loc.setBlank(this.commentsPending.getLineCount());
					// Number of newlines in the whitespace hidden tokens before the header.
					int whitespace = countNewlinesBefore(b);
					loc.setBlank(whitespace);
					loc.setStatements(whitespace);					
				}
			}
			
		}
		return super.visitFileHeader(b);
	}
	
	@Override
	public Void visitPackageDeclaration(GrammarContexts.PackageDeclarationContext x) {
		// Counts comment lines in hidden tokens just left of the 'package' keyword; channel -1
		// asks ANTLR for tokens on any hidden channel.
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(x.getStart().getTokenIndex(),-1), 
				tokenStream);		
		// This visit runs before its child visitPackageName, so these comments go to whichever
		// package is current at that moment, not the one being named.
		comments.addPackageComments(this.state.getCurrentPackage(), true);
		this.state.getCurrentPackage().getLinesOfCode().setBlank(1);
		return super.visitPackageDeclaration(x);
	}
	
	@Override
	public Void visitImportDeclaration(GrammarContexts.ImportDeclarationContext s) {
		// Import text goes both to the package's imports and to superTypes, so it reaches the next
		// class, interface or enum record unless a nested declaration replaces superTypes first.
		this.state.getCurrentPackage().addImport(s.getText());
		this.superTypes.add(s.getText());
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(s.getStart().getTokenIndex(),-1), 
				tokenStream);		
		comments.addPackageComments(this.state.getCurrentPackage(), true);
		this.state.endCurrentScope();
		return super.visitImportDeclaration(s);
	}

	@Override
	public Void visitPackageName(GrammarContexts.PackageNameContext a) {
		
		packageName = a.getText();
		
		// An existing package record with this name is reused, so files of the same package add to
		// one record; only a missing name creates and registers a new one.
		PackageRecord pkg = state.getSymbolTable().getPackage(packageName);
		if (pkg == null) {
			pkg = getRecordFactory().createPackageRecord();
			pkg.setPackageName(a.getText());
			state.getSymbolTable().addPackage(pkg);
		}
		// Pending comments, such as those gathered at the file header, are attached to the package
		// and cleared, so the first type does not receive them too.
		if (!this.commentsPending.isEmpty()) {
			fileMetrics.setMixed(commentsPending.getLineCount());
			fileMetrics.setBlank(this.commentsPending.getLineCount());
			commentsPending.addPackageComments(pkg, true);
			commentsPending = new DefaultCommentsRecord();
		}
		// Adds this file's last computed line counts to the package totals.
		pkg.getLinesOfCode().addMetrics(fileMetrics);
		// Types and imports seen from here on are added to this package.
		this.state.setCurrentPackage(pkg);
		this.state.endCurrentScope();
		return super.visitPackageName(a);
	}
	
	@Override
	public Void visitClassBodyDeclaration(GrammarContexts.ClassBodyDeclarationContext b) {
		// A fresh pending record for each class member keeps comments of an earlier member from
		// being attached to this one.
		commentsPending = new DefaultCommentsRecord();
		collectPendingComments(b);
		// recordMethod later scans the tokens of this whole member declaration for comments.
		this.currentContext = b;
		return super.visitClassBodyDeclaration(b);
	}
	
	@Override
	public Void visitTypeDeclaration(GrammarContexts.TypeDeclarationContext b) {
		collectPendingComments(b);
		// Modifiers of a top-level type are taken from children whose runtime class name ends with
		// the modifier context suffix, one entry per child token text, and wait in modifiers until
		// a type name node consumes them.
		for (ParseTree child : b.children) {
			String type = child.getClass().getName();
			if (child.getClass().getName().endsWith("JavaParser$ClassOrInterfaceModifierContext")) {
				for (int i = 0; i < child.getChildCount(); i++) {
					this.modifiers.add(child.getChild(i).getText());
				}
			}
		}
		return super.visitTypeDeclaration(b);
	}
	
	/**
	 * True right after recordMethod creates a method, so the first block statement visited after
	 * that is not wrapped in startStatement and endStatement.
	 */
	private boolean firstMethod = true;
	@Override
	public Void visitBlockStatement(GrammarContexts.BlockStatementContext b) {
		collectPendingComments(b);
		// Saved before the flag is cleared, so the end call after the children pairs with the
		// start decision made here even if nested visits change the flag.
		boolean thisMethod = this.firstMethod;
		// Statements are counted only in method or static block scope, kinds 26 and 27; e.g. with
		// two block statements after a method is recorded, only the second one is started and
		// ended.
		if (!this.firstMethod ) {
			if (this.state.getScopeKind() == 26 || 
					this.state.getScopeKind() == 27)
				this.state.getCurrentMethod().startStatement();
		}
		this.firstMethod = false;
		Void result = super.visitBlockStatement(b);
		if (!thisMethod && (this.state.getScopeKind() == 26 || 
				this.state.getScopeKind() == 27))
			this.state.getCurrentMethod().endStatement();
		return result;
	}
	
	@Override
	public Void visitInitializer(GrammarContexts.InitializerContext b) {
		// Only inside a static block (kind 27) are the initializer's line counts added to the
		// block's line record, which visitStaticBlock set up empty.
		if (this.state.getScopeKind() == 27) {
			this.setFileMetrics(b);
			this.state.getCurrentMethod().getLinesOfCode().addMetrics(fileMetrics);
		}
		return super.visitInitializer(b);
	}
	
	@Override
	public Void visitClassDeclaration(GrammarContexts.ClassDeclarationContext b) {
		// depth counts open type bodies; visitClassBodyEnd and visitEnumBodyEnd decrement it, and
		// zero means the walk is back at file level.
		this.depth++;
		// nested inside a class or interface body
		if (this.state.getScopeKind() == 23 ||
				   this.state.getScopeKind() == 24) {
	    	// The enclosing scope is pushed so the body end visit can pop back to it, and
	    	// superTypes is replaced with the builder's tokens for the new record.
	    	this.superTypes = state.getTokens();
			this.state.pushScope();
		}
		// nested inside a method or static block
		if (this.state.getScopeKind() == 26 ||
				this.state.getScopeKind() == 27) {
	    	// Inside a method or static block the class stack is pushed as well, which is how the
	    	// body end visit knows to return to method kind 26.
	    	this.superTypes = state.getTokens();
			this.state.pushScope();
			this.state.pushClass();
		}
		this.state.setScopeKind(23);
		// The declaration node waits in pendingNodes until visitClassName has created the record,
		// which then applies the node's tokens.
		pendingNodes.add(b);
		// Counts over the whole declaration; visitClassName attaches them to the new record.
		this.setFileMetrics(b);
		return super.visitClassDeclaration(b);
	}

	@Override
	public Void visitClassCreatorRest(GrammarContexts.ClassCreatorRestContext b) {
		// check if this an anonymous inner class start
		if (b.getText().startsWith("(") && b.getChildCount() > 1) {
			if (b.getChild(0).getClass().getName().endsWith("$ArgumentsContext") &&
					b.getChild(1).getClass().getName().endsWith("$ClassBodyContext")) {
				// Read before any scope is pushed, so the anonymous class is named from its
				// enclosing scope.
				String outer = state.getCurrentScope().getName();
				this.depth++;
				if (this.state.getScopeKind() == 23 ||
						   this.state.getScopeKind() == 24) {
			    	this.superTypes = state.getTokens();
					this.state.pushScope();
				}
				if (this.state.getScopeKind() == 26 ||
						this.state.getScopeKind() == 27) {
			    	this.superTypes = state.getTokens();
					this.state.pushScope();
					this.state.pushClass();
				}
				this.state.setScopeKind(23);
				// innerName is the last type reference seen, normally the type after 'new': inside
				// Outer creating a Runnable this builds Outer$Runnable, passed through makeUnique
				// in case the same name recurs.
				String name = this.state.makeUnique(outer + "$" + this.innerName);
		        this.setFileMetrics(b);
		        ClassRecord cr = JavaMetricsVisitor.getRecordFactory().createClassRecord(name, state.getCurrentPackage(), modifiers, superTypes);
		        // Anonymous classes get setAbstract(true), the same flag named types receive when
		        // their name is prefixed by an outer one.
		        cr.setAbstract(true);
		        cr.setLinesOfCode(this.fileMetrics);
		        // Cleared once attached, so no later record is handed this class's counts.
		        this.fileMetrics = null;
		        this.state.getCurrentPackage().addClass(cr);
		        this.state.setCurrentScope(cr);		        
		        // The anonymous class name becomes the current name, so types nested in its body
		        // are named from it.
		        this.state.setCurrentName(name);
		        this.state.endCurrentScope();
			}
		}
		return super.visitClassCreatorRest(b);
	}
	
	@Override
	public Void visitInterfaceDeclaration(GrammarContexts.InterfaceDeclarationContext b) {
		this.depth++;
		// Unlike class and enum declarations, there is no branch for kinds 26 and 27 here, so the
		// scope is pushed only inside a type body.
		if (this.state.getScopeKind() == 23 ||
				   this.state.getScopeKind() == 24) {
	    	this.superTypes = state.getTokens();
			this.state.pushScope();
		}
		this.state.setScopeKind(24);
		pendingNodes.add(b);
		// A fresh pending record holds the comments before the interface, which visitInterfaceName
		// attaches to the record.
		commentsPending = new DefaultCommentsRecord();
		collectPendingComments(b);
		this.currentContext = b;
		this.setFileMetrics(b);
		return super.visitInterfaceDeclaration(b);
	}
	
	@Override
	public Void visitInterfaceName(GrammarContexts.InterfaceNameContext a) {
		this.typeName = a.getText();
        String name = this.typeName;
        // A non-empty current name means the interface is nested, so its name becomes outer$Inner,
        // e.g. Outer$Listener, and the differing name sets the abstract flag.
        if (state.getCurrentName() != null && state.getCurrentName().length() > 0) {
        	name = state.makeUnique(state.getCurrentName() + "$" + this.typeName);
        }
        InterfaceRecord ir = JavaMetricsVisitor.getRecordFactory().createInterfaceRecord(name, state.getCurrentPackage(), modifiers, superTypes);
        if (!name.equals(typeName))
        	ir.setAbstract(true);
        this.modifiers = new Vector<String>();
		// The pending comment line count is written into the declaration's counts with setMixed
		// and setBlank before those counts go to the record.
		if (!this.commentsPending.isEmpty()) {
			fileMetrics.setMixed(commentsPending.getLineCount());
			fileMetrics.setBlank(this.commentsPending.getLineCount());
			commentsPending.addClassComments(ir, true);
			commentsPending = new DefaultCommentsRecord();
		}
		ir.setLinesOfCode(this.fileMetrics);
		this.state.getCurrentPackage().addClass(ir);
		this.state.setCurrentScope(ir);
		this.state.endCurrentScope();
		// apply the nodes collected before the type record existed
		for (ParserRuleContext r : pendingNodes) { 
			TreeUtils.applyTokens(this.state.getCurrentScope(), r);
		}
		pendingNodes = new Vector<ParserRuleContext>(); // clear it down
		// Reset so the next type does not inherit these supertype names or the imports collected
		// into them.
		superTypes = new Vector<String>();
		return super.visitInterfaceName(a);
	}
	
	@Override
	public Void visitClassName(GrammarContexts.ClassNameContext a) {
		// Same naming rule as interfaces: nested classes become outer$Inner and are flagged
		// abstract.
		this.typeName = a.getText();
        String name = this.typeName;
        if (state.getCurrentName() != null && state.getCurrentName().length() > 0) {
        	name = state.makeUnique(state.getCurrentName() + "$" + this.typeName);
        }
		ClassRecord cr = JavaMetricsVisitor.getRecordFactory().createClassRecord(name, state.getCurrentPackage(), modifiers, superTypes);
        if (!name.equals(typeName))
        	cr.setAbstract(true);
        this.modifiers = new Vector<String>();
		if (!this.commentsPending.isEmpty()) {
			fileMetrics.setMixed(commentsPending.getLineCount());
			fileMetrics.setBlank(this.commentsPending.getLineCount());
			commentsPending.addClassComments(cr, true);
			commentsPending = new DefaultCommentsRecord();
		}
		// These counts were measured at visitClassDeclaration and adjusted just above when
		// comments were pending.
		cr.setLinesOfCode(this.fileMetrics);
		this.state.getCurrentPackage().addClass(cr);
		this.state.setCurrentScope(cr);
		this.state.endCurrentScope();
		// apply the nodes collected before the type record existed
		for (ParserRuleContext r : pendingNodes) {
			TreeUtils.applyClassTokens(this.state.getCurrentScope(), r);
		}
		pendingNodes = new Vector<ParserRuleContext>(); // clear it down
		superTypes = new Vector<String>();
		return super.visitClassName(a);
	}

	@Override
	public Void visitEnumName(GrammarContexts.EnumNameContext a) {
        // Enums follow the same naming, comment and deferred-node steps as classes, using
        // applyEnumTokens.
        String name = a.getText();
        if (state.getCurrentName() != null && state.getCurrentName().length() > 0) {
        	name = state.makeUnique(state.getCurrentName() + "$" + a.getText());
        }
		EnumRecord er = JavaMetricsVisitor.getRecordFactory().createEnumRecord(name, state.getCurrentPackage(), modifiers, superTypes);
		if (!name.equals(a.getText()))
			er.setAbstract(true);
		// Kind 23 is set again at the name, so enum constants and members are handled as class
		// body content.
		this.state.setScopeKind(23);
        this.modifiers = new Vector<String>();
		if (!this.commentsPending.isEmpty()) {
			fileMetrics.setMixed(commentsPending.getLineCount());
			fileMetrics.setBlank(this.commentsPending.getLineCount());
			commentsPending.addClassComments(er, true);
			commentsPending = new DefaultCommentsRecord();
		}
		er.setLinesOfCode(this.fileMetrics);
		this.state.getCurrentPackage().addClass(er);
		this.state.setCurrentScope(er);
		this.state.endCurrentScope();
		// apply the nodes collected before the type record existed
		for (ParserRuleContext r : pendingNodes) {
			TreeUtils.applyEnumTokens(this.state.getCurrentScope(), r);
		}
		pendingNodes = new Vector<ParserRuleContext>(); // clear it down
		superTypes = new Vector<String>();
		return super.visitEnumName(a);
	}
		
	@Override
	public Void visitSuperClassName(GrammarContexts.SuperClassNameContext b) {
		// Relies on the class name node having been visited first, so that the current scope is
		// the new class record.
		this.state.getCurrentScope().setSuperName(b.getText());
		return super.visitSuperClassName(b);
	}

	/**
	 * The cast requires an interface record to be current; any other scope kind here throws
	 * ClassCastException.
	 */
	@Override
	public Void visitInterfaceExtends(GrammarContexts.InterfaceExtendsContext b) {
		((InterfaceRecord)this.state.getCurrentScope()).addExtends(b.getText());
		return super.visitInterfaceExtends(b);
	}

	@Override
	public Void visitImportedType(GrammarContexts.ImportedTypeContext c) {
		this.state.getCurrentScope().addImport(c.getText());
		return super.visitImportedType(c);
	}
	
	@Override
	public Void visitFieldDeclaration(GrammarContexts.FieldDeclarationContext x) {
		// Comment lines just before the field are added to the current type with the
		// before-declaration flag true.
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(x.getStart().getTokenIndex(),-1), 
				tokenStream);		
		comments.addClassComments(this.state.getCurrentScope(), true);
		// Each declared name is stored through recordVariable with the type found in the
		// declaration.
		this.declareFields(x);
		TreeUtils.applyStatementTokens(this.state.getCurrentScope(), (ParseTree) x);
		this.state.endCurrentScope();
		return super.visitFieldDeclaration(x);
	}
	
	@Override
	public Void visitEnumConstantName(GrammarContexts.EnumConstantNameContext b) {
		// Casts the current scope, so enum constants must only be seen while the enum record is
		// current.
		EnumRecord er = (EnumRecord)this.state.getCurrentScope();
		er.setEnumName(b.getText());
		return super.visitEnumConstantName(b);
	}
	
	@Override
	public Void visitModifier(GrammarContexts.ModifierContext x) {
		// Collected modifiers are consumed and reset by the next type name, by recordMethod or by
		// recordVariable, whichever comes first.
		this.modifiers.add(x.getText());
		return super.visitModifier(x);
	}

	@Override
	public Void visitClassBodyEnd(GrammarContexts.ClassBodyEndContext b) {
		// Undoes the depth++ made when the type declaration or anonymous class body was entered.
		this.depth--;
		// Comments before the closing brace go to the type with false, unlike the true used for
		// comments before declarations.
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(b.getStart().getTokenIndex(),-1), 
				tokenStream);		
		comments.addClassComments(this.state.getCurrentScope(), false);
		// Scope depth above zero means this type was pushed inside another; its counts are read
		// before the pop, while it is still current.
		if (this.state.getScopeDepth() > 0) {
			LinesOfCodeRecord currentMetrics = this.state.getCurrentScope().getLinesOfCode();
			this.state.popScope();
			this.state.setScopeKind(23);
			// nested type lines are not counted again in the enclosing type
			this.subtractMetrics(this.state.getCurrentScope().getLinesOfCode(), currentMetrics);
		}
		// popClass pairs with the pushClass made for a type declared in kind 26 or 27; the kind
		// restored is 26 even when the type sat in a static block.
		if (this.state.getClassDepth() > 0) {
			// back in the enclosing method
			this.state.popClass();
			this.state.setScopeKind(26);
		}
		// At depth zero no type is open, so later top-level names get no prefix; otherwise the
		// enclosing type's name becomes the prefix again.
		if (this.depth == 0) {
			this.state.setScopeKind(22);
			this.state.setCurrentName(null);
		}
		else {		
			this.state.setCurrentName(this.state.getCurrentScope().getName());
		}
		return super.visitClassBodyEnd(b);
	}
	
	@Override
	public Void visitMethodDeclaration(GrammarContexts.MethodDeclarationContext x) {
		// Kind 26 holds while the children are visited and kind 23 is restored afterwards, so the
		// method is assumed to sit in a class body.
		this.state.setScopeKind(26);
		collectPendingComments(x);
		// These counts become the method's counts when visitMethodName calls recordMethod during
		// the children.
		this.setFileMetrics(x);
		Void result = super.visitMethodDeclaration(x);
		this.state.setScopeKind(23);
		return result;
	}

	@Override
	public Void visitConstructorDeclaration(GrammarContexts.ConstructorDeclarationContext b) {
		// Same order as visitMethodDeclaration: kind, comments, line counts, then the children,
		// where visitConstructorName creates the record.
		this.state.setScopeKind(26);
		collectPendingComments(b);
		this.setFileMetrics(b);
		Void result = super.visitConstructorDeclaration(b);
		this.state.setScopeKind(23);
		return result;
	}
	
	@Override
	public Void visitGenericMethodDeclaration(GrammarContexts.GenericMethodDeclarationContext b) {
		// Generic methods take the same path, with visitMethodName creating the record.
		this.state.setScopeKind(26);
		collectPendingComments(b);
		this.setFileMetrics(b);
		Void result = super.visitGenericMethodDeclaration(b);
		this.state.setScopeKind(23);
		return result;
	}
	
	@Override
	public Void visitVmVariableType(GrammarContexts.VmVariableTypeContext x) {
		// Works on the parent declaration, whose first child gives the type and whose second child
		// holds the declared identifiers.
		this.recordVmVariables(x.getParent());
		return super.visitVmVariableType(x);
	}
	
	@Override
	public Void visitEnumDeclaration(GrammarContexts.EnumDeclarationContext b) {
		// Scope handling matches visitClassDeclaration; the enum record itself is created later by
		// visitEnumName.
		this.depth++;
		if (this.state.getScopeKind() == 23 ||
				   this.state.getScopeKind() == 24) {
	    	this.superTypes = state.getTokens();
			this.state.pushScope();
		}
		if (this.state.getScopeKind() == 26 ||
				this.state.getScopeKind() == 27) {
	    	this.superTypes = state.getTokens();
			this.state.pushScope();
			this.state.pushClass();
		}
		this.state.setScopeKind(23);
		pendingNodes.add(b); // fallback 
		this.setFileMetrics(b);
		return super.visitEnumDeclaration(b);
	}
	
	@Override
	public Void visitMethodBody(GrammarContexts.MethodBodyContext x) {
		// Kind 26 is set at the body, so visitBlockStatement counts the statements inside it.
		this.state.setScopeKind(26);
		return super.visitMethodBody(x);
	}
	
	@Override
	public Void visitEnumBodyEnd(GrammarContexts.EnumBodyEndContext b) {
		// Mirrors visitClassBodyEnd for enum bodies: comments, scope pop with count subtraction,
		// class pop and name reset.
		this.depth--;
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(b.getStart().getTokenIndex(),-1), 
				tokenStream);		
		comments.addClassComments(this.state.getCurrentScope(), false);
		if (this.state.getScopeDepth() > 0) {
			LinesOfCodeRecord currentMetrics = this.state.getCurrentScope().getLinesOfCode();
			this.state.popScope();
			this.state.setScopeKind(23);
			this.subtractMetrics(this.state.getCurrentScope().getLinesOfCode(), currentMetrics);
		}
		if (this.state.getClassDepth() > 0) {
			// class ends
			this.state.popClass();
			this.state.setScopeKind(26);
		}
		if (this.depth == 0) {
			this.state.setScopeKind(22);
			this.state.setCurrentName(null);
		}
		else {		
			this.state.setCurrentName(this.state.getCurrentScope().getName());
		}
		return super.visitEnumBodyEnd(b);
	}
	
	@Override
	public Void visitThrowsList(GrammarContexts.ThrowsListContext b) {
		// getText joins tokens without hidden tokens, so 'throws IOException, SQLException' gives
		// "IOException,SQLException", split into two names.
		String[] types = b.getText().split(",");
		Vector<String> messageExceptions = new Vector<String>();
		for (int i = 0; i < types.length; i++) {
			messageExceptions.add(types[i]);
		}
		// Needs the method record to exist already; the name node comes before the throws list in
		// Java syntax.
		this.state.getCurrentMethod().addTypes(messageExceptions, true);
		return super.visitThrowsList(b);
	}
	
	@Override
	public Void visitConstructorName(GrammarContexts.ConstructorNameContext a ) {
		this.callableName = a.getText();
		// The record is added to the current type, then recordMethod attaches comments, counts and
		// modifiers and makes it the current method.
		ConstructorMethodRecord constructor = JavaMetricsVisitor.getRecordFactory().createConstructorRecord(a.getText(), this.state.getCurrentScope());
		this.state.getCurrentScope().addMethod(constructor);
		recordMethod(constructor);
		return super.visitConstructorName(a);
	}
	
	@Override
	public Void visitMethodName(GrammarContexts.MethodNameContext a) {
		this.callableName = a.getText();
		// Same steps as constructors but with a plain method record.
		MethodRecord m = JavaMetricsVisitor.getRecordFactory().createMethodRecord(a.getText(), this.state.getCurrentScope());		
		this.state.getCurrentScope().addMethod(m);
		recordMethod(m);
		return super.visitMethodName(a);
	}
	
	@Override
	public Void visitStaticBlock(GrammarContexts.StaticBlockContext x) {
		currentContext = x;
		// The kind before the block is kept in the kind field and restored by visitStaticBlockEnd.
		this.kind = this.state.getScopeKind();
		this.state.setScopeKind(27);
		// The builder supplies the static block record; it is added to the type and then passed
		// through recordMethod like a method.
		this.state.setCurrentMethod(this.state.getStaticBlock());
		this.state.getCurrentScope().addStaticBlock((StaticBlockMethodRecord) this.state.getCurrentMethod());
		this.recordMethod(this.state.getCurrentMethod());
		// Replaces the counts recordMethod attached with an empty record, which visitInitializer
		// fills from the block's initializer.
		this.state.getCurrentMethod().setLinesOfCode(MetricConfiguration.getParserFactory().createLinesOfCodeRecord());
		return super.visitStaticBlock(x);
	}

	/**
	 * Comments pending before the declaration go to the method first. Then the comments of every
	 * token of currentContext are collected and, under the same isEmpty check, added as well.
	 * This must run after setFileMetrics for the declaration, since fileMetrics becomes the
	 * method's line counts.
	 */
	private void recordMethod(MethodRecord m) {
		// Comments collected before the declaration are attached first.
		if (!this.commentsPending.isEmpty()) {
			commentsPending.addMethodComments(m, true);
		}
		// For methods, currentContext is the enclosing class body declaration, so comments inside
		// the method body are counted here too.
		commentsPending = LineCounter.collectCommentCounts(
				TreeUtils.getTokensOf(currentContext, tokenStream), tokenStream);
		if (!commentsPending.isEmpty()) {
			fileMetrics.setMixed(commentsPending.getLineCount());
			fileMetrics.setBlank(this.commentsPending.getLineCount());
			commentsPending.addMethodComments(m, true);
			commentsPending = new DefaultCommentsRecord();
		}
		m.setParameters(modifiers);
		m.setLinesOfCode(fileMetrics);
		modifiers = new Vector<String>();
		this.state.setCurrentMethod(m);
		
		// A method modifier seen before the name is applied once to this method and then cleared.
		if (this.pendingName != null) {
			this.state.getCurrentMethod().setModifier(this.pendingName, true);
			this.pendingName = null;
		}
		this.state.endCurrentScope();
		TreeUtils.applyTokens(this.state.getCurrentMethod(), currentContext);
		// Re-armed so the method's first block statement is not counted as a statement.
		this.firstMethod = true;
	}

	@Override
	public Void visitMethodModifier(GrammarContexts.MethodModifierContext b) {
		// Held until recordMethod runs; while it is set, visitVariableId defines no members.
		this.pendingName = b.getText();
		return super.visitMethodModifier(b);
	}
	
	@Override
	public Void visitMethodSignature(GrammarContexts.MethodSignatureContext b) {
		// The signature's first child holds the parameter list.
		this.declareParameters(b.getChild(0));
		return super.visitMethodSignature(b);
	}
	
	@Override
	public Void visitConstructorSignature(GrammarContexts.ConstructorSignatureContext b) {
		this.declareParameters(b.getChild(0));
		return super.visitConstructorSignature(b);
	}
	
	/**
	 * Looks among the node's children for a formal parameter list and adds each ordinary or last
	 * parameter to the current method with its name and its type stripped of generics.
	 */
	private void declareParameters(ParseTree parameters) {
		int len = parameters.getChildCount();
		// should see FormalParameterListContext among the children
		for (int i = 0; i < len; i++) {
			if (parameters.getChild(i).getClass().getName().endsWith("JavaParser$FormalParameterListContext")) {
				ParseTree formalParameters = parameters.getChild(i);
				int paramCount = formalParameters.getChildCount();
				int paramIndex = 0;
				for (int p = 0; p < paramCount; p++) {
					String nodeName = formalParameters.getChild(p).getClass().getName();
					if (nodeName.endsWith("JavaParser$FormalParameterContext") || nodeName.endsWith("JavaParser$LastFormalParameterContext")) {
						ParseTree aParameter = formalParameters.getChild(p);
						int count = aParameter.getChildCount();
						String type = "";
						// An ordinary parameter ends type, name, so the type is second last; a
						// varargs parameter ends type, '...', name, so the type is third last and
						// gets "..." appended, e.g. List<String>... xs gives "List..." and "xs".
						if ( nodeName.endsWith("JavaParser$FormalParameterContext"))
							type = stripGenerics(aParameter.getChild(count - 2).getText());
						else
							type = stripGenerics(aParameter.getChild(count - 3).getText()) + "...";
						this.state.getCurrentMethod().addParameter(aParameter.getChild(count - 1).getText(), type, false);
					}
				}					
			}
		}		
	}

	/**
	 * Cuts a type at its first '<', so Map<String,Integer> becomes Map; a type without '<' is
	 * returned unchanged.
	 */
	private String stripGenerics(String type) {
		int i = type.indexOf("<");
		if ( i > -1 )
			type = type.substring(0, i);
		return type;
	}

	@Override
	public Void visitStatementTerminator(GrammarContexts.StatementTerminatorContext b) {
		this.state.endCurrentScope();
		return super.visitStatementTerminator(b);
	}
	
	@Override
	public Void visitLocalVariableDeclaration(GrammarContexts.LocalVariableDeclarationContext b) {
		this.declareFields(b);
		return super.visitLocalVariableDeclaration(b);
	}
	
	@Override
	public Void visitStatement(GrammarContexts.StatementContext c) {
		// Ends the current scope unless the statement begins with a block or directly follows a
		// ')' token, as does the body of 'if (x) y();'.
		if ((c.getChild(0) != null) && (!c.getChild(0).getClass().getName().endsWith("$BlockContext") && !this.previousToken(c).endsWith(")")))
			this.state.endCurrentScope();
		return super.visitStatement(c);
	}

	@Override
	public Void visitScopeClose(GrammarContexts.ScopeCloseContext x) {
		this.state.endScopes(3);
		return super.visitScopeClose(x);
	}
	
	@Override
	public Void visitPrimary(GrammarContexts.PrimaryContext x) {
		return super.visitPrimary(x);
	}

	@Override
	public Void visitVariableReference(GrammarContexts.VariableReferenceContext x) {
		// Runtime class name of the parent decides how this name is treated.
		String parentName = x.getParent().getClass().getName();
		// avoid names of methods and local variables
		if ( parentName.endsWith("$VmMethodCallReferenceContext") ) {
			return super.visitVariableReference(x);
		}
		if ( parentName.endsWith("$VariableDeclaratorIdContext") ) {
			return super.visitVariableReference(x);
		}
		// A name directly under an expression or constant declarator is declared as an assigned
		// value.
		boolean assignedValue = parentName.endsWith("$ExpressionContext") || 
				parentName.endsWith("$ConstantDeclaratorContext");
		if ( ! this.previousToken(x).endsWith("[") ) {
			// don't overwrite references to an array
			this.lastIdentifier = x.getText();
		}
		this.state.declareSymbol(x.getText(), assignedValue);
		return super.visitVariableReference(x);
	}

	@Override
	public Void visitStatementExpression(GrammarContexts.StatementExpressionContext b) {
		this.state.finishClass();
		this.state.endCurrentScope();
		return super.visitStatementExpression(b);
	}

	@Override
	public Void visitLiteral(GrammarContexts.LiteralContext x) {
		return super.visitLiteral(x);
	}
	
	@Override
	public Void visitMemberReference(GrammarContexts.MemberReferenceContext x) {
		int l = x.getParent().getChildCount();
		if (l != 1) {
			if (this.allChildrenSimple(x.getParent(), l)) 
				this.state.finishClass();
			else if (this.previousToken(x).endsWith(".")) 
				this.state.finishClass();
		}
		this.recordToken(x);
		return super.visitMemberReference(x);
	}
	
	@Override
	public Void visitTypeReference(GrammarContexts.TypeReferenceContext b) {
		String type = b.getText();
		// Every type reference, primitive or not, becomes innerName, which visitClassCreatorRest
		// uses to name an anonymous class.
		this.innerName = type;
		if (!state.isPrimitiveType(type)) {
			// A reference to the current type's own name is registered as not imported.
			boolean imported = !type.equals(this.state.getCurrentScope().getName());
			// The generic part is dropped, so List<String> is registered as List; indexOf above
			// zero requires a name before the '<'.
			if (type.indexOf("<") > 0) {
				// get type without generic
				type = type.split("<")[0];
			}
			this.state.registerReference(type, null, type, imported);
			this.state.defineMember(type);
			// Both set to the type, so a ')' before a later member access in recordToken registers
			// that access as on this type.
			this.lastTypeName = type;
			this.lastIdentifier = type;
		}
		this.state.finishClass();
		return super.visitTypeReference(b);
	}
	
	@Override
	public Void visitLocalVariableReference(GrammarContexts.LocalVariableReferenceContext c) {
		// Skipped when no method is current.
		if (this.state.getCurrentMethod() != null)
			this.state.getCurrentMethod().addVariable(c.getText(), true);

		return super.visitLocalVariableReference(c);
	}
	
	@Override
	public Void visitDeclaredName(GrammarContexts.DeclaredNameContext b) {
		this.state.defineMember(b.getText());
		this.state.addSymbol(b.getText(), false);
		return super.visitDeclaredName(b);
	}
	
	@Override
	public Void visitSimpleStatement(GrammarContexts.SimpleStatementContext x) {
		// Statements seen before any type scope exists wait in pendingNodes and are applied when
		// the next type name node creates its record.
		if (this.state.getCurrentScope() == null)
			this.pendingNodes.add(x); // wait a while
		else {
			// statement metrics collection
			TreeUtils.applyStatementTokens(this.state.getCurrentScope(), (ParseTree) x);
		}
		return super.visitSimpleStatement(x);
	}
	
	@Override
	public Void visitDereferenceExpression(GrammarContexts.DereferenceExpressionContext b) {
		// For three simple children with '.' in the middle, where both ends are rule nodes with
		// one child, the whole text is declared as assigned only if the right side is 'this', as
		// in Outer.this; other simple dereferences finish the class.
		int len = b.getChildCount();
		if (len != 1) {
			if (this.allChildrenSimple(b, len)) {
				// dereference with more than 1 components
				if (len == 3) {
					if (b.getChild(1).getText().equals(".")) {						
						if (b.getChild(0).getChildCount() == 1 && b.getChild(2).getChildCount() == 1 ) {// no child
							if  (b.getChild(2).getText().equals("this"))
								this.state.declareSymbol(b.getText(), true);
						}
						else
							this.state.finishClass();
					}
					else
						this.state.finishClass();
				}
				else
					this.state.finishClass();
			}
		}
		return super.visitDereferenceExpression(b);
	}

	@Override
	public Void visitStaticBlockEnd(GrammarContexts.StaticBlockEndContext x) {
		// Comments before the block's closing brace go to the static block with false.
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(x.getStart().getTokenIndex(),-1), 
				tokenStream);		
		comments.addMethodComments(this.state.getCurrentMethod(), false);
		// Restores the kind saved when the block was entered.
		this.state.setScopeKind(this.kind);
		return super.visitStaticBlockEnd(x);
	}
	
	@Override
	public Void visitVariableId(GrammarContexts.VariableIdContext b) {
		// While a method modifier is pending, no member is defined.
		if ( this.pendingName != null )
			return super.visitVariableId(b);
		// && binds tighter than ||: a name is defined when it is under a formal parameter, or when
		// it is under neither a field declaration nor a creator.
		if (this.hasAncestor("$FormalParameterContext", b)
				|| !this.hasAncestor("$FieldDeclarationContext", b) && !this.hasAncestor("$CreatorContext", b))
			this.state.defineMember(b.getText());
		return super.visitVariableId(b);
	}

	/**
	 * Finds type and names in a field or local declaration: if the first child is a type,
	 * declarators are sought in the second child, otherwise in the node itself; each declarator id
	 * is recorded with the latest type seen to its left.
	 */
	public void declareFields(ParserRuleContext subject) {
		ParseTree fields = null;
		String type = typeNameOf(subject.getChild(0));
		if (type != null)
			fields = subject.getChild(1);
		else
			fields = subject;
		int len = fields.getChildCount();
		for (int i = 0; i < len; i++) {
			String name = fields.getChild(i).getClass().getName();
			if (name.endsWith("JavaParser$ClassOrInterfaceTypeContext"))
				type = fields.getChild(i).getText();
			if (name.endsWith("JavaParser$TypeContext"))
				type = typeNameOf(fields.getChild(i));
			
			// A single declarator is passed on directly; a declarators list has each of its
			// children passed on.
			if (name.endsWith("JavaParser$VariableDeclaratorContext"))
				declareVariables(fields.getChild(i), name, type);
			if (name.endsWith("JavaParser$VariableDeclaratorsContext")) {
				fields = fields.getChild(i);
				for (int j = 0; j < fields.getChildCount(); j++) {
					name = fields.getChild(j).getClass().getName();
					declareVariables(fields.getChild(j), name, type);
				}
			}
		}		
	}

	/**
	 * Records every declarator id child of one variable declarator under the given type; with a
	 * null type nothing is recorded.
	 */
	public void declareVariables(ParseTree variable, String name, String type) {
		int len = variable.getChildCount();
		for (int i = 0; i < len; i++) {
			if (variable.getChild(i).getClass().getName().endsWith("JavaParser$VariableDeclaratorIdContext")) {
				if (type != null)
					this.recordVariable(type, variable.getChild(i));
			}
		}
	}
	
	/**
	 * Applies the declaration's statement tokens to the current scope, then records each
	 * identifier in the second child under the first child's type, ending the current scope after
	 * each one.
	 */
	public void recordVmVariables(ParserRuleContext subject) {
		ParseTree fields = null;
		String type = typeNameOf(subject.getChild(0));
		TreeUtils.applyStatementTokens(state.getCurrentScope(), (ParseTree) subject);
		fields = subject.getChild(1);
		int len = fields.getChildCount();
		for (int i = 0; i < len; i++) {
			// declared variables that are not part of an initializer
			if (fields.getChild(i).getClass().getName().endsWith("JavaParser$VmVariableIdentifierContext")) {
				if (type != null) {
					recordVariable(type, fields.getChild(i));
					this.state.endCurrentScope();
				}
			}
		}		
	}
	
	/**
	 * Trims array brackets from the name, e.g. buf[] becomes buf, then stores it by kind: in a
	 * class or interface body via addSupertype with the pending modifiers, then reset; in a method
	 * or static block as a local of the current method; other kinds store nothing.
	 */
	private void recordVariable(String type, ParseTree field) {
		String text = field.getText();
		if (text.indexOf("[") > -1)
			text = text.substring(0, text.indexOf("["));
		// field in a class or interface body
		if (this.state.getScopeKind() == 23 ||
				this.state.getScopeKind() == 24) {
			this.state.getCurrentScope().addSupertype(text, type, this.modifiers);
			this.modifiers = new Vector<String>();
		}
		// local variable in a method or static block
		if ((this.state.getScopeKind() == 26 ||
				this.state.getScopeKind() == 27) && this.state.getCurrentMethod() != null) {
    		this.state.getCurrentMethod().addLocalVariable(text, type, this.state.getCurrentScope(), false);
		}
	}

	/**
	 * Returns the node's whole text if any child is a primitive or class-or-interface type
	 * context, else null; callers read null as not a type, and generics are kept, e.g.
	 * "List<String>".
	 */
	private String typeNameOf(ParseTree type) {
		int t = type.getChildCount();
		String typeName = null;
		for (int j = 0; j < t; j++) {
			String possibleTypeName = type.getChild(j).getClass().getName();
			if (possibleTypeName.endsWith("JavaParser$PrimitiveTypeContext") ||
					possibleTypeName.endsWith("JavaParser$ClassOrInterfaceTypeContext"))
				typeName = type.getText();
		}
		return typeName;
	}

	/**
	 * Takes a nested type's counts out of its enclosing type: comment and code directly, and the
	 * nested blank plus statements from the outer blank; e.g. outer code 40, blank 10 and inner
	 * code 12, blank 2, statements 3 leave code 28, blank 5.
	 */
	private void subtractMetrics(LinesOfCodeRecord currentMetrics,LinesOfCodeRecord metrics) {
		currentMetrics.setComment(currentMetrics.getComment() - metrics.getComment());
		currentMetrics.setCode(currentMetrics.getCode() - metrics.getCode());
		currentMetrics.setBlank(currentMetrics.getBlank() - (metrics.getBlank() + metrics.getStatements()));
	}

	/**
	 * Registers a member reference from the token before it: after '.', the token ahead of the dot
	 * picks the owner (literal types, super, this, a call result, an array element or a looked-up
	 * identifier); without a dot, any name but super is registered unqualified.
	 */
	private void recordToken(GrammarContexts.MemberReferenceContext x) {
		boolean isUserDefined = true;
		// Tokens from two before the name up to the name itself; position 0 is ahead of the dot
		// and position 1 is the dot.
		List<Token> tokenList = tokenStream.getTokens(x.getStart().getTokenIndex()-2,x.getStart().getTokenIndex());
		String text = x.getText();
		// previous token is a '.'
		if ( tokenList.get(1).getType() == 65 ) {
			// token type before the '.'
			switch (tokenList.get(0).getType()) {
			case 40: { // super
				state.registerReference(null, null, "super." + text, false);
				break;				
			}
			case 43: { // this
				state.registerReference(null, null, text, false);
				break;				
			}
			case 51: { // integer literal
				this.state.registerReference("Integer", null, text, true);
				break;				
			}
			case 52: { // floating point literal
				this.state.registerReference("Float", null, text, true);
				break;				
			}
			case 53: { // boolean literal
				this.state.registerReference("Boolean", null, text, true);
				break;				
			}
			case 54: { // character literal
				this.state.registerReference("Character", null, text, true);
				break;				
			}
			case 55: { // string literal
				this.state.registerReference("String", null, text, true);
				break;				
			}
			// In a.b().c, b was stored as lastIdentifier when a.b was seen, so c is registered
			// with owner "b()"; if lastIdentifier equals lastTypeName the owner is taken as that
			// type instead.
			case 58: { // ')'
				if (this.lastIdentifier != null) {
					if (this.lastIdentifier.equals(this.lastTypeName))
						this.state.registerReference(this.lastIdentifier, null, text, true);
					else
						this.state.registerReference(null, this.lastIdentifier + "()", text, true);
				}
				else
					this.state.registerReference(null, this.lastIdentifier, text, true);
				this.lastIdentifier = null;
				break;				
			}
			case 62: { // ']'
				// record type of array class
				this.state.registerReference(this.stripArrayBrackets(this.state.lookupType(this.lastIdentifier)), this.lastIdentifier, text, true);
				this.lastIdentifier = null;
				break;				
			}
			case 102: { // identifier
				this.state.registerReference(
						this.state.lookupType(tokenList.get(0).getText()),
						tokenList.get(0).getText(), text, true);
				break;				
			}
			default: isUserDefined = false;
			}
		}
		else if (!text.equalsIgnoreCase("super")) {
			state.registerReference(null, null, text, false);
			isUserDefined = false;
		}
		
		// Only references with a recognized owner become lastIdentifier, ready for a following ')'
		// or ']' case.
		if (isUserDefined)
			this.lastIdentifier = text;
		
	}

	/**
	 * Cuts at the first '[', so int[][] becomes int; null is returned as null.
	 */
	private String stripArrayBrackets(String type) {
		if (type != null && type.indexOf("[") > -1) 
			return type.substring(0, type.indexOf("["));
		return type;
	}
	
	/**
	 * True when each of the first l children has at most one child or is an expression context; l
	 * is the child count the caller already read.
	 */
	public boolean allChildrenSimple(ParseTree p, int l) {
		for (int i = 0; i < l; i++) {
			if (p.getChild(i).getChildCount() > 1)
				if (!p.getChild(i).getClass().getName().endsWith("$ExpressionContext"))
					return false;
		}
		return true;
	}
	
	public boolean containsNonExpression(ParseTree p) {
		for (int i = 0; i < p.getChildCount(); i++) {
			if (!p.getChild(i).getClass().getName().endsWith("$ExpressionContext"))
				if (TreeUtils.hasOtherTokens(p.getChild(i)))
					return true;
		}
		return true;
	}
	
	/**
	 * Walks parent links up to the root and matches the suffix of each ancestor's runtime class
	 * name, e.g. "$FormalParameterContext"; the starting node itself is not tested.
	 */
	private boolean hasAncestor(String type, ParserRuleContext p) {
		while  (p.getParent() != null) {
			if ( p.getParent().getClass().getName().endsWith(type) )
				return true;
			p = (ParserRuleContext)p.getParent();
		}
		return false;
	}
	
	/**
	 * Adds to rather than replaces the pending record, so comments from a type declaration and its
	 * inner class declaration accumulate until a record consumes them.
	 */
	private void collectPendingComments(ParserRuleContext x) {
		CommentsRecord comments = LineCounter.collectCommentCounts(
				tokenStream.getHiddenTokensToLeft(x.getStart().getTokenIndex(),-1), 
				tokenStream);
		this.commentsPending.addAll(comments);
	}

	/**
	 * Newline count of the whitespace among hidden tokens before x.
	 */
	private int countNewlinesBefore(ParserRuleContext x) {
		return LineCounter.countWhitespaceNewlines(
				tokenStream.getHiddenTokensToLeft(x.getStart().getTokenIndex(),-1));
	}
	
	/**
	 * Each call replaces fileMetrics with counts for node x measured against the token stream.
	 */
	private void setFileMetrics(ParserRuleContext x) {
		this.fileMetrics = LineCounter.createLinesOfCode(x, tokenStream);
	}
	
	/**
	 * Steps back from x's first token and returns the text of the nearest token on the default
	 * channel 0, skipping hidden-channel tokens; gives an empty string when the search runs out.
	 */
	private String previousToken(ParserRuleContext x) {
		int index = x.getStart().getTokenIndex();
		boolean visible = true;
		while (index > -1 && visible) {
			List<Token> t = tokenStream.getTokens(index-1,index-1);
			Token token = t.get(0);
			visible = token.getChannel() != 0;
			if (visible == false)
				return token.getText();
			else
				index--;
		}
		return "";
	}

	/**
	 * Fetched from MetricConfiguration on first use and cached in the static field.
	 */
	public static RecordFactory getRecordFactory() {
		if (recordFactory == null)
			recordFactory = MetricConfiguration.getParserFactory();
		return recordFactory;
	}
	
	public String getUnitName() {
		return unitName;
	}
	
	/**
	 * Must be called before visiting for the unit to get a name other than "Unknown";
	 * visitFileHeader looks the unit up by this name.
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

}
