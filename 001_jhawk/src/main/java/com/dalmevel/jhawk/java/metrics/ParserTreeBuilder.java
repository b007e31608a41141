/*
 * Tracks parser state for a metrics pass: the current package, a current class scope (ClassRecord)
 * and a current method scope (MethodRecord), each with a save stack, plus token offsets and an
 * integer scope kind. defineMember, registerReference, addSymbol, isDefinedInScope, setSymbolFlag
 * and finishClass switch on that kind. Kinds 23 and 24 send work to the current ClassRecord and 26
 * and 27 to the current MethodRecord; endCurrentScope also sends 22 to the package. Any other kind
 * does nothing, so callers must set the kind and the matching current record first. declaredNames
 * is shared by makeUnique and declareUnique to remove duplicate names.
 */
package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.QualifiedName;
import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.parser.expression.ExpressionTree;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

import org.antlr.v4.runtime.Token;

public class ParserTreeBuilder implements ParserConstants {
  
  /**
   *  Token offsets and the current scope kind.
   */
  private int startOffset = -1;
  /**
   * -1 means no scope kind is set, and every switch on it then falls through with no effect;
   * lookupType returns null.
   */
  private int scopeKind = -1;
  private int endOffset = -1;
  /**
   * Used only as a set of names; every stored value is the empty string.
   */
  protected HashMap<String, String> declaredNames;
  /**
   * Shared suffix counter that advances only when a name repeats, so suffixes are numbered across
   * all names: "a", "a" gives "a", "a_0"; then "b", "b" gives "b", "b_1".
   */
  protected int uniqueCounter;
  boolean enabled = true;
  /**
   * Never reset, so static block numbering continues across classes.
   */
  private int staticBlockCounter = 0;
  private boolean inBlock;
  private ArrayList<Token> tokens;

  public int getScopeKind()
  {
    return scopeKind;
  }

  public void setScopeKind(int scopeKind)
  {
    this.scopeKind = scopeKind;
  }

  public void resetScopeKind()
  {
    this.scopeKind = -1;
  }
  /**
   * Expression tree root.
   */
  private ExpressionTree expressionTree;

  /**
   * Top level stack for nested class scopes.
   */
  private Stack<ClassRecord> scopeStack = new Stack<ClassRecord>();

  /**
   * Top level stack for nested method scopes.
   */
  private Stack<MethodRecord> classStack = new Stack<MethodRecord>();
  
  private String currentName = null;

  SystemRecord symbolTable;
  PackageRecord currentPackage;
  ClassRecord currentScope;
  MethodRecord currentClass;
  
  int nextIndex = -1;
  int unusedCounter = -1;
  /**
   * Reset to -1 by setCurrentScope; nextId post-increments it, so the first id after a scope
   * change is -1.
   */
  int idCounter = -1;
  
  public ParserTreeBuilder() {
    declaredNames = new HashMap<String, String>();
    uniqueCounter = 0;
  }

  public PackageRecord getCurrentPackage() {
    // Creates the default package lazily and adds it to the symbol table, so setSymbolTable must
    // have been called first.
    if(currentPackage == null ) {
      currentPackage = getDefaultPackage();
      getSymbolTable().addPackage(currentPackage);
    }
    return currentPackage;
  }

  public void setCurrentPackage(PackageRecord currentPackage) {
    this.currentPackage = currentPackage;
  }


  public ClassRecord getCurrentScope() {
    // With no current scope, restores the last pushed one. If the stack is empty, currentName is
    // cleared and this still returns null.
    if( currentScope == null )
      popScope();
    return currentScope;
  }
  
  public void clearCurrentScope() {
    currentScope = null;
  }

  public void setCurrentScope(ClassRecord currentScope) {
    this.currentScope = currentScope;
    // Each new class scope restarts id numbering.
    idCounter = -1;
  }

  public MethodRecord getCurrentClass() {
    return currentClass;
  }

  public void setCurrentClass(MethodRecord currentClass) {
    this.currentClass = currentClass;
  }


  public SystemRecord getSymbolTable() {
    return symbolTable;
  }

  public void setSymbolTable(SystemRecord symbolTable) {
    this.symbolTable = symbolTable;
  }
  
  public ArrayList<Token> getTokens() {
    return tokens;
  }

  public void setTokens(ArrayList<Token> tokens) {
    this.tokens = tokens;
  }

