/*
 * Collects the metrics for one method while a parser walks its body, then resolves them against
 * the owning class. Parser callbacks bump counters for loops, casts, expressions, statements,
 * calls and depth. They also fill lazily created tables of arguments, cast types and exceptions,
 * registering named types with the owner as they go. finish() must run once the body has been
 * walked: it resolves pending types, rebuilds the super and this call tables from the referenced
 * variables, qualifies the return type and pushes local calls onto the owner. getVariableType
 * searches locals, then arguments, then the owner's fields.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.MethodEntry;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class MethodInfo extends CodeElement implements MethodEntry{
  /**
   * currentDepth follows nesting during the walk, maxDepth keeps the highest level reached, and
   * totalDepth grows by one on every incrementDepth, even after a decrement.
   */
  protected int             loopCount = 0,
                              castCount = 0,
                              expressionCount = 0,
                              currentDepth = 0,
                              maxDepth = 0,
                              totalDepth = 0,
                              statementCount = 0,
                              otherCount = 0,
                              methodCallCount = 0,
                              variableReferences = 0;
  
  /**
   * Stays null until setReturnType runs; getReturnType then falls back to the registry's void
   * type.
   */
  protected com.dalmevel.jhawk.model.types.TypeRef        returnType;
  protected ClassEntry owner;
  /**
   * Each type table maps a type to its number of occurrences and is null until the first entry is
   * added.
   */
  protected Hashtable<com.dalmevel.jhawk.model.types.TypeRef, Integer>   castTypes = null;
  protected ArrayList<com.dalmevel.jhawk.model.types.VariableRef>            arguments = null;
  /**
   * Rebuilt from scratch in finish, keyed by the owner's variable refs.
   */
  protected Hashtable<com.dalmevel.jhawk.model.types.VariableRef, Integer>  superCalls = null,
                              thisCalls = null;

  protected Hashtable<com.dalmevel.jhawk.model.types.TypeRef, Integer>   thrownExceptions = null,
                              declaredExceptions = null;
  
  public MethodInfo(){
    super();
  }
  
  public MethodInfo(String n,  ClassEntry e){
    this.name=n;
    this.owner=e;
  }
  
  public void     addArgument(String name, String type){
    addArgument(name, type, true);
  }
  
  @Override
  public void       addArgument(String name, String type, boolean add) {
    if (arguments == null)
      arguments = new ArrayList<>();
    getArguments().add(new Argument(name, createTypeRef(getOwner(), type)) ); 
    if (add) 
      registerType(baseTypeName(type), getOwner());
  }
    
  public void addCast(String name) {
    addCast(name, true);
  }
  
  @Override
  public void     addCast(String name, boolean add) {
    // castCount grows on every call, repeats included, while countType tallies each distinct cast
    // type separately.
    castCount++;
    if (castTypes == null)
      castTypes = new Hashtable<>();
    com.dalmevel.jhawk.model.types.TypeRef  ref= createTypeRef(getOwner(), name);
    // Built-in types are never registered, whatever the add flag says.
    if (! isBuiltInType(name) && add)
      registerType(name, getOwner());
    countType(ref, getCastTypes());
  }
  
  public void addThrownException(String name) {
    addThrownException(name, true);
  }
  
  @Override
  public void     addThrownException(String name, boolean add) {
    if (thrownExceptions == null)
      thrownExceptions = new Hashtable<>();
    countType(createTypeRef(getOwner(), name), getThrownExceptions());
    if (add)
      registerType(name, getOwner());
  }

  @Override
  public void addDeclaredExceptions(Vector<String> exceptions, boolean add) {
    // A null vector is ignored and adds nothing.
    if (exceptions != null)
      for(String name: exceptions)
        addDeclaredException(name, add);
  }
  
  public void addDeclaredException(String name) {
    addDeclaredException(name, true);
  }
  
  public void addDeclaredException(String name, boolean add) {
    if (declaredExceptions == null)
      declaredExceptions = new Hashtable<>();
    countType(createTypeRef(getOwner(), name), getDeclaredExceptions());
    if (add)
      registerType(name, getOwner());
  }
    
  @Override
  public void incrementExpressions() {
    expressionCount++;
  }
  
  @Override
  public void     incrementLoops() {
    loopCount++;
  }
  
  @Override
  public void finish() {
    // The order matters: types are resolved before the call tables are rebuilt, and local calls
    // are pushed to the owner last.
    beginFinish();
    classReferences = resolveKnownTypes(classReferences);
    // the getters resolve the pending type tables
    getCastTypes();
    getThrownExceptions();
    getDeclaredExceptions();
    resolveReferences();
    getKey();
    // Clearing both tables before the loop means a repeated finish recounts the calls instead of
    // adding to old totals.
    superCalls = null;
    thisCalls = null;

    // Call tables are only built when the method has an owner and some referenced variables.
    if (referencedVariables != null && getOwner() !=null) {
      for(String call : referencedVariables.keySet()) {
        recordCall(call);
      }
    } 
    // Only an unqualified return type that is not external is replaced by its qualified form.
    if (returnType != null && ! returnType.isExternal()) { 
      if (returnType.isUnqualified())
        returnType=qualify(returnType);
    }
    completeResolution();
    applyLocalCalls();
  }
  
  private void recordCall(String call) {
    // local variables and arguments are not counted
    if (isLocalVariable(call))
      return;
    if (hasArgument(call))
      return;
    // One name can land in both tables if the owner reports it as a member for both values of the
    // flag. Example: "super.size" is stored under "size".
    if (getOwner().isMember(call, true)) {
      String  fullname=call;
      if (call.startsWith("super."))
        fullname=call.substring(6);
      if (superCalls == null)
        superCalls = new Hashtable<>();
      incrementCount(fullname, getSuperCalls());
    }
    if (getOwner().isMember(call, false)) {
      String  fullname=call;
      if (call.startsWith("this."))
        fullname=call.substring(5);
      if (thisCalls == null)
        thisCalls = new Hashtable<>();
      incrementCount(fullname, getThisCalls());
    }
  }
  
  private void incrementCount(String callName, Hashtable<com.dalmevel.jhawk.model.types.VariableRef, Integer> target){
    // Different names that resolve to the same ref share one count. findVariable must return a
    // non-null ref here, because Hashtable rejects null keys.
    com.dalmevel.jhawk.model.types.VariableRef      ref= getOwner().findVariable(callName, true);
    if(target.get(ref)==null)
      target.put(ref, 1);                           
    else                                            
      target.put(ref,target.get(ref)+1);
  }

  @Override
  public int      getCallCount() {
    return methodCallCount;
  }
  
  @Override
  public void      decrementDepth() {
    currentDepth--;
  }

  public String[] getKeywords(){
    return com.dalmevel.jhawk.config.JHawkConfig.getKeywords();
  }

  @Override
  public ArrayList<com.dalmevel.jhawk.model.types.VariableRef>   getArgumentList(){
    return arguments;
  }
  
  public com.dalmevel.jhawk.model.types.TypeRef       getArgumentType(String name) {
    // Returns the type of the first argument with a matching name, or null when there are no
    // arguments or none match.
    com.dalmevel.jhawk.model.types.TypeRef  type=null;
    if (arguments == null)
      return type;
    for(com.dalmevel.jhawk.model.types.VariableRef i : getArguments()){
      if(i.getName().equals(name)) {
        type=i.getType();
        break;
      }
    }
    return type;
  }
  
  @Override
  public Hashtable<com.dalmevel.jhawk.model.types.TypeRef, Integer>  getCastTypes() {
    // Each call re-resolves the table through resolveTypeTable and stores the result back into the
    // field.
    if (castTypes != null)
      castTypes=resolveTypeTable(castTypes, getOwner());
    return castTypes;
  }
  
  @Override
  public Hashtable<com.dalmevel.jhawk.model.types.TypeRef, Integer>  getThrownExceptions() {
    if (thrownExceptions != null)
      thrownExceptions=resolveTypeTable(thrownExceptions, getOwner());
    return thrownExceptions;
  }
  
  @Override
  public Hashtable<com.dalmevel.jhawk.model.types.TypeRef, Integer>  getDeclaredExceptions() {
    if (declaredExceptions != null)
      declaredExceptions=resolveTypeTable(declaredExceptions, getOwner());
    return declaredExceptions;
  }
  
  @Override
  public Hashtable<com.dalmevel.jhawk.model.types.VariableRef, Integer> getSuperCalls() {
    return superCalls;
  }
  
  @Override
  public long getLongValue() {
    return getValue();
  }
  
  @Override
  public Hashtable<com.dalmevel.jhawk.model.types.VariableRef, Integer> getThisCalls() {
    // Unlike getSuperCalls, which can return null, this always returns a table and creates an
    // empty one on first use.
    if (thisCalls==null) {
      thisCalls=new Hashtable<>();
    }
    return thisCalls;
  }
  
  @Override
  public Hashtable<String, Integer> getLocalCalls() {
    return localCalls;
  }
  
  @Override
  public int getCallCountValue() {
    return methodCallCount;
  }
  
  @Override
  public int getMaxDepth() {
    return maxDepth;
  }
  
  @Override
  public int getArgumentCount() {
    return countArguments(arguments);
  }
  
  @Override
  public int getCastCount() {
    return castCount;
  }
  
  @Override
  public int getExpressionCount() {
    return expressionCount;
  }
  
  @Override
  public int getLoopCount() {
    return loopCount;
  }

  public ArrayList<com.dalmevel.jhawk.model.types.VariableRef> getArguments() {
    return arguments;
  }
  
  @Override
  public  ClassEntry getOwner() {
    return owner;
  }
  
  @Override
  public  com.dalmevel.jhawk.parser.model.SystemRecord getSystemRecord() {
    // The method needs an owner that has a container, or this dereference fails with a
    // NullPointerException.
    return getOwner().getContainer().getSystemRecord();
  }
  
  @Override
  public com.dalmevel.jhawk.model.types.TypeRef          getReturnType(){
    // The void type is fetched lazily and kept in the field, so later calls return the same
    // object.
    if (returnType == null)
      returnType=getSystemRecord().getTypeRegistry().getType("void");
    return returnType;
  }

  @Override
  public String[] getMetricNames() {
    return com.dalmevel.jhawk.config.JHawkConfig.getMethodMetricNames();
  }
  
  @Override
  public String[] getMetricValues() {
    // A ConfigException is printed and null is returned instead of any values.
    try {
      return com.dalmevel.jhawk.config.JHawkConfig.getMethodMetricValues(this);
    } catch (com.dalmevel.jhawk.exception.ConfigException ex) {
      ex.printStackTrace();
    }
    return null;
  }
  
  public int getVariableReferences() {
    return variableReferences;
  }
  
  @Override
  public int getTotalDepth() {
   return totalDepth;
  }
  
  @Override
  public void incrementDepth() {
    currentDepth++;
    if (currentDepth>maxDepth)
      maxDepth=currentDepth;
    totalDepth++;
  }
  
  @Override
  public void     incrementMethodCalls() {
    methodCallCount++;
  }
  
  @Override
  public void     addMethodCalls(int count) {
    methodCallCount +=count;
  }
    
  @Override
  public void  addVariableReferences(int count) {
    variableReferences += count;
  }
  
  public boolean hasArgument(String arg) {
      if (arguments==null)
        return false;
      for(com.dalmevel.jhawk.model.types.VariableRef i : getArguments())
        if (i.getName().equals(arg))
          return true;
      return false;
  }
  
  public boolean isMember(String name) {
    return isMember(name, true);
  }
  
  public boolean isMember(String name, boolean known) {
    return getOwner().isMember(name, known);
  }
    
  public boolean isLocalVariable(String name) {
    if (localVariables == null)
      return false;
    return localVariables.get(name) != null;
  }
  
  @Override
  public boolean isKnownSignature() {
    // Looks up the owner's methods by this method's name-and-arguments key.
    return getOwner().hasMethod(getKey());
  }
  
  @Override
  public boolean isAccessor() {
    // Example: for a field count, the names getCount, setCount and isCount all match, and so does
    // GETCOUNT, because the comparison ignores case.
    Set<String> accessors=getOwner().getFields().keySet();
    if (matchesAccessor("get", accessors))
      return true;
    if (matchesAccessor("set", accessors))
      return true;
    if (matchesAccessor("is", accessors))
      return true;
    return false;
  }
  
  private boolean matchesAccessor(String prefix , Set<String> accessors) {
    if (name.toLowerCase().startsWith(prefix)) {
      for (String i : accessors)
        if (name.equalsIgnoreCase(prefix + i))
          return true;
    }
    return false;
  }
  
  @Override
  public boolean hasReturnValue() {
    return ! getReturnType().getName().equals("void");
  }
  
  // records each local call on the owner once per occurrence
  public void applyLocalCalls() {
    if (localCalls != null) {
      ClassEntry oe = getOwner();
      for(String key: localCalls.keySet()) {
        // A call recorded 3 times in localCalls results in three addLocalCall calls on the owner.
        for (int i=0; i<localCalls.get(key); i++) {
          oe.addLocalCall(key);
        }
      }
    }
  }
  
  @Override
  public void          setOwner(ClassEntry e) {
    this.owner=e;
  }
  
  public void   setReturnType(String s){
    setReturnType(s, true);
  }
  
  @Override
  public void   setReturnType(String name, boolean force) {
    // Both null and the text "null" are treated as void.
    if ((name==null))
      name="void";
    if (name.equals("null"))
      name="void";
    if (name.equals("void"))  {
      returnType=getSystemRecord().getTypeRegistry().getType("void");
      return;
    }
      
    // Built-in names come straight from the registry. Any other name is optionally registered with
    // the owner when force is true, then created in the registry.
    if (isBuiltInType(name))
      returnType=getSystemRecord().getTypeRegistry().getType(name);
    else {
      if (force)
        registerType(name, getOwner());
      returnType=getSystemRecord().getTypeRegistry().createType(getOwner(), name, null, false);
    }
  }
  
  @Override
  public String getDescription() {
    return name+"("+formatArguments(arguments, false)+")";
  }
  
  @Override
  public String   toString()
  {
      String          myClass = "";
      String          ext = "";
      if (owner != null)
        myClass = owner.getName();
      if(thrownExceptions != null)
        ext=joinNames(thrownExceptions.keys());
      return "\n"+myClass+">>" + name + " Return type " + returnType +"    Exceptions thrown by method " + ext +
            "\nNumber of Arguments: "+getArgumentCount()+"  -  " +  describeArguments(arguments) +
            "\nNumber of Variable Declarations: "  + localVariableCount + "  -  " + describeLocals(localVariables)  +
            "\nNumber of Variable references: "    + referencedVariableCount + "  -  " +  describeCounts(referencedVariables)  +
            "\nNumber of Class references: "       + classReferenceCount          + "  -  " +  describeTypes(classReferences) +
            "\nNumber of Casts: "                  + castCount + "  -  " +  describeTypes(getCastTypes()) +
            "\nNumber of MethodCalls: "            +totalMethodCalls +
            "\nLocal MethodCalls: "                + describeCounts(localCalls)  +
            "\nExternal MethodCalls: "             +describeExternalCalls(externalCalls) +
            "\nNumber of Loops: "                   +loopCount                   +
            "\nExceptions thrown by method "      +describeTypes(declaredExceptions) +
            "\nExceptions thrown in method "      +describeTypes(thrownExceptions) +
            "\nNumber of Expressions: "            +expressionCount+
            "\nNumber of Statements: "  +statementTotal +
            "\nNumber of Comments: "  +getTotalComments() +
            "\nTotal Depth of nesting: " +totalDepth+" (Maximum : " +maxDepth+")";
  }

    
  @Override
  public String   getKey() {
      return name+"("+formatArguments(arguments, true)+")";
  }
  
  @Override
  public int      getKind() {
    return 1;
  }
  
  @Override
  public com.dalmevel.jhawk.model.types.TypeRef getVariableType(String name) {
    // Locals shadow arguments, and arguments shadow the owner's fields.
    if (localVariables != null && localVariables.get(name) != null)
      return localVariables.get(name);
    if (hasArgument(name))
      return getArgumentType(name);
    return getOwner().getVariableType(name, true);
  }
  
  @Override
  public boolean isDefined(String name, boolean all) {
    // With all set to true, arguments count as defined; with false, only locals and owner members
    // do.
    if (all)
      return isKnownName(name);
    return isLocalVariable(name) || isMember(name);
  }
  
  public boolean isKnownName(String name) {
    return isLocalVariable(name) || hasArgument(name) || isMember(name);
  }

  @Override
  com.dalmevel.jhawk.model.types.TypeRegistry getRegistry() {
    return getSystemRecord().getTypeRegistry();
  }
  
  
  @Override
  public void setMaxDepth(int d) {
    maxDepth=d;
  }
  
  @Override
  public void setTotalDepth(int d) {
    totalDepth=d;
  }  

  @Override
  public void addStatements(int count) {
    statementCount += count;
  }
  
  @Override
  public void addOther(int count) {
    otherCount+=count;
  }
 
  @Override
  public int getStatementCount() {
    return statementCount;
  }
  
  @Override
  public int getReserved() {
    return 0;
  }
  
  @Override
  public int getOther() {
    return otherCount;
  }

  @Override
  public void addCasts(List<String> casts, boolean doImport) {
    // The list must not be null; each entry goes through addCast and so raises castCount once.
    for (String i:casts)
      addCast(i, doImport);
  }
  
  @Override
  public void addExpressions(int exp) {
    expressionCount+=exp;
  }
  
  @Override
  public void addLoops(int loop) {
    loopCount+=loop;
  }
  
  @Override
  public long getExtra() {
    return 0l;
  }
}
