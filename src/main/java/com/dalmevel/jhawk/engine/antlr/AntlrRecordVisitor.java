package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.CountSummary;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserConstructorRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserEnumRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;
import com.dalmevel.jhawk.parser.records.CommentCollection;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * AntlrRecordVisitor walks the ANTLR parse tree of a Java source file and builds the
 * parser records (packages, classes, interfaces, enums, methods, lines of code and comments).
 */
public class AntlrRecordVisitor extends JavaParserBaseVisitor<Void> {

  //Contains the current state of the parser.
  //Scope codes used with it: 22 outside any type, 23 class, 24 interface, 26 method, 27 static block.
  ParseRecordTracker state;
  private static VMJHawkParserFactoryInterface factory =  null;
  ParserPackageRecordInterface packageRecord = null;

  String className = null;
  //Name of the last method or constructor identifier seen.
  String lastMemberName = null;

  // The packageName for the file currently being processed.
  String packageName = null;
  String returnType = null;
  String createdName = null;
  String compilationUnitName = "Unknown";
  String createdType = null;
  String lastName = null;

  LinesOfCodeRecordInterface linesOfCode;

  //To determine when we're finished processing all nested types (classes, enums and interfaces).
  int typeDepth = 0;

  //For static blocks. To save the state that we're in once the
  //static block is finished.
  int staticBlockState;
  //Contains all of the imports for the current class, identified (obviously)
  //by the name of the class.
  Vector<String> importedNames = new Vector<String>();  
  //Contains all of the modifiers for the current member.
  Vector<String> modifiers = new Vector<String>();

  //Contains all of the comments at the beginning of a member (or class),
  //up to their declaration.
  CountSummary comments = new CommentCollection();
  //Type declaration contexts that are handed to the type record once it has been created.
  Vector<ParserRuleContext> deferredContexts = new Vector<ParserRuleContext>();
  /**
   * The declaration whose leading hidden tokens recordMethod reads.
   */
  ParserRuleContext currentContext = null;
  CommonTokenStream tokenStream;

  /**
   * True only until the body block after a member header has been visited.
   */
  private boolean firstBlock = true;

  /**
   * Hidden-token lookups use this stream, so it must be the one the tree was parsed from.
   */
  public AntlrRecordVisitor(CommonTokenStream stream, ParserSystemRecordInterface system) {
    state = new ParseRecordTracker();
    state.setSystem(system);
    tokenStream = stream;
  }
  
  /**
   * Lexes and parses one file, then visits it into a fresh system record. The argument is not
   * used.
   */
  public static void parseTestFile(String[] s) throws IOException {

    String filepath = "D:/ValuablesCurrent/Development/eclipse/testb1/JHawk5X/src";
    String name = "/com/dalmevel/jhawk/engine/javacc15/VMFullParser.java";   // large source number of methods etc.
    ANTLRInputStream input;
    try (FileInputStream in = new FileInputStream(filepath + name)) {
      input = new ANTLRInputStream(in);
    }

    JavaLexer lexer = new JavaLexer(input);

    // the CommonTokenStream runs lexer and buffers output ready for antlr parser
    CommonTokenStream tokens = new CommonTokenStream(lexer);
    JavaParser parser = new JavaParser(tokens);
    ParseTree tree = parser.compilationUnit();

    // create the model's system structure.
    ParserSystemRecordInterface system = factory().createSystemRecord();
    system.setName("ANTLR TEST");

    // extra tree visit.
    AntlrRecordVisitor visitor = new AntlrRecordVisitor(tokens, system);
    visitor.visit(tree);
  }

  //Top level.
  @Override public Void visitCompilationUnit(JavaParser.CompilationUnitContext ctx) {
    //Let the system know we're at the very top of the application.
    state.setScope(22);

    setLinesOfCode(ctx);

    ParserCompilationUnitRecordInterface compilationUnitRecord = factory().createCompilationUnitRecord(compilationUnitName, state.getSystem());
    compilationUnitRecord.setLinesOfCodeRecord(linesOfCode);
    state.getSystem().addCompilationUnit(compilationUnitRecord.getCompilationId(), compilationUnitRecord);

    return super.visitCompilationUnit(ctx);
  }

  /**
   * Runs before its child VmPackageName. So the comments and the LOC chunk prepared here are what
   * visitVmPackageName attaches. The lookup finds the unit only because visitCompilationUnit
   * registers it before visiting children.
   */
  @Override public Void visitPackageDeclaration(JavaParser.PackageDeclarationContext ctx) {
    state.setScope(22);

    //Causing comments here to be added to the package.
    recordComments(ctx);

    //There is no vm for a package yet so use the lines of 
    //code recorded at package level.
    setLinesOfCode(ctx);
    if (!comments.isEmpty()) {
      ParserCompilationUnitRecordInterface compilationUnit = state.getSystem().getCompilationUnit(compilationUnitName);
      if (compilationUnit != null) {
        LinesOfCodeRecordInterface linesOfCodeRecord = compilationUnit.getLinesOfCodeRecord();
        if (linesOfCodeRecord != null) {
          //Increase the comment amount for the CU.
          linesOfCodeRecord.increaseCommentLinesInside(comments.getMaxCount());
          linesOfCodeRecord.increaseTotalLines(comments.getMaxCount());
          //Increase the number of total lines for the CU.
          int i = countHiddenLines(ctx);
          linesOfCodeRecord.increaseTotalLines(i);
          //Increase the number of blank lines for the CU.
          linesOfCodeRecord.increaseBlankLines(i);
        }
      }
    }
    return super.visitPackageDeclaration(ctx);
  }

  /**
   * Needs a current package, which is set only by visitVmPackageName.
   */
  @Override public Void visitImportDeclaration(JavaParser.ImportDeclarationContext ctx) {
    // Increase the total lines of code at this point in the package and set the potential package comment.

    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulatePackage(state.getCurrentPackage(), true);

    state.getCurrentPackage().getLinesOfCodeRecord().increaseTotalLines(1);
    return super.visitImportDeclaration(ctx);
  }

  /**
   * importedNames goes to the next type record created and is then replaced with a new list.
   */
  @Override public Void visitVmImportName(JavaParser.VmImportNameContext ctx) {
    //The import statement.
    state.getCurrentPackage().addImport(ctx.getText());
    //......And we keep a record of these within the class as well. We need
    //the class so that we can obtain the packages from the system.
    importedNames.add(ctx.getText());

    // Add the comments before this import to the package.
    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulatePackage(state.getCurrentPackage(), true);

    //Increase the count of statements.
    state.addStatement2();

    return super.visitVmImportName(ctx);
  }