  public boolean isInBlock() {
    return inBlock;
  }

  public void setInBlock(boolean inBlock) {
    this.inBlock = inBlock;
  }

  /**
   * Provide a useful utility to avoid poluting the names with duplicates
   * @param name
   * @return a name that will almost certainly be unique
   */
  public String makeUnique(String name) {
    // The first use of a name returns it unchanged and records it. A repeat gets "_N" appended,
    // and that suffixed form is not recorded.
    if (declaredNames.get(name) != null) {
      name = name + "_" + uniqueCounter++;
    } else {
      declaredNames.put(name, "");
    }
    return name;
  }
  
  /**
   * @return the startOffset
   */
  public int getStartOffset() {
    return startOffset;
  }

  /**
   * @param startOffset the startOffset to set
   */
  public void setStartOffset(int startOffset) {
    this.startOffset = startOffset;
  }

  /**
    * Reset startOffset
  */
  public void resetStartOffset() {
    this.startOffset = -1;
  }

  /**
   * @param endOffset the endOffset to set
   */
  public void setEndOffset(int endOffset) {
    this.endOffset = endOffset;
  }

  /**
    * Reset endOffset
  */
  public void resetEndOffset() {
    this.endOffset = -1;
  }

  /**
   * @return the endOffset
   */
  public int getEndOffset() {
    return endOffset;
  }
  
  public  PackageRecord getOrCreatePackage(String name) {
    PackageRecord p = symbolTable.getPackage(name);
    // A new record gets its name and system but is not passed to addPackage here, unlike the
    // default package in getCurrentPackage.
    if( p == null ) {
      p = JavaMetricsVisitor.getRecordFactory().createPackageRecord();
      p.setName(name);
      p.setSystem(symbolTable);
    }
    return p;
  }
  
  public int nextId() {
    return idCounter++;
  }
  
  public TypeReference declareField( String name, boolean alwaysQual ) {
    // Reads the currentPackage field directly rather than through getCurrentPackage, so it must
    // already be set when alwaysQual is true. Otherwise a null package name is passed.
    String pkgName = null;
    if( alwaysQual )
      pkgName = currentPackage.getName();
    return symbolTable.getReferenceDictionary().getOrCreateType(currentScope, name, pkgName);
  }
  
  /**
   * No-op hook; isSkipping, isIgnored and isLocal below always return false.
   */
  public void skipTokens( int count ) {
  }
  
  public boolean isSkipping() {
    return false;
  }
  
  public boolean isIgnored() {
    return false;
  }
  
  public boolean isLocal()
  {
    return false;
  }
  public void defineMember( String name )
  {
    // In a class scope the entry maps the name to that ClassRecord. In a method scope it maps to
    // the current ClassRecord, not to the method record.
    switch (getScopeKind())
    {
      case 23:
      case 24:
        getCurrentScope().putEntry(name, getCurrentScope());
        break;
      case 26:
      case 27:
        getCurrentClass().putEntry(name, getCurrentScope());
        break; 
    }
    return;
  }
  
  public void registerReference(String sc, String packageName, String r, boolean newName) {
    // For a new name the qualifier order is sc, then packageName, then none: sc "Outer", r "Inner"
    // adds "Outer.Inner". Otherwise r is pushed as a scope and both qualifiers are ignored.
    switch (getScopeKind())
    {
      case 23:
      case 24:
        if (newName) 
        {
          if (sc != null) {
            getCurrentScope().addReference(sc + "." + r);
          } else
          if (packageName != null)
            getCurrentScope().addReference(packageName + "." + r);
          else
            getCurrentScope().addReference(r);
        }
        else
          getCurrentScope().pushScope(r);
        break;
      case 26:
      case 27:
        if (newName) 
        { 
          if (sc != null)
            getCurrentClass().addReference(sc + "." + r);
          else
          if (packageName != null)
            getCurrentClass().addReference(packageName + "." + r);
          else
            getCurrentClass().addReference(r);
        }
        else
          getCurrentClass().pushScope(r);
        break;
    }
    return;
  }
  