  /**
   * Packages are shared across files. A record is created only for the first file naming it, and
   * each file's declaration chunk is added to that record.
   */
  @Override public Void visitVmPackageName(JavaParser.VmPackageNameContext ctx) {
    //If it's the first time for the package, then we need to save it.
    packageName = ctx.getText();

    ParserPackageRecordInterface packageNamed = state.getSystem().getPackageNamed(packageName);
    if (packageNamed==null) {
      packageNamed = factory().createPackageRecord();
      packageNamed.setName(ctx.getText());
      state.getSystem().addPackage(packageNamed);
    }

    //Add the entry comment to the record. If it exists.
    if (!comments.isEmpty()) {
      linesOfCode.setCommentLinesOutside(comments.getMaxCount());
      linesOfCode.increaseTotalLines(comments.getMaxCount());
      comments.accumulatePackage(packageNamed, true);
      comments = new CommentCollection();
    }

    packageNamed.getLinesOfCodeRecord().add(linesOfCode);
    
    state.setCurrentPackage(packageNamed);
    //Count the package declaration as a statement.
    state.addStatement2();
    return super.visitVmPackageName(ctx);
  }

  /**
   * Starts a fresh comment block for each member. The context is kept for recordMethod's
   * hidden-token lookup and node building.
   */
  @Override public Void visitClassBodyDeclaration(JavaParser.ClassBodyDeclarationContext ctx) {

    //Get any comments up to this point in the file.
    comments = new CommentCollection();
    recordComments(ctx);

    // just keep the context so that we can count the methods quickly later ... if required.
    currentContext = ctx;
    return super.visitClassBodyDeclaration(ctx);
  }

  /**
   * Each modifier child of a top-level type adds its children's text to the shared modifiers list.
   * The next type record created consumes that list.
   */
  @Override public Void visitTypeDeclaration(JavaParser.TypeDeclarationContext ctx) {
    // Used to pick up modifiers before classes and interfaces.
    recordComments(ctx);

    for(ParseTree p: ctx.children) {
      p.getClass().getName();
      if (p.getClass().getName().endsWith("JavaParser$ClassOrInterfaceModifierContext"))
        for (int i=0;i<p.getChildCount();i++) {
          modifiers.add(p.getChild(i).getText());
        }
    }

    return super.visitTypeDeclaration(ctx);
  }

  //Used to track nesting depth for methods and static blocks.
  //The first block after a method or static block header is its body,
  //so it does not add to the depth of nesting.
  @Override public Void visitBlock(JavaParser.BlockContext ctx) {
    // Collect comments at start of block.
    recordComments(ctx);

    // The first block after a member header is that member's body. wasFirstBlock is captured
    // before the flag is cleared so that the decrement after the visit is skipped for that same
    // block. Increment and decrement are both guarded by scope, so they pair up only if the scope
    // after the children matches the scope before them.
    boolean wasFirstBlock = this.firstBlock;

    if (!this.firstBlock && ((state.getScope() == 26) || (state.getScope() == 27))) {
      state.getCurrentMethod().incrementDepthOfNesting();
    }

    this.firstBlock = false;

    Void result = super.visitBlock(ctx);

    if (!wasFirstBlock && ((state.getScope() == 26) || (state.getScope() == 27))) {
      state.getCurrentMethod().decrementDepthOfNesting();
    }

    return result;
  }

  @Override public Void visitBlockStatement(JavaParser.BlockStatementContext ctx) {   
    if ((state.getScope() == 27) && !isNestedBlockStatement(ctx)) {
      //Obtain the line of code chunk for the static block statement.
      setLinesOfCode(ctx);
      //Add to the lines of code of the static block.
      state.getCurrentMethod().getLinesOfCodeRecord().add(linesOfCode);
    }
    return super.visitBlockStatement(ctx);
  }

  /**
   * The type record cannot be created until its name is visited. So this context, the LOC chunk
   * and any pending modifiers and comments wait in fields for visitVmClassName. Inside a type, the
   * enclosing class is pushed. Inside a method or static block, the class and the method are both
   * pushed. visitVmClassOrInterfaceBodyEnd pops them again.
   */
  @Override public Void visitClassDeclaration(JavaParser.ClassDeclarationContext ctx) {
    typeDepth++;

    //We are still outside the package level, but we want to keep note of the
    //current members. Also, add possible anticipated code to the class, for
    //when this is an inner class.

    //Class or interface.
    if ((state.getScope() == 23) || (state.getScope() == 24)) {
      //Save the list of imported packages.
      importedNames = state.getImportedPackageNames();
      //If we are already in a class, then we want to save the context
      //information from the current class.
      state.pushCurrentClass();
    }

    //Method or static block.
    if ((state.getScope() == 26) || (state.getScope() == 27)) {
      //Save the list of imported packages.
      importedNames = state.getImportedPackageNames();
      //If we are already in the class and we are in a local class, then we 
      //want to save the context information from the current class.
      state.pushCurrentClass();
      //Save the current method we are in as well.
      state.pushCurrentMethod();
    }

    //The scope is class.
    state.setScope(23);
    //We want to defer this one.
    deferredContexts.add(ctx);

    //Get LOC for the class.
    setLinesOfCode(ctx);

    return super.visitClassDeclaration(ctx);
  }
  
  /**
   * A creator whose first two children are arguments and a class body is an anonymous class. Its
   * name joins the enclosing class and createdName with "$": creating Runnable inside Outer gives
   * "Outer$Runnable" before uniqueName. createdName keeps any type arguments as written.
   */
  @Override public Void visitClassCreatorRest(JavaParser.ClassCreatorRestContext ctx) {
	  
    //Check whether it is an anonymous class: arguments followed by a class body.

    if (ctx.getText().startsWith("(")&&(ctx.getChildCount()>1) 
      && (ctx.getChild(0).getClass().getName().endsWith("$ArgumentsContext"))
      && (ctx.getChild(1).getClass().getName().endsWith("$ClassBodyContext")))
    {
      // Read before any push, so this is the enclosing class.
      String parentClassName = state.getCurrentClass().getName();
      typeDepth++;

      //Class or interface.
      if ((state.getScope() == 23) || (state.getScope() == 24)) {
    	  //Save the list of imported packages.
    	  importedNames = state.getImportedPackageNames();
    	  //If we are already in a class, then we want to save the context
    	  //information from the current class.
    	  state.pushCurrentClass();
      }

      //Method or static block.
      if ((state.getScope() == 26) || (state.getScope() == 27)) {
    	  //Save the list of imported packages.
    	  importedNames = state.getImportedPackageNames();
    	  state.pushCurrentClass();
    	  //Save the current method we are in as well.
    	  state.pushCurrentMethod();
      }

      state.setScope(23);

      String className = state.uniqueName(parentClassName + "$" + createdName);
      
      setLinesOfCode(ctx);
      //Create the class record.
      ParserClassRecordInterface classRecord = factory().createClassRecord(className,state.getCurrentPackage(),modifiers,importedNames);
      classRecord.setInnerClass(true);
      //Add the current lines of code record.
      classRecord.setLinesOfCodeRecord(linesOfCode);
      // The chunk now belongs to the anonymous class. The next declaration must call
      // setLinesOfCode before linesOfCode is used again.
      linesOfCode = null;
      //Record in the package.
      state.getCurrentPackage().addClass(classRecord);
      //It is now the current class.
      state.setCurrentClass(classRecord);
      //Give the class name.
      state.setCurrentClassName(className);
      //Count the class as a statement.
      state.addStatement2();
    }    
    	
    return super.visitClassCreatorRest(ctx);
  }