  /**
   * Pops a symbol from the current scope when pop is set or when the
   * symbol is already known there.
   * @param symbol
   * @param pop
   */
  public void addSymbol(String symbol, boolean pop) 
  {
    // checkSymbol has a side effect. An unknown capitalised symbol is recorded and gives false, so
    // it is not popped unless pop is set.
    switch ( getScopeKind())
    {
      case 23:
      case 24:
        if (pop || checkSymbol(getCurrentScope(), symbol)) 
        {
          getCurrentScope().popScope(symbol);
        }
        break;
      case 26:
      case 27:
        if (pop || checkSymbol(getCurrentClass(), symbol)) 
        {
          getCurrentClass().popScope(symbol);
        }
        break;
    }

  }
  
  /**
   * Checks whether a capitalised symbol is already known in the scope. An
   * unknown one is recorded as an entry of the scope and false is returned;
   * other symbols are accepted.
   * @param symbol
   */
  private boolean checkSymbol( ClassRecord scope, String symbol) 
  {
    // charAt(0) throws on an empty symbol. "foo" gives true; an unknown "Foo" gets recorded and
    // gives false.
    if (Character.isUpperCase(symbol.charAt(0))) {
      if (scope.hasNested(symbol, true)) 
      {
        return true;
      } else if (scope.hasFlag(symbol, true)) 
      {
        return true;
      }
      scope.putEntry(symbol, scope);
      return false;
    }
    return true;
  }

  private boolean checkSymbol( MethodRecord sc, String symbol) 
  {
    // Checks only flags, not nested names, and records the entry against the method's own
    // ClassRecord.
    if (Character.isUpperCase(symbol.charAt(0))) {
      if (sc.hasFlag(symbol, true)) 
      {
        return true;
      } 
      sc.putEntry(symbol, sc.getClassRecord());
      return false;
    }
    return true;
  }
  
  /**
   * Look up a type in the current method scope, if any, and then in the current class scope.
   * @param simpleName
   */
  public String lookupType(String simpleName) {
    TypeReference typeRef;
    if (simpleName != null) 
    {
      // Method kinds search the method record first and then fall through to the class scope.
      // Class kinds search only the class scope. Any other kind returns null without a lookup.
      switch (getScopeKind())
      {
        case 23:
        case 24:
          break;
        case 26:
        case 27:
          typeRef = getCurrentClass().findType(simpleName);
          if (typeRef != null) {
            return typeRef.getName();
          }
          break;
        default:
          return null;
      }
      typeRef = getCurrentScope().findType(simpleName);
      if (typeRef != null) 
      {
        return typeRef.getName();
      }
    }
    return null;

  }
  
  public void recordPosition(int line, int col) {
    // Creates the tree on first use, so positions can be recorded before any explicit creation.
    if (expressionTree == null) {
      createExpressionTree();
    }
    expressionTree.record(line, col);
  }
  
  public ExpressionTree getExpressionTree() {
    return expressionTree;
  }

  public void createExpressionTree() {
    // Replaces any existing tree, discarding the positions recorded in it.
    expressionTree = new ExpressionTree();
  }
  

  public PackageRecord getDefaultPackage() {
    // Found by a fixed name; a newly made record is not added here, but getCurrentPackage adds it.
    PackageRecord pkg = getSymbolTable().getPackage("JHawkDefaultPackage");
    if (pkg == null) {
      pkg = JavaMetricsVisitor.getRecordFactory().createPackageRecord();
      pkg.setSystem(getSymbolTable());
      pkg.setName("JHawkDefaultPackage");
    }
    return pkg;
  }

  /**
   * Create a static block definition.
   */
  public StaticBlockMethodRecord createStaticBlock() {
    // Uses the currentScope field without getCurrentScope's fallback. The class-wide counter gives
    // names like "Foo_StaticBlockNo_0", then "Bar_StaticBlockNo_1" for a later class.
    return JavaMetricsVisitor.getRecordFactory().createStaticBlockRecord(
        currentScope.getName() + "_StaticBlockNo_" + staticBlockCounter++, currentScope);
  }

  public void pushScope() 
  {
    // getCurrentScope may first pop a saved scope if none is current; the name is captured before
    // the push.
    currentName = getCurrentScope().getName();
    scopeStack.push(getCurrentScope());
  }

  public void popScope() 
  {
    try 
    {
      // setCurrentScope also resets idCounter. On an empty stack, currentScope keeps its value and
      // only currentName is cleared.
      setCurrentScope(scopeStack.pop());
    } 
    catch (EmptyStackException ese) 
    {
      currentName = null;
    }
  }

  public void setCurrentName( String name )
  {
    currentName = name;
  }
  
  public void pushClass() {
    classStack.push(getCurrentClass());
  }

  public void popClass() {
    try {
      // On an empty stack the exception is swallowed and currentClass keeps its value.
      setCurrentClass(classStack.pop());
    } catch (EmptyStackException ese) {
    }
  }
  
  public String getCurrentName()
  {
    return currentName;
  }

  public boolean isDefinedInScope(String simpleName) 
  {
    switch (getScopeKind())
    {
      case 23:
      case 24:
        return getCurrentScope().hasFlag(simpleName, true);
      case 26:
      case 27:
        return getCurrentClass().hasFlag(simpleName, true);
    }
    return false;

  }

  public boolean isPrimitiveType(String symbol) 
  {
    String primTypes = "~boolean~int~double~byte~char~short~long~float~";
    // The "~" delimiters keep partial names from matching: "int[][]" strips to "int" and matches
    // "~int~", but "in" gives "~in~" and fails; "void" is not listed.
    if ( primTypes.indexOf("~" + stripArrayBrackets(symbol) + "~") > -1) 
	{
      return true;
    }
	return false;
  }

  public void finishClass() 
  {
    // Only method kinds are affected; class kinds do nothing.
    switch (scopeKind) 
	{
	  case 26:
	  case 27:
		getCurrentClass().markStatic();
		break;
	}
  }

  private String stripArrayBrackets(String simpleName) 
  {
    // Cuts at the first "[", so "int[5][2]" becomes "int".
    int pos = simpleName.indexOf("[");
    if (pos > -1) 
	{
      simpleName = simpleName.substring(0, pos);
    }
    return simpleName;
  }
  
  public void endCurrentScope() 
  {
    	// Kind 22 goes through getCurrentPackage, which may create and register the default
    	// package.
    	switch (scopeKind) 
		{
	   	case 22:
			getCurrentPackage().endScope();
			break;
	   	case 23:
	   	case 24:
			getCurrentScope().endScope();
			break;
	   	case 26:
	   	case 27:
			getCurrentClass().endScope();
			break;
		}

  }

  public void endScopes(int i) 
  {
    // Calls endCurrentScope i times on the same record, since the kind is not changed between
    // calls; i of zero or less does nothing.
    for (int x = 0; x < i; x++) 
    {
      endCurrentScope();
    }

  }

  public String declareUnique(String name) 
  {
    // A non-empty name registers itself joined to its last dotted part: "a.b.C" gives "a.b.C.C",
    // and "Foo" gives "Foo.Foo". defineMember and the duplicate-name suffixing run even for an
    // empty name.
    if (name.length() != 0) 
    {
      String abbrev = name;
      if (name.indexOf('.') > -1) 
      {
        String[] parts = name.split( "[.]");
        abbrev = parts[parts.length - 1];
      }
      registerReference(null, null, name + "." + abbrev, true);
    }
    defineMember(name);
    if (declaredNames.get(name) != null) 
    {
      name = name + "_" + uniqueCounter++;
    } else 
    {
      declaredNames.put(name, "");
    }
    return name;
  }

  public boolean isTypeDefinition(String symbol) 
  {
    // True only for a capitalised symbol with no "(" after its first character that is not flagged
    // in the current scope. A "(" at index 0 does not count, and an empty symbol throws.
    if ((!Character.isUpperCase(symbol.charAt(0))) || (symbol.indexOf("(") >= 1) || isDefinedInScope(symbol)) 
    {
      return false;
    }
    return true;
  }

  public Vector<String> getMemberNames() 
  {
    Vector<String> names = new Vector<String>();
    // Reads the field directly, so it gives an empty vector when no scope is current instead of
    // popping one.
    if (currentScope != null) 
    {
      for (QualifiedName qn : currentScope.getSourceFiles()) 
      {
        names.add(qn.getName());
      }
    }
    return names;
  }

  public int getScopeDepth() 
  {
    // Counts only saved scopes; the current scope is not on the stack.
    return scopeStack.size();
  }
  
  public int getClassDepth() 
  {
    return classStack.size();
  }

  public void setSymbolFlag( String simpleName, boolean defined)
  {
    // Writes the flag that isDefinedInScope reads, using the same routing by scope kind.
    switch (scopeKind) 
    {
      case 23:
      case 24:
        getCurrentScope().setFlag(simpleName, defined);
        break;
      case 26:
      case 27:
        getCurrentClass().setFlag(simpleName, defined);
        break;
    }
  }

}