  /**
   * Comments are reset here, unlike for classes. Only an enclosing type is pushed.
   */
  @Override public Void visitInterfaceDeclaration(JavaParser.InterfaceDeclarationContext ctx) {
    typeDepth++;

    //We are still outside the package level, but we want to keep note of the
    //current members. Also, add possible anticipated code to the interface, for
    //when this is an inner interface.

    //Class or interface.
    if ((state.getScope() == 23) || (state.getScope() == 24)) {
      //Save the list of imported packages.
      importedNames = state.getImportedPackageNames();
      //If we are already in a class or interface, then we want to save the
      //context information from the current one.
      state.pushCurrentClass();
    }

    state.setScope(24);
    //We want to defer this one.
    deferredContexts.add(ctx);
    //Get any entry comment up to the start of the interface. This will 
    //be kept till we know for sure what we are going to attach it to.
    //Either it is added to the interface when created, or it is added to
    //the next field/method/initialisation/constructor.
    comments = new CommentCollection();
    recordComments(ctx);

    // just keep the context so that we can count the methods quickly later ... if required.
    currentContext = ctx;

    //Get LOC for the interface.
    setLinesOfCode(ctx);

    return super.visitInterfaceDeclaration(ctx);
  }

  /**
   * A non-empty current class name qualifies the name, as in "Outer$Inner", and marks the record
   * inner. Deferred contexts are then handed over and cleared.
   */
  @Override public Void visitVmInterfaceName(JavaParser.VmInterfaceNameContext ctx) {
    //Get the name of the interface. Two cases to consider: package level, and 
    //the inner interface.
    className = ctx.getText();

    String uniqueName = className;
    if ((state.getCurrentClassName() != null) && (state.getCurrentClassName().length() > 0)) {
      uniqueName = state.uniqueName(state.getCurrentClassName() + "$" + className);
    }

    //Create the interface record.
    ParserInterfaceRecordInterface interfaceRecord = factory().createInterfaceRecord(uniqueName,state.getCurrentPackage(),modifiers,importedNames);
    if (!uniqueName.equals(className)) {
      interfaceRecord.setInnerClass(true);
    }
    //Get rid of these modifiers.
    modifiers = new Vector<String>();
    //Add the entry comment to the record. If it exists.
    if (!comments.isEmpty()) {
      linesOfCode.setCommentLinesOutside(comments.getMaxCount());
      linesOfCode.increaseTotalLines(comments.getMaxCount());
      comments.accumulateClass(interfaceRecord, true);
      comments = new CommentCollection();
    }
    //......add the contribution of this chunk of LOC to this interface.
    interfaceRecord.setLinesOfCodeRecord(linesOfCode);
    //Record in the package.
    state.getCurrentPackage().addClass(interfaceRecord);
    //It is now the current interface.
    state.setCurrentClass(interfaceRecord);
    //Count the interface as a statement.
    state.addStatement2();

    Iterator<ParserRuleContext> contexts = deferredContexts.iterator();
    while (contexts.hasNext()) {
      RecordNodeBuilder.countTreeHalstead(state.getCurrentClass(),contexts.next());
    }

    deferredContexts = new Vector<ParserRuleContext>();
    importedNames = new Vector<String>();
    return super.visitVmInterfaceName(ctx);
  }

  /**
   * Same steps as for interfaces, except that deferred contexts use addClassNode. Modifiers and
   * importedNames are replaced with new lists, so the ones handed to the record are left as they
   * were.
   */
  @Override public Void visitVmClassName(JavaParser.VmClassNameContext ctx)  {
    //Get the name of the class. Two cases to consider: package level, and 
    //the inner class.
    className = ctx.getText();

    String uniqueName = className;
    if ((state.getCurrentClassName() != null) && (state.getCurrentClassName().length() > 0)) {
      uniqueName = state.uniqueName(state.getCurrentClassName() + "$" + className);
    }

    //Create the class record.
    ParserClassRecordInterface classRecord = factory().createClassRecord(uniqueName,state.getCurrentPackage(),modifiers,importedNames);
    if (!uniqueName.equals(className)) {
      classRecord.setInnerClass(true);
    }
    //Get rid of these modifiers.
    modifiers = new Vector<String>();
    //Add the entry comment to the record. If it exists.
    if (!comments.isEmpty()) {
      linesOfCode.setCommentLinesOutside(comments.getMaxCount());
      linesOfCode.increaseTotalLines(comments.getMaxCount());
      comments.accumulateClass(classRecord, true);
      comments = new CommentCollection();
    }
    //......add the contribution of this chunk of LOC to this class.
    classRecord.setLinesOfCodeRecord(linesOfCode);
    //Record in the package.
    state.getCurrentPackage().addClass(classRecord);
    //It is now the current class.
    state.setCurrentClass(classRecord);
    //Count the class as a statement.
    state.addStatement2();

    Iterator<ParserRuleContext> contexts = deferredContexts.iterator();
    while (contexts.hasNext()) {
      RecordNodeBuilder.countClassBodyHalstead(state.getCurrentClass(),contexts.next());
    }

    deferredContexts = new Vector<ParserRuleContext>();
    importedNames = new Vector<String>();
    return super.visitVmClassName(ctx);
  }

  @Override public Void visitVmEnumIdentifier(JavaParser.VmEnumIdentifierContext ctx)  {
    //Get the name of the enum. Two cases to consider: package level, and 
    //the inner enum.
    String uniqueName = ctx.getText();
    if ((state.getCurrentClassName() != null) && (state.getCurrentClassName().length() > 0)) {
      uniqueName = state.uniqueName(state.getCurrentClassName() + "$" + ctx.getText());
    }

    //Create the enum record.
    ParserEnumRecordInterface enumRecord = factory().createEnumRecord(uniqueName,state.getCurrentPackage(),modifiers,importedNames);
    if (!uniqueName.equals(ctx.getText())) {
      enumRecord.setInnerClass(true);
    }

    state.setScope(23);
    //Get rid of these modifiers.
    modifiers = new Vector<String>();
    //Add the entry comment to the record. If it exists.
    if (!comments.isEmpty()) {
      linesOfCode.setCommentLinesOutside(comments.getMaxCount());
      linesOfCode.increaseTotalLines(comments.getMaxCount());
      comments.accumulateClass(enumRecord, true);
      comments = new CommentCollection();
    }
    //......add the contribution of this chunk of LOC to this enum.
    enumRecord.setLinesOfCodeRecord(linesOfCode);
    //Record in the package.
    state.getCurrentPackage().addClass(enumRecord);
    //It is now the current class.
    state.setCurrentClass(enumRecord);
    //Count the enum as a statement.
    state.addStatement2();

    Iterator<ParserRuleContext> contexts = deferredContexts.iterator();
    while (contexts.hasNext()) {
      RecordNodeBuilder.countEnumBodyHalstead(state.getCurrentClass(),contexts.next());
    }

    deferredContexts = new Vector<ParserRuleContext>();
    importedNames = new Vector<String>();
    return super.visitVmEnumIdentifier(ctx);
  }

  @Override public Void visitVmExtendedType(JavaParser.VmExtendedTypeContext ctx) {
    //It's the super class of the current class.
    state.getCurrentClass().setSuperclass(ctx.getText());
    return super.visitVmExtendedType(ctx);
  }

  /**
   * The current record must be an interface record, or the cast fails.
   */
  @Override public Void visitVmExtendedTypeList(JavaParser.VmExtendedTypeListContext ctx) {
    //Add each extension to the current class.
    ((ParserInterfaceRecordInterface)state.getCurrentClass()).addExtends(ctx.getText());
    return super.visitVmExtendedTypeList(ctx);
  }

  @Override public Void visitVmImplementedTypes(JavaParser.VmImplementedTypesContext ctx) {
    //Add the super name.
    state.getCurrentClass().addImplements(ctx.getText());
    return super.visitVmImplementedTypes(ctx);
  }

  @Override public Void visitFieldDeclaration(JavaParser.FieldDeclarationContext ctx)  {

    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulateClass(state.getCurrentClass(), true);
    declareFields(ctx);
    RecordNodeBuilder.countTreeHalstead(state.getCurrentClass(),(ParseTree) ctx);
    state.addStatement2();
    return super.visitFieldDeclaration(ctx);
  }

  /**
   * The current record must be an enum record, or the cast fails.
   */
  @Override public Void visitVmEnumConstantIdentifier(JavaParser.VmEnumConstantIdentifierContext ctx) {
    ((ParserEnumRecordInterface)state.getCurrentClass()).addEnumConstant(ctx.getText());
    return super.visitVmEnumConstantIdentifier(ctx);
  }

  @Override public Void visitModifier(JavaParser.ModifierContext ctx)  {
    modifiers.add(ctx.getText()); 
    return super.visitModifier(ctx);
  }


  /**
   * The inner record's LOC is fetched before the pop, because after the pop getCurrentClass
   * returns the enclosing type. If a method was pushed for a local type, scope returns to 26 and
   * overrides the 23 set above. At depth 0, the current class name is cleared so the next
   * top-level type is not qualified. Otherwise it is reset to the enclosing name for the next
   * nested type.
   */
  @Override public Void visitVmClassOrInterfaceBodyEnd(JavaParser.VmClassOrInterfaceBodyEndContext ctx)  {
    //This is the end of the class body.
    typeDepth--;

    //First, add the remaining comments to the class.
    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulateClass(state.getCurrentClass(), false);

    //We check here if we are in an inner class. If this is case, then we want
    //to set the VM information to this class.
    if (state.getClassDepth() > 0) {
      LinesOfCodeRecordInterface linesOfCodeRecord = state.getCurrentClass().getLinesOfCodeRecord();

      //Restore the current class.
      state.popCurrentClass();
      //Back to outside a method (if any) and back in a class.
      state.setScope(23);
      //Remove the inner class lines from the lines of the enclosing class.
      subtractLines(state.getCurrentClass().getLinesOfCodeRecord(),linesOfCodeRecord);
    }

    if (state.getMethodDepth() > 0) {
      //Restore the current method.
      state.popCurrentMethod();
      state.setScope(26);
    }

    if (typeDepth == 0 ) {
      //We are finished with the class body statements.
      state.setScope(22);
      state.setCurrentClassName(null);
    }
    else {
      state.setCurrentClassName(state.getCurrentClass().getName());
    }

    return super.visitVmClassOrInterfaceBodyEnd(ctx);
  }

  /**
   * Scope is set before the children so that identifiers and blocks see method scope. It always
   * returns to 23 afterwards.
   */
  @Override public Void visitMethodDeclaration(JavaParser.MethodDeclarationContext ctx) {
    state.setScope(26);
    recordComments(ctx);
    setLinesOfCode(ctx);
    Void result = super.visitMethodDeclaration(ctx);
    //Return to type scope.
    state.setScope(23);
    return result;
  }

  @Override public Void visitInterfaceMethodDeclaration(JavaParser.InterfaceMethodDeclarationContext ctx) {
    state.setScope(26);
    recordComments(ctx);
    setLinesOfCode(ctx);
    Void result =  super.visitInterfaceMethodDeclaration(ctx);
    //Return to type scope.
    state.setScope(23);
    return result;
  }

  @Override public Void visitConstructorDeclaration(JavaParser.ConstructorDeclarationContext ctx) {
    state.setScope(26);
    recordComments(ctx);
    setLinesOfCode(ctx);
    Void result = super.visitConstructorDeclaration(ctx);
    //Return to type scope (class).
    state.setScope(23);
    return result;
  }

  @Override public Void visitConstantDeclarator(JavaParser.ConstantDeclaratorContext ctx) {
    if (ctx.getParent().getChild(1) == ctx) {
      recordConstant(ctx.getParent());
    }
    return super.visitConstantDeclarator(ctx);
  }

  @Override public Void visitEnumDeclaration(JavaParser.EnumDeclarationContext ctx) {
    typeDepth++;

    //We are still outside the package level, but we want to keep note of the
    //current members. Also, add possible anticipated code to the enum, for
    //when this is an inner enum.

    //Class or interface.
    if ((state.getScope() == 23) || (state.getScope() == 24)) {
      //Save the list of imported packages.
      importedNames = state.getImportedPackageNames();
      //If we are already in a class, then we want to save the context
      //information from the current class.
      state.pushCurrentClass();
    }

    //Method or static block.
    if ((state.getScope() == 26) || (state.getScope() == 27)) {
      //Save the list of imported packages.
      importedNames = state.getImportedPackageNames();
      //If we are already in the class and we are in a local class, then we 
      //want to save the context information from the current class.
      state.pushCurrentClass();
      //Save the current method we are in as well.
      state.pushCurrentMethod();
    }

    state.setScope(23);

    //We want to defer this one.
    deferredContexts.add(ctx);

    //Get LOC for the enum.
    setLinesOfCode(ctx);

    return super.visitEnumDeclaration(ctx);
  }

  @Override public Void visitVmEnumMethodDeclaration(JavaParser.VmEnumMethodDeclarationContext ctx) {
    state.setScope(26);
    return super.visitVmEnumMethodDeclaration(ctx);

  }

  @Override public Void visitVmEnumBodyEnd(JavaParser.VmEnumBodyEndContext ctx) {
    //This is the end of the enum body.
    typeDepth--;

    //First, add the remaining comments to the enum.
    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulateClass(state.getCurrentClass(), false);

    //We check here if we are in an inner enum. If this is case, then we want
    //to set the VM information to this class. 
    if (state.getClassDepth() > 0) {
      LinesOfCodeRecordInterface linesOfCodeRecord = state.getCurrentClass().getLinesOfCodeRecord();

      //Restore the current class (can be class, interface or enum).
      state.popCurrentClass();
      //Back to outside a method (if any) and back in a class.
      state.setScope(23);
      //Remove the inner enum lines from the lines of the enclosing class.
      subtractLines(state.getCurrentClass().getLinesOfCodeRecord(),linesOfCodeRecord);
    }

    if (state.getMethodDepth() > 0) {
      //Restore the current method.
      state.popCurrentMethod();
      state.setScope(26);
    }

    if (typeDepth == 0 ) {
      //We are finished with the enum body statements.
      state.setScope(22);
      state.setCurrentClassName(null);
    }
    else {
      state.setCurrentClassName(state.getCurrentClass().getName());
    }

    return super.visitVmEnumBodyEnd(ctx);
  }

  /**
   * getText omits hidden tokens, so "A, B" splits into "A" and "B".
   */
  @Override public Void visitVmMethodExceptionsThrown(JavaParser.VmMethodExceptionsThrownContext ctx) {
    //Add all of the thrown exceptions.
    String[] stringTokens = ctx.getText().split(",");
    Vector<String> exceptions = new Vector<String>();
    for (int i=0;i<stringTokens.length;i++) exceptions.add(stringTokens[i]);
    state.getCurrentMethod().addExceptionsThrown(exceptions,true);
    return super.visitVmMethodExceptionsThrown(ctx);
  }

  @Override public Void visitVmConstructorIdentifier(JavaParser.VmConstructorIdentifierContext ctx) {
    //Get the name of the constructor.
    lastMemberName = ctx.getText();
    //Create the constructor, and keep note of it.
    ParserConstructorRecordInterface constructorRecord = factory().createConstructorRecord(ctx.getText(),state.getCurrentClass());
    state.getCurrentClass().addMethod(constructorRecord);
    recordMethod(constructorRecord);
    return super.visitVmConstructorIdentifier(ctx);
  }

  @Override public Void visitVmMethodIdentifier(JavaParser.VmMethodIdentifierContext ctx) {
    //Get the name of the method.
    lastMemberName = ctx.getText();
    //Create the method, and keep note of it.
    ParserMethodRecordInterface methodRecord = factory().createMethodRecord(ctx.getText(), state.getCurrentClass());
    state.getCurrentClass().addMethod(methodRecord);
    recordMethod(methodRecord);
    return super.visitVmMethodIdentifier(ctx);
  }

  /**
   * The outer scope is saved here for visitVmStaticBlockEnd. The block gets a fresh LOC record
   * after recordMethod. visitBlockStatement then adds one chunk per statement while scope is 27.
   */
  @Override public Void visitVmStaticBlockStart(JavaParser.VmStaticBlockStartContext ctx) {
    currentContext = ctx;
    //Get the current state to regenerate the context once the block is done.
    staticBlockState = state.getScope();
    //Set the scope to be a block.
    state.setScope(27);
    //Set the current method to simulate the static block and add it to
    //the methods of the current class.
    state.setCurrentMethod(state.createStaticBlock());
    state.getCurrentClass().addStaticBlock((ParserStaticBlockRecordInterface) state.getCurrentMethod());
    setLinesOfCode(ctx);
    //Record the line of code contribution.
    recordMethod(state.getCurrentMethod());
    //Set the current VM information.
    state.getCurrentMethod().setLinesOfCodeRecord(MetricConfiguration.getParserFactory().createLinesOfCodeRecord());
    return super.visitVmStaticBlockStart(ctx);
  }

  //Same into for records of methods, constructors and initialisations.
  //Collect any javadoc or other comments at the start of the method now without modifying or destroying source comments.
  private void recordMethod(ParserMethodRecordInterface methodRecord) {

    // The pending block was collected from the class body declaration and the member declaration.
    // It is attached without being counted. The hidden tokens before currentContext are then
    // collected again, and only that second collection is added to linesOfCode. linesOfCode must
    // already hold this member's chunk.
    if (!comments.isEmpty()) {
      comments.accumulateMethod(methodRecord, true);
    }

    // currentContext decides where the leading comments are read from. It must be set before the
    // identifier is visited.
    comments = CommentLinesCounter.countComments(RecordNodeBuilder.getTokensInInterval(currentContext,tokenStream),tokenStream);

    //Add the entry comment to the record. If it exists.
    if (!comments.isEmpty()) {
      linesOfCode.setCommentLinesOutside(comments.getMaxCount());
      linesOfCode.increaseTotalLines(comments.getMaxCount());
      comments.accumulateMethod(methodRecord, true);
      comments = new CommentCollection();
    }

    //Save the modifiers into the method. If any exist.
    methodRecord.setModifiers(modifiers);
    //Add line of code information, as necessary.
    methodRecord.setLinesOfCodeRecord(linesOfCode);
    //Get rid of these modifiers.
    modifiers = new Vector<String>();
    //It is the current method.
    state.setCurrentMethod(methodRecord);
    //Add the return value of the method, if it has one. We know what this is,
    //now, and we can set it.
    if (returnType != null) {
      // returnType is set by visitVmMethodReturnType before the identifier is reached. It is
      // cleared so that a constructor recorded later does not pick it up.
      state.getCurrentMethod().setReturnValue(returnType,true);
      returnType = null;
    }
    //Record the method as a statement.
    state.addStatement2();

    RecordNodeBuilder.countMethodHalstead(state.getCurrentMethod(),currentContext);

    // Marks the next visited block as this member's body, so visitBlock does not count it as
    // nesting.
    this.firstBlock = true;
  }

  @Override public Void visitVmMethodReturnType(JavaParser.VmMethodReturnTypeContext ctx) {
    //Keep note for when we want to create the method.
    returnType = ctx.getText();
    return super.visitVmMethodReturnType(ctx);
  }

  @Override public Void visitVmConstructorFormalParameters(JavaParser.VmConstructorFormalParametersContext ctx) {
    //Discover the set of parameters for the constructor.
    addFormalParameters(ctx.getChild(0));
    return super.visitVmConstructorFormalParameters(ctx);
  }

  @Override public Void visitVmMethodFormalParameters(JavaParser.VmMethodFormalParametersContext ctx) {
    //Discover the set of parameters for the method.
    addFormalParameters(ctx.getChild(0));
    return super.visitVmMethodFormalParameters(ctx);
  }

  //Add the parameters.
  private void addFormalParameters(ParseTree formalParametersContext) {
    // The name is always the last child. A plain parameter's type is second from last. For a
    // varargs parameter, "..." sits between them, so "String... args" gives type "String..." and
    // name "args". Counting from the end skips leading modifiers.
    int numberOfGrandChildren = formalParametersContext.getChildCount();

    for(int cll=0;cll<numberOfGrandChildren;cll++) {
      if (formalParametersContext.getChild(cll).getClass().getName().endsWith("JavaParser$FormalParameterListContext")) {
        // append formal params.
        ParseTree ch =  formalParametersContext.getChild(cll);
        int numberOfGreatGrandChildren = ch.getChildCount();

        // fetch each parameter, including the last one which may be 'xxx...'
        for(int nnn=0 ; nnn < numberOfGreatGrandChildren ; nnn++) {
          final String name = ch.getChild(nnn).getClass().getName();
          if (name.endsWith("JavaParser$FormalParameterContext")
              || name.endsWith("JavaParser$LastFormalParameterContext")) {

            ParseTree parameter = ch.getChild(nnn);
            int parameterCount = parameter.getChildCount();

            // the parameter type, without generic arguments.
            String parameterType = "";
            if (name.endsWith("JavaParser$FormalParameterContext")) {
              parameterType = stripGenerics(parameter.getChild(parameterCount-2).getText());

            }
            else {
              // vararg housekeeping.
              parameterType = stripGenerics(parameter.getChild(parameterCount-3).getText()) + "...";
            }

            //Add the formal parameter to the current method/constructor.
            state.getCurrentMethod().addArgument(parameter.getChild(parameterCount-1).getText(), parameterType, false);            
          }
        }
      }
    }
  }


  /**
   * "Map<String,Integer>" becomes "Map". Text without "<" is returned unchanged.
   */
  private String stripGenerics(String str) {
    int i=  str.indexOf("<");
    if (i>-1) {
      str = str.substring(0,i);
    }
    return str;
  }

  // ------------------------------------------------------------------ 

  @Override public Void visitSwitchLabel(JavaParser.SwitchLabelContext ctx) {
    state.addStatement2();
    return super.visitSwitchLabel(ctx);
  }


  @Override public Void visitLocalVariableDeclaration(JavaParser.LocalVariableDeclarationContext ctx) {
    declareFields(ctx);
    return super.visitLocalVariableDeclaration(ctx);
  }

  /**
   * Counts a statement unless its first child is a block, or the preceding default-channel token
   * ends with ")". So in "if (x) y = 1;" the "y = 1;" is not counted again.
   */
  @Override public Void visitStatement(JavaParser.StatementContext ctx) {

    if (ctx.getChild(0)!= null &&
        (!(ctx.getChild(0).getClass().getName().endsWith("$BlockContext"))) && !previousDefaultToken(ctx).endsWith(")"))
    {
      state.addStatement2();
    }
    return super.visitStatement(ctx);
  }

  /**
   * A for header always adds three statements, even "for(;;)".
   */
  @Override public Void visitForControl(JavaParser.ForControlContext ctx) {
    state.addStatements(3);
    return super.visitForControl(ctx);
  }	

  @Override public Void visitStatementExpression(JavaParser.StatementExpressionContext ctx) {
    return super.visitStatementExpression(ctx);
  }

  // ------------------------------------------------------------------ 
  @Override public Void visitVmVariableIdentifier(JavaParser.VmVariableIdentifierContext ctx) {
    String parentClass = ctx.getParent().getClass().getName();
    // special case for method call - no variable reference.
    if (parentClass.endsWith("$VmMethodCallReferenceContext"))
      return super.visitVmVariableIdentifier(ctx);

    // declaration rather than a reference.
    if (parentClass.endsWith("$VariableDeclaratorIdContext"))
      return super.visitVmVariableIdentifier(ctx);

    // The call names and declared names above are filtered out first. What remains is a reference,
    // flagged as an expression under an expression or constant declarator.
    boolean isExpression = parentClass.endsWith("$ExpressionContext");
    if (!isExpression)
      isExpression = parentClass.endsWith("$ConstantDeclaratorContext");

    // An identifier right after "[" is an index. lastName keeps the array name, so a call
    // qualified by the element still refers to it.
    if (!previousDefaultToken(ctx).endsWith("["))
      lastName = ctx.getText();
    state.recordVariableReference(ctx.getText(),isExpression);
    // default visit to ensure all children are visited.
    return super.visitVmVariableIdentifier(ctx);
  }

  //Local variables.
  @Override public Void visitLocalVariableDeclarationStatement(JavaParser.LocalVariableDeclarationStatementContext ctx) {

    //Increase the count of expressions.
    state.countExpression();
    //Note the new-ness of the local variable as a statement.
    state.addStatement2();

    return super.visitLocalVariableDeclarationStatement(ctx);
  }

  @Override public Void visitMethodReference(JavaParser.MethodReferenceContext ctx) {	
    return super.visitMethodReference(ctx);
  }

  /**
   * A parent with a single child counts nothing. Otherwise an expression is counted when all the
   * parent's children are simple, or when the call follows ".".
   */
  @Override public Void visitVmMethodCallReference(JavaParser.VmMethodCallReferenceContext ctx) {

    //No need to keep counting expressions if there is only an expression to deal with.
    int numberOfChildren = ctx.getParent().getChildCount();
    if (numberOfChildren != 1) {
      if (hasOnlySimpleChildren(ctx.getParent(),numberOfChildren)) {
        state.countExpression();
      }
      else
        if (previousDefaultToken(ctx).endsWith(".")) {
          state.countExpression();
        }
    }
    recordMethodCall(ctx);	

    return super.visitVmMethodCallReference(ctx);
  }

  /**
   * The generic arguments are removed only for the recorded call and reference: "List<String>"
   * becomes "List". Primitive creations such as "int" record nothing, but every creation counts
   * one expression.
   */
  @Override public Void visitCreatedName(JavaParser.CreatedNameContext ctx) {
    //If this is out of the blue, then we can discover (at a simple level),
    //the class involved with the method call. This needs to be kept in
    //check.
    String created = ctx.getText();
    createdName = created;
    if (!state.isPrimitiveType(created)) {
      boolean isExternal = !created.equals(state.getCurrentClass().getName());
      if (created.indexOf("<")>0) { // remove generic args.
        created = created.split("<")[0]; 
      }
      state.recordMethodCall(created, null, created, isExternal);
      state.recordClassReference(created);
      createdType = created;
      lastName = created;

    }

    state.countExpression();
    return super.visitCreatedName(ctx);
  }

  /**
   * Casts in field initialisers have no current method.
   */
  @Override public Void visitVmCastType(JavaParser.VmCastTypeContext ctx) {
    if (state.getCurrentMethod()!=null) {
      state.getCurrentMethod().addCast(ctx.getText(),true);
    }
    return super.visitVmCastType(ctx);
  }

  @Override public Void visitCatchType(JavaParser.CatchTypeContext ctx) {
    state.recordClassReference(ctx.getText());
    state.recordException(ctx.getText(),false);
    return super.visitCatchType(ctx);
  }

  /**
   * A top-level annotation type waits for the next type record. A nested one is added to the
   * current class at once.
   */
  @Override public Void visitAnnotationTypeDeclaration(JavaParser.AnnotationTypeDeclarationContext ctx) {
    // annotations are in class bodies as well.
    if (state.getCurrentClass() == null)
      deferredContexts.add(ctx);
    else
      RecordNodeBuilder.countTreeHalstead(state.getCurrentClass(),(ParseTree) ctx);

    return super.visitAnnotationTypeDeclaration(ctx);
  }

  /**
   * Counts only expressions with more than one child, all of them simple. A three-child dot form
   * with single-child sides is not counted. When its right side reads "this", the whole dotted
   * text is recorded as a variable reference instead. Any other operator form, such as "a + b",
   * counts one expression.
   */
  @Override public Void visitExpression(JavaParser.ExpressionContext ctx) {
    int numberOfChildren = ctx.getChildCount();
    if (numberOfChildren != 1 && (hasOnlySimpleChildren(ctx,numberOfChildren))) {

      if (numberOfChildren == 3) {
        if (ctx.getChild(1).getText().equals(".")) {
          if (ctx.getChild(0).getChildCount() == 1 && ctx.getChild(2).getChildCount() == 1) {
            // simple approximation to reduce the amount of variables created in simple this use.
            if (ctx.getChild(2).getText().equals("this")) {
              state.recordVariableReference(ctx.getText(),true);
            }
          }
          else {
            state.countExpression();
          }
        }
        else {
          state.countExpression();
        }
      }
      else {
        state.countExpression();
      }
    }
    return super.visitExpression(ctx);
  }

  /**
   * Comments before the closing brace are attached as trailing. The saved scope is restored.
   */
  @Override public Void visitVmStaticBlockEnd(JavaParser.VmStaticBlockEndContext ctx) {
    //Attach the comments before the end of the static block to it.
    CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream).accumulateMethod(state.getCurrentMethod(), false);
    //Restore the scope, as before.
    state.setScope(staticBlockState);
    return super.visitVmStaticBlockEnd(ctx);
  }


  // ------------------------------------------------------------------ 
  @Override public Void visitType(JavaParser.TypeContext ctx) {
    // Field declaration should add the name at a higher level to avoid duplicates.
    if (returnType!=null)
      // in a method header return type.
      return super.visitType(ctx);

    // Types inside a return type were already skipped above. Creator types are recorded by
    // visitCreatedName, and field types are not recorded here. Parameter types are always
    // recorded, even when the parameter sits inside a field declaration.
    if (hasAncestorOfType("$FormalParameterContext",ctx)
        || (!hasAncestorOfType("$FieldDeclarationContext",ctx)) && !(hasAncestorOfType("$CreatorContext",ctx))) {
      state.recordClassReference(ctx.getText());
    }

    return super.visitType(ctx);
  }

  // ------------------------------------------------------------------ 

  public void declareFields(ParserRuleContext ctx)
  {
    // If child 0 carries the type, the declarators are in child 1. Otherwise ctx itself is
    // scanned, and a type child met in the scan sets the type. With no type found,
    // declareVariableDeclarators declares nothing.
    String fieldType;
    fieldType = typeNameOf(ctx.getChild(0));

    ParseTree vdody = null;
    if (fieldType != null) {
      vdody = ctx.getChild(1);
    }
    else {
      vdody = ctx;
    }

    int numberOfGrandChildren = vdody.getChildCount();

    for (int cll=0;cll<numberOfGrandChildren;cll++) {
      String name = vdody.getChild(cll).getClass().getName();

      if (name.endsWith("JavaParser$ClassOrInterfaceTypeContext")) {
        //Reset the type of the field.
        fieldType =  vdody.getChild(cll).getText();
      }

      if (name.endsWith("JavaParser$TypeContext")) {
        //Reset the type of the field.
        fieldType = typeNameOf(vdody.getChild(cll));
      }

      if (name.endsWith("JavaParser$VariableDeclaratorContext")) {	   
        ParseTree ch = vdody.getChild(cll);  
        declareVariableDeclarators(ch,name,fieldType);
      }


      // Comma-separated declarators, as in "int a, b[];", all share fieldType.
      if (name.endsWith("JavaParser$VariableDeclaratorsContext")) {	
        vdody = vdody.getChild(cll);
        for (int cl=0;cl<vdody.getChildCount();cl++) {
          String cname = vdody.getChild(cl).getClass().getName();
          declareVariableDeclarators(vdody.getChild(cl),cname,fieldType);
        }
      }
    }
  }

  public void declareVariableDeclarators(ParseTree ch,String name,String fieldType) {
    int numberOfChildren = ch.getChildCount();
    for (int cll=0;cll<numberOfChildren;cll++) {
      //Fields can be comma separated.
      if (ch.getChild(cll).getClass().getName().endsWith("JavaParser$VariableDeclaratorIdContext") && (fieldType != null)) {
        //Add the field to the current context.
        addVariable(fieldType,ch.getChild(cll));
      }
    }
  }

  /**
   * con is the parent of a constant declarator. Child 0 holds the type and the following children
   * the declarators. Each
   * name adds one statement.
   */
  public void recordConstant(ParserRuleContext con) {
    String fieldType = typeNameOf(con.getChild(0));

    RecordNodeBuilder.countTreeHalstead(state.getCurrentClass(),(ParseTree) con);

    for (int d=1;d<con.getChildCount();d++) {
      ParseTree ch = con.getChild(d);
      //Get the number of children. We need these to place the fields in the system (if any).
      int numberOfGrandChildren = ch.getChildCount();

      for (int cll=0;cll<numberOfGrandChildren;cll++) {
        //Constant fields can be comma separated.
        if (ch.getChild(cll).getClass().getName().endsWith("JavaParser$VmVariableIdentifierContext") && (fieldType != null)) {
          addVariable(fieldType,ch.getChild(cll));
          //Count as a statement.
          state.addStatement2();
        }
      }
    }
  }

  /**
   * Bracket suffixes are removed, so "b[]" becomes "b". Scope 23 or 24 makes it an instance
   * variable and consumes the pending modifiers. Scope 26 or 27 declares a local on the current
   * method. Scope 22 records nothing.
   */
  private void addVariable(String fieldType,ParseTree child) {
    String variableName = child.getText();
    //We have to check to see if this a field, and if it is an array address.
    if (variableName.indexOf("[") > -1) {
      variableName = variableName.substring(0,variableName.indexOf("["));
    }

    //In a class or interface, the variable is an instance variable of the current class.
    if ((state.getScope() == 23) || (state.getScope() == 24)) {
      state.getCurrentClass().addInstanceVariable(variableName,fieldType,modifiers);

      //Get rid of these modifiers.
      modifiers = new Vector<String>();
    }

    if (((state.getScope() == 26) || (state.getScope() == 27)) && (state.getCurrentMethod() != null)) {
      //We can do this for methods and static blocks.
      state.getCurrentMethod().addVariableDeclaration(variableName,fieldType,state.getCurrentClass(),false);
    }

  }

  //Returns the text of the node if it has a primitive or class/interface type child, else null.
  private String typeNameOf(ParseTree node) {
    // Returns the whole node's text, type arguments included, such as "List<String>". Returns null
    // when no primitive or class/interface type child exists.
    String ret = null;
    int cnc = node.getChildCount();

    for (int i=0;i< cnc;i++) {
      String name = node.getChild(i).getClass().getName();
      if (name.endsWith("JavaParser$PrimitiveTypeContext") || (name.endsWith("JavaParser$ClassOrInterfaceTypeContext")))
      {
        ret = node.getText();
      }
    }
    return ret;
  }

  /**
   * Takes a nested type's lines out of the enclosing type. Both the inside and the outside comment
   * lines of the chunk are subtracted from the outer "inside" count, because the nested leading
   * comment lies within the outer body. For example, outer total 50, blank 5, comments inside 8,
   * and inner total 20, blank 2, inside 3, outside 1, leave the outer with 30, 3 and 4.
   */
  private void subtractLines(LinesOfCodeRecordInterface linesOfCode, LinesOfCodeRecordInterface linesOfCodeChunk) {
    linesOfCode.setBlankLines(linesOfCode.getBlankLines() - linesOfCodeChunk.getBlankLines());
    linesOfCode.setTotalLines(linesOfCode.getTotalLines() - linesOfCodeChunk.getTotalLines());
    linesOfCode.setCommentLinesInside(linesOfCode.getCommentLinesInside() - (linesOfCodeChunk.getCommentLinesInside() + linesOfCodeChunk.getCommentLinesOutside()));
  }

  /**
   * Reads the two tokens before the method name from the whole buffer. Index 0 is the qualifier,
   * index 1 the token just before the name, index 2 the name itself. Hidden-channel tokens are not
   * filtered out, so the positions hold only when nothing hidden sits between qualifier, separator
   * and name. When handled ends up true, lastName becomes this method name, so a chained call
   * after it sees this call as its receiver.
   */
  private void recordMethodCall(JavaParser.VmMethodCallReferenceContext ctx) {
    List<Token> tokens;
    //Decide here, if this a dotted name, if the last element is a method call.

    //There is not such thing as a class identifier, anywhere else in the 
    //grammar and we have to fish back for them in some cases.

    tokens = tokenStream.getTokens(ctx.getStart().getTokenIndex()-2,ctx.getStart().getTokenIndex());

    String methodName = ctx.getText();
    boolean handled = true;

    // token type 65: the method name follows a dot.
    if (tokens.get(1).getType() == 65) {
      // explicit receiver qualifier, told apart by the token type before the dot.
      switch (tokens.get(0).getType()) {
        // These five qualifier types each map to one fixed receiver class. The call is recorded as
        // external, with no variable name.
        case 55:
            state.recordMethodCall("String", null, methodName, true); 
            handled = true; 
            break;
        case 51:
            state.recordMethodCall("Integer", null, methodName, true); 
            handled = true; 
            break;
        case 52:
            state.recordMethodCall("Float", null, methodName, true); 
            handled =  true; 
            break;
        case 53:
            state.recordMethodCall("Boolean", null, methodName, true); 
            handled =  true; 
            break;
        case 54:
            state.recordMethodCall("Character", null, methodName, true); 
            handled =  true; break;
        // The qualifier is a variable, so its declared type is looked up by its text and the text
        // is kept as the variable name.
        case 102:
            state.recordMethodCall(state.getVariableType2(tokens.get(0).getText()), tokens.get(0).getText(), methodName, true);
            handled = true;
            break;
        // If lastName equals createdType, the receiver is the class of the last creation.
        // Otherwise lastName with "()" appended is passed as the qualifier, so "getX" becomes
        // "getX()". With no lastName, a null qualifier is passed.
        case 58:
        	if (lastName!=null) {
        		if (lastName.equals(createdType)) {
        			state.recordMethodCall(lastName, null, methodName, true);  
        		} else 
        		state.recordMethodCall(null, lastName+"()", methodName, true);	
        	}
        	else
            state.recordMethodCall(null, lastName, methodName, true);           
            lastName = null; 
            handled = true; 
            break;
        // The receiver is the last name seen. Its variable type loses any array suffix, so
        // "String[]" becomes "String".
        case 62:
            //The receiver is the last name seen; use its variable type.
            state.recordMethodCall(stripArrayIndex(state.getVariableType2(lastName)), lastName, methodName, true);
            lastName = null;
            handled = true; 
            break;
        // Recorded as an internal call with no receiver.
        case 43: 
            state.recordMethodCall(null, null, methodName, false);
            handled = true; 
            break;
        // Recorded as internal under the name "super.<method>".
        case 40:
            // call on super.
            state.recordMethodCall(null, null,"super."+methodName, false);
            handled = true; 
            break;
        // Unknown qualifier kinds record nothing and leave lastName untouched.
        default:
            handled = false;
            break;
     }
    }
    else {
      // no receiver.
      // assume internal.
      if (!methodName.equalsIgnoreCase("super")) {
        // Recorded as internal. handled stays false, so lastName keeps its earlier value. A bare
        // call named "super" records nothing.
        state.recordMethodCall(null, null, methodName, false);
        handled = false;
      }
    }

    //Remember the name of the method.
    if (handled)
      lastName = methodName;
  }


  private String stripArrayIndex(String qual) {

    if (qual != null && qual.indexOf("[")>-1) {
      qual =qual.substring(0,qual.indexOf("["));
    }
    return qual;
  }

  //Checks that none of the first numberOfChildren children is a compound
  //node other than an expression.
  public boolean hasOnlySimpleChildren(ParseTree reference, int numberOfChildren) {
    Boolean exists = true;
    for (int i=0;i<numberOfChildren;i++) {
      if ((reference.getChild(i).getChildCount() > 1) &&
          (!reference.getChild(i).getClass().getName().endsWith("$ExpressionContext")))
      {
        exists = false;
        break;
      }
    }
    return exists;
  }

  public boolean containsNonExpression(ParseTree reference) {
    for (int i=0;i<reference.getChildCount();i++) {
      if (!reference.getChild(i).getClass().getName().endsWith("$ExpressionContext") &&
          (RecordNodeBuilder.hasOperator(reference.getChild(i))))
        return true;
    }
    return false;
  }

  /**
   * Matches by class-name suffix and walks up to the root.
   */
  private boolean hasAncestorOfType(String name, ParserRuleContext ctx) {
    while (ctx.getParent()!=null) {
      if (ctx.getParent().getClass().getName().endsWith(name)) {
        return true;
      }
      ctx = (ParserRuleContext) ctx.getParent();
    }
    return false;
  }

  private boolean isNestedBlockStatement(ParserRuleContext ctx) {
    ParseTree p = ctx.getParent();
    while ((p != null) && !p.getClass().getName().endsWith("$ClassBodyDeclarationContext")) {
      if (p.getClass().getName().endsWith("$BlockStatementContext")) {
        return true;
      }
      p = p.getParent();
    }
    return false;
  }

  private void recordComments(ParserRuleContext ctx) {
    comments.accumulate(CommentLinesCounter.countComments(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1), tokenStream));
  }

  private int countHiddenLines(ParserRuleContext ctx) {
    return CommentLinesCounter.countBlankLines(tokenStream.getHiddenTokensToLeft(ctx.getStart().getTokenIndex(),-1));
  }
  
  private void setLinesOfCode(ParserRuleContext ctx) {
	  linesOfCode = CommentLinesCounter.measureLinesOfCode(ctx,tokenStream);
  }
  
  /**
   * Walks back over non-default-channel tokens to the nearest default-channel token and returns
   * its text. Returns "" when none is found. For the index in "a[ i ]" it returns "[".
   */
  private String previousDefaultToken(ParserRuleContext ctx) {	
    int startToken = ctx.getStart().getTokenIndex();
    Token tok = null;
    int channel = Token.HIDDEN_CHANNEL;
    while ((startToken > -1) && (channel != Token.DEFAULT_CHANNEL)){
      tok = tokenStream.getTokens(startToken-1, startToken-1).get(0);
      channel = tok.getChannel();
      if (channel == Token.DEFAULT_CHANNEL)
        return tok.getText();
      startToken--;
    }
    return "";
  }
  
  /**
   * Lazily fetched once and shared by all visitors.
   */
  public static VMJHawkParserFactoryInterface factory() { 
	if (factory == null) factory =  MetricConfiguration.getParserFactory();
    return factory;
  }

  public String getCompilationUnitName() {
	  return compilationUnitName;
  }

  public void setCompilationUnitName(String compilationUnitName) {
	  this.compilationUnitName = compilationUnitName;
  }

}
